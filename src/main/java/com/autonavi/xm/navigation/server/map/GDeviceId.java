/*
 * Kinds of device identifier; valueOf(int) returns the constant at that ordinal, or null for codes
 * outside 0 to 3.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 设备ID类型
 *
 */
public enum GDeviceId
{
    GDEVICE_ID_GUID,
    GDEVICE_ID_UUID,
    GDEVICE_ID_SD,
    GDEVICE_ID_IMEI;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GDeviceId枚举
     */
    public static final GDeviceId valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
