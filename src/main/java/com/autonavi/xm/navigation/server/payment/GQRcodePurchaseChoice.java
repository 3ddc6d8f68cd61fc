/*
 * Carries a QR-code purchase result: a status string, a message and the menus offered, with
 * toString printing each menu in turn.
 */
package com.autonavi.xm.navigation.server.payment;

import java.util.Arrays;

/**
 * 返回GQrcode购买选择结果
 */

public class GQRcodePurchaseChoice {
    public String state;
    public String desc;
    /**
     * May be null; toString then prints empty text instead of "null".
     */
    public GQrcodeMenu[] list;
    
    /** 
     * 构造函数
     * @param state      状态码，错误代码0表示成功
     * @param desc       信息
     * @param list       Menu列表
     */
    public GQRcodePurchaseChoice(String state,String desc, GQrcodeMenu[] list )
    {
        this.state = state;
        this.desc = desc;
        this.list = list;
    }
    
    @Override
    public String toString() {
        // Arrays.toString renders each element through GQrcodeMenu.toString.
        return "GQRcodePurchaseChoice [state=" + state +
                ", desc=" + desc + ", list=" + (list != null ? Arrays.toString(list)
                : "") + "]";
    }
}
