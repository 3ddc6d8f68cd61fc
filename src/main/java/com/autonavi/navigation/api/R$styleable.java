/*
 * Pairs the MapAttrs array of attribute IDs with index constants that give each attribute's
 * position in that array. When the array is passed to Android's obtainStyledAttributes, the
 * returned TypedArray holds values in the array's order. For example, MapAttrs_cameraZoom (4)
 * reads attribute 0x7f010008, which is R$attr.cameraZoom.
 */
package com.autonavi.navigation.api;

public final class R$styleable {
    /**
     * The sixteen IDs are stored in ascending order, the same as R$attr sorted by value. Inserting
     * or reordering an entry shifts every later position, so each MapAttrs_ index constant must
     * change with it.
     */
    public static final int[] MapAttrs = {
        0x7f010004, 0x7f010005, 0x7f010006,
        0x7f010007, 0x7f010008, 0x7f010009,
        0x7f01000a, 0x7f01000b, 0x7f01000c,
        0x7f01000d, 0x7f01000e, 0x7f01000f,
        0x7f010010, 0x7f010011, 0x7f010012,
        0x7f010013
    };
    //相机方位角
    public static final int MapAttrs_cameraBearing = 0x00000000;
    //相机目标点的纬度值
    public static final int MapAttrs_cameraTargetLat = 0x00000001;
    //相机目标点的经度值
    public static final int MapAttrs_cameraTargetLng = 0x00000002;
    //相机的倾斜角
    public static final int MapAttrs_cameraTilt = 0x00000003;
    //相机的缩放值
    public static final int MapAttrs_cameraZoom = 0x00000004;
    //地图模式
    public static final int MapAttrs_cameraMapMode = 0x00000005;
    //地图模式控制接口
    public static final int MapAttrs_uiMapModeControls = 0x00000006;
    //GPS状态指示器接口
    public static final int MapAttrs_uiGpsAnnunciator = 0x00000007;
    //缩放控制接口
    public static final int MapAttrs_uiZoomControls = 0x00000008;
    //缩放比例尺
    public static final int MapAttrs_uiZoomLevel = 0x00000009;
    //手势移动控制
    public static final int MapAttrs_uiScrollGestures = 0x0000000a;
    //缩放手势控制
    public static final int MapAttrs_uiZoomGestures = 0x0000000b;
    //倾斜手势控制
    public static final int MapAttrs_uiTiltGestures = 0x0000000c;
    //旋转手势控制
    public static final int MapAttrs_uiRotateGestures = 0x0000000d;
    //所有手势控制
    public static final int MapAttrs_uiAllGestures = 0x0000000e;
    //置于最上层显示
    public static final int MapAttrs_zOrderOnTop = 0x0000000f;
}
