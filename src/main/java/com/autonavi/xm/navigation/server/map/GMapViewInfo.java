/*
 * Holds the full map view state: view type, scale level, custom scale value, pitch angle, rotation
 * angle, minimum pitch angle, rotation mode and centre coordinate.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 地图状态数据
 *
 */
public class GMapViewInfo
{
    /**
     * View的类型
     */
    public GMapViewType eViewType;
    /**
     * View的缩放比例尺级别
     */
    public GZoomLevel   eScaleLevel;
    /**
     *View的自定义缩放值
     */
    public int          lScaleValue;
    /**
     * View的地图倾角
     */
    public int          nPitchAngle;
    /**
     * View的地图旋转角度
     */
    public int          nMapAngle;
    /**
     * View的地图最小俯视角度
     */
    public int          nMinPitchAngle;
    /**
     * View的地图旋转模式
     */
    public GMapViewMode eMapMode;
    /**
     * View的地图中心位置
     */
    public GCoord   MapCenter;

    public GMapViewInfo()
    {
    }

    /**
     * eViewType and eMapMode go through their binary-search valueOf methods, which give null for
     * unknown codes. eScaleLevel goes through GZoomLevel.valueOfNative, not the valueOfZoom that
     * GMapView uses for its zoom argument. The remaining ints and the MapCenter reference are
     * stored unchanged.
     */
    public GMapViewInfo(int eViewType, int eScaleLevel, int lScaleValue, int nPitchAngle, int nMapAngle,
        int nMinPitchAngle, int eMapMode, GCoord MapCenter)
    {
        this.eViewType = GMapViewType.valueOf(eViewType);
        this.eScaleLevel = GZoomLevel.valueOfNative(eScaleLevel);
        this.lScaleValue = lScaleValue;
        this.nPitchAngle = nPitchAngle;
        this.nMapAngle = nMapAngle;
        this.nMinPitchAngle = nMinPitchAngle;
        this.eMapMode = GMapViewMode.valueOf(eMapMode);
        this.MapCenter = MapCenter;
    }
}
