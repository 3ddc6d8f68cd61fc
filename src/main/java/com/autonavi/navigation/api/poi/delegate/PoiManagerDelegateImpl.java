package com.autonavi.navigation.api.poi.delegate;

import android.content.Context;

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

/** TODO poi */
public class PoiManagerDelegateImpl implements PoiManagerDelegate {
    public PoiManagerDelegateImpl(Context context) {
    }

    @Override
    public void addOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void removeOnDealerQueryResultListener(OnDealerQueryResultListener listener) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void addOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void removeOnPoiQueryResultListener(OnPoiQueryResultListener listener) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public boolean cancelQuery() {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(AddressQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(AroundQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(CategoryQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(CrossingQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(NameQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void cloudQuery(TelQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(AddressQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(AroundQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(CategoryQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(CrossingQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(NameQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(NearestQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(RouteQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void query(TelQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public void queryCarDealer(DealerQuery query) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public List getAllPoiCategories() {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public List getPoiCategories(int level) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public List queryAreaInfo(String keyword) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public List queryAutoComplete(String keyword, int adminCode, int autoCompleteType) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public List sortByDistance(List pois) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public String getUserPoiVersion() {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public boolean setDisplayPoiCategory(int[] poiCategorys) {
        throw new UnsupportedOperationException("TODO poi");
    }

    @Override
    public boolean setDisplayPoiPriority(DisplayPoiPriority[] displayPoiPriorities) {
        throw new UnsupportedOperationException("TODO poi");
    }
}
