/*
 * Enumerates favorite categories with native codes 0 to 8 and converts a code back to its
 * category.
 */
package com.autonavi.xm.navigation.server.favorite;

/**
 * 收藏分类（类型）
 * 定义兴趣点的数据分类
 */
public enum GFavoriteCategory
{
	/**
	   默认
	 */
	GFAVORITE_CATEGORY_DEFAULT(0),
	/**
	   家
	 */
	GFAVORITE_CATEGORY_HOME(1),
	/**
	   公司
	 */
	GFAVORITE_CATEGORY_COMPANY(2),
	/**
	   景点
	 */
	GFAVORITE_CATEGORY_SIGHT(3),
	/**
	   朋友
	 */
	GFAVORITE_CATEGORY_FRIEND(4),
	/**
	   客户
	 */
	GFAVORITE_CATEGORY_CUSTOMER(5),
	/**
	   娱乐
	 */
	GFAVORITE_CATEGORY_ENTERTAINMENT(6),
	/**
	   历史
	 */
	GFAVORITE_CATEGORY_HISTORY(7),
	/**
	   最大
	 */
	GFAVORITE_CATEGORY_MAX(8);
	
	public final int nativeValue;

	GFavoriteCategory(int nativeValue) {
		this.nativeValue = nativeValue;
	}

	/**
	 * Binary search over values(), relying on codes ascending in declaration order; unknown codes
	 * return null. For 3, mid 4 is too high, mids 1 and 2 are too low, then mid 3 matches
	 * GFAVORITE_CATEGORY_SIGHT.
	 */
	public static final GFavoriteCategory valueOf(int value) {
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
