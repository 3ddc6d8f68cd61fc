/*
 * Holds a favorite count beside an array of GFavoritePoi; the constructor keeps both as passed,
 * without checking that the count matches the array length.
 */
package com.autonavi.xm.navigation.server.favorite;

/**
 * 收藏夹POI列表
 */
public class GFavoritePoiList
{
    /**
     * 收藏数目
     */
    public int nNumberOfItem;
    /**
     * 收藏的POI列表
     * @see int nNumberOfItem;
     */
    public GFavoritePoi[] pFavoritePOI;

    /**
     * 无参构造函数
     */
    public GFavoritePoiList() {}

    /**
     * 构造函数
     */
    public GFavoritePoiList(int nNumberOfItem, GFavoritePoi[] pFavoritePOI)
    {
        this.nNumberOfItem = nNumberOfItem;
        this.pFavoritePOI = pFavoritePOI;
    }
}
