/*
 * Lists detour reminder options whose ordinals 0 to 6 are the native codes.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 绕行选项
 */
public enum GDetourOption
{
    /**
     * 仅请求一次
     */
    GDETOUR_OPTION_ONCE,
    /**
     * 今日后再询问
     */
    GDETOUR_OPTION_TODAY,
    /**
     * 1周后询问
     */
    GDETOUR_OPTION_ONE_WEEK,
    /**
     * 1个月后询问
     */
    GDETOUR_OPTION_ONE_MONTH,
    /**
     * 1年后询问
     */
    GDETOUR_OPTION_ONE_YEAR,
    /**
     * 永不询问
     */
    GDETOUR_OPTION_FOREVER,
    /**
     * 指定间隔天数
     */
    GDETOUR_OPTION_CUSTOMIZE;

    /**
     * Indexes values() by ordinal, so inserting a constant shifts every later code, and any code
     * outside 0 to 6 throws.
     */
    public static GDetourOption valueOf(int i)
    {
        return values()[i];
    }
}
