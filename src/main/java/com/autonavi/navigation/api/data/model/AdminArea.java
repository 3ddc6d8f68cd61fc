/*
 * A Parcelable area made of a code, a name and a spelling, whose detail is fetched through the
 * DataManager on first request and then kept.
 */
package com.autonavi.navigation.api.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.AnApi;

/**
 * 行政区
 */
public class AdminArea implements Parcelable {
    /** 行政区编码, 0 为全国 */
    public int adminCode;
    public String name;
    private String spell;
    /**
     * Not written to the parcel, so a copy read from a parcel starts without it and looks it up
     * again.
     */
    private AdminAreaDetail detail;

    /**
     * @param spell  名称的拼音, 可为 null
     * @param detail 已知的详细信息, 为 null 时在 getAdminAreaDetail 中查询
     */
    public AdminArea(int adminCode, String name, String spell, AdminAreaDetail detail) {
        this.adminCode = adminCode;
        this.name = name;
        this.spell = spell;
        this.detail = detail;
    }

    /**
     * @return 详细信息, 未知的行政区为 null
     */
    public AdminAreaDetail getAdminAreaDetail() {
        // A null answer for an unknown code is not kept, so every call on such an area asks the
        // DataManager again.
        if (detail == null) {
            detail = AnApi.getInstance().getDataManager().getAdminAreaDetail(adminCode);
        }
        return detail;
    }

    public static final Parcelable.Creator<AdminArea> CREATOR = new Parcelable.Creator<AdminArea>() {
        @Override
        public AdminArea createFromParcel(Parcel source) {
            // Read order must match writeToParcel: the int first, then name, then spell.
            return new AdminArea(source.readInt(), source.readString(), source.readString(), null);
        }

        @Override
        public AdminArea[] newArray(int size) {
            return new AdminArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adminCode);
        dest.writeString(name);
        dest.writeString(spell);
    }
}
