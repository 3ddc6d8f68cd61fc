/*
 * Stand-in for the native engine behind MidLocation (not here: the engine libraries).
 * It takes the GPS pieces and wheel pulses fed through SetLocData, moves World's car to the fed
 * position, heading and speed, and reports its GPS state through GetGpsInfo. It does no fusion:
 * the latest piece wins.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidLocation;
import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GTime;
import com.autonavi.xm.navigation.server.location.GGpsInfo;
import com.autonavi.xm.navigation.server.location.GLocDataType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

@Implements(MidLocation.class)
public class ShadowMidLocation {
    private static boolean valid;
    private static int year, month, day, hour, minute, second;
    private static int satellites;
    /** Speed in 1/1000 km/h and heading in 1/1000 degree, as fed. */
    private static int speed, azimuth;

    /** Forgets the GPS state; the engine's cleanup calls it. */
    public static void reset() {
        valid = false;
        year = month = day = hour = minute = second = 0;
        satellites = speed = azimuth = 0;
    }

    @Implementation
    protected static int native_GDMID_SetLocData(int nDataType, ByteBuffer pData, int nDataLen) {
        if (ShadowMidMain.dataPath() == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        ByteBuffer data = pData.duplicate().order(pData.order());
        data.position(0);
        switch (nDataType) {
            case GLocDataType.GLOC_DATA_TYPE_GPS_POS: {
                byte cLon = data.get(), cLat = data.get();
                int lon = data.getInt(), lat = data.getInt();
                World.carLon = cLon == 'W' ? -lon : lon;
                World.carLat = cLat == 'S' ? -lat : lat;
                break;
            }
            case GLocDataType.GLOC_DATA_TYPE_GPS_SPD:
                setSpeed(data.getInt());
                break;
            case GLocDataType.GLOC_DATA_TYPE_GPS_AZI:
                azimuth = data.getInt();
                World.carAzimuth = azimuth / 1000;
                break;
            case GLocDataType.GLOC_DATA_TYPE_GPS_DATE:
                year = data.getInt();
                month = data.getInt();
                day = data.getInt();
                break;
            case GLocDataType.GLOC_DATA_TYPE_GPS_TIME:
                hour = data.getInt();
                minute = data.getInt();
                second = data.getInt();
                break;
            case GLocDataType.GLOC_DATA_TYPE_GPS_STATUS:
                valid = data.get() == 'A';
                break;
            case GLocDataType.GLOC_DATA_TYPE_GPS_SATANUM:
                satellites = data.getInt();
                break;
            case GLocDataType.GLOC_DATA_TYPE_PULSE: {
                // nCount pulses in nInterval ms; 100 pulses a second make 1 km/h.
                int count = data.getInt(), interval = data.getInt();
                if (interval <= 0 || count < 0) {
                    return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
                }
                setSpeed((int) (count * 10000L / interval));
                break;
            }
            default:
                return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
        }
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetGpsInfo(GGpsInfo[] pinfo) {
        if (ShadowMidMain.dataPath() == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        pinfo[0] = new GGpsInfo(new GDate((byte) (year - 2000), (byte) month, (byte) day),
                new GTime((byte) hour, (byte) minute, (byte) second), (byte) (valid ? 1 : 0),
                (byte) satellites, (byte) 0, (byte) 0, speed / 10, azimuth / 10, 0);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    private static void setSpeed(int milliKmh) {
        speed = milliKmh;
        World.carSpeed = milliKmh / 1000;
    }
}
