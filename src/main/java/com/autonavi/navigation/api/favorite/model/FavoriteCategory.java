package com.autonavi.navigation.api.favorite.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link FavoritePoi} 类型
 * <p/>
 * 负责收藏点的分类
 * <ul>
 * <li> {@link #DEFAULT}, 普通收藏点
 * <li> {@link #HOME}, 家
 * <li> {@link #COMPANY}, 公司
 * <li> {@link #SIGHT}, 景点
 * <li> {@link #FRIEND}, 朋友
 * <li> {@link #CUSTOMER}, 客户
 * <li> {@link #ENTERTAINMENT}, 娱乐
 * <li> {@link #HISTORY}, 历史
 * </ul>
 *
 * @see FavoritePoi
 */
public enum FavoriteCategory implements Parcelable {
    /** 普通收藏点 */
    DEFAULT,
    /** 家 */
    HOME,
    /** 公司 */
    COMPANY,
    /** 景点 */
    SIGHT,
    /** 朋友 */
    FRIEND,
    /** 客户 */
    CUSTOMER,
    /** 娱乐 */
    ENTERTAINMENT,
    /** 历史 */
    HISTORY;

    /**
     * The parcel holds only the ordinal, so reordering or inserting constants changes which
     * category an already-written value is read back as.
     */
    public static final Parcelable.Creator<FavoriteCategory> CREATOR = new Creator<FavoriteCategory>() {
        @Override
        public FavoriteCategory createFromParcel(Parcel source) {
            // An out-of-range ordinal throws ArrayIndexOutOfBoundsException here, unlike
            // valueOf(int), which returns null.
            return values()[source.readInt()];
        }

        @Override
        public FavoriteCategory[] newArray(int size) {
            return new FavoriteCategory[size];
        }
    };

    /**
     * 根据 {@code ordinal} 获取对应的收藏点类型
     *
     * @param category 收藏点类型对应的序号
     *
     * @return 对应的收藏点类型，如果没有则返回 {@code null}
     */
    public static final FavoriteCategory valueOf(int category) {
        // values() returns a new array on every call, so the bounds check and lookup use this one
        // copy.
        FavoriteCategory[] values = values();
        if (category < 0 || category >= values.length) {
            return null;
        }
        return values[category];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with CREATOR, which indexes values() with this ordinal.
        dest.writeInt(ordinal());
    }
}
