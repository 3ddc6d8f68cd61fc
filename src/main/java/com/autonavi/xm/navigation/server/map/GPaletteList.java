/*
 * Pairs a GPalette array with a count; the constructor stores both without comparing
 * nNumberOfPalette to pPalette.length.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 多个地图风格
 *
 */
public class GPaletteList
{
    /**
     * 返回值为nNumberOfPalette个自定义风格GPalette
     */
    public int       nNumberOfPalette;
    /**
     * 自定义风格
     */
    public GPalette[] pPalette;

    public GPaletteList()
    {
    }

    public GPaletteList(int nNumberOfPalette, GPalette[] pPalette)
    {
        this.nNumberOfPalette = nNumberOfPalette;
        this.pPalette = pPalette;
    }
}
