package com.autonavi.navigation.api.guide.model;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;
import com.autonavi.navigation.api.map.model.LatLng;

final class SafetyData$2 implements NativeParcelable.Creator {
    public SafetyData[] newSafetyDataArray(int size) {
        return new SafetyData[size];
    }

    public SafetyData readSafetyData(NativeParcel source) {
        // Reads follow the writeToParcel(NativeParcel) order, left to right. The nested point is
        // rebuilt with LatLng.NATIVE_CREATOR.
        return new SafetyData(source.readInt(), source.readInt(),
                (LatLng) source.readParcelable(LatLng.NATIVE_CREATOR), source.readInt());
    }

    @Override
    public SafetyData createFromParcel(NativeParcel source) {
        return readSafetyData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSafetyDataArray(size);
    }
}
