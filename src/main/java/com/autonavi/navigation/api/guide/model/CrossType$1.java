package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CrossType$1 implements Parcelable.Creator {
    public CrossType[] newCrossTypeArray(int size) {
        return new CrossType[size];
    }

    public CrossType readCrossType(Parcel source) {
        // An ordinal outside 0..9 throws ArrayIndexOutOfBoundsException here, whereas
        // CrossType.valueOf(int) returns null.
        return CrossType.values()[source.readInt()];
    }

    @Override
    public CrossType createFromParcel(Parcel source) {
        return readCrossType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCrossTypeArray(size);
    }
}
