package com.autonavi.navigation.api.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.PoiManager.PoiQueryResult;
import com.autonavi.navigation.api.poi.model.DealerInfo;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;

import junit.framework.AssertionFailedError;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.ShadowMidPoi;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoiManagerTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private PoiManager poiManager;
    private final List<PoiQueryResult> results = new ArrayList<PoiQueryResult>();
    private final PoiManager.OnPoiQueryResultListener listener = new PoiManager.OnPoiQueryResultListener() {
        @Override
        public void onPoiQueryResult(PoiQueryResult result) {
            results.add(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        AnApi.getInstance().startup();
        poiManager = AnApi.getInstance().getPoiManager();
        poiManager.addOnPoiQueryResultListener(listener);
    }

    @After
    public void tearDown() {
        poiManager.removeOnPoiQueryResultListener(listener);
        AnApi.getInstance().shutdown();
    }

    /** Runs the query's delivery and returns what the listener got. */
    private PoiQueryResult await() {
        assertTrue("delivered only from the main looper", results.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        return results.remove(0);
    }

    private static List<String> names(PoiQueryResult result) {
        List<String> names = new ArrayList<String>();
        for (Poi poi : result.getPois()) {
            names.add(poi.getName());
        }
        return names;
    }

    @Test
    public void searchesByNameAddressCrossingAndPhoneWithinACity() {
        PoiManager.NameQuery byName = new PoiManager.NameQuery("王府井");
        byName.setRequestCode(7);
        poiManager.query(byName.setAdminCode(110000));
        PoiQueryResult result = await();
        assertTrue(result.hasPoi());
        assertEquals(7, result.getQuery().getRequestCode());
        // Names that start with the keyword come before those that only contain it.
        List<String> names = names(result);
        assertTrue(names.indexOf("王府井百货大楼") < names.indexOf("麦当劳(王府井店)"));
        assertTrue(result.getPois().get(0).getMatchedLevel() > result.getPois().get(names.size() - 1).getMatchedLevel());

        poiManager.query((PoiManager.AddressQuery) new PoiManager.AddressQuery("南京东路").setAdminCode(310000));
        assertTrue(names(await()).containsAll(List.of("上海和平饭店", "上海第一百货")));

        poiManager.query(new PoiManager.CrossingQuery("东长安街王府井大街"));
        Poi crossing = await().getPois().get(0);
        assertEquals(new LatLng(39907500, 116410500), crossing.getLatLng());
        assertEquals(110101, crossing.getAdminCode());

        poiManager.query(new PoiManager.TelQuery("65126677"));
        assertEquals(List.of("王府井百货大楼"), names(await()));
    }

    @Test
    public void searchesByCategoryAroundAPointAndAlongTheRoute() {
        PoiCategory shopping = new PoiCategory(20000, "购物服务");
        PoiManager.CategoryQuery byCategory = new PoiManager.CategoryQuery(shopping);
        byCategory.setAdminCode(110102);
        poiManager.query(byCategory);
        // The whole subtree: 商场 is under 购物服务; only 西城区's.
        assertEquals(List.of("西单大悦城"), names(await()));

        PoiManager.AroundQuery around = new PoiManager.AroundQuery(new LatLng(39909230, 116397428), 1500);
        around.setOrderBy(PoiManager.OrderBy.DISTANCE);
        around.setPoiCategory(new PoiCategory(50000, "交通设施服务"));
        poiManager.query(around);
        PoiQueryResult result = await();
        assertEquals(List.of("王府井地铁站", "前门公交车站"), names(result));
        assertTrue(result.getPois().get(0).getDistance() < result.getPois().get(1).getDistance());

        // Without a route, along the route is around the car (Tiananmen).
        poiManager.query(new PoiManager.RouteQuery(500));
        assertTrue(names(await()).contains("天安门"));
        ShadowMidPoi.routePoints = new int[] {116316000, 39960000, 116316000, 39995000};
        poiManager.query(new PoiManager.RouteQuery(500).setQueryString("中关村"));
        assertEquals(List.of("中关村地铁站", "中关村广场购物中心"), names(await()));
    }

    @Test
    public void findsTheCarDealersOfACityByBrand() {
        final List<PoiManager.DealerQueryResult> dealers = new ArrayList<PoiManager.DealerQueryResult>();
        poiManager.addOnDealerQueryResultListener(new PoiManager.OnDealerQueryResultListener() {
            @Override
            public void onDealerQueryResult(PoiManager.DealerQueryResult result) {
                dealers.add(result);
            }
        });
        PoiManager.DealerQuery query = new PoiManager.DealerQuery();
        query.setAdminCode(110000);
        query.setMotorCategory(8);
        poiManager.queryCarDealer(query);
        ShadowLooper.idleMainLooper();
        assertTrue(dealers.get(0).hasDealerInfo());
        assertEquals(1, dealers.get(0).getDealers().size());
        assertEquals("北京雪佛兰4S店", ((DealerInfo) dealers.get(0).getDealers().get(0)).getName());
        Bundle extras = new Bundle();
        extras.putParcelable("dealer", (DealerInfo) dealers.get(0).getDealers().get(0));
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DealerInfo read = parcel.readBundle(DealerInfo.class.getClassLoader()).getParcelable("dealer");
        assertEquals("北京雪佛兰4S店", read.getName());

        query.setAdminCode(440000);
        poiManager.queryCarDealer(query);
        ShadowLooper.idleMainLooper();
        assertFalse(dealers.get(1).isSuccess());
    }

    @Test
    public void completesKeywordsFromPoiNamesAndInitials() {
        List<String> names = poiManager.queryAutoComplete("王府井", 110000, PoiManager.AutoCompleteType.POI_NAME);
        assertTrue(names.contains("王府井百货大楼"));
        assertFalse(names.contains("天安门"));
        assertEquals(List.of("TAM"), poiManager.queryAutoComplete("TA", 110000, PoiManager.AutoCompleteType.POI_SPELL));
        assertNull(poiManager.queryAutoComplete("天安门", 310000, PoiManager.AutoCompleteType.POI_NAME));
    }

    @Test
    public void categoryTreeStartsEachLevelWithAll() {
        List<PoiCategory> top = poiManager.getAllPoiCategories();
        assertEquals("全部", top.get(0).name);
        PoiCategory food = top.get(1);
        assertEquals("餐饮服务", food.name);
        assertEquals("全部", food.getChildren().get(0).name);
        assertEquals(food.id, food.getChildren().get(0).id);
        assertEquals("中餐厅", food.getChildren().get(1).name);
        assertTrue(food.getChildren().get(1).getChildren().isEmpty());
    }

    @Test
    public void rejectedQueriesNoResultAndCloudQueries() {
        try {
            poiManager.query(new PoiManager.NameQuery(""));
            fail();
        } catch (AssertionFailedError expected) {
        }
        try {
            poiManager.query(new PoiManager.RouteQuery(-1));
            fail();
        } catch (AssertionFailedError expected) {
        }
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());

        poiManager.query(new PoiManager.NameQuery("天安门").setAdminCode(310000));
        PoiQueryResult none = await();
        assertEquals(PoiQueryResult.FAILURE, none.getResultCode());
        assertFalse(none.hasPoi());

        poiManager.cloudQuery(new PoiManager.NameQuery("天安门"));
        assertFalse(await().isSuccess());

        poiManager.query(new PoiManager.NameQuery("天安门"));
        assertTrue(poiManager.cancelQuery());
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());
    }
}
