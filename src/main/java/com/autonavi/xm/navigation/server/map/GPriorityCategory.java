/*
 * Holds one entry of a category priority list: its position, category ID, whether it is shown, and
 * its name. Both constructors only assign fields, and the empty one leaves bShow false and szName
 * null.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 自定义风格优先等级
 *
 */
public class GPriorityCategory
{
    /**
     * 当前优先级列表中的序号(属性)
     */
    public int              nIndex;
    /**
     * 主类别ID(属性)
     */
    public int              lCategoryID;
    /**
     * 当前是否显示(属性)
     */
    public boolean             bShow;
    /**
     * 中文字符串 (如：公园)
     */
    public String           szName;

    public GPriorityCategory()
    {
    }

    public GPriorityCategory(int nIndex, int lCategoryID, boolean bShow, String szName)
    {
        this.nIndex = nIndex;
        this.lCategoryID = lCategoryID;
        this.bShow = bShow;
        this.szName = szName;
    }
}
