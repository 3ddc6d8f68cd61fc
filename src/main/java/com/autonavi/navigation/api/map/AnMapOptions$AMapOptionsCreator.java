package com.autonavi.navigation.api.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.map.model.CameraPosition;

public class AnMapOptions$AMapOptionsCreator implements Parcelable.Creator {

    @Override
    public AnMapOptions createFromParcel(Parcel source) {
        AnMapOptions options = new AnMapOptions();
        // Reads in the same order writeToParcel writes; CameraPosition's class loader is needed to
        // resolve that Parcelable.
        options.setCameraPosition((CameraPosition) source.readParcelable(CameraPosition.class.getClassLoader()));
        boolean[] flags = source.createBooleanArray();
        // A missing or short array leaves every flag at its field default, true, with only the
        // camera set.
        if (flags == null || flags.length < 10) {
            return options;
        }
        options.setRotateGesturesEnabled(flags[0]);
        options.setScrollGesturesEnabled(flags[1]);
        options.setTiltGesturesEnabled(flags[2]);
        options.setZoomGesturesEnabled(flags[3]);
        options.setZoomControlsEnabled(flags[4]);
        options.setViewModeControlsEnabled(flags[5]);
        options.setZoomLevelEnabled(flags[6]);
        options.setAllGesturesEnabled(flags[7]);
        options.setGpsAnnunciatorEnabled(flags[8]);
        options.zOrderOnTop(flags[9]);
        return options;
    }

    @Override
    public AnMapOptions[] newArray(int size) {
        return new AnMapOptions[size];
    }
}
