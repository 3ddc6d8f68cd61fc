package com.autonavi.navigation.api.guide.model;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

final class CrossType$2 implements NativeParcelable.Creator {
    public CrossType readCrossType(NativeParcel source) {
        // This uses the same ordinal lookup as the Android creator. A value outside 0..9 throws
        // ArrayIndexOutOfBoundsException instead of yielding null.
        return CrossType.values()[source.readInt()];
    }

    public CrossType[] newCrossTypeArray(int size) {
        return new CrossType[size];
    }

    @Override
    public CrossType createFromParcel(NativeParcel source) {
        return readCrossType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newCrossTypeArray(size);
    }
}
