package com.autonavi.xm.navigation.server.payment;

/**
 * 获取GQrcode鉴权结果
 */
public class GQrcodeInfo {
    
    /**
     * Holds only a status string and message; "0" means success.
     */
    public String state;
    public String desc;

    /**
     * 构造函数
     * @param state       状态码，错误代码0表示成功
     * @param desc        信息
     */
    public GQrcodeInfo(String state,String desc) {
        this.state = state;
        this.desc = desc;
    }
}
