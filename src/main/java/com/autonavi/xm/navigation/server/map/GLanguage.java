/*
 * Display languages; valueOf(int) returns the constant whose ordinal equals the code, or null for
 * codes outside 0 to 2.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 语言
 *
 */
public enum GLanguage
{
    GLANGUAGE_SIMPLE_CHINESE,
    GLANGUAGE_ENGLISH,
    GLANGUAGE_TRADITIONAL_CHINESE;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GLanguage枚举
     */
    public static final GLanguage valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
