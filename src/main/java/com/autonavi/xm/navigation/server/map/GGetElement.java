/*
 * Callback that receives a two-dimensional GCustomElement array together with an int array.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 获取信息回调接口
 *
 */
public interface GGetElement
{
    void GDBL_OnGetElement(GCustomElement[][] pElement, int nNumber[]);
}
