/*
 * Pairs a count of satellites in view with the GSatellite array passed in. The no-argument form
 * leaves sat null.
 */
package com.autonavi.xm.navigation.server.location;

public class GSatelliteInfo 
{
	public static final int MAX_SATELLITE = 12;
	
	public int nNumberOfInView;
	public GSatellite[] sat;
	
	public GSatelliteInfo(int nNumberOfInView, GSatellite[] sat)
	{
		this.nNumberOfInView = nNumberOfInView;
		this.sat = sat;
	}
	
	public GSatelliteInfo()
	{
	
	}
	
}
