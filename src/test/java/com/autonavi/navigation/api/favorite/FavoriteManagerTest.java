/*
 * Tests FavoriteManager on an AnApi started over a temporary folder. Saves go into categories, and
 * a second favorite whose name or location is already taken in the same category is refused. A
 * saved favorite can be edited, and HOME keeps a single entry. Entries can be removed by one id,
 * by an id array, or by clearing a category.
 */
package com.autonavi.navigation.api.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteManagerTest {
    /**
     * Fixed points that several saves reuse, so that the duplicate-location check is hit.
     */
    private static final LatLng TIANANMEN = new LatLng(39909230, 116397428);
    private static final LatLng WANGFUJING = new LatLng(39914000, 116410000);

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private FavoriteManager favorites;

    @Before
    public void startup() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        AnApi.getInstance().startup();
        favorites = AnApi.getInstance().getFavoriteManager();
    }

    @After
    public void shutdown() {
        AnApi.getInstance().shutdown();
    }

    @Test
    public void savesRefusesDuplicatesRemovesAndClearsByCategory() throws AnException {
        FavoritePoi tiananmen = new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("天安门", TIANANMEN));
        favorites.save(tiananmen);
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("王府井", WANGFUJING)));
        // Same name but a different point: the save must fail with ERROR_NAME_EXISTS.
        assertSaveRefused(FavoriteManager.ERROR_NAME_EXISTS,
                new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("天安门", new LatLng(39000000, 116000000))));
        // A different name at Tiananmen's point: the save must fail with ERROR_POI_EXISTS.
        assertSaveRefused(FavoriteManager.ERROR_POI_EXISTS,
                new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("广场", TIANANMEN)));
        // The same name and point are accepted in HISTORY, so the test expects duplicates to be
        // checked only within a single category.
        favorites.save(new FavoritePoi(FavoriteCategory.HISTORY, new Poi("天安门", TIANANMEN)));
        // The list is expected in save order, and the two refused favorites are absent.
        assertEquals(list("天安门", "王府井"), names(FavoriteCategory.DEFAULT));

        // remove takes the id read from the object that was passed to save.
        favorites.remove(tiananmen.id);
        assertEquals(list("王府井"), names(FavoriteCategory.DEFAULT));
        favorites.clear(FavoriteCategory.DEFAULT);
        assertTrue(favorites.getAll(FavoriteCategory.DEFAULT).isEmpty());
        // clear(DEFAULT) must leave the HISTORY entry untouched.
        assertEquals(list("天安门"), names(FavoriteCategory.HISTORY));
    }

    @Test
    public void editsASavedFavoriteReplacesHomeAndRemovesSeveral() throws AnException {
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("天安门", TIANANMEN)));
        // Saving an object taken from getAll after renaming it updates that entry instead of
        // adding a new one.
        FavoritePoi saved = favorites.getAll(FavoriteCategory.DEFAULT).get(0);
        saved.poi.setName("天安门广场");
        favorites.save(saved);
        assertEquals(list("天安门广场"), names(FavoriteCategory.DEFAULT));

        favorites.save(new FavoritePoi(FavoriteCategory.HOME, new Poi("家", TIANANMEN)));
        // A second HOME save replaces the first, so HOME is expected to hold one entry, at
        // WANGFUJING.
        favorites.save(new FavoritePoi(FavoriteCategory.HOME, new Poi("家", WANGFUJING)));
        List<FavoritePoi> home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals(1, home.size());
        assertEquals(WANGFUJING, home.get(0).poi.getLatLng());

        // The array form removes entries from different categories in one call.
        favorites.remove(new long[]{saved.id, home.get(0).id});
        assertTrue(favorites.getAll(FavoriteCategory.DEFAULT).isEmpty());
        assertTrue(favorites.getAll(FavoriteCategory.HOME).isEmpty());
    }

    /**
     * Fails the test if the save succeeds; otherwise the AnException's errorCode must equal the
     * expected code.
     */
    private void assertSaveRefused(int errorCode, FavoritePoi favorite) {
        try {
            favorites.save(favorite);
            fail("saved " + favorite.poi.getName());
        } catch (AnException e) {
            assertEquals(errorCode, e.errorCode);
        }
    }

    /**
     * Collects the names of a category's favorites in the order getAll returns them.
     */
    private List<String> names(FavoriteCategory category) {
        List<String> names = new ArrayList<String>();
        for (FavoritePoi favorite : favorites.getAll(category)) {
            names.add(favorite.poi.getName());
        }
        return names;
    }

    /**
     * Builds a list of the given names to compare against names().
     */
    private static List<String> list(String... names) {
        List<String> list = new ArrayList<String>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }
}
