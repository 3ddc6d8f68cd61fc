package com.autonavi.xm.navigation.server.poi;

/**
 * 出入口图片数据
 */

public class GPoiGatePic {

    /** 出入口图片数据数量 */
    public short lPicDataSize;
    /** 出入口图片数据列表 byte[lPicDataSize] */
    public byte[] pPicData;

    /** 构造函数 */
    public GPoiGatePic() {
    }

    /**
     * 构造函数
     * @param lPicDataSize 出入口图片数据数量
     * @param pPicData     出入口图片数据列表 byte[lPicDataSize]
     */
    public GPoiGatePic(short lPicDataSize, byte[] pPicData) {
        // lPicDataSize is a short, so this count can describe at most 32767 bytes.
        this.lPicDataSize = lPicDataSize;
        this.pPicData = pPicData;
    }
}
