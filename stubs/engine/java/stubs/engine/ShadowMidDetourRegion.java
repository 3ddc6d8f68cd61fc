/*
 * Stand-in for the native engine behind MidDetourRegion (not here: the engine libraries).
 * The stand-in keeps no avoid regions: every native answers GD_ERR_NOT_SUPPORT.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidDetourRegion;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GDetourRegionList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MidDetourRegion.class)
public class ShadowMidDetourRegion {
    private static final int NOT_SUPPORT = GStatus.GD_ERR_NOT_SUPPORT.nativeValue;

    @Implementation
    protected static int native_GDMID_PtInRgnRect(int x, int y, boolean[] boolBSs) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_AddRgnAvoidInfo(int position, int radius, int x, int y,
            int type, byte sYear, byte sMonth, byte sDay, byte sHour, byte sMinute, byte sSecond,
            byte eYear, byte eMonth, byte eDay, byte eHour, byte eMinute, byte eSecond,
            String szName) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_DelRgnAvoidInfo(int[] nIds, int idsLen) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_GetAllRgnAvoidInfo(GDetourRegionList[] regions) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_EditRgnAvoidInfo(int position, int radius, int x, int y,
            int type, byte sYear, byte sMonth, byte sDay, byte sHour, byte sMinute, byte sSecond,
            byte eYear, byte eMonth, byte eDay, byte eHour, byte eMinute, byte eSecond,
            String szName) {
        return NOT_SUPPORT;
    }
}
