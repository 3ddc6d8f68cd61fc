/*
 * Holds a time of day as public hour, minute and second bytes.
 */
package com.autonavi.xm.navigation.server;

public class GTime
{
	public GTime(){}
	public GTime(byte nHour, byte nMinute, byte nSecond) {this.hour = nHour; this.minute = nMinute; this.second = nSecond;}
	
	public byte hour;
	public byte minute;
	public byte second;
}
