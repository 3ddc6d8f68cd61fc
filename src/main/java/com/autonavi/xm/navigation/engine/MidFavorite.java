/*
 * Bridges favorite-point operations (clear, add, list, edit, delete) from Java objects to native
 * calls, passing each POI as a long flat list of primitives and strings and mapping the int result
 * back through GStatus.valueOf. Categories and icons are encoded two ways: clear and list send the
 * enum's ordinal(), while add and edit send its nativeValue field. Only getFavoriteList rejects
 * bad input with GD_ERR_INVALID_PARAM, and the other methods pass their input on unchecked.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.favorite.GFavoriteCategory;
import com.autonavi.xm.navigation.server.favorite.GFavoriteIcon;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoi;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoiList;
import com.autonavi.xm.navigation.server.favorite.GFavoriteStatus;
import com.autonavi.xm.navigation.server.poi.GPoi;

public class MidFavorite {

    public static GStatus clearFavorite(GFavoriteCategory category) {
        // category must be non-null, and ordinal() ties the value sent to the declaration order of
        // GFavoriteCategory.
        return GStatus.valueOf(native_GDMID_ClearFavorite(category.ordinal()));
    }

    public static GStatus addFavorite(GFavoriteCategory category, GFavoriteIcon icon, GPoi poi) {
        // category, icon, poi and poi.Coord must all be non-null, since each is dereferenced while
        // the argument list is built.
        return GStatus.valueOf(native_GDMID_AddFavorite(category.nativeValue, icon.nativeValue,
                poi.Coord.x, poi.Coord.y, poi.lCategoryID, poi.lDistance, poi.lMatchCode,
                poi.lHilightFlag, poi.lAdminCode, poi.lPoiId, poi.siELonOff, poi.siELatOff,
                poi.szName, poi.szAddr, poi.szTel, poi.lPoiIndex, poi.ucFlag, poi.Reserved,
                poi.usNodeId));
    }

    public static GStatus getFavoriteList(GFavoriteCategory category, GFavoritePoiList[] fpList) {
        if (fpList == null || fpList.length <= 0) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return GStatus.valueOf(native_GDMID_GetFavoriteList(category.ordinal(), fpList));
    }

    public static GStatus editFavorite(GFavoritePoi poi) {
        // A null eCategory or eIconID is sent as 0, but Poi, Poi.Coord, Date and Time are
        // dereferenced without a guard; the date and time fields come last, after all the POI
        // fields.
        return GStatus.valueOf(native_GDMID_EditFavorite(poi.nIndex,
                poi.eCategory != null ? poi.eCategory.nativeValue : 0,
                poi.eIconID != null ? poi.eIconID.nativeValue : 0,
                poi.Poi.Coord.x, poi.Poi.Coord.y, poi.Poi.lCategoryID, poi.Poi.lDistance,
                poi.Poi.lMatchCode, poi.Poi.lHilightFlag, poi.Poi.lAdminCode, poi.Poi.lPoiId,
                poi.Poi.siELonOff, poi.Poi.siELatOff, poi.Poi.szName, poi.Poi.szAddr,
                poi.Poi.szTel, poi.Poi.lPoiIndex, poi.Poi.ucFlag, poi.Poi.Reserved,
                poi.Poi.usNodeId, poi.Date.year, poi.Date.month, poi.Date.day, poi.Time.hour,
                poi.Time.minute, poi.Time.second));
    }

    public static GStatus delFavorite(int[] pnId, int nIdCount) {
        // There is no check that pnId holds nIdCount entries; both go to native code unchanged.
        return GStatus.valueOf(native_GDMID_DelFavorite(pnId, nIdCount));
    }

    private static native int native_GDMID_ClearFavorite(int nFavorteType);

    private static native int native_GDMID_AddFavorite(int nFavorteType, int nFavoteIcon,
                int lCoordX, int lCoordY, int lCategoryID, int lDistance, int lMatchCode,
                int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff, short siELatOff,
                String szName, String szAddr, String szTel, int lPoiIndex, byte ucFlag,
                byte Reserved, short usNodeId);

    private static native int native_GDMID_GetFavoriteList(int nFavorteType,
                GFavoritePoiList[] FavPoiList);

    private static native int native_GDMID_EditFavorite(int nIndex, int nFavoriteType,
                int nFavoteIcon, int lCoordX, int lCoordY, int lCategoryID, int lDistance,
                int lMatchCode, int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff,
                short siELatOff, String szName, String szAddr, String szTel, int lPoiIndex,
                byte ucFlag, byte Reserved, short usNodeId, byte ucYear, byte ucMonth, byte ucDay,
                byte ucHour, byte ucMinute, byte ucSecond);

    private static native int native_GDMID_DelFavorite(int[] pnFavoriteIndex,
                int nCquiredFavoriteListCount);

    private static native int native_GDMID_GetFavoriteStatus(GFavoriteStatus[] pcStatus);

}
