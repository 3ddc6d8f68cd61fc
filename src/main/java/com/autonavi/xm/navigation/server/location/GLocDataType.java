/*
 * Integer codes that tag each kind of location input. Codes 17 to 28 cover GPS items, 29 to 33
 * cover other sensors, and gyro, pulse and DR take 256, 512 and 768. All the values are distinct.
 */
package com.autonavi.xm.navigation.server.location;

public class GLocDataType {
    public static final int GLOC_DATA_TYPE_EMPTY = 0;
    /**
     * The raw NMEA code, 1, sits apart from the GPS field codes, which start at 17.
     */
    public static final int GLOC_DATA_TYPE_GPS_RAW_NMEA = 1;
    public static final int GLOC_DATA_TYPE_GPS_POS = 17;
    public static final int GLOC_DATA_TYPE_GPS_AZI = 18;
    public static final int GLOC_DATA_TYPE_GPS_SPD = 19;
    public static final int GLOC_DATA_TYPE_GPS_SATANUM = 20;
    public static final int GLOC_DATA_TYPE_GPS_ALT = 21;
    public static final int GLOC_DATA_TYPE_GPS_DATE = 22;
    public static final int GLOC_DATA_TYPE_GPS_TIME = 23;
    public static final int GLOC_DATA_TYPE_GPS_DOP = 24;
    public static final int GLOC_DATA_TYPE_GPS_MISTAKE = 25;
    public static final int GLOC_DATA_TYPE_GPS_SATASTD = 26;
    public static final int GLOC_DATA_TYPE_GPS_STATUS = 27;
    public static final int GLOC_DATA_TYPE_GPS_MODE = 28;

    public static final int GLOC_DATA_TYPE_E_COMPASS = 29;

    public static final int GLOC_DATA_TYPE_TEMPERATURE = 30;
    public static final int GLOC_DATA_TYPE_ACCE3D = 31;
    public static final int GLOC_DATA_TYPE_4WHEEL = 32;
    public static final int GLOC_DATA_TYPE_EXTRA = 33;

    /**
     * 256, 512 and 768 are 1, 2 and 3 times 256, so they stay clear of every smaller code here.
     */
    public static final int GLOC_DATA_TYPE_GYRO = 256;

    public static final int GLOC_DATA_TYPE_PULSE = 512;
    public static final int GLOC_DATA_TYPE_DR = 768;

    /**
     * Only the static constants are used, and an instance carries no state.
     */
    public GLocDataType() {

    }
}
