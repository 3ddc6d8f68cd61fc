/*
 * Stand-in for the native engine behind MidPoi (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidPoi;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;
import com.autonavi.xm.navigation.server.poi.G4SDealerInfo;
import com.autonavi.xm.navigation.server.poi.GAdarea;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoEx;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoList;
import com.autonavi.xm.navigation.server.poi.GAdareaList;
import com.autonavi.xm.navigation.server.poi.GCandidateChar;
import com.autonavi.xm.navigation.server.poi.GCandidateList;
import com.autonavi.xm.navigation.server.poi.GCandidateType;
import com.autonavi.xm.navigation.server.poi.GCoordTelType;
import com.autonavi.xm.navigation.server.poi.GCandidateWord;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.poi.GPoiCategory;
import com.autonavi.xm.navigation.server.poi.GPoiCategoryList;
import com.autonavi.xm.navigation.server.poi.GPoiResult;
import com.autonavi.xm.navigation.server.poi.GSearchType;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Searches World's POIs, dealers, roads, areas and categories. A search keeps its results until
 * the next one; GetPOIResult hands them out in pages. SetCurAdarea bounds the name, address,
 * telephone, crossing and category searches and the candidates (0: the whole country).
 */
@Implements(MidPoi.class)
public class ShadowMidPoi {

    /**
     * The current route as lon, lat pairs, for the along-route search: the route helper fills it
     * when a route is guided and clears it (null) when there is none. Null means around the car.
     */
    public static int[] routePoints;

    /** An area's centre farther than this from a point does not count as that point's area. */
    private static final int MAX_AREA_DISTANCE = 100000;

    private static int curAdarea;
    private static List<GPoi> results;

    /** Engine cleanup: forgets the current area, the last results and the route. */
    public static void reset() {
        curAdarea = 0;
        results = null;
        routePoints = null;
    }

