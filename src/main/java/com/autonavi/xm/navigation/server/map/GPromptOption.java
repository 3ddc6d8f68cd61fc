/*
 * Prompt levels, little or much; valueOf returns the constant at ordinal id, or null when id is
 * neither 0 nor 1.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 提示方式
 *
 */
public enum GPromptOption 
{
    GPROMPT_OPTION_LITTLE,
    GPROMPT_OPTION_MUCH;

	/**
     * 返回对应的nativeValue枚举
     * @param id 枚举值
     * @return 对应的GPromptOption枚举
     */
    public static final GPromptOption valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];

        return null;
    }
}
