/*
 * Pairs raw NMEA bytes with a tick time and keeps the array it is given.
 */
package com.autonavi.xm.navigation.server.location;

public class GGpsNmea {
    public byte[] szGps;
    public int nTickTime;

    public GGpsNmea(byte[] szGps, int nTickTime) {
        this.szGps = szGps;
        this.nTickTime = nTickTime;
    }
}
