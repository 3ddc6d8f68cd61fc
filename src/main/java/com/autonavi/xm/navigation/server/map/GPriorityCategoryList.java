/*
 * Holds a GPriorityCategory array with a separate count; the constructor stores both without
 * comparing nNumberOfItem to the array length, so the two can differ.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 多个自定义风格优先等级
 *
 */
public class GPriorityCategoryList
{
    /**
     * 返回值为nNumberOfItem个GPriorityCategory自定义优先等级
     */
    public int      nNumberOfItem;
    /**
     * 自定义优先等级
     */
    public GPriorityCategory[]  pPriorityCategory;

    public GPriorityCategoryList()
    {
    }

    public GPriorityCategoryList(int nNumberOfItem, GPriorityCategory[] pPriorityCategory)
    {
        this.nNumberOfItem = nNumberOfItem;
        this.pPriorityCategory = pPriorityCategory;
    }
}
