/*
 * Holds three int selection command codes, 0 to 2; the private constructor keeps the class from
 * being instantiated.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 选择命令
 *
 */
public final class GSelectCmd
{
    public static final int GSELECT_CMD_ROUTE	= 0x0000;
    public static final int GSELECT_CMD_EVENT	= 0x0001;
    public static final int GSELECT_CMD_POINT	= 0x0002;

    private GSelectCmd(){
    	
    }
}
