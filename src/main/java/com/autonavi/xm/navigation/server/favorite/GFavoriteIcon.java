/*
 * Enumerates favorite icon IDs with native codes 1 to 13, so each constant's code is its position
 * plus one, and converts a code back to its icon.
 */
package com.autonavi.xm.navigation.server.favorite;

/**
 * 收藏图标ID
 */
public enum GFavoriteIcon
{
    /**
      默认的
     */
    GFAVORITE_ICON_DEFAULT(1),
    /**
      家
     */
    GFAVORITE_ICON_HOME(2),
    /**
      公司
     */
    GFAVORITE_ICON_COMPANY(3),
    /**
      朋友
     */
    GFAVORITE_ICON_FRIEND(4),
    /**
      饮食
     */
    GFAVORITE_ICON_DINING(5),
    /**
      娱乐
     */
    GFAVORITE_ICON_LEISURE(6),
    /**
      购物
     */
    GFAVORITE_ICON_SHOPPING(7),
    /**
      工作
     */
    GFAVORITE_ICON_WORK(8),
    /**
      景点
     */
    GFAVORITE_ICON_SIGHT(9),
    /**
      客户
     */
    GFAVORITE_ICON_CUSTOMER(10),
    /**
      娱乐
     */
    GFAVORITE_ICON_ENTERTAINMENT(11),
    /**
      历史
     */
    GFAVORITE_ICON_HISTORY(12),
    /**
      最大
     */
    GFAVORITE_ICON_MAX(13);
    
	public final int nativeValue;

	GFavoriteIcon(int nativeValue) {
		this.nativeValue = nativeValue;
	}

	/**
	 * Binary search over values(), which needs the codes to stay ascending in declaration order.
	 * Unknown codes, including 0, return null. For 13, mids 6, 9 and 11 hold 7, 10 and 12, each
	 * too low, then mid 12 holds 13 and GFAVORITE_ICON_MAX is returned.
	 */
	public static final GFavoriteIcon valueOf(int value) {
		int low = 0;
		int high = values().length - 1;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			int midVal = values()[mid].nativeValue;
			int cmp = midVal - value;

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return values()[mid]; // key found
		}
		return null;
	}
}
