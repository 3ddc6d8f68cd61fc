/*
 * Holds one saved point of interest with its index, category, icon, and last visit date and time.
 */
package com.autonavi.xm.navigation.server.favorite;

import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GTime;
import com.autonavi.xm.navigation.server.poi.GPoi;

/**
 * 收藏夹POI信息
 */
public class GFavoritePoi
{
    /**
	 * 索引
	 */
    public int nIndex;
    /**
      收藏POI所属分类
      @see int nCategory;
     */
    public GFavoriteCategory eCategory;
    /**
      收藏POI对应图标ID
       @see int nIconID;
     */
    public GFavoriteIcon eIconID;
    /**
      收藏的POI
     */
    public GPoi Poi;
    /**
      最近访问日期
     */
    public GDate Date;
    /**
      最近访问时间
     */
    public GTime Time;

    /**
     * 无参构造函数
     */
    public GFavoritePoi(){}

    /**
     * 构造函数
     */
    public GFavoritePoi(int nIndex, int nCategory, int nIconID, GPoi Poi, GDate Date, GTime Time)
    {
        this.nIndex      = nIndex;
        // The int codes become enums through lookups that return null for unknown codes, so
        // eCategory or eIconID can be null after construction; an icon code of 0 gives null
        // because icon codes start at 1.
        this.eCategory    = GFavoriteCategory.valueOf(nCategory);
        this.eIconID    = GFavoriteIcon.valueOf(nIconID);
        this.Poi         = Poi;
        this.Date        = Date;
        this.Time        = Time;
    }
}
