/*
 * Holds per-satellite signal details in parallel arrays, which default to length 12, plus a tick
 * time. It has no serialization.
 */
package com.autonavi.xm.navigation.server.location;

/*
* GPS卫星信号信息
*  nSataId//卫星
*  nLe//俯仰角
*  nAzi//方位角
*  nDb//信号强度
*  nTickTime//时间
*  最多12个卫星
* */

public class GGpsSataStd {
    /**
     * Index i in each array describes the same satellite, for i below this count.
     */
    public short nSataCnt;//卫星id个数
    public short[] nSataId = new short[12];//卫星id
    public short[] nLe = new short[12];//俯仰角
    public short[] nAzi = new short[12];//方位角
    public short[] nDb = new short[12];//信号强度
    public int nTickTime;

    /**
     * Replaces the default arrays with the passed references, so their lengths are whatever the
     * caller supplies.
     */
    public GGpsSataStd(short nSataCnt, short[] nSataId, short[] nLe, short[] nAzi, short[] nDb, int nTickTime) {
        this.nSataCnt = nSataCnt;
        this.nSataId = nSataId;
        this.nLe = nLe;
        this.nAzi = nAzi;
        this.nDb = nDb;
        this.nTickTime = nTickTime;
    }
}
