/*
 * Stand-in for the native engine behind MidFavorite (not here: the engine libraries).
 * Favorites are kept in memory while the engine runs, each under an index of its own; a category
 * holds a place once (a second one at the same coordinates is GD_ERR_DUPLICATE_DATA). The history
 * holds the destinations of the routes guided on, newest first. A listed entry tells its distance
 * from the car.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidFavorite;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GTime;
import com.autonavi.xm.navigation.server.favorite.GFavoriteCategory;
import com.autonavi.xm.navigation.server.favorite.GFavoriteIcon;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoi;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoiList;
import com.autonavi.xm.navigation.server.poi.GPoi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

@Implements(MidFavorite.class)
public class ShadowMidFavorite {
    private static final List<GFavoritePoi> FAVORITES = new ArrayList<GFavoritePoi>();
    private static int nextIndex = 1;

    /** Forgets every favorite; the engine's cleanup calls it. */
    public static void reset() {
        FAVORITES.clear();
        nextIndex = 1;
    }

    @Implementation
    protected static int native_GDMID_ClearFavorite(int nFavorteType) {
        for (Iterator<GFavoritePoi> it = FAVORITES.iterator(); it.hasNext(); ) {
            if (it.next().eCategory.ordinal() == nFavorteType) {
                it.remove();
            }
        }
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_AddFavorite(int nFavorteType, int nFavoteIcon,
            int lCoordX, int lCoordY, int lCategoryID, int lDistance, int lMatchCode,
            int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff, short siELatOff,
            String szName, String szAddr, String szTel, int lPoiIndex, byte ucFlag,
            byte Reserved, short usNodeId) {
        if (GFavoriteCategory.valueOf(nFavorteType) == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        if (find(nFavorteType, lCoordX, lCoordY, -1) != null) {
            return GStatus.GD_ERR_DUPLICATE_DATA.nativeValue;
        }
        GPoi poi = poi(lCoordX, lCoordY, lCategoryID, lDistance, lMatchCode, lHilightFlag, lAdminCode,
                lPoiId, siELonOff, siELatOff, szName, szAddr, szTel, lPoiIndex, ucFlag, Reserved, usNodeId);
        FAVORITES.add(entry(nFavorteType, nFavoteIcon, poi));
        return GStatus.GD_ERR_OK.nativeValue;
    }

    /** Keeps the destination of a route the engine starts guiding on: first in the history, once. */
    static void addHistory(GPoi p) {
        int history = GFavoriteCategory.GFAVORITE_CATEGORY_HISTORY.nativeValue;
        FAVORITES.remove(find(history, p.Coord.x, p.Coord.y, -1));
        FAVORITES.add(0, entry(history, GFavoriteIcon.GFAVORITE_ICON_HISTORY.nativeValue,
                poi(p.Coord.x, p.Coord.y, p.lCategoryID, p.lDistance, p.lMatchCode, p.lHilightFlag,
                        p.lAdminCode, p.lPoiId, p.siELonOff, p.siELatOff, p.szName, p.szAddr, p.szTel,
                        p.lPoiIndex, p.ucFlag, p.Reserved, p.usNodeId)));
    }

    /** A new entry under the next index, made now. */
    private static GFavoritePoi entry(int category, int icon, GPoi poi) {
        Calendar now = Calendar.getInstance();
        return new GFavoritePoi(nextIndex++, category, icon, poi,
                new GDate((byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
                        (byte) now.get(Calendar.DAY_OF_MONTH)),
                new GTime((byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE),
                        (byte) now.get(Calendar.SECOND)));
    }

    @Implementation
    protected static int native_GDMID_GetFavoriteList(int nFavorteType, GFavoritePoiList[] FavPoiList) {
        List<GFavoritePoi> found = new ArrayList<GFavoritePoi>();
        for (GFavoritePoi f : FAVORITES) {
            if (f.eCategory.ordinal() == nFavorteType) {
                f.Poi.lDistance = World.distance(World.carLon, World.carLat, f.Poi.Coord.x, f.Poi.Coord.y);
                found.add(f);
            }
        }
        FavPoiList[0] = new GFavoritePoiList(found.size(), found.toArray(new GFavoritePoi[0]));
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_EditFavorite(int nIndex, int nFavoriteType,
            int nFavoteIcon, int lCoordX, int lCoordY, int lCategoryID, int lDistance,
            int lMatchCode, int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff,
            short siELatOff, String szName, String szAddr, String szTel, int lPoiIndex,
            byte ucFlag, byte Reserved, short usNodeId, byte ucYear, byte ucMonth, byte ucDay,
            byte ucHour, byte ucMinute, byte ucSecond) {
        if (GFavoriteCategory.valueOf(nFavoriteType) == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        for (int i = 0; i < FAVORITES.size(); i++) {
            if (FAVORITES.get(i).nIndex == nIndex) {
                if (find(nFavoriteType, lCoordX, lCoordY, nIndex) != null) {
                    return GStatus.GD_ERR_DUPLICATE_DATA.nativeValue;
                }
                GPoi poi = poi(lCoordX, lCoordY, lCategoryID, lDistance, lMatchCode, lHilightFlag,
                        lAdminCode, lPoiId, siELonOff, siELatOff, szName, szAddr, szTel, lPoiIndex,
                        ucFlag, Reserved, usNodeId);
                FAVORITES.set(i, new GFavoritePoi(nIndex, nFavoriteType, nFavoteIcon, poi,
                        new GDate(ucYear, ucMonth, ucDay), new GTime(ucHour, ucMinute, ucSecond)));
                return GStatus.GD_ERR_OK.nativeValue;
            }
        }
        return GStatus.GD_ERR_NO_DATA.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_DelFavorite(int[] pnFavoriteIndex, int nCquiredFavoriteListCount) {
        int removed = 0;
        for (int k = 0; k < nCquiredFavoriteListCount; k++) {
            for (Iterator<GFavoritePoi> it = FAVORITES.iterator(); it.hasNext(); ) {
                if (it.next().nIndex == pnFavoriteIndex[k]) {
                    it.remove();
                    removed++;
                }
            }
        }
        return (removed > 0 ? GStatus.GD_ERR_OK : GStatus.GD_ERR_NO_DATA).nativeValue;
    }

    /** The favorite of that category at those coordinates, other than the one at skipIndex. */
    private static GFavoritePoi find(int category, int x, int y, int skipIndex) {
        for (GFavoritePoi f : FAVORITES) {
            if (f.nIndex != skipIndex && f.eCategory.nativeValue == category
                    && f.Poi.Coord.x == x && f.Poi.Coord.y == y) {
                return f;
            }
        }
        return null;
    }

    private static GPoi poi(int x, int y, int lCategoryID, int lDistance, int lMatchCode,
            int lHilightFlag, int lAdminCode, int lPoiId, short siELonOff, short siELatOff,
            String szName, String szAddr, String szTel, int lPoiIndex, byte ucFlag, byte Reserved,
            short usNodeId) {
        GPoi poi = new GPoi();
        poi.Coord = new GCoord(x, y);
        poi.lCategoryID = lCategoryID;
        poi.lDistance = lDistance;
        poi.lMatchCode = lMatchCode;
        poi.lHilightFlag = lHilightFlag;
        poi.lAdminCode = lAdminCode;
        poi.lPoiId = lPoiId;
        poi.siELonOff = siELonOff;
        poi.siELatOff = siELatOff;
        poi.szName = szName;
        poi.szAddr = szAddr;
        poi.szTel = szTel;
        poi.lPoiIndex = lPoiIndex;
        poi.ucFlag = ucFlag;
        poi.Reserved = Reserved;
        poi.usNodeId = usNodeId;
        return poi;
    }
}
