package com.autonavi.xm.navigation.server.map;

/**
 * 地图的缩放等级enum
 */
public enum GZoomLevel {

    /**
     * nativeValue must stay ascending and zoomValue descending in declaration order; both binary
     * searches and zoomIn/zoomOut depend on it.
     */
    ZOOM_500_KM(0, 500000),   // 显示范围, 500千米, 更大的范围  默认等级
    ZOOM_200_KM(1, 200000),   // 显示范围, 200千米, 省级等级
    ZOOM_50_KM(2, 50000),   // 显示范围, 50千米, 市级等级
    ZOOM_10_KM(3, 10000),   // 显示范围, 10千米,
    ZOOM_5_KM(4, 5000),    // 显示范围, 5千米, 城市等级（人）
    ZOOM_2_KM(5, 2000),    // 显示范围, 2千米
    ZOOM_1_KM(6, 1000),    // 显示范围, 1千米
    ZOOM_500_M(7, 500),     // 显示范围, 500米
    ZOOM_200_M(8, 200),     // 显示范围, 200米（车）
    ZOOM_100_M(9, 100),     // 显示范围, 100米
    ZOOM_50_M(10, 50),     // 显示范围, 50米（人）, 街道等级
    ZOOM_25_M(11, 25),      // 显示范围, 25米
    ZOOM_15_M(12, 15);     // 显示范围, 15米

    /**
     * These are aliases, not extra constants: ZOOM_LEVEL_CHINA == ZOOM_200_KM, and values() does
     * not list them.
     */
    public final static GZoomLevel ZOOM_LEVEL_CHINA = GZoomLevel.ZOOM_200_KM;// 显示范围, 200千米, 省级等级，全国等级
    public final static GZoomLevel ZOOM_LEVEL_PROVINCE = GZoomLevel.ZOOM_50_KM;   // 显示范围, 50千米, 市级等级，省级等级
    public final static GZoomLevel ZOOM_LEVEL_CITY = GZoomLevel.ZOOM_5_KM;// 显示范围, 5千米, 城市等级（人）, 市级等级
    public final static GZoomLevel ZOOM_LEVEL_STREET = GZoomLevel.ZOOM_50_M;// 显示范围, 50米（人）, 街道等级

    /** 与凤凰内核通信用 */
    public final int nativeValue;
    /** 地图显示的范围 */
    public final int zoomValue;

    /**
     * Cached once so lookups skip the array copy values() makes on every call.
     */
    private static final GZoomLevel[] cachedValues = values();

    GZoomLevel(int nativeValue, int zoomValue) {
        this.nativeValue = nativeValue;
        this.zoomValue = zoomValue;
    }

    /**
     * 查询指定value的枚举实例
     * 
     * @param value 枚举值，与凤凰内核通信用
     * @return 枚举实例
     */
    public static final GZoomLevel valueOfNative(int value) {
        // 二分法查询数组元素
        GZoomLevel result = null;
        int low = 0;
        int high = cachedValues.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            int curValue = cachedValues[mid].nativeValue;
            int compare = curValue - value;
            if (compare < 0)
                low = mid + 1;
            else if (compare > 0)
                high = mid - 1;
            else {
                result = cachedValues[mid];
                break;
            }
        }
        // Null when no constant has this native value, e.g. 13 or -1.
        return result;
    }

    /**
     * 查询指定value的枚举实例
     * 
     * @param value 地图显示的范围，单位：米
     * @return 枚举实例
     */
    public static final GZoomLevel valueOfZoom(int value) {
        // 二分法查询数组元素（zoomValue按降序排列）
        GZoomLevel result = null;
        int low = 0;
        int high = cachedValues.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int curValue = cachedValues[mid].zoomValue;
            // Because zoomValue descends, a smaller current value means the target lies to the
            // left, so the branches are swapped relative to valueOfNative.
            int compare = curValue - value;
            if (compare < 0)
                high = mid - 1;
            else if (compare > 0)
                low = mid + 1;
            else {
                result = cachedValues[mid];
                break;
            }
        }
        // Only exact ranges match: 300 returns null, not the nearest level.
        return result;
    }

    /**
     * 获取放大一个地图级别的GZoomLevel枚举实例
     * 
     * @return 放大地图级别的GZoomLevel枚举实例
     */
    public GZoomLevel zoomIn() {
        GZoomLevel result = this;
        // Zooming in moves to the next declared constant, a smaller range; ZOOM_15_M returns
        // itself.
        int index = this.ordinal() + 1;
        GZoomLevel[] allLevels = GZoomLevel.values();
        if (index <= (allLevels.length - 1)) {
            result = allLevels[index];
        }
        return result;
    }

    /**
     * 获取缩小一个地图级别的GZoomLevel枚举实例
     * 
     * @return 缩小地图级别的GZoomLevel枚举实例
     */
    public GZoomLevel zoomOut() {
        GZoomLevel result = this;
        // ZOOM_500_KM has no wider level, so it returns itself.
        int index = this.ordinal() - 1;
        GZoomLevel[] allLevels = GZoomLevel.values();
        if (index >= 0) {
            result = allLevels[index];
        }
        return result;
    }
}
