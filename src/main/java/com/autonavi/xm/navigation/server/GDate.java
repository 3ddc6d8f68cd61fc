/*
 * Date holder storing year, month and day as signed bytes, each limited to -128..127.
 */
package com.autonavi.xm.navigation.server;

public class GDate
{
	public GDate(){}
	public GDate(byte nYear, byte nMonth, byte nDay) {this.year = nYear; this.month = nMonth; this.day = nDay;}
	
	public byte year;
	public byte month;
	public byte day;
}
