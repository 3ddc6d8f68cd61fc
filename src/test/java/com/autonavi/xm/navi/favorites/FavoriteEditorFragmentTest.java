/*
 * Exercises the favorite editor. Fields are changed through a FieldEditor opened for each field
 * and the colour through a popup. Confirm, set-as-home and delete are checked against the
 * favorites stored in the shared FavoriteManager. The editor is reached either from the common-use
 * panel or by passing a favorite or a poi to startFragment in an intent. edit makes one field
 * change and requires the editor to be on top again afterwards.
 */
package com.autonavi.xm.navi.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.commonuse.CommonUseFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteEditorFragmentTest {
    /**
     * Taken from the AnApi singleton when the test instance is created, so favorites saved before
     * startOnMap are visible to the screens it opens.
     */
    private final FavoriteManager favorites = AnApi.getInstance().getFavoriteManager();
    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    private void startOnMap() {
        activity = Program.startOnMap();
        // Taps the map at (160, 240) after start, as the other map tests do before reaching the
        // common-use button.
        Program.tapScreen(activity, 160, 240);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The field's editor, its text replaced and ended with the keyboard's done. */
    private void edit(int field, String text) {
        Program.tap(activity, field);
        assertTrue(activity.getTopFragment() instanceof FieldEditor);
        EditText editText = Program.view(activity, R.id.edittext);
        editText.setText(text);
        // The keyboard's done action, not a button, commits the text and returns to the editor.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
    }

    @Test
    public void editsAFavoritesFieldsAndColour() throws Exception {
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT,
                new Poi("王府井", new LatLng(39914214, 116410886))));
        startOnMap();
        Program.tap(activity, R.id.btn_common_use);
        Program.tap(activity, R.id.iv_back_record);
        ((android.widget.ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list))
                .getChildAt(0).findViewById(R.id.btn_favorite_detail).performClick();
        Program.idle();
        // The browser's edit button opens the editor for the favorite whose detail button was
        // clicked on the first row.
        Program.tap(activity, R.id.btn_favorite_edit);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);

        Program.tap(activity, R.id.favorite_editor_et_name);
        EditText name = Program.view(activity, R.id.edittext);
        // An empty name is refused with a toast and the field editor stays open, hence the back
        // press before the real edits.
        name.setText("");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Program.idle();
        assertEquals(activity.getString(R.string.qx_naviold_favorite_name_empty_tips), toast());
        activity.onBackPressed();
        Program.idle();
        edit(R.id.favorite_editor_et_name, "王府井大街商场");
        edit(R.id.favorite_editor_et_tel, "010-65126677");
        edit(R.id.favorite_editor_et_address, "王府井大街255号");
        Program.tap(activity, R.id.favorite_editor_ibtn_cate_picker);
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Blue is stored as icon id 4 on the saved favorite.
        colours.getContentView().findViewById(R.id.favorite_editor_ibtn_blue).performClick();
        Program.idle();
        Program.tap(activity, R.id.favorite_editor_btn_confirm);

        assertEquals(activity.getString(R.string.qx_naviold_favorite_modify_success), toast());
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        FavoritePoi saved = favorites.getAll(FavoriteCategory.DEFAULT).get(0);
        assertEquals("王府井大街商场", saved.poi.getName());
        // The tel field was given 010-65126677 but is stored as 65126677, without the part before
        // the hyphen.
        assertEquals("65126677", saved.poi.getTel());
        assertEquals("王府井大街255号", saved.poi.getAddress());
        assertEquals(4, saved.iconId);
    }

    @Test
    public void aSavedFavoriteBecomesHome() throws Exception {
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("王府井", new LatLng(39914214, 116410886))));
        startOnMap();
        Intent intent = new Intent(activity, FavoriteEditorFragment.class);
        // The intent carries a favorite that is already saved, so the editor works on it rather
        // than on a new place.
        activity.startFragment(intent.putExtra(FavoriteEditorFragment.EXTRA_FAVORITE_POI,
                favorites.getAll(FavoriteCategory.DEFAULT).get(0)));
        Program.idle();
        Program.tap(activity, R.id.favorite_editor_item_collect2home);
        List<FavoritePoi> home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals(1, home.size());
        assertEquals("王府井", home.get(0).poi.getName());
        // The home copy is stored with icon id 2.
        assertEquals(2, home.get(0).iconId);
    }

    @Test
    public void aSavedPlaceOrNameIsRefused() throws Exception {
        Poi mall = new Poi("王府井百货大楼", new LatLng(39914214, 116410886));
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, mall));
        startOnMap();
        Intent intent = new Intent(activity, FavoriteEditorFragment.class);
        // Same position as the saved mall but a different name: the editor refuses it as an
        // existing place.
        intent.putExtra(FavoriteEditorFragment.EXTRA_POI, new Poi("百货大楼", mall.getLatLng()));
        intent.putExtra(FavoriteEditorFragment.EXTRA_FAV_EDITOR_TYPE, FavoriteEditorFragment.EDIT_TYPE_POI);
        activity.startFragment(intent);
        Program.idle();
        Program.tap(activity, R.id.favorite_editor_btn_confirm);
        Program.idle();
        assertEquals(activity.getString(R.string.qx_naviold_favorite_poi_already_exist), toast());

        // The same intent is reused and this extra replaces the poi, so the second try has the
        // saved name at another position; it is refused as an existing name, leaving one favorite.
        intent.putExtra(FavoriteEditorFragment.EXTRA_POI, new Poi("王府井百货大楼", new LatLng(39908850, 116409432)));
        activity.startFragment(intent);
        Program.idle();
        Program.tap(activity, R.id.favorite_editor_btn_confirm);
        Program.idle();
        assertEquals(activity.getString(R.string.qx_naviold_favorite_name_already_exist), toast());
        assertEquals(1, favorites.getAll(FavoriteCategory.DEFAULT).size());
    }

    @Test
    public void setsHomeConfirmingTheReplacementAndDeletes() throws Exception {
        startOnMap();
        Program.tap(activity, R.id.btn_common_use);
        Program.tap(activity, R.id.iv_back_collect);
        // With nothing saved as home yet, set-as-home succeeds at once with a toast and icon id 2.
        Program.tap(activity, R.id.favorite_editor_item_collect2home);
        Program.idle();
        assertEquals(activity.getString(R.string.qx_naviold_favorite_toast_set_to_home_success), toast());
        List<FavoritePoi> home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals(1, home.size());
        assertEquals(2, home.get(0).iconId);

        edit(R.id.favorite_editor_et_name, "我的家");
        // A home already exists, so setting home again after the rename asks first; the positive
        // answer replaces it, keeping one home under the new name.
        Program.tap(activity, R.id.favorite_editor_item_collect2home);
        Program.tapDialog(R.id.btn_positive);
        home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals(1, home.size());
        assertEquals("我的家", home.get(0).poi.getName());

        // Confirm also saves the place as a default favorite and returns to the common-use panel.
        Program.tap(activity, R.id.favorite_editor_btn_confirm);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        FavoritePoi saved = favorites.getAll(FavoriteCategory.DEFAULT).get(0);
        Intent intent = new Intent(activity, FavoriteEditorFragment.class);
        intent.putExtra(FavoriteEditorFragment.EXTRA_FAVORITE_POI, saved);
        activity.startFragment(intent);
        Program.idle();
        // Delete asks for confirmation, and afterwards the default list is empty and the panel is
        // back on top.
        Program.tap(activity, R.id.favorite_editor_item_delete);
        Program.tapDialog(R.id.btn_positive);
        Program.idle();
        assertEquals(activity.getString(R.string.qx_naviold_favorite_delete_success), toast());
        assertTrue(favorites.getAll(FavoriteCategory.DEFAULT).isEmpty());
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
    }
}
