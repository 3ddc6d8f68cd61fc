/*
 * Validates detour-region records and flattens them into primitive arguments for native calls that
 * test a point, add, edit, delete and list regions. Add and edit share the same checks and
 * argument layout: a coordinate, an option and a non-empty name are always required, and the
 * customize option also needs complete start and end times. Each wrapper converts the native int
 * through GStatus.valueOf, while the native methods themselves are public and skip these checks
 * when called directly.
 */
package com.autonavi.xm.navigation.engine;

import android.text.TextUtils;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GDetourOption;
import com.autonavi.xm.navigation.server.guide.GDetourRegionInfo;
import com.autonavi.xm.navigation.server.guide.GDetourRegionList;

public class MidDetourRegion {

    static GStatus ptInRegionRect(GCoord coord, boolean[] regions) {
        // A missing coordinate or result array yields GD_ERR_OK rather than an error, and no
        // native call is made, so regions keeps whatever it already held.
        if (coord == null || regions == null || regions.length == 0) {
            return GStatus.GD_ERR_OK;
        }
        return GStatus.valueOf(native_GDMID_PtInRgnRect(coord.x, coord.y, regions));
    }

    /**
     * info itself must be non-null because only its members are checked; TextUtils.isEmpty already
     * treats null as empty, so this single test rejects both a null and an empty name.
     */
    static GStatus addRegionAvoidInfo(GDetourRegionInfo info) {
        if (info.Coord == null || info.eOption == null || info.szRegionName == null
                || TextUtils.isEmpty(info.szRegionName)) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // Only GDETOUR_OPTION_CUSTOMIZE demands both a start and an end with date and time set;
        // other options may leave either one out.
        if (info.eOption == GDetourOption.GDETOUR_OPTION_CUSTOMIZE) {
            if (info.StartTime == null || info.EndTime == null) {
                return GStatus.GD_ERR_INVALID_PARAM;
            }

            if (info.StartTime.date == null || info.StartTime.time == null
                    || info.EndTime.date == null || info.EndTime.time == null) {
                return GStatus.GD_ERR_INVALID_PARAM;
            }
        }

        // eOption.ordinal() is sent as the type, so the declaration order of GDetourOption decides
        // the value native receives. Start date and time come before end date and time, each split
        // into byte fields.
        // A start or end that is not fully set is sent as zero bytes.
        boolean hasStart = info.StartTime != null && info.StartTime.date != null
                && info.StartTime.time != null;
        // Start and end are judged separately, so a non-customize record with only a start still
        // sends that start, followed by zeros for the end.
        boolean hasEnd = info.EndTime != null && info.EndTime.date != null
                && info.EndTime.time != null;
        // nIndex is sent as position and nDis as radius, and the coordinate goes as separate x and
        // y ints.
        return GStatus.valueOf(native_GDMID_AddRgnAvoidInfo(info.nIndex, info.nDis, info.Coord.x,
                info.Coord.y, info.eOption.ordinal(), hasStart ? info.StartTime.date.year : 0,
                hasStart ? info.StartTime.date.month : 0, hasStart ? info.StartTime.date.day : 0,
                hasStart ? info.StartTime.time.hour : 0, hasStart ? info.StartTime.time.minute : 0,
                hasStart ? info.StartTime.time.second : 0, hasEnd ? info.EndTime.date.year : 0,
                hasEnd ? info.EndTime.date.month : 0, hasEnd ? info.EndTime.date.day : 0,
                hasEnd ? info.EndTime.time.hour : 0, hasEnd ? info.EndTime.time.minute : 0,
                hasEnd ? info.EndTime.time.second : 0, info.szRegionName));
    }

    static GStatus delRegionAvoidInfo(int[] nIds, int idsLen) {
        // idsLen must not exceed the array length: three ids with idsLen 5 are rejected, while
        // idsLen 2 passes and hands the whole array plus the count to native code.
        if (nIds == null || nIds.length < idsLen) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_DelRgnAvoidInfo(nIds, idsLen));
    }

    static GStatus getAllRegionAvoidInfo(GDetourRegionList[] detour) {
        // A null or zero-length array is rejected before any native call.
        if (detour == null || detour.length == 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetAllRgnAvoidInfo(detour));
    }

    /**
     * Uses the same checks and field order as addRegionAvoidInfo but ends in the native edit call,
     * so a change to the validation in either method needs the same change in the other.
     */
    static GStatus editRegionAvoidInfo(GDetourRegionInfo info) {
        if (info.Coord == null || info.eOption == null || info.szRegionName == null
                || TextUtils.isEmpty(info.szRegionName)) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        if (info.eOption == GDetourOption.GDETOUR_OPTION_CUSTOMIZE) {
            if (info.StartTime == null || info.EndTime == null) {
                return GStatus.GD_ERR_INVALID_PARAM;
            }

            if (info.StartTime.date == null || info.StartTime.time == null
                    || info.EndTime.date == null || info.EndTime.time == null) {
                return GStatus.GD_ERR_INVALID_PARAM;
            }
        }

        boolean hasStart = info.StartTime != null && info.StartTime.date != null
                && info.StartTime.time != null;
        boolean hasEnd = info.EndTime != null && info.EndTime.date != null
                && info.EndTime.time != null;
        return GStatus.valueOf(native_GDMID_EditRgnAvoidInfo(info.nIndex, info.nDis, info.Coord.x,
                info.Coord.y, info.eOption.ordinal(), hasStart ? info.StartTime.date.year : 0,
                hasStart ? info.StartTime.date.month : 0, hasStart ? info.StartTime.date.day : 0,
                hasStart ? info.StartTime.time.hour : 0, hasStart ? info.StartTime.time.minute : 0,
                hasStart ? info.StartTime.time.second : 0, hasEnd ? info.EndTime.date.year : 0,
                hasEnd ? info.EndTime.date.month : 0, hasEnd ? info.EndTime.date.day : 0,
                hasEnd ? info.EndTime.time.hour : 0, hasEnd ? info.EndTime.time.minute : 0,
                hasEnd ? info.EndTime.time.second : 0, info.szRegionName));
    }

    /**
     * Public, unlike the wrappers, so a caller can reach it without the null and length checks
     * above.
     */
    public static native int native_GDMID_PtInRgnRect(int x, int y, boolean[] boolBSs);

    public static native int native_GDMID_AddRgnAvoidInfo(int position, int radius, int x, int y,
            int type, byte sYear, byte sMonth, byte sDay, byte sHour, byte sMinute, byte sSecond,
            byte eYear, byte eMonth, byte eDay, byte eHour, byte eMinute, byte eSecond,
            String szName);

    public static native int native_GDMID_DelRgnAvoidInfo(int[] nIds, int idsLen);

    public static native int native_GDMID_GetAllRgnAvoidInfo(GDetourRegionList[] regions);

    /**
     * Its parameter list matches native_GDMID_AddRgnAvoidInfo exactly, which lets
     * editRegionAvoidInfo build its arguments the same way.
     */
    public static native int native_GDMID_EditRgnAvoidInfo(int position, int radius, int x, int y,
            int type, byte sYear, byte sMonth, byte sDay, byte sHour, byte sMinute, byte sSecond,
            byte eYear, byte eMonth, byte eDay, byte eHour, byte eMinute, byte eSecond,
            String szName);
}
