/*
 * Stand-in for the native engine behind MidMain (not here: the engine libraries).
 * Startup opens a data folder that must exist; Cleanup closes it and puts the engine's shared
 * state (the car, favorites, GPS) back to where a fresh start leaves it. The versions are the
 * stand-in's own; distances come from World.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidMain;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MidMain.class)
public class ShadowMidMain {
    /** The stand-in's map data: version 2010.06.01, its ISBN and its map review number. */
    private static final GVersion DATA_VERSION = new GVersion((short) 2010, (short) 6, (short) 1, (short) 0, "2010.06.01");
    private static final GVersion ENGINE_VERSION = new GVersion((short) 6, (short) 0, (short) 0, (short) 1, "V6.0.0.1");
    private static final String MAP_PUBLICATION = "ISBN978-7-900000-01-6 GS(2010)0601";

    /** The data folder the engine runs on; null while it is not started. */
    private static String dataPath;

    /** The folder the engine was started on, or null when it is not running. */
    public static String dataPath() {
        return dataPath;
    }

    @Implementation
    protected static int native_GDMID_Startup(String sConfigPath) {
        if (!new File(sConfigPath).isDirectory()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        dataPath = sConfigPath;
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_Cleanup() {
        dataPath = null;
        World.resetCar();
        ShadowMidFavorite.reset();
        ShadowMidLocation.reset();
        ShadowMidPoi.reset();
        ShadowMidMap.reset();
        ShadowMidTmc.reset();
        ShadowMidGuide.reset();
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetMapVersion(String strData, GVersion[] pVersion) {
        if (strData == null || !new File(strData).isDirectory()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        pVersion[0] = copy(DATA_VERSION, DATA_VERSION.szVersion);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    /** The map data's publication record: its ISBN and its review number. */
    @Implementation
    protected static int native_GDMID_GetResourceVersion(String sPath, GVersion[] pDataVersion) {
        if (sPath == null || !new File(sPath).isDirectory()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        pDataVersion[0] = copy(DATA_VERSION, MAP_PUBLICATION);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetEngineVersion(GVersion[] pDataVersion) {
        pDataVersion[0] = copy(ENGINE_VERSION, ENGINE_VERSION.szVersion);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_CalcDistance(int nALon, int nALat, int nBLon, int nBLat, int[] pDist) {
        pDist[0] = World.distance(nALon, nALat, nBLon, nBLat);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    private static GVersion copy(GVersion v, String text) {
        return new GVersion(v.nData1, v.nData2, v.nData3, v.nData4, text);
    }
}
