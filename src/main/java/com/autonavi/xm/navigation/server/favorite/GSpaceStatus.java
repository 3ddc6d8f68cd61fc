/*
 * Reports total and available space for one storage area; GFavoriteStatus keeps one per favorite
 * category plus a total. The values are stored unchecked.
 */
package com.autonavi.xm.navigation.server.favorite;

/**
 * 空间状态信息
 * <p>
 *
 * 此结构提供指定空间的状态<br>
 */
public class GSpaceStatus
{
    /**
     * 总的空间
     */
    public int nTotalSpace;
    /**
     * 可用的空间
     */
    public int nAvailSpace;

    /**
     * 无参构造函数
     */
    public GSpaceStatus(){}

    /**
     * 构造函数
     */
    public GSpaceStatus(int nTotalSpace, int nAvailSpace)
    {
        this.nTotalSpace = nTotalSpace;
        this.nAvailSpace = nAvailSpace;
    }
};
