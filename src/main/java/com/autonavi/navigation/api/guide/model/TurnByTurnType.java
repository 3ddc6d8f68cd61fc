/*
 * Enumerates turn guidance kinds and passes a value across processes as its ordinal int, through
 * an Android Parcel or a NativeParcel. writeToParcel writes ordinal(), and both creators index
 * values() with the int they read back. Both ends must therefore declare the constants in the same
 * order.
 */
package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

/**
 * 转向类型<br/>
 * Steering type
 */
public enum TurnByTurnType implements Parcelable, NativeParcelable {
    /**
     * Ordinal 0, so a reader that receives 0 decodes to this constant.
     */
    GUIDE_HONDA,
    /**
     * Normal turn type<br/>
     * 普通转向类型<br/>
     */
    GUIDE_NORMAL_GUIDANCE,
    /**
     * Simple guidance type<br/>
     */
    GUIDE_SIMPLE_GUIDANCE,
    /**
     * Follow turn type<br/>
     * 跟随当前车道诱导类型<br/>
     */
    GUIDE_FOLLOWCUR_STREET,
    /**
     * Normal pre-turn type<br/>
     * 普通预转向<br/>
     */
    GUIDE_PRENORMAL_GUIDANCE,
    /**
     * Pre-follow guidance type<br/>
     * 预跟随当前车道诱导类型<br/>
     */
    GUIDE_PREFOLLOWING_GUIDANCE;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public TurnByTurnType[] newTurnByTurnTypeArray(int size) {
            return new TurnByTurnType[size];
        }

        public TurnByTurnType readTurnByTurnType(Parcel source) {
            // There is no range check here. With six constants, any int outside 0..5 throws
            // ArrayIndexOutOfBoundsException, whereas valueOf(int) returns null for it.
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
    };

    public final static NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        public TurnByTurnType readTurnByTurnType(NativeParcel source) {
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
    };

    /**
     * Returns the type with the given ordinal, or null when it is out of range.
     */
    public final static TurnByTurnType valueOf(int type) {
        TurnByTurnType[] enums = TurnByTurnType.values();
        // Overloads the generated valueOf(String). valueOf(5) returns GUIDE_PREFOLLOWING_GUIDANCE,
        // and valueOf(6) or valueOf(-1) returns null.
        return type >= 0 && type < enums.length ? enums[type] : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // GUIDE_NORMAL_GUIDANCE is written as 1 and GUIDE_PREFOLLOWING_GUIDANCE as 5. Appending
        // new constants at the end keeps these values stable.
        dest.writeInt(ordinal());
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeInt(ordinal());
    }

}
