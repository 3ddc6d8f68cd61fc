/*
 * FavoritePoi pairs a Poi with a category, an icon number and a numeric id, and can be written to
 * two wire formats. The Android Parcel format writes id, category, poi and iconId, and CREATOR
 * reads them back in that same order. The native format carries only the category ordinal, the poi
 * and iconId; NATIVE_CREATOR rebuilds the id from the poi's coordinates and the category ordinal
 * through FavoriteIdGenerator. Every path ends in the package-private constructor, which replaces
 * an out-of-range icon with the category's icon.
 */
package com.autonavi.navigation.api.favorite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;
import com.autonavi.navigation.api.internal.impl.favorite.FavoriteIdGenerator;
import com.autonavi.navigation.api.poi.model.Poi;

/**
 * 收藏点
 * <p/>
 * 包含了 {@link Poi} 和收藏属性({@link FavoriteCategory}, 图标， Id)
 */
public class FavoritePoi implements Parcelable, NativeParcelable {
    /**
     * 默认样式图标
     */
    public static final int ICON_DEFAULT = 1;

    /**
     * Icon numbers run without gaps from ICON_DEFAULT (1) to ICON_HISTORY (12), and the
     * constructor treats that span as the valid range, so a new icon above 12 would be replaced.
     */
    public static final int ICON_HOME = 2;

    public static final int ICON_COMPANY = 3;

    public static final int ICON_FRIEND = 4;

    public static final int ICON_DIET = 5;

    public static final int ICON_LEISURE = 6;

    public static final int ICON_SHOPPING = 7;

    public static final int ICON_WORK = 8;

    public static final int ICON_SIGHT = 9;

    public static final int ICON_CUSTOMER = 10;

    public static final int ICON_ENTERTAINMENT = 11;

    public static final int ICON_HISTORY = 12;

    /**
     * 获取原生端收藏点 Id
     */
    public long id;

    /**
     * 获取收藏点类型
     *
     * @return 收藏点类型
     * @see FavoriteCategory
     */
    public FavoriteCategory category;

    /**
     * 获取收藏点对应的 POI
     *
     * @return 收藏点对应的 POI
     */
    public final Poi poi;

    /**
     * 获取收藏点图标 id
     *
     * @return 收藏点图标 id
     */
    public int iconId;

    /**
     * The category must not be null, because switching on a null enum throws NullPointerException.
     */
    FavoritePoi(long id, FavoriteCategory category, Poi poi, int iconId) {
        this.id = id;
        this.category = category;
        this.poi = poi;
        // For example, iconId -1 with HOME becomes ICON_HOME (2), while iconId 7 (ICON_SHOPPING)
        // is kept even for HOME, because only the range is checked.
        if (iconId < ICON_DEFAULT || iconId > ICON_HISTORY) {
            // 图标无效时按收藏点类型选择图标
            switch (category) {
                case DEFAULT:
                    this.iconId = ICON_DEFAULT;
                    break;
                case HOME:
                    this.iconId = ICON_HOME;
                    break;
                case COMPANY:
                    this.iconId = ICON_COMPANY;
                    break;
                case FRIEND:
                    this.iconId = ICON_FRIEND;
                    break;
                case SIGHT:
                    this.iconId = ICON_SIGHT;
                    break;
                case CUSTOMER:
                    this.iconId = ICON_CUSTOMER;
                    break;
                case ENTERTAINMENT:
                    this.iconId = ICON_ENTERTAINMENT;
                    break;
                case HISTORY:
                    this.iconId = ICON_HISTORY;
                    break;
                default:
                    this.iconId = ICON_DEFAULT;
                    break;
            }
        } else {
            this.iconId = iconId;
        }
    }

    /**
     * 创建一个普通收藏点。
     *
     * @param category 收藏点类型
     * @param poi      与收藏点关联的 {@link Poi}。
     */
    public FavoritePoi(FavoriteCategory category, Poi poi) {
        // Passing -1 as the icon always falls below ICON_DEFAULT, so the icon comes from the
        // category.
        this(-1, category, poi, -1);
    }

    /**
     * 创建一个指定图标(可以覆盖原有图标)的收藏点。
     *
     * @param category 收藏点类型
     * @param poi      与收藏点关联的 {@link Poi}。
     * @param icon     收藏点图标
     */
    public FavoritePoi(FavoriteCategory category, Poi poi, int icon) {
        // An icon outside 1..12 still falls back to the category's icon, so the given icon wins
        // only when it is in range.
        this(-1, category, poi, icon);
    }

    public static final Parcelable.Creator<FavoritePoi> CREATOR = new Parcelable.Creator<FavoritePoi>() {
        @Override
        public FavoritePoi createFromParcel(Parcel source) {
            // The fields must be read in the order writeToParcel writes them: long, category, poi,
            // int.
            final long id = source.readLong();
            final FavoriteCategory category = source.readParcelable(FavoriteCategory.class
                    .getClassLoader());
            final Poi poi = source.readParcelable(Poi.class.getClassLoader());
            final int iconId = source.readInt();
            return new FavoritePoi(id, category, poi, iconId);
        }

        @Override
        public FavoritePoi[] newArray(int size) {
            return new FavoritePoi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(poi, flags);
        dest.writeInt(iconId);
    }

    public static final NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        @Override
        public FavoritePoi createFromParcel(NativeParcel source) {
            final FavoriteCategory category = FavoriteCategory.valueOf(source.readInt());
            final Poi poi = (Poi) source.readParcelable(Poi.NATIVE_CREATOR);
            final int iconId = source.readInt();
            // The native format stores no id, so it is recomputed from the poi's position and the
            // category ordinal.
            final long id = FavoriteIdGenerator.generate(poi.getLatLng(), category.ordinal());
            return new FavoritePoi(id, category, poi, iconId);
        }

        @Override
        public FavoritePoi[] newArray(int size) {
            return new FavoritePoi[size];
        }
    };

    @Override
    public void writeToParcel(NativeParcel dest) {
        // The id is left out here, and the order must match NATIVE_CREATOR: category ordinal, poi,
        // icon.
        dest.writeInt(category.ordinal());
        dest.writeParcelable(poi);
        dest.writeInt(iconId);
    }
}
