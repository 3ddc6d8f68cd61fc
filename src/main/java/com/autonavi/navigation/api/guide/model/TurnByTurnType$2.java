package com.autonavi.navigation.api.guide.model;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

final class TurnByTurnType$2 implements NativeParcelable.Creator {
    public TurnByTurnType readTurnByTurnType(NativeParcel source) {
        // This uses the same ordinal decoding as the Android creator. Anything outside 0..5 throws
        // ArrayIndexOutOfBoundsException instead of yielding null.
        return TurnByTurnType.values()[source.readInt()];
    }

    public TurnByTurnType[] newTurnByTurnTypeArray(int size) {
        return new TurnByTurnType[size];
    }

    @Override
    public TurnByTurnType createFromParcel(NativeParcel source) {
        return readTurnByTurnType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTurnByTurnTypeArray(size);
    }
}
