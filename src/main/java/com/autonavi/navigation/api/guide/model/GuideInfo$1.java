package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuideInfo$1 implements Parcelable.Creator {
    public GuideInfo[] newGuideInfoArray(int size) {
        return new GuideInfo[size];
    }

    public GuideInfo readGuideInfo(Parcel source) {
        // Java evaluates arguments left to right, so these reads run in constructor-parameter
        // order, which matches the order writeToParcel wrote them.
        return new GuideInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
    }

    @Override
    public GuideInfo createFromParcel(Parcel source) {
        return readGuideInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newGuideInfoArray(size);
    }
}
