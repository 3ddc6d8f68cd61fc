/*
 * Holds one electronic eye record (its type, speed limit, LatLng position and distance) and
 * serializes it through an Android Parcel or a NativeParcel. Both writeToParcel methods write
 * type, speed, the nested LatLng and distance in that order. Each creator reads the same sequence
 * back into the constructor, whose arguments are evaluated left to right. SafetyAlertInfo builds
 * its arrays through this class's two creators.
 */
package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;
import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 电子眼信息<br/>
 * Electronic eye information
 */
public class SafetyData implements Parcelable, NativeParcelable {

    public final static Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public SafetyData[] newSafetyDataArray(int size) {
            return new SafetyData[size];
        }

        public SafetyData readSafetyData(Parcel source) {
            // The first two readInt calls map to type and then speed. Both are ints, so swapping
            // them in writeToParcel without changing this line would silently exchange their
            // values.
            return new SafetyData(source.readInt(), source.readInt(),
                    (LatLng) source.readParcelable(LatLng.class.getClassLoader()), source.readInt());
        }

        @Override
        public SafetyData createFromParcel(Parcel source) {
            return readSafetyData(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newSafetyDataArray(size);
        }
    };

    public final static NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        public SafetyData[] newSafetyDataArray(int size) {
            return new SafetyData[size];
        }

        public SafetyData readSafetyData(NativeParcel source) {
            // LatLng is read with its own native creator. It sits between speed and distance, so
            // all four reads must keep this order.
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
    };
    /**
     * Type of electronic eye<br/>
     * 电子眼类型<br/>
     */
    public int type;
    /**
     * Speed limit<br/>
     * 限定速度<br/>
     */
    public int speed;
    /**
     * The coordinates of the electronic eye<br/>
     * <p>
     * 电子眼位置坐标<br/>
     * </p>
     */
    public LatLng point;
    /**
     * Distance from current location to electronic eye<br/>
     * <p>
     * 距离当前电子眼的位置<br/>
     * </p>
     */
    public int distance;

    public SafetyData(int type, int speed, LatLng point, int distance) {
        super();
        this.type = type;
        this.speed = speed;
        this.point = point;
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(speed);
        // Written as a nested parcelable with its class name, so readParcelable can rebuild it
        // with LatLng's class loader. A null point is written as a marker and read back as null.
        dest.writeParcelable(point, flags);
        dest.writeInt(distance);
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeInt(type);
        dest.writeInt(speed);
        dest.writeParcelable(point);
        dest.writeInt(distance);
    }
}
