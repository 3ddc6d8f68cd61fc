/*
 * Names the single road flag bits 0x01, 0x02 and 0x04.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 引导道路标志
 */
public enum GGuideRoadFlag
{
    /**
     * 灯
     */
    G_GUIDE_ROAD_FLAG_TRAFFIC_LIGHT(0x01),
    /**
     * 通行费门
     */
    G_GUIDE_ROAD_FLAG_TOLL_GATE(0x02),
    /**
     * 汽车
     */
    G_GUIDE_ROAD_FLAG_CAR(0x04);
    
    private int flagValue;

    private GGuideRoadFlag(int flagValue)
    {
        this.flagValue = flagValue;
    }
    
    /**
     * Linear scan for an exact match, so a combined value such as 0x03, or 0, returns null rather
     * than a set of flags.
     */
    public static final GGuideRoadFlag valueOf(int value)
    {

        for(GGuideRoadFlag flag : GGuideRoadFlag.values())
        {
          if(flag.flagValue == value) return flag;
        }

        return null;
    }
}
