/*
 * Maps the screen-to-geo and geo-to-screen conversion directions to integer codes; valueOf scans
 * the constants in order and returns null for an unknown code.
 */
package com.autonavi.xm.navigation.server;

public enum GCoordConvert
{
	GCC_SCR_TO_GEO(0),
	GCC_GEO_TO_SCR(1);
	
	public final int nativeValue;
	
	GCoordConvert(int value){
		nativeValue = value;
	}
	
	public static final GCoordConvert valueOf(int value)
	{
		for (GCoordConvert instance : values()) {
            if (instance.nativeValue == value)
                return instance;
        }
        return null;
	}
}
