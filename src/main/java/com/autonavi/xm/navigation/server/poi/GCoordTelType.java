/*
 * Flags a GCoordTel entry as a telephone or a coordinate.
 */
package com.autonavi.xm.navigation.server.poi;

public enum GCoordTelType {

    /** 电话 */
    COORDTEL_TYPE_TEL,
    /** 坐标 */
    COORDTEL_TYPE_COORD

}
