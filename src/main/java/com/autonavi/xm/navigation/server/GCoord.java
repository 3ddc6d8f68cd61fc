/*
 * Mutable integer x/y point; the no-argument constructor places it at the origin.
 */
package com.autonavi.xm.navigation.server;

public class GCoord
{
	public GCoord() {x = 0; y = 0;}
	public GCoord(int nx, int ny) {x = nx; y = ny;}
	
	public int x;
	public int y;
}
