package com.autonavi.navigation.api.guide.model;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

final class SafetyAlertInfo$2 implements NativeParcelable.Creator {
    public SafetyAlertInfo[] newSafetyAlertInfoArray(int size) {
        return new SafetyAlertInfo[size];
    }

    public SafetyAlertInfo readSafetyAlertInfo(NativeParcel source) {
        // The cast holds only when the returned array's runtime type is SafetyData[]; otherwise it
        // throws ClassCastException. The alert array is read first, then the display array, as
        // written.
        return new SafetyAlertInfo((SafetyData[]) source.readParcelableArray(SafetyData.NATIVE_CREATOR),
                (SafetyData[]) source.readParcelableArray(SafetyData.NATIVE_CREATOR));
    }

    @Override
    public SafetyAlertInfo createFromParcel(NativeParcel source) {
        return readSafetyAlertInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSafetyAlertInfoArray(size);
    }
}
