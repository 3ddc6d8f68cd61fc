/*
 * Implements the POI operations on the engine's MidPoi calls. Each query builds an engine search
 * condition on the calling thread and posts the work to one Handler on the main looper; the posted
 * task sets the search area, starts the search, pages through the results, converts them with
 * PoiConverter and hands one result to every registered listener. Because all queries share that
 * handler, cancelQuery drops every pending one at once. The list and version lookups run directly
 * on the caller's thread and return null when an engine call does not report GD_ERR_OK.
 */
package com.autonavi.navigation.api.poi.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.PoiManager.AddressQuery;
import com.autonavi.navigation.api.poi.PoiManager.AroundQuery;
import com.autonavi.navigation.api.poi.PoiManager.CategoryQuery;
import com.autonavi.navigation.api.poi.PoiManager.CrossingQuery;
import com.autonavi.navigation.api.poi.PoiManager.DealerQuery;
import com.autonavi.navigation.api.poi.PoiManager.DealerQueryResult;
import com.autonavi.navigation.api.poi.PoiManager.NameQuery;
import com.autonavi.navigation.api.poi.PoiManager.NearestQuery;
import com.autonavi.navigation.api.poi.PoiManager.OnDealerQueryResultListener;
import com.autonavi.navigation.api.poi.PoiManager.OnPoiQueryResultListener;
import com.autonavi.navigation.api.poi.PoiManager.PoiQueryResult;
import com.autonavi.navigation.api.poi.PoiManager.RouteQuery;
import com.autonavi.navigation.api.poi.PoiManager.TelQuery;
import com.autonavi.navigation.api.poi.internal.PoiConverter;
import com.autonavi.navigation.api.poi.model.DisplayPoiPriority;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.xm.navigation.engine.MidPoi;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;
import com.autonavi.xm.navigation.server.poi.G4SDealerInfo;
import com.autonavi.xm.navigation.server.poi.G4SSearchCondition;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoList;
import com.autonavi.xm.navigation.server.poi.GAdareaType;
import com.autonavi.xm.navigation.server.poi.GCandidateCondition;
import com.autonavi.xm.navigation.server.poi.GCandidateList;
import com.autonavi.xm.navigation.server.poi.GDisplayPoiPriority;
import com.autonavi.xm.navigation.server.poi.GGetPoiInput;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.poi.GPoiCategoryList;
import com.autonavi.xm.navigation.server.poi.GPoiResult;
import com.autonavi.xm.navigation.server.poi.GRoutePoiType;
import com.autonavi.xm.navigation.server.poi.GSearchCondition;
import com.autonavi.xm.navigation.server.poi.GSearchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the queries on the engine's POI search and delivers each result to the listeners on the
 * main looper, after query() has returned.
 */
public class PoiManagerDelegateImpl implements PoiManagerDelegate {
    /** How many results the engine hands out at a time. */
    private static final int PAGE_SIZE = 50;

    /**
     * Queued tasks run one at a time on the main thread in posting order; when a query is called
     * on the main thread, its listeners therefore hear only after the call returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let a listener add or remove listeners while a result is being delivered
     * without disturbing that loop.
     */
    private final List<OnPoiQueryResultListener> poiListeners = new CopyOnWriteArrayList<OnPoiQueryResultListener>();
    private final List<OnDealerQueryResultListener> dealerListeners =
            new CopyOnWriteArrayList<OnDealerQueryResultListener>();

    public PoiManagerDelegateImpl(Context context) {
    }

