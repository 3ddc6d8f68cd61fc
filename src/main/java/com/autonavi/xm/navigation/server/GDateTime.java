/*
 * Pairs a date object and a time object by reference; the no-argument constructor leaves both
 * null.
 */
package com.autonavi.xm.navigation.server;

public class GDateTime
{
	public GDateTime() {}
	public GDateTime(GDate date, GTime time) {this.date = date; this.time = time;}
	
	public GDate date;
	public GTime time;
}
