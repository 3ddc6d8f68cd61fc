/*
 * Callback interface that is handed one string through pSoundFun and returns nothing.
 */
package com.autonavi.xm.navigation.server.guide;

public interface GSoundCallback
{
    abstract void pSoundFun(String sound);
}