    @Implementation
    protected static int native_GDMID_SetCurAdarea(int adareaType, int adareaCode) {
        if (adareaCode != 0 && !hasArea(adareaCode)) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        curAdarea = adareaCode;
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_StartSearchPOI(int type, int category, int range, int x, int y,
            String keyword, int routePoiType) {
        GSearchType searchType = GSearchType.valueOf(type);
        if (searchType == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        int refLon = (x == 0 && y == 0) ? World.carLon : x;
        int refLat = (x == 0 && y == 0) ? World.carLat : y;
        List<GPoi> found = new ArrayList<GPoi>();
        if (searchType == GSearchType.GSEARCH_TYPE_CROSS) {
            crossings(keyword, refLon, refLat, found);
        } else {
            String digits = digits(keyword);
            for (World.Place p : World.places()) {
                int match = 1;
                switch (searchType) {
                    case GSEARCH_TYPE_NAME:
                        match = nameMatch(p.name, keyword);
                        break;
                    case GSEARCH_TYPE_ADDRESS:
                        match = contains(p.address, keyword) ? 1 : 0;
                        break;
                    case GSEARCH_TYPE_TEL:
                        match = !digits.isEmpty() && digits(p.tel).contains(digits) ? 1 : 0;
                        break;
                    case GSEARCH_TYPE_CATEGORY:
                    case GSEARCH_TYPE_AROUND:
                    case GSEARCH_TYPE_ROUTEPOI:
                        match = isEmpty(keyword) || contains(p.name, keyword) ? 1 : 0;
                        break;
                    default:
                        return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
                }
                if (match == 0 || !inCategory(p.category, category)) {
                    continue;
                }
                boolean local = searchType == GSearchType.GSEARCH_TYPE_AROUND
                        || searchType == GSearchType.GSEARCH_TYPE_ROUTEPOI;
                if (!local && !inArea(p.adminCode, curAdarea)) {
                    continue;
                }
                if (searchType == GSearchType.GSEARCH_TYPE_ROUTEPOI) {
                    if (range > 0 && distanceToRoute(p.lon, p.lat) > range) {
                        continue;
                    }
                } else if (range > 0 && searchType != GSearchType.GSEARCH_TYPE_NAME
                        && World.distance(refLon, refLat, p.lon, p.lat) > range) {
                    continue;
                }
                found.add(new GPoi(new GCoord(p.lon, p.lat), p.category,
                        World.distance(refLon, refLat, p.lon, p.lat), match, 0, p.adminCode, p.id,
                        (short) 0, (short) 0, p.name, p.address, p.tel, found.size(), (byte) 0,
                        (byte) 0, (short) 0));
            }
        }
        // Best match first, then the nearest.
        found.sort(new Comparator<GPoi>() {
            @Override
            public int compare(GPoi a, GPoi b) {
                return a.lMatchCode != b.lMatchCode ? b.lMatchCode - a.lMatchCode
                        : a.lDistance - b.lDistance;
            }
        });
        results = found;
        return (found.isEmpty() ? GStatus.GD_ERR_NO_DATA : GStatus.GD_ERR_OK).nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetPOIResult(short index, short count, GPoiResult[] outData) {
        if (results == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        if (index < 0 || count < 0 || index > results.size()) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        int end = Math.min(results.size(), index + count);
        GPoi[] page = results.subList(index, end).toArray(new GPoi[0]);
        outData[0] = new GPoiResult((short) results.size(), index, (short) page.length, (short) 0, page);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_AbortSearchPOI() {
        results = null;
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetCandidateList(int candidateType, String keyword,
            GCandidateList[] outData) {
        GCandidateType type = GCandidateType.valueOf(candidateType);
        if (type == null || isEmpty(keyword)) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        String upper = keyword.toUpperCase();
        Set<String> words = new LinkedHashSet<String>();
        int pois = 0;
        switch (type) {
            case CANDIDATE_POI_NAME:
            case CANDIDATE_POI_SPELL:
                for (World.Place p : World.places()) {
                    if (!inArea(p.adminCode, curAdarea)) {
                        continue;
                    }
                    if (type == GCandidateType.CANDIDATE_POI_NAME && p.name.contains(keyword)) {
                        words.add(p.name);
                        pois++;
                    } else if (type == GCandidateType.CANDIDATE_POI_SPELL && initials(p.name).startsWith(upper)) {
                        words.add(initials(p.name));
                        pois++;
                    }
                }
                break;
            case CANDIDATE_ADAREA_NAME:
                for (World.Area a : World.areas()) {
                    if (a.name.contains(keyword) && inArea(a.code, curAdarea)) {
                        words.add(a.name);
                    }
                }
                break;
            default:
                for (World.Road r : World.roads()) {
                    if (type == GCandidateType.CANDIDATE_CROSS_NAME ? r.name.contains(keyword)
                            : initials(r.name).startsWith(upper)) {
                        words.add(type == GCandidateType.CANDIDATE_CROSS_NAME ? r.name : initials(r.name));
                    }
                }
                break;
        }
        if (words.isEmpty()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        GCandidateWord[] out = new GCandidateWord[words.size()];
        int k = 0;
        for (String w : words) {
            out[k++] = new GCandidateWord(w.length(), 0, (short) 0, w);
        }
        outData[0] = new GCandidateList((short) out.length, (short) pois, new GCandidateChar[0], out, (byte) 0);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetPOICategoryList(int parentCategoryId, GPoiCategoryList[] outData) {
        GPoiCategory[] children = categories(parentCategoryId);
        if (children.length == 0) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        outData[0] = new GPoiCategoryList(children.length, children);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_Search4SDealer(int adminCode, int x, int y, int range, int motorType,
            String keyword, G4SDealerInfo[][] outData) {
        int refLon = (x == 0 && y == 0) ? World.carLon : x;
        int refLat = (x == 0 && y == 0) ? World.carLat : y;
        List<G4SDealerInfo> found = new ArrayList<G4SDealerInfo>();
        for (World.Dealer d : World.dealers()) {
            int distance = World.distance(refLon, refLat, d.lon, d.lat);
            if (inArea(d.adminCode, adminCode) && (range <= 0 || distance <= range)
                    && (motorType == 0 || (d.motorType & motorType) != 0)
                    && (isEmpty(keyword) || contains(d.name, keyword))) {
                found.add(new G4SDealerInfo(d.id, d.adminCode, new GCoord(d.lon, d.lat), (short) 0,
                        (short) 0, d.name, d.address, d.tel, d.fax, d.dealerType, d.motorType, distance));
            }
        }
        if (found.isEmpty()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        found.sort(new Comparator<G4SDealerInfo>() {
            @Override
            public int compare(G4SDealerInfo a, G4SDealerInfo b) {
                return a.lDistance - b.lDistance;
            }
        });
        outData[0] = found.toArray(new G4SDealerInfo[0]);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetAdminCode(int flag, int x, int y, int telCode, int[] outCode) {
        if (flag != GCoordTelType.COORDTEL_TYPE_COORD.ordinal()) {
            return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
        }
        World.Area a = World.areaAt(x, y);
        if (a == null || World.distance(x, y, a.lon, a.lat) > MAX_AREA_DISTANCE) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        outCode[0] = a.code;
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetAdareaInfoEx(int adareaCode, GAdareaInfoEx[] outData) {
        World.Area a = World.area(adareaCode);
        if (a == null) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        World.Area province = a;
        while (province.parent != 0) {
            province = World.area(province.parent);
        }
        // A town's city is its parent; a municipality has no city level: it is its own city.
        World.Area city = null;
        String town = "";
        if (a == province) {
            city = isMunicipality(a) ? a : null;
        } else if (a.code % 100 == 0) {
            city = a;
        } else {
            city = World.area(a.parent);
            town = a.name;
        }
        outData[0] = new GAdareaInfoEx(a.code, province.name, city != null ? city.name : "", town, a.tel,
                new GCoord(a.lon, a.lat), a.hasData, 0);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetAdareaListLimited(int id, GAdareaList[] outData, int adareaType) {
        List<GAdarea> list = new ArrayList<GAdarea>();
        if (id == 0) {
            list.addAll(Arrays.asList(subAreas(0)));
            // The country itself closes the list of provinces.
            list.add(new GAdarea(0, "全国", initials("全国"), 0, null));
        } else {
            World.Area area = World.area(id);
            if (area == null) {
                return GStatus.GD_ERR_NO_DATA.nativeValue;
            }
            // The area as a whole comes first, then its parts.
            list.add(new GAdarea(area.code, area.name, initials(area.name), 0, null));
            list.addAll(Arrays.asList(subAreas(id)));
        }
        outData[0] = new GAdareaList(list.size(), list.toArray(new GAdarea[0]));
        return GStatus.GD_ERR_OK.nativeValue;
    }

    // Reached only by SDK calls the app never makes.

    @Implementation
    protected static int native_GDMID_RequestNearestPOI(int x, int y) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetNearestPOI(GPoi[] outData) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_SearchAdareaInfo(int type, int category, int range, int x, int y,
            String keyword, int routePoiType, GAdareaInfoList[] outData) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetUserPoiVersion(GVersion[] outData) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_SetUserPOITypes(int[] param, int count) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_SetDisplayPoiPriority(int[] level, int[] category, int count) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    private static boolean isMunicipality(World.Area province) {
        for (World.Area a : World.areas()) {
            if (a.parent == province.code && a.code % 100 == 0) {
                return false;
            }
        }
        return true;
    }

    private static GAdarea[] subAreas(int parent) {
        List<GAdarea> list = new ArrayList<GAdarea>();
        for (World.Area a : World.areas()) {
            if (a.parent == parent && a.code != parent) {
                GAdarea[] sub = subAreas(a.code);
                list.add(new GAdarea(a.code, a.name, initials(a.name), sub.length, sub.length > 0 ? sub : null));
            }
        }
        return list.toArray(new GAdarea[0]);
    }

    /** The children of a category, its "全部" row first; "全部" rows have no children. */
    private static GPoiCategory[] categories(int parent) {
        List<GPoiCategory> list = new ArrayList<GPoiCategory>();
        for (World.Category c : World.categories()) {
            if (c.parent == parent) {
                GPoiCategory[] sub = c.id == parent ? new GPoiCategory[0] : categories(c.id);
                GPoiCategory g = new GPoiCategory(c.id, (short) sub.length, (short) 0, c.name,
                        sub.length > 0 ? sub : null);
                if (c.id == parent) {
                    list.add(0, g);
                } else {
                    list.add(g);
                }
            }
        }
        return list.toArray(new GPoiCategory[0]);
    }

    private static boolean inCategory(int id, int wanted) {
        if (wanted == 0) {
            return true;
        }
        for (int c = id; c != 0; ) {
            if (c == wanted) {
                return true;
            }
            int parent = 0;
            for (World.Category k : World.categories()) {
                if (k.id == c && k.parent != c) {
                    parent = k.parent;
                }
            }
            c = parent;
        }
        return false;
    }

    /** Whether the area with this code lies in the given area (0: the whole country). */
    private static boolean inArea(int code, int area) {
        if (area == 0) {
            return true;
        }
        if (area % 10000 == 0) {
            return code / 10000 == area / 10000;
        }
        if (area % 100 == 0) {
            return code / 100 == area / 100;
        }
        return code == area;
    }

    private static boolean hasArea(int area) {
        for (World.Area a : World.areas()) {
            if (inArea(a.code, area)) {
                return true;
            }
        }
        return false;
    }

    /** 3: the whole name, 2: its start, 1: a part of it or the initials' start, 0: no match. */
    private static int nameMatch(String name, String keyword) {
        if (isEmpty(keyword)) {
            return 0;
        }
        if (name.equals(keyword)) {
            return 3;
        }
        if (name.startsWith(keyword)) {
            return 2;
        }
        return name.contains(keyword) || initials(name).startsWith(keyword.toUpperCase()) ? 1 : 0;
    }

    /**
     * The crossings of the roads named by the keyword: two names ("A B", "A与B", or written
     * together as "AB"), or one name and any other road.
     */
    private static void crossings(String keyword, int refLon, int refLat, List<GPoi> found) {
        String[] parts = keyword == null ? new String[0] : keyword.trim().split("[\\s/&、与,，|]+");
        if (parts.length == 0 || parts.length > 2 || parts[0].isEmpty()) {
            return;
        }
        String second = parts.length == 2 ? parts[1] : null;
        if (second == null) {
            int named = 0;
            for (World.Road r : World.roads()) {
                named += parts[0].contains(r.name) ? 1 : 0;
            }
            second = named >= 2 ? parts[0] : null;
        }
        Set<String> seen = new LinkedHashSet<String>();
        for (World.Road a : World.roads()) {
            if (!names(a, parts[0])) {
                continue;
            }
            for (World.Road b : World.roads()) {
                if (b == a || (second != null && !names(b, second))) {
                    continue;
                }
                int[] p = intersection(a.points, b.points);
                if (p == null || !seen.add(p[0] + "," + p[1])) {
                    continue;
                }
                World.Area area = World.areaAt(p[0], p[1]);
                int adminCode = area != null ? area.code : 0;
                if (!inArea(adminCode, curAdarea)) {
                    continue;
                }
                found.add(new GPoi(new GCoord(p[0], p[1]), 0, World.distance(refLon, refLat, p[0], p[1]),
                        1, 0, adminCode, 0, (short) 0, (short) 0, a.name + "与" + b.name, "", "",
                        found.size(), (byte) 0, (byte) 0, (short) 0));
            }
        }
    }

    private static boolean names(World.Road road, String name) {
        return road.name.contains(name) || name.contains(road.name);
    }

    /** Where two polylines meet, or null. */
    private static int[] intersection(int[] a, int[] b) {
        for (int i = 0; i + 3 < a.length; i += 2) {
            for (int j = 0; j + 3 < b.length; j += 2) {
                double x1 = a[i], y1 = a[i + 1], dx = a[i + 2] - x1, dy = a[i + 3] - y1;
                double x3 = b[j], y3 = b[j + 1], ex = b[j + 2] - x3, ey = b[j + 3] - y3;
                double d = dx * ey - dy * ex;
                if (d == 0) {
                    continue;
                }
                double t = ((x3 - x1) * ey - (y3 - y1) * ex) / d;
                double u = ((x3 - x1) * dy - (y3 - y1) * dx) / d;
                if (t >= 0 && t <= 1 && u >= 0 && u <= 1) {
                    return new int[] {(int) Math.round(x1 + t * dx), (int) Math.round(y1 + t * dy)};
                }
            }
        }
        return null;
    }

    /** Metres from the point to the route, or to the car when there is no route. */
    private static int distanceToRoute(int lon, int lat) {
        int[] r = routePoints;
        if (r == null || r.length < 4) {
            return World.distance(lon, lat, World.carLon, World.carLat);
        }
        int best = Integer.MAX_VALUE;
        for (int k = 0; k + 3 < r.length; k += 2) {
            double dx = r[k + 2] - r[k], dy = r[k + 3] - r[k + 1];
            double t = (dx == 0 && dy == 0) ? 0 : ((lon - r[k]) * dx + (lat - r[k + 1]) * dy) / (dx * dx + dy * dy);
            t = Math.max(0, Math.min(1, t));
            best = Math.min(best, World.distance(lon, lat, (int) Math.round(r[k] + t * dx),
                    (int) Math.round(r[k + 1] + t * dy)));
        }
        return best;
    }

    /** The capital initials of a name's pinyin; letters and digits stay, other signs drop. */
    private static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyin != null && pinyin.length > 0) {
                sb.append(Character.toUpperCase(pinyin[0].charAt(0)));
            } else if (Character.isLetterOrDigit(c) && c < 128) {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static boolean contains(String s, String keyword) {
        return s != null && !isEmpty(keyword) && s.contains(keyword);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
