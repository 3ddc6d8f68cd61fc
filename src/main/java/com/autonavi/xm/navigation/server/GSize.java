/*
 * Width and height pair held as mutable ints cx and cy, defaulting to 0 by 0.
 */
package com.autonavi.xm.navigation.server;

public class GSize
{
	public GSize() {}
	public GSize(int nWidth, int nHeight) {this.cx = nWidth; this.cy = nHeight;}
	
	public int cx;
	public int cy;
}
