package com.autonavi.xm.navigation.server.payment;

/**
 * 帮助鉴权信息结果
 */
public class GQrcodeHelpInfo {

    /**
     * state is "0" on success; content carries the help text.
     */
    public String state;
    public String desc;
    public String content;

    /**
     * 构造函数
     * @param state       状态码，错误代码0表示成功
     * @param desc        信息
     * @param content     帮助信息
     */
    public GQrcodeHelpInfo(String state, String desc, String content) {
        this.state = state;
        this.desc = desc;
        this.content = content;
    }
}
