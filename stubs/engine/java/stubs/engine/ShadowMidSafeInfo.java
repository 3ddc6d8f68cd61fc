/*
 * Stand-in for the native engine behind MidSafeInfo (not here: the engine libraries).
 * The stand-in keeps no user safety records: every native answers GD_ERR_NOT_SUPPORT.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidSafeInfo;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.safe.GUserSafeInfoList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MidSafeInfo.class)
public class ShadowMidSafeInfo {
    private static final int NOT_SUPPORT = GStatus.GD_ERR_NOT_SUPPORT.nativeValue;

    @Implementation
    protected static int native_GDMID_SetUserSafePath(String lpszSafePath) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_ClearUserSafeInfo(int eSafeInfoCategory) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_GetUserSafeInfoList(int eSafeInfoCategory,
            GUserSafeInfoList[] ppSafeInfo) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_AddUserSafeInfo(int nIndex, int lAdminCode,
            int dwSafeCategory, int lX, int lY, short nSpeed, short nAngle, String lpszDescription) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_DelUserSafeInfo(int[] indexList, int count) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_EditUserSafeInfo(int nIndex, int lAdminCode,
            int dwSafeCategory, int lX, int lY, short nSpeed, short nAngle, String lpszDescription) {
        return NOT_SUPPORT;
    }
}
