package com.autonavi.navigation.api.favorite.model;

/**
 * 收藏选项
 * <p/>
 * 负责控制显示哪些收藏类型的图标
 * <ul>
 * <li> {@link #GFAVORITE_SHOW_DEFAULT}, 显示普通收藏点
 * <li> {@link #GFAVORITE_SHOW_HOME}, 显示家
 * <li> {@link #GFAVORITE_SHOW_COMPANY}, 显示公司
 * <li> {@link #GFAVORITE_SHOW_SIGHT}, 显示景点
 * <li> {@link #GFAVORITE_SHOW_FRIEND}, 显示朋友
 * <li> {@link #GFAVORITE_SHOW_CUSTOMER}, 显示客户
 * <li> {@link #GFAVORITE_SHOW_ENTERTAINMENT}, 显示娱乐
 * <li> {@link #GFAVORITE_SHOW_HISTORY}, 显示历史
 * <li> {@link #GFAVORITE_SHOW_ALL}, 显示所有类型。
 * </ul>
 */
public enum FavoriteDisplayOption {
    /** 显示普通收藏点 */
    GFAVORITE_SHOW_DEFAULT(1 << 0),
    /** 显示“家” */
    GFAVORITE_SHOW_HOME(1 << 1),
    /** 显示“公司” */
    GFAVORITE_SHOW_COMPANY(1 << 2),
    /** 显示景点 */
    GFAVORITE_SHOW_SIGHT(1 << 3),
    /** 显示“朋友” */
    GFAVORITE_SHOW_FRIEND(1 << 4),
    /** 显示“客户” */
    GFAVORITE_SHOW_CUSTOMER(1 << 5),
    /** 显示“好去处” */
    GFAVORITE_SHOW_ENTERTAINMENT(1 << 6),
    /** 显示路线记录点 */
    GFAVORITE_SHOW_HISTORY(1 << 7),
    /** 全部显示 */
    GFAVORITE_SHOW_ALL(255);

    /**
     * Each option except the last is one bit, so options can be OR-ed into a mask.
     * GFAVORITE_SHOW_ALL is 255, the eight bits 1 << 0 through 1 << 7 together, and must grow if a
     * bit is added.
     */
    public final int value;

    private FavoriteDisplayOption(int value) {
        this.value = value;
    }
}
