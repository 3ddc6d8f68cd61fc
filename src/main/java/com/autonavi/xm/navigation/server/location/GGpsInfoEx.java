/*
 * Holds an extended GPS fix: integer longitude and latitude, single-byte status, direction flags,
 * and date and time parts. Speed, azimuth, HDOP and altitude are kept as doubles. It is a plain
 * holder with no serialization.
 */
package com.autonavi.xm.navigation.server.location;

public class GGpsInfoEx {

	public int lLon;
	public int lLat;
	public byte cStatus;
	public byte cLongitude; //东经北纬
	public byte cLatitude;
	/**
	 * Each date and time part is one signed byte, so it must lie between -128 and 127.
	 */
	public byte cYear;
	public byte cMonth;
	public byte cDay;
	public byte cHour;
	public byte cMinute;
	public byte cSecond;
	public byte cSatelliteNum;
	public byte cMode; //定位模式
	
	public double dSpeed;
	public double dAzimuth;
	public double dHDOP;
	public double dAltitude;
	
	/**
	 * Sets every field except cMode, which stays zero until it is assigned directly.
	 */
	public GGpsInfoEx(int lLon, int lLat, byte cStatus,byte cLongitude,byte cLatitude,byte cYear, byte cMonth
			,byte cDay,byte cHour,byte cMinute,byte cSecond,byte cSatelliteNum
			,double dSpeed,double dAzimuth,double dHDOP,double dAltitude)
	{
		this.lLon = lLon;
		this.lLat = lLat;
		this.cStatus = cStatus;
		this.cLongitude = cLongitude;
		this.cLatitude = cLatitude;
		this.cYear = cYear;
		this.cMonth = cMonth;
		this.cDay = cDay;
		this.cHour = cHour;
		this.cMinute = cMinute;
		this.cSecond = cSecond;
		this.cSatelliteNum = cSatelliteNum;
		this.dSpeed = dSpeed;
		this.dAzimuth = dAzimuth;
		this.dHDOP = dHDOP;
		this.dAltitude = dAltitude;
	}
	
	public GGpsInfoEx()
	{
		
	}
}
