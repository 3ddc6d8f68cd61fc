package com.autonavi.xm.navigation.server.map;

/**
 * 小地图显示元素类型
 *
 */
public class GMinMapFlag
{
    /**
     * 显示当前车标
     */
    public static final int GMINMAP_SHOW_CAR      = 0x0001;
    /**
     * 显示当前路况
     */
    public static final int GMINMAP_SHOW_TRAFFIC  = 0x0002;
    /**
     * 显示路线
     */
    public static final int GMINMAP_SHOW_ROUTE    = 0x0004;
    /**
     * 显示当前收藏点
     */
    public static final int GMINMAP_SHOW_FAVORITE = 0x0008;
    /**
     * 显示当前是POI选择点
     */
    public static final int GMINMAP_SHOW_POI      = 0x0010;
    /**
     * 显示当前是路口模型
     */
    public static final int GMINMAP_SHOW_CROSS    = 0x0020;
}
