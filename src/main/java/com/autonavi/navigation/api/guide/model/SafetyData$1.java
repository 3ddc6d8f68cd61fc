package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.map.model.LatLng;

final class SafetyData$1 implements Parcelable.Creator {
    public SafetyData[] newSafetyDataArray(int size) {
        return new SafetyData[size];
    }

    public SafetyData readSafetyData(Parcel source) {
        // Arguments evaluate left to right, so the reads follow the write order. LatLng's class
        // loader lets Android resolve the nested point.
        return new SafetyData(source.readInt(), source.readInt(),
                (LatLng) source.readParcelable(LatLng.class.getClassLoader()), source.readInt());
    }

    @Override
    public SafetyData createFromParcel(Parcel source) {
        return readSafetyData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSafetyDataArray(size);
    }
}
