/*
 * An immutable pair of integer latitude and longitude that can cross two boundaries: Android's
 * Parcel and the engine's NativeParcel. Both writers put latitude first and longitude second as
 * two ints, and both creators read them back in that order, so any change to one side's field
 * order must be made on all four. Equality and hashing use both fields.
 */
package com.autonavi.navigation.api.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

/**
 * 经纬度坐标, in the engine's integer units (millionths of a degree).
 */
public class LatLng implements Parcelable, NativeParcelable {
    /**
     * 纬度
     */
    public final int latitude;
    /**
     * 经度
     */
    public final int longitude;

    public LatLng(int latitude, int longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        // Weights latitude by 31 so swapped pairs usually hash apart: (1, 2) gives 33 while (2, 1)
        // gives 63. Integer overflow just wraps.
        return 31 * latitude + longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first int read becomes latitude,
            // matching writeToParcel.
            return new LatLng(source.readInt(), source.readInt());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(latitude);
        dest.writeInt(longitude);
    }

    public static final NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        @Override
        public LatLng createFromParcel(NativeParcel source) {
            return new LatLng(source.readInt(), source.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new LatLng[size];
        }
    };

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeInt(latitude);
        dest.writeInt(longitude);
    }
}
