package com.autonavi.xm.navigation.server.location;

public class GSatellite 
{
	public int nID;						// PRN value
	/**
	 * Only 1 and 0 are given a meaning; no other value is rejected here.
	 */
	public int nInFix;					// 1 = in-fix, 0 = not in-fix

	public int nElevation;				// Elevation
	public int nAzimuth;				// Azimuth
	public int nSNR;					// Signal to noise ratio.
	
	
	public GSatellite()
	{	
	}
	
	public GSatellite(int nID, int nInFix, int nElevation, int nAzimuth,
			int nSNR)
	{
		this.nID = nID;
		this.nInFix = nInFix;
		this.nElevation = nElevation;
		this.nAzimuth = nAzimuth;
		this.nSNR = nSNR;
	}
}
