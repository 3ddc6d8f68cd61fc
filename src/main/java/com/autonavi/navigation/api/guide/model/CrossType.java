/*
 * Enumerates intersection kinds and passes a value between processes as one int, its ordinal,
 * through either an Android Parcel or a NativeParcel. Both writeToParcel methods write ordinal(),
 * and both creators index values() with the int they read back. The order of the constants is
 * therefore the wire format, and both ends must share it.
 */
package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

/**
 * 导航路口类型<br/>
 * Navigation intersection type
 */
public enum CrossType implements Parcelable, NativeParcelable {
    /**
     * 普通路口
     */
    GUIDE_NORMAL_CROSS,
    /**
     * 环岛
     */
    GUIDE_ROUND_ROAD,
    /**
     * 分叉路口
     */
    GUIDE_BRANCH_ROAD,
    /**
     * 掉头
     */
    GUIDE_TURN_AROUND,
    /**
     * 收费站
     */
    GUIDE_TOLL_STATION,
    /**
     * 渡轮
     */
    GUIDE_FERRY,
    /**
     * 目的地
     */
    GUIDE_DESTINATION,
    GUIDE_JOURNEY,
    /**
     * 路口类型未知
     */
    GUIDE_OTHER,
    /**
     * 路口类型上界值
     */
    GUIDE_CROSS_MAX;

    /**
     * Reads back the ordinal written by writeToParcel. Any int outside 0..9 makes the values()
     * indexing throw ArrayIndexOutOfBoundsException, whereas valueOf(int) returns null for it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public CrossType[] newCrossTypeArray(int size) {
            return new CrossType[size];
        }

        public CrossType readCrossType(Parcel source) {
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
    };
    public final static NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        public CrossType readCrossType(NativeParcel source) {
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
    };

    /**
     * Returns the type with the given ordinal, or null when it is out of range.
     */
    public final static CrossType valueOf(int type) {
        // Checks the bounds against values().length. With ten constants, valueOf(9) returns
        // GUIDE_CROSS_MAX, while valueOf(10) or valueOf(-1) returns null.
        CrossType[] enums = CrossType.values();
        return type >= 0 && type < enums.length ? enums[type] : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the constant's position in the declaration, so GUIDE_FERRY goes out as 5.
        // Inserting or reordering constants changes what the reading side decodes, while appending
        // at the end keeps existing values.
        dest.writeInt(ordinal());
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeInt(ordinal());
    }

}
