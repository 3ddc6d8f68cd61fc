/*
 * Wraps native demo-mode calls for model demos and for journey and route demos in package-private
 * static methods, each turning the native int result into a GStatus through GStatus.valueOf. The
 * only Java-side checks are for null or empty arguments, which return GD_ERR_INVALID_PARAM before
 * any native call. No order of start, load or stop calls is enforced here.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.demo.GDemoJourneyList;
import com.autonavi.xm.navigation.server.demo.GDemoModelInfo;
import com.autonavi.xm.navigation.server.demo.GDemoModelList;

public class MidDemo {

    static GStatus getModelDemoStatus() {
        return GStatus.valueOf(native_GDMID_ModelDemoing());
    }

    static GStatus loadDemoJourney(int startOffset) {
        return GStatus.valueOf(native_GDMID_LoadDemoJourney(startOffset));
    }

    static GStatus startModelDemo(GDemoModelInfo demoModelInfo) {
        if (demoModelInfo == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // Fields map to the native parameters by position only: nScaleLevel goes as nScalePercent,
        // nElevation as lElevation and nRadius as lAzum, so reordering either list changes what
        // native code receives.
        return GStatus.valueOf(native_GDMID_StartModelDemo(demoModelInfo.szModelName,
                demoModelInfo.szSPCode, demoModelInfo.nScaleLevel, demoModelInfo.nElevation,
                demoModelInfo.nRadius));
    }

    /**
     * Unlike getDemoModelList, this method makes no null or length check, and the array goes to
     * native code unchanged.
     */
    static GStatus getDemoJourneyList(GDemoJourneyList[] demoJourneyList) {
        return GStatus.valueOf(native_GDMID_GetDemoJourneyList(demoJourneyList));
    }

    static GStatus getDemoModelList(GDemoModelList[][] demoModelList,
                                    int[] demoModelListNUM) {
        // Both arrays need at least one slot; a null or zero-length one stops the call before
        // native code runs.
        if (demoModelList == null || demoModelList.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        if (demoModelListNUM == null || demoModelListNUM.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetDemoModelList(demoModelList, demoModelListNUM));
    }

    static GStatus stopModelDemo() {
        return GStatus.valueOf(native_GDMID_StopModelDemo());
    }

    static GStatus stopRouteDemo() {
        return GStatus.valueOf(native_GDMID_StopRouteDemo());
    }

    private static native int native_GDMID_ModelDemoing();

    private static native int native_GDMID_LoadDemoJourney(int nStartOffset);

    private static native int native_GDMID_StartModelDemo(String pszModelId, String pszSpCode,
            int nScalePercent, int lElevation, int lAzum);

    private static native int native_GDMID_GetDemoJourneyList(GDemoJourneyList[] demoJourneyList);

    private static native int native_GDMID_GetDemoModelList(GDemoModelList[][] demoModelList,
            int[] demoModelListNUM);

    private static native int native_GDMID_StopModelDemo();

    private static native int native_GDMID_StopRouteDemo();

}
