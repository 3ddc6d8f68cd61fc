/*
 * Forwards location inputs (compass readings and raw location buffers) and GPS queries to native
 * code. Results are returned as GStatus, a raw int or a boolean. A few wrappers reject null or
 * empty arguments before the native call, and none keep Java-side state.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.location.GECompassData;
import com.autonavi.xm.navigation.server.location.GGpsInfo;

import java.nio.ByteBuffer;

public class MidLocation {
    private static native int native_GDMID_DispatchGps(long lTime);

    private static native int native_GDMID_GetGpsInfo(GGpsInfo[] pinfo);

    private static native int native_GDMID_GetLocLogString(byte[] pLog, int nSize);

    private static native boolean native_GDMID_LOC_IsNeedUpdateMap();

    private static native int native_GDMID_LocResetGpsInfo();

    private static native int native_GDMID_SetECompassData(int deviceAttitude, int azimuth, int timestamp);

    private static native int native_GDMID_SetGpsInfo(int lTime, int nLocationDetail, byte ucLocationStatus, byte ucLocationMode, byte ucLocationType, byte ucHDOP, byte ucAltitudeType, byte ucGpsLockedSatelliteNum, byte ubAntennaState, byte ucGSaStatus, byte ucGpsSatelliteNum, byte ucBdSatelliteNum, double dLongitude, double dLatitude, double dHeight, double Speed);

    private static native int native_GDMID_SetGyroData(int accelZ, int gyroY, int[] data, long timeStamp);

    private static native int native_GDMID_SetLocData(int nDataType, ByteBuffer pData, int nDataLen);

    private static native int native_GDMID_SetPulseData(int timerInterval, int timerErrorCount, long timeStamp);

    /**
     * Returns the native int unchanged. nSize is passed separately from pLog's length and is not
     * compared to it.
     */
    static int getLocLogString(byte[] pLog, int nSize) {
        return native_GDMID_GetLocLogString(pLog, nSize);
    }

    static GStatus resetGpsInfo() {
        return GStatus.valueOf(native_GDMID_LocResetGpsInfo());
    }

    /**
     * The output array must have at least one element; otherwise GD_ERR_INVALID_PARAM is returned
     * and native code is not called.
     */
    public static GStatus getGpsInfo(GGpsInfo[] pinfo) {
        if (pinfo == null || pinfo.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGpsInfo(pinfo));
    }

    /**
     * Buffer, type and length pass through unchecked, so nDataLen must agree with the data
     * actually in pData.
     */
    public static GStatus setLocData(int nDataType, ByteBuffer pData, int nDataLen) {
        return GStatus.valueOf(native_GDMID_SetLocData(nDataType, pData, nDataLen));
    }

    /**
     * Only a null record is rejected. Attitude, azimuth and timestamp are then sent as three
     * separate ints in that order.
     */
    static GStatus setECompassData(GECompassData pCompassData) {
        if (pCompassData == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_SetECompassData(pCompassData.nDeviceAttitude, pCompassData.nAzimuth, pCompassData.nTimestamp));
    }

    /**
     * Returns the native boolean directly, with no status conversion.
     */
    static boolean isNeedUpdateMap() {
        return native_GDMID_LOC_IsNeedUpdateMap();
    }
}
