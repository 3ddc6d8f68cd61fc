/*
 * A point of interest that can cross both Android's Parcel and the engine's NativeParcel. Both
 * paths write the same nine values in the same order, id first and match level last, with the
 * position as a nested LatLng, and both creators rebuild the object through the nine-argument
 * constructor; a field added to one writer must be added to its reader and to the other path too.
 * Name, address, telephone, admin code and position have setters; id, category, distance and match
 * level are set only by construction.
 */
package com.autonavi.navigation.api.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;
import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 兴趣点
 */
public class Poi implements Parcelable, NativeParcelable {

    /**
     * 兴趣点在引擎中的标识
     */
    public static class Id {
        /**
         * Holds 0 for a Poi built from only a name and position.
         */
        public final long objectId;

        public Id(long objectId) {
            this.objectId = objectId;
        }
    }

    /**
     * The default instance lets both writeToParcel methods read id.objectId even when no engine id
     * was given.
     */
    private Id id = new Id(0);
    private String name;
    private String address;
    private String tel;
    private int adminCode;
    private LatLng latLng;
    private int category;
    private int distance;
    private int matchedLevel;

    public Poi(LatLng latLng) {
        // Chains with a null name; every other field keeps its default of null or 0.
        this(null, latLng);
    }

    public Poi(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    /**
     * The engine's fields, as PoiConverter hands them over.
     */
    public Poi(long id, String name, String address, String tel, int adminCode, LatLng latLng,
            int category, int distance, int matchedLevel) {
        // Sets name and position first, then replaces the default id 0 instance with the given id.
        this(name, latLng);
        this.id = new Id(id);
        this.address = address;
        this.tel = tel;
        this.adminCode = adminCode;
        this.category = category;
        this.distance = distance;
        this.matchedLevel = matchedLevel;
    }

    public Id getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * @return 行政区编码, 0 为未知
     */
    public int getAdminCode() {
        return adminCode;
    }

    public void setAdminCode(int adminCode) {
        this.adminCode = adminCode;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * @return 类别编码
     */
    public int getCategory() {
        return category;
    }

    /**
     * @return 到查询中心点的距离, 单位: 米
     */
    public int getDistance() {
        return distance;
    }

    /**
     * @return 与关键字的匹配程度
     */
    public int getMatchedLevel() {
        return matchedLevel;
    }

    public static final Parcelable.Creator<Poi> CREATOR = new Parcelable.Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the reads follow the write order: id,
            // name, address, tel, admin code, position, category, distance, match level.
            return new Poi(source.readLong(), source.readString(), source.readString(),
                    source.readString(), source.readInt(),
                    (LatLng) source.readParcelable(LatLng.class.getClassLoader()), source.readInt(),
                    source.readInt(), source.readInt());
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id.objectId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeInt(adminCode);
        // A null position is written as a null parcelable and read back as null.
        dest.writeParcelable(latLng, flags);
        dest.writeInt(category);
        dest.writeInt(distance);
        dest.writeInt(matchedLevel);
    }

    public static final NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        @Override
        public Poi createFromParcel(NativeParcel source) {
            // The nested position is read through LatLng's native creator instead of a class
            // loader.
            return new Poi(source.readLong(), source.readString(), source.readString(),
                    source.readString(), source.readInt(),
                    (LatLng) source.readParcelable(LatLng.NATIVE_CREATOR), source.readInt(),
                    source.readInt(), source.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new Poi[size];
        }
    };

    @Override
    public void writeToParcel(NativeParcel dest) {
        // Same order as the Android path, so both creators share one constructor call.
        dest.writeLong(id.objectId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeInt(adminCode);
        dest.writeParcelable(latLng);
        dest.writeInt(category);
        dest.writeInt(distance);
        dest.writeInt(matchedLevel);
    }
}
