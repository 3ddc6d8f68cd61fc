package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

final class SafetyAlertInfo$1 implements Parcelable.Creator {
    public SafetyAlertInfo[] newSafetyAlertInfoArray(int size) {
        return new SafetyAlertInfo[size];
    }

    public SafetyAlertInfo readSafetyAlertInfo(Parcel source) {
        // The SafetyData class loader lets Android resolve the element class. The first read fills
        // alertSafeties and the second fills displaySafeties.
        return new SafetyAlertInfo(toSafetyDataArray(source.readParcelableArray(SafetyData.class.getClassLoader())),
                toSafetyDataArray(source.readParcelableArray(SafetyData.class.getClassLoader())));
    }

    // readParcelableArray returns a Parcelable[], which cannot be cast to SafetyData[] directly
    private static SafetyData[] toSafetyDataArray(Parcelable[] parcelables) {
        // A null array written by writeParcelableArray comes back as null and stays null.
        if (parcelables == null) {
            return null;
        }
        // Copying into a SafetyData[] throws ArrayStoreException if any element is some other
        // Parcelable type.
        return Arrays.copyOf(parcelables, parcelables.length, SafetyData[].class);
    }

    @Override
    public SafetyAlertInfo createFromParcel(Parcel source) {
        return readSafetyAlertInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSafetyAlertInfoArray(size);
    }
}
