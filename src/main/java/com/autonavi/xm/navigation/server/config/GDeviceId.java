package com.autonavi.xm.navigation.server.config;

/**
 * 设备ID
 * <p>
 *
 * 此类在java和引擎间提供设备ID设置的接口<br>
 * 方便配置引擎的导航行为。
 */
public class GDeviceId
{
    /**
      guid作为设备ID
     */
    public final static int GDEVICE_ID_GUID = 0;
    /**
      uuid作为设备ID
     */
    public final static int GDEVICE_ID_UUID = 1;
    /**
      sd作为设备ID
     */
    public final static int GDEVICE_ID_SD = 2;
    /**
      imei作为设备ID
     */
    public final static int GDEVICE_ID_IMEI = 3;
}
