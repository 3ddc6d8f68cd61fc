/*
 * Pairs a GBitmap with an x, y position; the no-argument constructor leaves pImage null and both
 * coordinates zero.
 */
package com.autonavi.xm.navigation.server.map;

public class GCustomElement
{
    public GBitmap  pImage;
    public int      x, y;
    
    public GCustomElement()
    {
    }
    
    public GCustomElement(GBitmap  pImage, int x, int y)
    {
        this.pImage = pImage;
        this.x = x;
        this.y = y;
    }
}
