/*
 * Asks for a page of POIs by start index and count; both are shorts, so each tops out at 32767.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 取POI输入参数
 */

public class GGetPoiInput {

    /** 起始Poi索引号 */
    public short sIndex;
    /** 需要获取的POI个数 */
    public short sNumberOfItemToGet;

    /** 构造函数 */
    public GGetPoiInput() {
    }

    public GGetPoiInput(short sIndex, short sNumberOfItemToGet) {
        this.sIndex = sIndex;
        this.sNumberOfItemToGet = sNumberOfItemToGet;
    }
}
