/*
 * Carries a registration mode and a device ID type as plain ints, meant to hold GRegMode and
 * GDeviceId constant values; the constructor stores both without any range check.
 */
package com.autonavi.xm.navigation.server.config;

/**
 * 注册配置
 * @remark 此结构提供注册配置<br>
 */
public class GRegConfig
{
    /**
     * 注册方式,取值参考GRegMode定义
     */
    public int  eRegMode;
    /**
     * 设备ID类型,取值参考GDeviceId定义
     */
    public int  eDeviceIDType;

    /**
     * 无参构造函数
     */
    public GRegConfig(){}

    /**
     * 构造函数
     */
    public GRegConfig(int eRegMode, int eDeviceIDType)
    {
        this.eRegMode = eRegMode;
        this.eDeviceIDType = eDeviceIDType;
    }
}
