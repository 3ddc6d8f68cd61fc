package com.autonavi.navigation.api.guide.model;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

final class GuideInfo$2 implements NativeParcelable.Creator {
    public GuideInfo[] newGuideInfoArray(int size) {
        return new GuideInfo[size];
    }

    public GuideInfo readGuideInfo(NativeParcel source) {
        // Arguments evaluate left to right, so the reads follow the writeToParcel(NativeParcel)
        // order. Any stored int other than 1 reads back as false.
        return new GuideInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
    }

    @Override
    public GuideInfo createFromParcel(NativeParcel source) {
        return readGuideInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newGuideInfoArray(size);
    }
}
