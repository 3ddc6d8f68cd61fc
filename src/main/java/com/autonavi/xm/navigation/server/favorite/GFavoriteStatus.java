package com.autonavi.xm.navigation.server.favorite;

/**
 * 收藏夹状态
 * <p>
 *
 * 此结构提供收藏夹状态<br>
 */
public class GFavoriteStatus
{
    /**
     * 各类别状态
     * @see GSpaceStatus[] Status;
     */
	public GSpaceStatus[] Status;
    /**
     * 收藏夹总状态
     * @see GFavoriteCategory
     * @see GSpaceStatus[] Status;
     */
	public GSpaceStatus  TotalStatus;

    /**
     * 无参构造函数
     */
    public GFavoriteStatus() {
    	// One slot per category, including MAX, so 9 slots. They stay null until filled.
    	Status = new GSpaceStatus[GFavoriteCategory.values().length];
    }

}
