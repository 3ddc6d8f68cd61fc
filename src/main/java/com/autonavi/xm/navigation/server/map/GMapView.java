/*
 * Holds one map view: its type, centre, zoom level, rotation angle and bitmap.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * MapView显示的一些信息
 *
 */
public class GMapView
{
    /**
     * View的类型
     */
    public GMapViewType eViewType;
    /**
     * View的中心位置
     */
    public GCoord   Center;
    /**
     * View的缩放比例尺级别
     */
    public GZoomLevel ZoomLevel;
    /**
     * View的地图旋转角度
     */
    public short    Angle;
    /**
     * Bitmap对象
     */
    public GBitmap  Bitmap;

    public GMapView()
    {
    }

    /**
     * Converts the int view type and zoom through GMapViewType.valueOf and GZoomLevel.valueOfZoom;
     * a view type code that matches no constant leaves eViewType null.
     */
    public GMapView(int eViewType, GCoord Center, int ZoomLevel, short Angle, GBitmap Bitmap)
    {
        this.eViewType = GMapViewType.valueOf(eViewType);
        this.Center = Center;
        this.ZoomLevel = GZoomLevel.valueOfZoom(ZoomLevel);
        this.Angle = Angle;
        this.Bitmap = Bitmap;
    }
}
