/*
 * Describes one demo model: its name, a code string, the map scale level to start at, and the
 * elevation and radius used when rendering it. The constructor stores all five values as passed
 * with no range checks, and the no-argument constructor leaves the strings null and the ints zero.
 */
package com.autonavi.xm.navigation.server.demo;

/**
 * Demo模型信息
 */
public class GDemoModelInfo
{
    /**
     * 名称的资源ID
     */
    public String           szModelName;
    /**
     * 这个城市代码
     */
    public String           szSPCode;
    /**
     * 启动引擎的地图级别
     */
    public int          nScaleLevel;
    /**
     * 渲染模型的高度
     */
    public int          nElevation;
    /**
     * 渲染模型的半径
     */
    public int          nRadius;

    /**
     * 无参构造函数
     */
    public GDemoModelInfo(){}

    /**
     * 构造函数
     */
    public GDemoModelInfo(String szModelName, String szSPCode, int nScaleLevel,
                         int nElevation, int nRadius)
    {
        this.szModelName    = szModelName;
        this.szSPCode       = szSPCode;
        this.nScaleLevel    = nScaleLevel;
        this.nElevation     = nElevation;
        this.nRadius        = nRadius;
    }
}