    @Override
    public void addOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        // The contains check keeps each listener once, so registering twice does not mean two
        // deliveries.
        if (!dealerListeners.contains(listener)) {
            dealerListeners.add(listener);
        }
    }

    @Override
    public void removeOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        // Removing a listener that was never added does nothing.
        dealerListeners.remove(listener);
    }

    @Override
    public void addOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        // The app adds its listener before every query: keep it once.
        if (!poiListeners.contains(listener)) {
            poiListeners.add(listener);
        }
    }

    @Override
    public void removeOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        poiListeners.remove(listener);
    }

    /**
     * Drops the queries whose results have not been delivered yet.
     */
    @Override
    public boolean cancelQuery() {
        // A null token removes every pending callback on this handler, queued dealer queries
        // included; a task already running is not stopped.
        handler.removeCallbacksAndMessages(null);
        // The result only says whether the engine accepted the abort, however many tasks were
        // dropped.
        return MidPoi.abortPoiSearch() == GStatus.GD_ERR_OK;
    }

    @Override
    public void cloudQuery(AddressQuery query) {
        cloud(query);
    }

    @Override
    public void cloudQuery(AroundQuery query) {
        cloud(query);
    }

    @Override
    public void cloudQuery(CategoryQuery query) {
        cloud(query);
    }

    @Override
    public void cloudQuery(CrossingQuery query) {
        cloud(query);
    }

    @Override
    public void cloudQuery(NameQuery query) {
        cloud(query);
    }

    @Override
    public void cloudQuery(TelQuery query) {
        cloud(query);
    }

    @Override
    public void query(AddressQuery query) {
        // Address, category, crossing, name and telephone queries differ only in search type; each
        // bounds the search with the query's admin code.
        search(query, query.getAdminCode(),
                condition(GSearchType.GSEARCH_TYPE_ADDRESS, query, query.getQueryString(), query.getTarget()));
    }

    @Override
    public void query(AroundQuery query) {
        // Around and route queries pass admin code 0, so the area is the whole country and the
        // radius in lAroundRange does the narrowing.
        GSearchCondition c = condition(GSearchType.GSEARCH_TYPE_AROUND, query, query.getQueryString(),
                query.getCenterPoint());
        c.lAroundRange = query.getRadius();
        search(query, 0, c);
    }

    @Override
    public void query(CategoryQuery query) {
        search(query, query.getAdminCode(),
                condition(GSearchType.GSEARCH_TYPE_CATEGORY, query, query.getQueryString(), query.getTarget()));
    }

    @Override
    public void query(CrossingQuery query) {
        search(query, query.getAdminCode(),
                condition(GSearchType.GSEARCH_TYPE_CROSS, query, query.getQueryString(), query.getTarget()));
    }

    @Override
    public void query(NameQuery query) {
        search(query, query.getAdminCode(),
                condition(GSearchType.GSEARCH_TYPE_NAME, query, query.getQueryString(), query.getTarget()));
    }

    @Override
    public void query(final NearestQuery query) {
        final LatLng target = query.getTarget();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // One-element arrays serve as out parameters that the engine fills in.
                GPoi[] poi = {null};
                List<Poi> pois = null;
                // The request must succeed before the result is read; GCoord is built as x =
                // longitude, y = latitude, the order PoiConverter reads back. If either call
                // fails, pois stays null and deliver reports a failure.
                if (MidPoi.requestNearestPoi(new GCoord(target.longitude, target.latitude)) == GStatus.GD_ERR_OK
                        && MidPoi.getNearestPoi(poi) == GStatus.GD_ERR_OK) {
                    // The nearest search yields exactly one POI, wrapped in an immutable list.
                    pois = Collections.singletonList(PoiConverter.toPoi(poi[0]));
                }
                deliver(query, pois);
            }
        });
    }

    @Override
    public void query(RouteQuery query) {
        // A route search gets no point, and every route POI type is included.
        GSearchCondition c = condition(GSearchType.GSEARCH_TYPE_ROUTEPOI, query, query.getQueryString(), null);
        c.lAroundRange = query.getRadius();
        c.eRoutePoiType = GRoutePoiType.GROUTEPOI_TYPE_ALL;
        search(query, 0, c);
    }

    @Override
    public void query(TelQuery query) {
        search(query, query.getAdminCode(),
                condition(GSearchType.GSEARCH_TYPE_TEL, query, query.getQueryString(), query.getTarget()));
    }

    @Override
    public void queryCarDealer(DealerQuery query) {
        LatLng center = query.getCenterPoint();
        // A null centre point becomes a null coordinate instead of failing.
        final G4SSearchCondition condition = new G4SSearchCondition(query.getAdminCode(),
                center != null ? new GCoord(center.longitude, center.latitude) : null, query.getRadius(),
                query.getMotorCategory(), query.getQueryString());
        handler.post(new Runnable() {
            @Override
            public void run() {
                G4SDealerInfo[][] found = {null};
                DealerQueryResult result;
                if (MidPoi.search4SDealer(condition, found) == GStatus.GD_ERR_OK) {
                    List dealers = new ArrayList();
                    for (G4SDealerInfo dealer : found[0]) {
                        dealers.add(PoiConverter.toDealerInfo(dealer));
                    }
                    // Unlike POI queries, an empty dealer list still counts as SUCCESS; only an
                    // engine error gives FAILURE with a null list.
                    result = new DealerQueryResult(DealerQueryResult.SUCCESS, dealers);
                } else {
                    result = new DealerQueryResult(DealerQueryResult.FAILURE, null);
                }
                // Dealer results go only to dealer listeners.
                for (OnDealerQueryResultListener listener : dealerListeners) {
                    listener.onDealerQueryResult(result);
                }
            }
        });
    }

    @Override
    public List getAllPoiCategories() {
        GPoiCategoryList[] list = {null};
        if (MidPoi.getPoiCategoryList(0, list) != GStatus.GD_ERR_OK) {
            return null;
        }
        // Each top-level entry comes with its whole subtree, so getPoiCategories can descend
        // without further engine calls.
        List<PoiCategory> categories = new ArrayList<PoiCategory>();
        for (int i = 0; i < list[0].lNumberOfCategory; i++) {
            categories.add(PoiConverter.toPoiCategory(list[0].pCategory[i]));
        }
        return categories;
    }

    /**
     * The categories at a depth of the tree: 0 is the top level.
     */
    @Override
    public List getPoiCategories(int level) {
        // Each step replaces the list with all children of its entries: level 2 yields the
        // grandchildren of every top-level category. A level deeper than the tree gives an empty
        // list, a level of 0 or below gives the top level, and a failed engine call gives null.
        List<PoiCategory> categories = getAllPoiCategories();
        for (int depth = 0; depth < level && categories != null; depth++) {
            List<PoiCategory> next = new ArrayList<PoiCategory>();
            for (PoiCategory category : categories) {
                next.addAll(category.getChildren());
            }
            categories = next;
        }
        return categories;
    }

    @Override
    public List queryAreaInfo(String keyword) {
        // Searches by name with no category and no point, keeping only each match's admin name.
        GSearchCondition condition = new GSearchCondition(GSearchType.GSEARCH_TYPE_NAME, 0, 0, null, keyword, 0);
        GAdareaInfoList[] list = {null};
        if (MidPoi.searchAdareaInfo(condition, list) != GStatus.GD_ERR_OK) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list[0].lNumberOfAdareaInfo; i++) {
            names.add(list[0].pAdareaInfo[i].szAdminName);
        }
        return names;
    }

    /**
     * @return the completions, each a String, or null when there is none
     */
    @Override
    public List queryAutoComplete(String keyword, int adminCode, int autoCompleteType) {
        GCandidateList[] list = {null};
        // The area is set first so the candidate lookup runs within it; if either call fails the
        // method returns null.
        if (setArea(adminCode) != GStatus.GD_ERR_OK
                || MidPoi.getCandidateList(new GCandidateCondition(autoCompleteType, keyword), list) != GStatus.GD_ERR_OK) {
            return null;
        }
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list[0].NumberOfCandidate; i++) {
            words.add(list[0].pCandidateWord[i].szWord);
        }
        return words;
    }

    /**
     * @return a new list of the same POIs, nearest first
     */
    @Override
    public List sortByDistance(List pois) {
        // Sorting a copy keeps the caller's list unchanged; Collections.sort is stable, so POIs at
        // equal distance keep their relative order.
        List<Poi> sorted = new ArrayList<Poi>(pois);
        Collections.sort(sorted, DISTANCE_ORDER);
        return sorted;
    }

    @Override
    public String getUserPoiVersion() {
        GVersion[] version = {null};
        if (MidPoi.getUserPoiVersion(version) != GStatus.GD_ERR_OK) {
            return null;
        }
        return version[0].szVersion;
    }

    @Override
    public boolean setDisplayPoiCategory(int[] poiCategorys) {
        return MidPoi.setUserPoiTypes(poiCategorys) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setDisplayPoiPriority(DisplayPoiPriority[] displayPoiPriorities) {
        // The two arrays line up index for index, each SDK pair copied into a fresh engine struct.
        GDisplayPoiPriority[] priorities = new GDisplayPoiPriority[displayPoiPriorities.length];
        for (int i = 0; i < priorities.length; i++) {
            priorities[i] = new GDisplayPoiPriority();
            priorities[i].nCategory = displayPoiPriorities[i].category;
            priorities[i].poiDisplayLevel = displayPoiPriorities[i].level;
        }
        return MidPoi.setDisplayPoiPriority(priorities) == GStatus.GD_ERR_OK;
    }

    private static final Comparator<Poi> DISTANCE_ORDER = new Comparator<Poi>() {
        @Override
        public int compare(Poi a, Poi b) {
            // Ascending by distance: 120 and 450 give -330, so the 120 m POI comes first.
            return a.getDistance() - b.getDistance();
        }
    };

    /**
     * A search condition; the category narrows it to that category and its subcategories, the
     * point is where distances are measured from (null: the car).
     */
    private static GSearchCondition condition(GSearchType type, PoiManager.PoiCategoryQuery query,
            String keyword, LatLng point) {
        // The point becomes x = longitude, y = latitude; a missing category passes id 0 and a
        // missing point a null coordinate.
        PoiCategory category = query.getPoiCategory();
        return new GSearchCondition(type, category != null ? category.id : 0, 0,
                point != null ? new GCoord(point.longitude, point.latitude) : null, keyword, 0);
    }

    /** Bounds the following searches to an area; 0 is the whole country. */
    private static GStatus setArea(int adminCode) {
        // The area type follows the code's trailing zeros: 0 is the country, a multiple of 10000 a
        // province, of 100 a city, anything else a town. So 120000 gives province, 120100 city and
        // 120105 town.
        GAdareaType type = adminCode == 0 ? GAdareaType.ADAREA_TYPE_CHINA
                : adminCode % 10000 == 0 ? GAdareaType.ADAREA_TYPE_PROVINCE
                : adminCode % 100 == 0 ? GAdareaType.ADAREA_TYPE_CITY : GAdareaType.ADAREA_TYPE_TOWN;
        return MidPoi.setCurAdarea(type, adminCode);
    }

    private void search(final PoiManager.PoiCategoryQuery query, final int adminCode,
            final GSearchCondition condition) {
        // Area, search and paging run back to back in one task, so no other posted query can start
        // a search between them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Poi> pois = null;
                // If the area cannot be set the search is not started and pois stays null.
                if (setArea(adminCode) == GStatus.GD_ERR_OK
                        && MidPoi.startSearchPoi(condition) == GStatus.GD_ERR_OK) {
                    pois = fetch(query.getQueryItemSize());
                }
                // Only a non-null list is sorted; any other order keeps the engine's order.
                if (pois != null && query.getOrderBy() == PoiManager.OrderBy.DISTANCE) {
                    Collections.sort(pois, DISTANCE_ORDER);
                }
                deliver(query, pois);
            }
        });
    }

    /** The results of the last search, page by page, at most max of them when max > 0. */
    private static List<Poi> fetch(int max) {
        List<Poi> pois = new ArrayList<Poi>();
        GPoiResult[] page = {null};
        // The loop stops on an empty page, when the engine's total is reached, or when a positive
        // max is reached; the empty-page test ends it even if fewer items arrive than the total
        // claims.
        do {
            // Each page starts at the count already collected. With max 120 the requests are 50,
            // 50, then min(50, 20) = 20; with max 0 they are always 50. A failed page discards
            // what was fetched and returns null.
            int count = max > 0 ? Math.min(PAGE_SIZE, max - pois.size()) : PAGE_SIZE;
            if (MidPoi.getPoiResult(new GGetPoiInput((short) pois.size(), (short) count), page) != GStatus.GD_ERR_OK) {
                return null;
            }
            for (int i = 0; i < page[0].sNumberOfItemGet; i++) {
                pois.add(PoiConverter.toPoi(page[0].pPOI[i]));
            }
        } while (page[0].sNumberOfItemGet > 0 && pois.size() < page[0].sNumberOfTotalItem
                && (max <= 0 || pois.size() < max));
        return pois;
    }

    /** This navigator has no online search: a cloud query finds nothing. */
    private void cloud(final PoiManager.Query query) {
        // Posted like local queries, so the failure arrives through the listeners in queue order
        // and cancelQuery can drop it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(query, null);
            }
        });
    }

    /** An empty or missing list is a failure. */
    private void deliver(PoiManager.Query query, List<Poi> pois) {
        // The query goes into the result either way, so a listener can match results to the
        // queries it started.
        PoiQueryResult result = pois == null || pois.isEmpty()
                ? new PoiQueryResult(PoiQueryResult.FAILURE, null, query)
                : new PoiQueryResult(PoiQueryResult.SUCCESS, pois, query);
        // Every POI listener receives every result, whichever query produced it.
        for (OnPoiQueryResultListener listener : poiListeners) {
            listener.onPoiQueryResult(result);
        }
    }
}
