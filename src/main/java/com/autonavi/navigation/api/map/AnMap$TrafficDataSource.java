package com.autonavi.navigation.api.map;

/**
 * Passed to AnMap.setTrafficDataSource; codes match the status listener, except success here is 0,
 * not UPDATED 5.
 */
public class AnMap$TrafficDataSource {
    public static final int NET_FAILED = 2;
    public static final int NET_REQUESTFAILED = 4;
    public static final int NET_TIMEOUT = 3;
    public static final int NO_DATA = 1;
    public static final int SUCCESS = 0;
    public static final int UNKOWN = -1;
    public byte[] data;
    public int resultCode;
    public AnMap$TrafficDataSource(int resultCode, byte[] data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
