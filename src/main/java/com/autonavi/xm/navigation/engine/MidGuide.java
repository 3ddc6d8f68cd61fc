/*
 * Wraps a native route-planning and guidance engine in static Java methods. Each public or package
 * method forwards to a private native counterpart and, in most cases, turns the returned int code
 * into a GStatus through GStatus.valueOf. Many wrappers check caller-supplied arrays for null or a
 * short length first. When that check fails they return GD_ERR_INVALID_PARAM and the native side
 * is never reached. Wrappers that take model objects (GDetourRoadInfo, GPoi, GEventInfo,
 * GECompassData's sibling types) break them into the scalar fields the native signatures expect.
 * The class keeps no Java fields, so call order and any state live entirely behind the native
 * calls.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GDateTime;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GTime;
import com.autonavi.xm.navigation.server.guide.GCarParallelRoad;
import com.autonavi.xm.navigation.server.guide.GClusterInfo;
import com.autonavi.xm.navigation.server.guide.GDetourRoadInfo;
import com.autonavi.xm.navigation.server.guide.GDetourRoadList;
import com.autonavi.xm.navigation.server.guide.GExpressWayList;
import com.autonavi.xm.navigation.server.guide.GGuideRoadList;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.guide.GGuideRouteInfo;
import com.autonavi.xm.navigation.server.guide.GJourneyNotifyCB;
import com.autonavi.xm.navigation.server.guide.GJourneyPointType;
import com.autonavi.xm.navigation.server.guide.GManeuverInfo;
import com.autonavi.xm.navigation.server.guide.GPathStatisticList;
import com.autonavi.xm.navigation.server.guide.GRouteErrorInfo;
import com.autonavi.xm.navigation.server.guide.GSoundCallback;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

public class MidGuide {
    /**
     * Each native declaration here is private, so callers reach the engine only through the
     * wrappers below. Those wrappers decide which results become GStatus values and which are
     * returned raw.
     */
    private static native int native_GDMID_AbortRouteCalculation();

    private static native int native_GDMID_AddAvoidEventInfo(int nEventID, int nMsgID, int nPoiX, int nPoiY, int nMeshID, int nRoadID, int nDir, long nStartTime, long nEndTime, int nEventRange, String szOccured, String szStartOccured, String szEndOccured, String szDescription, int nDisToCar);

    /**
     * The start and end date-time are split into six byte components each (year, month, day, hour,
     * minute, second). They are passed in that order, so the wrapper must supply them in the same
     * sequence.
     */
    private static native int native_GDMID_AddDetourRoad(int nIndex, int nMeshID, int nMeshRoadID, int nPoiX, int nPoiY, int eOption, byte sStartYear, byte sStartMonth, byte sStartDay, byte sStartHour, byte sStartMinute, byte sStartSecond, byte sEndtYear, byte sEndMonth, byte sEndDay, byte sEndHour, byte sEndMinute, byte sEndSecond, String szRoadName);

    private static native int native_GDMID_AddGuideRoute(long lRouteIndex);

    private static native int native_GDMID_AddJourneyPoint(int eJourneyType, int nPoiX, int nPoiY, int lCategoryID, int lDistance, int lMatchCode, int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff, short siELatOff, String szName, String szAddr, String szTel, int lPoiIndex, byte ucFlag, byte Reserved, short usNodeId);

    private static native int native_GDMID_BindRoad();

    private static native int native_GDMID_ChangeCarRoad(int lIndex);

    private static native boolean native_GDMID_CheckDeviate();

    private static native int native_GDMID_ClearDetourRoad();

    private static native int native_GDMID_ClearGuideRoute();

    private static native int native_GDMID_ClearJourneyPoint();

    private static native int native_GDMID_ContinueDemo(long lRouteIndex);

    private static native int native_GDMID_DelDetourRoad(int[] nIndex, int nNum);

    private static native int native_GDMID_DelGuideRoute(long lRouteIndex);

    private static native int native_GDMID_DelJourneyPoint(int eJourneyType);

    private static native int native_GDMID_Demoing(long lRouteIndex);

    private static native int native_GDMID_EditDetourRoad(int nIndex, int nMeshID, int nMeshRoadID, int nPoiX, int nPoiY, int eOption, byte sStartYear, byte sStartMonth, byte sStartDay, byte sStartHour, byte sStartMinute, byte sStartSecond, byte sEndYear, byte sEndMonth, byte sEndDay, byte sEndHour, byte sEndMinute, byte sEndSecond, String szRoadName);

    private static native int native_GDMID_GetCarParallelRoads(GCarParallelRoad[][] pstCarParallelRoad, int[] pnLen);

    private static native int native_GDMID_GetCurrentJourneyPoint(GPoi[] pstPOI);

    private static native int native_GDMID_GetDestinationAngle(boolean bIsNaviMode);

    private static native int native_GDMID_GetDetourRoadList(GDetourRoadList[] pDetourRoadList);

    private static native int native_GDMID_GetGuideClusterInfo(GClusterInfo[] pstClusterInfo, int pClusterInfoLen, boolean bFromTouchCluster);

    private static native int native_GDMID_GetGuideFlags(int[] pnFlagInfo);

    private static native int native_GDMID_GetGuideRoadList(long lRouteIndex, boolean bGetMultiMesh, GGuideRoadList[] pstRoadList);

    private static native int native_GDMID_GetGuideRoadTMCList(GGuideRoadTmcList[] pstRoadTmcList);

    private static native int native_GDMID_GetGuideRouteInfo(long lRouteIndex, GGuideRouteInfo[] pstRouteInfo);

    private static native int native_GDMID_GetGuideRouteList(long[] pnRouteIndex, int nRouteNum, int[] nUdateFlag);

    private static native int native_GDMID_GetJourneyPoint(GPoi[] pstPOI);

    private static native int native_GDMID_GetManeuverInfo(GManeuverInfo[] pstManeuverInfo);

    private static native int native_GDMID_GetMultiManeuverInfo(GManeuverInfo[][] pstManeuverInfo, int nRouteNum, boolean bVoiceGuide, int[] pHRouteIndex);

    private static native int native_GDMID_GetPathStatisticInfo(long lRouteIndex, boolean bGetMultiMesh, boolean bGetExtraInfo, GPathStatisticList[] pStatisticList);

    private static native int native_GDMID_GetRouteErrorInfo(GRouteErrorInfo[] pRouteErrorInfo);

    private static native int native_GDMID_GuideTheRoute(long lRouteIndex);

    private static native int native_GDMID_ICSearch(int nReqIndex, int nReqCount, int nSearchRange, int nLatitude, int nLongitude, GExpressWayList[] pstExpressWay);

    private static native int native_GDMID_IsDetoured(int nPoiX, int nPoiY, boolean[] pbResult);

    private static native int native_GDMID_LoadGuideRoute(String szPathName, long[] plRouteIndex);

    private static native int native_GDMID_RemoveGuideRoute(long lRouteIndex);

    private static native int native_GDMID_RepeatNaviSound();

    private static native int native_GDMID_RouteRecalculate(long[] phRouteIndex);

    private static native int native_GDMID_SaveGuideRoute(long lRouteIndex, String szPathName, boolean bIncludeTraffic);

    private static native int native_GDMID_SelectGuideRoute(long lRouteIndex);

    private static native int native_GDMID_SelectRoute(int lIndex);

    private static native int native_GDMID_SetAddJourneyPointCB(GJourneyNotifyCB pCallBackFun, Object pCallBackData);

    private static native int native_GDMID_SetSafeIconInfoCallBack(GDBL_Guide.GGuideCallback cb);

    private static native int native_GDMID_SetSoundCallback(GSoundCallback pCallBackFun);

    private static native int native_GDMID_SpeakNaviSound();

    private static native int native_GDMID_StartDemo();

    private static native int native_GDMID_StartGuidance();

    private static native int native_GDMID_StartGuide(long lRouteIndex);

    private static native int native_GDMID_StartRouteCalculation(boolean wReRequestUserPref, long[] phRouteIndex, int[] pRouteReplacePath, int nRouteNum);

    private static native int native_GDMID_StopDemo();

    private static native int native_GDMID_StopGuidance();

    private static native int native_GDMID_StopGuide();

    private static native int native_GDMID_UpdateGuideTrafficInfo(long lRouteIndex, int[] pstPathGUIDs);

    /**
     * Unlike most wrappers, this one returns the native int directly instead of mapping it to a
     * GStatus.
     */
    static int getDestinationAngle(boolean bIsNaviMode) {
        return native_GDMID_GetDestinationAngle(bIsNaviMode);
    }

    static GStatus bindRoad() {
        return GStatus.valueOf(native_GDMID_BindRoad());
    }

    static GStatus selectRoute(int lIndex) {
        return GStatus.valueOf(native_GDMID_SelectRoute(lIndex));
    }

    /**
     * The poi argument is read without a null check. Its latitude goes into the native nLatitude
     * slot and its longitude into nLongitude, in that order, matching the native parameter list.
     */
    static GStatus icSearch(int nReqIndex, int nReqCount, int nSearchRange, LatLng poi, GExpressWayList[] pstExpressWay) {
        return GStatus.valueOf(native_GDMID_ICSearch(nReqIndex, nReqCount, nSearchRange, poi.latitude, poi.longitude, pstExpressWay));
    }

    static GStatus addGuideRoute(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_AddGuideRoute(lRouteIndex));
    }

    public static GStatus saveGuideRoute(long lRouteIndex, String szPathName, boolean bIncludeTraffic) {
        return GStatus.valueOf(native_GDMID_SaveGuideRoute(lRouteIndex, szPathName, bIncludeTraffic));
    }

    /**
     * An empty array is rejected the same as null, because length <= 0 can only mean length 0. The
     * array is handed to native code as is, so the caller allocates it and reads the results from
     * it afterwards.
     */
    public static GStatus getPathStatisticInfo(long lRouteIndex, boolean bGetMultiMesh, boolean bGetExtraInfo, GPathStatisticList[] pstPathStatisticinformation) {
        if (pstPathStatisticinformation == null || pstPathStatisticinformation.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetPathStatisticInfo(lRouteIndex, bGetMultiMesh, bGetExtraInfo, pstPathStatisticinformation));
    }

    /**
     * Same guard as getPathStatisticInfo: a null or zero-length pstRoadList yields
     * GD_ERR_INVALID_PARAM before any native call.
     */
    public static GStatus getGuideRoadList(long lRouteIndex, boolean bGetMultiMesh, GGuideRoadList[] pstRoadList) {
        if (pstRoadList == null || pstRoadList.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGuideRoadList(lRouteIndex, bGetMultiMesh, pstRoadList));
    }

    /**
     * No validation here: lRouteIndex and pstPathGUIDs, including a null array, go straight to
     * native code.
     */
    static GStatus updateGuideTrafficInfo(long lRouteIndex, int[] pstPathGUIDs) {
        return GStatus.valueOf(native_GDMID_UpdateGuideTrafficInfo(lRouteIndex, pstPathGUIDs));
    }

    /**
     * Rejects a null or empty output array; otherwise the route handle and array pass through
     * unchanged.
     */
    public static GStatus getGuideRouteInfo(long lRouteIndex, GGuideRouteInfo[] pstRouteInfo) {
        if (pstRouteInfo == null || pstRouteInfo.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGuideRouteInfo(lRouteIndex, pstRouteInfo));
    }

    static GStatus setSafeIconInfoCallBack(GDBL_Guide.GGuideCallback cb) {
        return GStatus.valueOf(native_GDMID_SetSafeIconInfoCallBack(cb));
    }

    /**
     * Flattens a detour record into scalars for native code; only a null record is rejected
     * outright.
     */
    public static GStatus addDetourRoad(GDetourRoadInfo NewDetourRoad) {
        if (NewDetourRoad == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        // Coordinates default to 0 and are replaced only when Coord is present. For example, a
        // record with Coord == null is sent as nPoiX = 0, nPoiY = 0.
        int nPoiX = 0;
        int nPoiY = 0;
        if (NewDetourRoad.Coord != null) {
            nPoiX = NewDetourRoad.Coord.x;
            nPoiY = NewDetourRoad.Coord.y;
        }
        // Missing times are filled in by assigning a fresh GDateTime to the caller's object. The
        // record therefore keeps these default times after the call returns.
        if (NewDetourRoad.StartTime == null) {
            NewDetourRoad.StartTime = new GDateTime(new GDate(), new GTime());
        }
        if (NewDetourRoad.EndTime == null) {
            NewDetourRoad.EndTime = new GDateTime(new GDate(), new GTime());
        }
        // The option travels as its enum ordinal, so reordering the constants of its enum changes
        // the value native code receives. A null eOption, like a null szRoadName field access on a
        // null record, would fail here rather than in the guard above.
        return GStatus.valueOf(native_GDMID_AddDetourRoad(NewDetourRoad.nIndex, NewDetourRoad.nMeshID, NewDetourRoad.nMeshRoadID, nPoiX, nPoiY, NewDetourRoad.eOption.ordinal(), NewDetourRoad.StartTime.date.year, NewDetourRoad.StartTime.date.month, NewDetourRoad.StartTime.date.day, NewDetourRoad.StartTime.time.hour, NewDetourRoad.StartTime.time.minute, NewDetourRoad.StartTime.time.second, NewDetourRoad.EndTime.date.year, NewDetourRoad.EndTime.date.month, NewDetourRoad.EndTime.date.day, NewDetourRoad.EndTime.time.hour, NewDetourRoad.EndTime.time.minute, NewDetourRoad.EndTime.time.second, NewDetourRoad.szRoadName));
    }

    /**
     * Only the callback itself must be non-null. pCallBackData is passed through untouched and may
     * be null.
     */
    public static GStatus setAddJourneyPointCB(GJourneyNotifyCB pCallBackFun, Object pCallBackData) {
        if (pCallBackFun == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_SetAddJourneyPointCB(pCallBackFun, pCallBackData));
    }

    /**
     * The journey-point type is sent as its ordinal, so the enum order is part of the native
     * contract, and a null type throws NullPointerException here.
     */
    static GStatus delJourneyPoint(GJourneyPointType eJourneyType) {
        return GStatus.valueOf(native_GDMID_DelJourneyPoint(eJourneyType.ordinal()));
    }

    /**
     * Only pPOIItem is null-checked. Its Coord and eJourneyType are dereferenced directly, so both
     * must be non-null. Every listed POI field is copied in the exact order of the native
     * signature.
     */
    public static GStatus addJourneyPoint(GJourneyPointType eJourneyType, GPoi pPOIItem) {
        if (pPOIItem == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_AddJourneyPoint(eJourneyType.ordinal(), pPOIItem.Coord.x, pPOIItem.Coord.y, pPOIItem.lCategoryID, pPOIItem.lDistance, pPOIItem.lMatchCode, pPOIItem.lHilightFlag, pPOIItem.lAdminCode, pPOIItem.lPoiId, pPOIItem.siELonOff, pPOIItem.siELatOff, pPOIItem.szName, pPOIItem.szAddr, pPOIItem.szTel, pPOIItem.lPoiIndex, pPOIItem.ucFlag, pPOIItem.Reserved, pPOIItem.usNodeId));
    }

    static GStatus setSoundCallback(GSoundCallback pCallBackFun) {
        return GStatus.valueOf(native_GDMID_SetSoundCallback(pCallBackFun));
    }

    /**
     * Builds the native avoid-event call from a GEventInfo. A null event returns
     * GD_ERR_INVALID_PARAM, and a null stPosition sends coordinates (0, 0). Unlike addDetourRoad,
     * no other field receives a default.
     */
    static GStatus addAvoidEventInfo(GEventInfo stEventInfo) {
        if (stEventInfo == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        int nPoiX = 0;
        int nPoiY = 0;
        if (stEventInfo.stPosition != null) {
            nPoiX = stEventInfo.stPosition.x;
            nPoiY = stEventInfo.stPosition.y;
        }
        return GStatus.valueOf(native_GDMID_AddAvoidEventInfo(stEventInfo.nEventID, stEventInfo.nMsgID, nPoiX, nPoiY, stEventInfo.nMeshID, stEventInfo.nRoadID, stEventInfo.nDir, stEventInfo.nStartTime, stEventInfo.nEndTime, stEventInfo.nEventRange, stEventInfo.szOccured, stEventInfo.szStartOccured, stEventInfo.szEndOccured, stEventInfo.szDescription, stEventInfo.nDisToCar));
    }

    /**
     * Path and output array are passed unchecked; the resulting route index, if any, comes back
     * through plRouteIndex.
     */
    public static GStatus loadGuideRoute(String szPathName, long[] plRouteIndex) {
        return GStatus.valueOf(native_GDMID_LoadGuideRoute(szPathName, plRouteIndex));
    }

    /**
     * phRouteIndex must hold at least nReRequestCount entries and pRouteReplacePath at least one.
     * Example: nReRequestCount = 3 with a two-element phRouteIndex returns GD_ERR_INVALID_PARAM,
     * while a three-element one passes. A negative count always passes the length test.
     */
    public static GStatus startRouteCalculation(boolean wReRequestUserPref, long[] phRouteIndex, int[] pRouteReplacePath, int nReRequestCount) {
        if (phRouteIndex == null || phRouteIndex.length < nReRequestCount || pRouteReplacePath == null || pRouteReplacePath.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_StartRouteCalculation(wReRequestUserPref, phRouteIndex, pRouteReplacePath, nReRequestCount));
    }

    /**
     * Flags are written into the caller's array, which must have at least one element.
     */
    public static GStatus getGuideFlags(int[] pnFlagInfo) {
        if (pnFlagInfo == null || pnFlagInfo.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGuideFlags(pnFlagInfo));
    }

    /**
     * Requires a non-empty phRouteIndex, which is handed to native code as the place for the
     * recalculated route index.
     */
    public static GStatus routeRecalculate(long[] phRouteIndex) {
        if (phRouteIndex == null || phRouteIndex.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_RouteRecalculate(phRouteIndex));
    }

    /**
     * Only pnRouteIndex is checked. nRouteNum and nUdateFlag pass through as given, so the caller
     * must keep nRouteNum within the array's length and supply a suitable flag array.
     */
    static GStatus getGuideRouteList(long[] pnRouteIndex, int nRouteNum, int[] nUdateFlag) {
        if (pnRouteIndex == null || pnRouteIndex.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGuideRouteList(pnRouteIndex, nRouteNum, nUdateFlag));
    }

    /**
     * No guard: the array, its separately supplied length and the touch flag all go directly to
     * native code.
     */
    static GStatus getGuideClusterInfo(GClusterInfo[] pstClusterInfo, int pClusterInfoLen, boolean bFromTouchCluster) {
        return GStatus.valueOf(native_GDMID_GetGuideClusterInfo(pstClusterInfo, pClusterInfoLen, bFromTouchCluster));
    }

    /**
     * Rejects a null or zero-length array, using an explicit == 0 test that is equivalent to the
     * <= 0 form used elsewhere.
     */
    static GStatus getGuideRoadTmcList(GGuideRoadTmcList[] pstRoadTmcList) {
        if (pstRoadTmcList == null || pstRoadTmcList.length == 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetGuideRoadTMCList(pstRoadTmcList));
    }

    /**
     * A single maneuver lookup that needs a non-empty output array; the multi-route native variant
     * declared above has no wrapper in this class.
     */
    public static GStatus getManeuverInfo(GManeuverInfo[] pstManeuverInfo) {
        if (pstManeuverInfo == null || pstManeuverInfo.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetManeuverInfo(pstManeuverInfo));
    }

    static GStatus getRouteErrorInfo(GRouteErrorInfo[] pRouteErrorInfo) {
        if (pRouteErrorInfo == null || pRouteErrorInfo.length == 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetRouteErrorInfo(pRouteErrorInfo));
    }

    /**
     * The array must have room for at least 7 GPoi entries. A 6-element array returns
     * GD_ERR_INVALID_PARAM without calling native code.
     */
    static GStatus getJourneyPoint(GPoi[] pstPOI) {
        if (pstPOI == null || pstPOI.length < 7) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetJourneyPoint(pstPOI));
    }

    /**
     * Both the 2-D road array and the length array must be non-null and non-empty. Failing either
     * check returns GD_ERR_INVALID_PARAM.
     */
    static GStatus getCarParallelRoads(GCarParallelRoad[][] pstCarParallelRoad, int[] pnLen) {
        if (pstCarParallelRoad == null || pstCarParallelRoad.length == 0 || pnLen == null || pnLen.length == 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetCarParallelRoads(pstCarParallelRoad, pnLen));
    }

    public static GStatus abortRouteCalculation() {
        return GStatus.valueOf(native_GDMID_AbortRouteCalculation());
    }

    public static GStatus changeCarRoad(int lIndex) {
        return GStatus.valueOf(native_GDMID_ChangeCarRoad(lIndex));
    }

    static GStatus delGuideRoute(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_DelGuideRoute(lRouteIndex));
    }

    /**
     * Uses the same minimum of 7 entries as getJourneyPoint, so one buffer size serves both calls.
     */
    static GStatus getCurrentJourneyPoint(GPoi[] pstPOI) {
        if (pstPOI == null || pstPOI.length < 7) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetCurrentJourneyPoint(pstPOI));
    }

    static GStatus stopGuide() {
        return GStatus.valueOf(native_GDMID_StopGuide());
    }

    static GStatus selectGuideRoute(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_SelectGuideRoute(lRouteIndex));
    }

    static GStatus startGuidance() {
        return GStatus.valueOf(native_GDMID_StartGuidance());
    }

    static GStatus startGuide(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_StartGuide(lRouteIndex));
    }

    static GStatus stopGuidance() {
        return GStatus.valueOf(native_GDMID_StopGuidance());
    }

    /**
     * Like the other route-handle wrappers, the handle is forwarded without range checking.
     */
    static GStatus guideTheRoute(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_GuideTheRoute(lRouteIndex));
    }

    public static GStatus speakNaviSound() {
        return GStatus.valueOf(native_GDMID_SpeakNaviSound());
    }

    public static GStatus demoing(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_Demoing(lRouteIndex));
    }

    public static GStatus continueDemo(long lRouteIndex) {
        return GStatus.valueOf(native_GDMID_ContinueDemo(lRouteIndex));
    }

    /**
     * Returns the native boolean directly; there is no GStatus to inspect, so a failure cannot be
     * told apart from false.
     */
    public static boolean checkDeviate() {
        return native_GDMID_CheckDeviate();
    }

    public static GStatus startDemo() {
        return GStatus.valueOf(native_GDMID_StartDemo());
    }

    public static GStatus stopDemo() {
        return GStatus.valueOf(native_GDMID_StopDemo());
    }

    public static GStatus clearJourneyPoint() {
        return GStatus.valueOf(native_GDMID_ClearJourneyPoint());
    }

    /**
     * Clears the detour entries added through addDetourRoad; like the other clear calls, it takes
     * no arguments and reports only a status.
     */
    public static GStatus clearDetourRoad() {
        return GStatus.valueOf(native_GDMID_ClearDetourRoad());
    }
}
