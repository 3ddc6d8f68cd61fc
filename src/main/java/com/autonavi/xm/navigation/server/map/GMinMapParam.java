package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 小地图参数
 *
 */
public class GMinMapParam
{
    /**
     * 文件路径
     */
    public String           szFile;
    /**
     * 宽度
     */
    public int              cx;
    /**
     * 高度
     */
    public int              cy;
    /**
     * zoom-level
     */
    public GZoomLevel       euLevel;
    /**
     * 地图旋转模式
     */
    public GMapViewMode     euMode;
    /**
     * 日夜模式
     */
    public GMapDayNightMode nDayNightMode;
    
    /**
     * 显示控制标识
     */
    public int              gMinMapFlag;
    
    /**
     * Point Info
     */
    public GCoord[]         pstPnts;
    /**
     * Point Number
     */
    public int              nPntNum;
    
}
