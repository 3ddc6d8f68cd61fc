/*
 * Groups demo models under a name string together with a count and an array of GDemoModelInfo. The
 * count and the array are set independently, so code reading pDemoModel cannot assume its length
 * equals nNumberOfDemoModel.
 */
package com.autonavi.xm.navigation.server.demo;

/**
 * Demo模型列表
 */
public class GDemoModelList
{
    /**
     * Demo模型广告咨询的名字（通过该名字加载Demo模型的广告）
     */
    public String           szAdminName;
    /**
     * DEMO模型的数量
     * @see GDemoModelInfo[] pDemoModel
     */
    public int          nNumberOfDemoModel;
    /**
     * DEMO模型信息
     * @see int nNumberOfDemoModel
     */
    public GDemoModelInfo[] pDemoModel;

    /**
     * 无参构造函数
     */
    public GDemoModelList(){}

    /**
     * 构造函数
     */
    public GDemoModelList(String szAdminName, int nNumberOfDemoModel, GDemoModelInfo[] pDemoModel)
    {
        this.szAdminName        = szAdminName;
        this.nNumberOfDemoModel = nNumberOfDemoModel;
        this.pDemoModel         = pDemoModel;
    }
}
