/*
 * Checks DataManager's admin-area queries on an AnApi started over a temporary data folder. It
 * covers province and city lists by admin code, details by code and by point, and traffic support.
 * It also checks the null, zero and false results for an unknown code or for a point outside the
 * data.
 */
package com.autonavi.navigation.api.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataManagerTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private DataManager dataManager;

    /**
     * Startup here is accepted only because tearDown shuts the shared AnApi down after each test.
     */
    @Before
    public void setUp() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        AnApi.getInstance().startup();
        dataManager = AnApi.getInstance().getDataManager();
    }

    @After
    public void tearDown() {
        AnApi.getInstance().shutdown();
    }

    @Test
    public void provincesCitiesAndDetailsByCodeAndPoint() {
        List<AdminArea> provinces = dataManager.getAllProvinces();
        // The app drops the last entry, the whole country.
        AdminArea country = provinces.remove(provinces.size() - 1);
        // The removed last entry is the whole country, with admin code 0, so index 0 becomes the
        // first province.
        assertEquals(0, country.adminCode);
        assertEquals("北京市", provinces.get(0).name);
        assertEquals(110000, provinces.get(0).adminCode);

        // A province's list starts with the province as a whole.
        List<AdminArea> cities = dataManager.getAdminAreas(440000);
        assertEquals(440000, cities.get(0).adminCode);
        assertEquals("广州市", cities.get(1).name);
        // Index 2 is the second city after the province entry at index 0; here that is Shenzhen,
        // with area code 755.
        AdminAreaDetail city = cities.get(2).getAdminAreaDetail();
        assertEquals("深圳市", city.cityName);
        assertEquals(755, city.areaCode);
        assertFalse(city.isMunicipality());

        // A point in Dongcheng district; its admin code 110101 falls under province code 110000.
        LatLng wangfujing = new LatLng(39914214, 116410886);
        assertEquals(110101, dataManager.getAdminCode(wangfujing));
        AdminAreaDetail district = dataManager.getAdminAreaDetail(wangfujing);
        assertEquals("北京市", district.provinceName);
        // For a municipality the district comes back as townName, with the municipality's area
        // code 10.
        assertEquals("东城区", district.townName);
        assertEquals(10, district.areaCode);
        assertTrue(district.isMunicipality());
        assertTrue(dataManager.hasAdminAreaData(wangfujing));

        // Details also come by admin code: 810000 gives area code 852.
        assertEquals(852, dataManager.getAdminAreaDetail(810000).areaCode);
        // A point with no admin-area data gives false here.
        assertFalse(dataManager.hasAdminAreaData(new LatLng(31298886, 120585316)));
        assertTrue(dataManager.isSupportTraffic(110000));
        // Traffic support is per admin code: 110000 has it, 320500 does not.
        assertFalse(dataManager.isSupportTraffic(320500));
    }

    @Test
    public void unknownCodesAndPointsOutsideTheData() {
        // An unknown code gives null for both the detail and the list, not an empty list.
        assertNull(dataManager.getAdminAreaDetail(990000));
        assertNull(dataManager.getAdminAreas(990000));
        LatLng atSea = new LatLng(20000000, 125000000);
        // A point outside the data gives admin code 0, a null detail and no admin-area data.
        assertEquals(0, dataManager.getAdminCode(atSea));
        assertNull(dataManager.getAdminAreaDetail(atSea));
        assertFalse(dataManager.hasAdminAreaData(atSea));
    }
}
