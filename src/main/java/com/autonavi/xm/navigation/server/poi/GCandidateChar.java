package com.autonavi.xm.navigation.server.poi;

/**
 *  候选字符串
 */

public class GCandidateChar {

    /** 汉字 Unicode BigBig编码 */
    public short wCharCode;
    /** 保留字段 */
    public short Reserved;
    /** 对应POI数量 */
    public int NumberOfPOI;

    /** 构造函数 */
    public GCandidateChar() {
    }

    /**
     * 构造函数
     * @param wCharCode   汉字 Unicode BigBig编码
     * @param Reserved    保留字段   
     * @param NumberOfPOI 对应POI数量
     */
    public GCandidateChar(short wCharCode, short Reserved, int NumberOfPOI) {
        // wCharCode is one UTF-16 unit in a signed short; codes above 0x7FFF read negative, so
        // mask with 0xFFFF.
        this.wCharCode = wCharCode;
        this.Reserved = Reserved;
        this.NumberOfPOI = NumberOfPOI;
    }
}
