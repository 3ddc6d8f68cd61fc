/*
 * Describes one detour region: its index, a distance, a coordinate, the detour option, start and
 * end time, and its name.
 */
package com.autonavi.xm.navigation.server.guide;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDateTime;

/**
 * 将地区绕行信息
 */
public class GDetourRegionInfo
{
    /**
     * 零基索引
     */
    public int          nIndex;
    /**
     * 如果有指定绕行
     */
    public int          nDis;
    /**
     * 坐标
     */
    public GCoord Coord;
    /**
     * 绕行选项
     * @see GDetourOption eOption;
     */
    public GDetourOption eOption;
    /**
     * 开始时间
     */
    public GDateTime StartTime;
    /**
     * 结束时间
     */
    public GDateTime EndTime;
    /**
     * 绕行区域名称
     */
    public String           szRegionName;

    /**
     * 无参构造函数
     */
    public GDetourRegionInfo() {}

    /**
     * 构造函数
     */
    public GDetourRegionInfo(int nIndex, int nDis, GCoord Coord, int eOption,GDateTime StartTime,GDateTime EndTime,String szRegionName)
    {
        this.nIndex         = nIndex;
        this.nDis           = nDis;
        this.Coord          = Coord;
        // The option code goes through GDetourOption.valueOf, which indexes by ordinal: 2 gives
        // GDETOUR_OPTION_ONE_WEEK, while a code of 7 or more, or a negative one, throws
        // ArrayIndexOutOfBoundsException. The coordinate and both times are kept by reference.
        this.eOption        = GDetourOption.valueOf(eOption);
        this.StartTime      = StartTime;
        this.EndTime        = EndTime;
        this.szRegionName   = szRegionName;
    }
}
