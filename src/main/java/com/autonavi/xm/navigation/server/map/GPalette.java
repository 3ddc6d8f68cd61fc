package com.autonavi.xm.navigation.server.map;

/**
 * 地图风格
 *
 */
public class GPalette
{
    /**
     * Unique ID for different palette shape set
     */
    public int    nPaletteID;
    /**
     * String description for representing a palette shape set
     */
    public String szPaletteName;

    public GPalette()
    {
    }

    /**
     * Stores the ID and name as given; neither is checked.
     */
    public GPalette(int nPaletteID, String szPaletteName)
    {
        this.nPaletteID = nPaletteID;
        this.szPaletteName = szPaletteName;
    }
}
