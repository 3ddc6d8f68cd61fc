package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TurnByTurnType$1 implements Parcelable.Creator {
    public TurnByTurnType[] newTurnByTurnTypeArray(int size) {
        return new TurnByTurnType[size];
    }

    public TurnByTurnType readTurnByTurnType(Parcel source) {
        // An ordinal outside 0..5 throws ArrayIndexOutOfBoundsException here, whereas
        // TurnByTurnType.valueOf(int) returns null.
        return TurnByTurnType.values()[source.readInt()];
    }

    @Override
    public TurnByTurnType createFromParcel(Parcel source) {
        return readTurnByTurnType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTurnByTurnTypeArray(size);
    }
}
