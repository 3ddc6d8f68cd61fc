/*
 * Declares the POI operations: registering listeners for POI and car-dealer results, local and
 * cloud queries for each query type, and direct lookups for categories, area names, completions,
 * sorting, the user POI version and display settings. The query methods return nothing; their
 * outcomes reach callers only through the registered listeners, POI results and dealer results
 * each through their own list.
 */
package com.autonavi.navigation.api.poi.delegate;

import com.autonavi.navigation.api.poi.PoiManager.AddressQuery;
import com.autonavi.navigation.api.poi.PoiManager.AroundQuery;
import com.autonavi.navigation.api.poi.PoiManager.CategoryQuery;
import com.autonavi.navigation.api.poi.PoiManager.CrossingQuery;
import com.autonavi.navigation.api.poi.PoiManager.DealerQuery;
import com.autonavi.navigation.api.poi.PoiManager.NameQuery;
import com.autonavi.navigation.api.poi.PoiManager.NearestQuery;
import com.autonavi.navigation.api.poi.PoiManager.OnDealerQueryResultListener;
import com.autonavi.navigation.api.poi.PoiManager.OnPoiQueryResultListener;
import com.autonavi.navigation.api.poi.PoiManager.RouteQuery;
import com.autonavi.navigation.api.poi.PoiManager.TelQuery;
import com.autonavi.navigation.api.poi.model.DisplayPoiPriority;

import java.util.List;

/**
 * The POI search behind PoiManager; results reach the listeners.
 */
public interface PoiManagerDelegate {
    void addOnDealerQueryResultListener(OnDealerQueryResultListener listener);

    void removeOnDealerQueryResultListener(OnDealerQueryResultListener listener);

    void addOnPoiQueryResultListener(OnPoiQueryResultListener listener);

    void removeOnPoiQueryResultListener(OnPoiQueryResultListener listener);

    /**
     * Returns whether the engine accepted the abort.
     */
    boolean cancelQuery();

    void cloudQuery(AddressQuery query);

    void cloudQuery(AroundQuery query);

    void cloudQuery(CategoryQuery query);

    void cloudQuery(CrossingQuery query);

    void cloudQuery(NameQuery query);

    void cloudQuery(TelQuery query);

    void query(AddressQuery query);

    void query(AroundQuery query);

    void query(CategoryQuery query);

    void query(CrossingQuery query);

    void query(NameQuery query);

    void query(NearestQuery query);

    void query(RouteQuery query);

    void query(TelQuery query);

    void queryCarDealer(DealerQuery query);

    /**
     * The lists are raw: in PoiManagerDelegateImpl categories come as PoiCategory, area names and
     * completions as String, and each of these returns null when the engine call fails.
     */
    List getAllPoiCategories();

    List getPoiCategories(int level);

    List queryAreaInfo(String keyword);

    List queryAutoComplete(String keyword, int adminCode, int autoCompleteType);

    /**
     * The implementation returns a new list and leaves the given one in its order.
     */
    List sortByDistance(List pois);

    String getUserPoiVersion();

    boolean setDisplayPoiCategory(int[] poiCategorys);

    boolean setDisplayPoiPriority(DisplayPoiPriority[] displayPoiPriorities);
}
