/*
 * A parcelable pair of the map cursor's position and road name. The position is written as a
 * nested parcelable before the name, and the creator reads them in that order; a null position is
 * written and read back as null.
 */
package com.autonavi.navigation.api.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图十字光标 (地图中心) 信息
 */
public class MapCursorInfo implements Parcelable {
    /** 光标位置, 可能为 null */
    public final LatLng position;
    /** 光标所在道路名, "--" 表示无道路 */
    public final String roadName;

    public MapCursorInfo(LatLng position, String roadName) {
        this.position = position;
        this.roadName = roadName;
    }

    public static final Parcelable.Creator<MapCursorInfo> CREATOR = new Parcelable.Creator<MapCursorInfo>() {
        @Override
        public MapCursorInfo createFromParcel(Parcel source) {
            // The LatLng class loader lets readParcelable find LatLng's CREATOR.
            return new MapCursorInfo((LatLng) source.readParcelable(LatLng.class.getClassLoader()), source.readString());
        }

        @Override
        public MapCursorInfo[] newArray(int size) {
            return new MapCursorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(roadName);
    }
}
