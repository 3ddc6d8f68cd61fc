/*
 * Stand-in for the native engine behind MidDemo (not here: the engine libraries).
 * The stand-in has no demo journeys or models: every native answers GD_ERR_NOT_SUPPORT.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidDemo;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.demo.GDemoJourneyList;
import com.autonavi.xm.navigation.server.demo.GDemoModelList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MidDemo.class)
public class ShadowMidDemo {
    private static final int NOT_SUPPORT = GStatus.GD_ERR_NOT_SUPPORT.nativeValue;

    @Implementation
    protected static int native_GDMID_ModelDemoing() {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_LoadDemoJourney(int nStartOffset) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_StartModelDemo(String pszModelId, String pszSpCode,
            int nScalePercent, int lElevation, int lAzum) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_GetDemoJourneyList(GDemoJourneyList[] demoJourneyList) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_GetDemoModelList(GDemoModelList[][] demoModelList,
            int[] demoModelListNUM) {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_StopModelDemo() {
        return NOT_SUPPORT;
    }

    @Implementation
    protected static int native_GDMID_StopRouteDemo() {
        return NOT_SUPPORT;
    }
}
