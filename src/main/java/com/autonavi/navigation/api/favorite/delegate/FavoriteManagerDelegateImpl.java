/*
 * Every operation first reads the engine's current list for a category and computes each entry's
 * id again from its coordinates and category, so no id is stored anywhere. save compares the
 * caller's id with those ids to decide between editing an entry and adding one. It checks names
 * before calling the engine and maps the engine's status to AnException codes. remove scans all
 * categories to turn ids into engine indexes for one bulk delete.
 */
package com.autonavi.navigation.api.favorite.delegate;

import android.text.TextUtils;

import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.internal.impl.favorite.FavoriteIdGenerator;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.internal.PoiConverter;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navigation.engine.MidFavorite;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.favorite.GFavoriteCategory;
import com.autonavi.xm.navigation.server.favorite.GFavoriteIcon;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoi;
import com.autonavi.xm.navigation.server.favorite.GFavoritePoiList;
import com.autonavi.xm.navigation.server.poi.GPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps favorites in the engine through MidFavorite. The engine knows a favorite by its index;
 * the SDK by the id FavoriteIdGenerator gives its place and category, so each call looks the
 * engine's entries up by that id.
 */
public class FavoriteManagerDelegateImpl implements FavoriteManagerDelegate {

    @Override
    public void save(FavoritePoi favorite) throws AnException {
        // The SDK and engine category enums are matched by position, so their orders must stay
        // aligned.
        final int ordinal = favorite.category.ordinal();
        final GFavoriteCategory category = GFavoriteCategory.values()[ordinal];
        // The id the favorite gets on success, computed from the place being saved; a moved
        // favorite therefore gets a new id.
        final long id = FavoriteIdGenerator.generate(favorite.poi.getLatLng(), ordinal);
        final GFavoritePoi[] saved = list(category);
        GFavoritePoi old = null;
        for (GFavoritePoi entry : saved) {
            // An id of -1 matches no entry, so such a favorite is always added. When several
            // entries match, the last one is kept.
            if (favorite.id != -1 && idOf(entry, ordinal) == favorite.id) {
                old = entry;
            }
        }
        // Home and company hold one place each: a new one replaces it.
        final boolean replace = old == null
                && (favorite.category == FavoriteCategory.HOME || favorite.category == FavoriteCategory.COMPANY);
        // When not replacing, a name clash with any other entry is refused before the engine is
        // asked; an edit that keeps its own name passes because old itself is skipped.
        if (!replace) {
            for (GFavoritePoi entry : saved) {
                // An entry at the same place is left to the engine, which refuses the duplicate.
                if (entry != old && idOf(entry, ordinal) != id
                        && TextUtils.equals(entry.Poi.szName, favorite.poi.getName())) {
                    throw new AnException(FavoriteManager.ERROR_NAME_EXISTS, "name exists: " + entry.Poi.szName);
                }
            }
        } else {
            // The whole category is emptied before the add, so afterwards it holds only the new
            // home or company entry.
            MidFavorite.clearFavorite(category);
        }
        final GFavoriteIcon icon = GFavoriteIcon.valueOf(favorite.iconId);
        final GStatus status;
        if (old == null) {
            status = MidFavorite.addFavorite(category, icon, toNative(favorite.poi));
        } else {
            // Keeps the old entry's engine index, date and time, and replaces its category, icon
            // and place.
            status = MidFavorite.editFavorite(new GFavoritePoi(old.nIndex, category.nativeValue,
                    icon.nativeValue, toNative(favorite.poi), old.Date, old.Time));
        }
        // Checked before the general failure so that a duplicate gets its own error code.
        if (status == GStatus.GD_ERR_DUPLICATE_DATA) {
            throw new AnException(FavoriteManager.ERROR_POI_EXISTS, "poi already saved");
        }
        if (status != GStatus.GD_ERR_OK) {
            throw new AnException(FavoriteManager.ERROR_FAILED, "favorite not saved: " + status);
        }
        // Set only after the engine accepted the save; when an exception is thrown, the favorite
        // keeps its previous id.
        favorite.id = id;
    }

    @Override
    public void remove(long[] ids) {
        // Every category is scanned, because ids are computed per category and compared within
        // each one.
        final List<Integer> indexes = new ArrayList<Integer>();
        for (FavoriteCategory category : FavoriteCategory.values()) {
            for (GFavoritePoi entry : list(GFavoriteCategory.values()[category.ordinal()])) {
                final long id = idOf(entry, category.ordinal());
                // Each match adds its index, so an id passed twice adds the same index twice.
                for (long wanted : ids) {
                    if (wanted == id) {
                        indexes.add(entry.nIndex);
                    }
                }
            }
        }
        // Nothing matched, so the engine is not called.
        if (indexes.isEmpty()) {
            return;
        }
        final int[] pnId = new int[indexes.size()];
        for (int i = 0; i < pnId.length; i++) {
            pnId[i] = indexes.get(i);
        }
        // A single engine call deletes all gathered indexes.
        MidFavorite.delFavorite(pnId, pnId.length);
    }

    @Override
    public void clear(FavoriteCategory category) {
        MidFavorite.clearFavorite(GFavoriteCategory.values()[category.ordinal()]);
    }

    @Override
    public List<FavoritePoi> getAll(FavoriteCategory category) {
        final List<FavoritePoi> favorites = new ArrayList<FavoritePoi>();
        for (GFavoritePoi entry : list(GFavoriteCategory.values()[category.ordinal()])) {
            final FavoritePoi favorite = new FavoritePoi(category, PoiConverter.toPoi(entry.Poi),
                    entry.eIconID != null ? entry.eIconID.nativeValue : -1);
            favorite.id = idOf(entry, category.ordinal());
            favorites.add(favorite);
        }
        return favorites;
    }

    private static GFavoritePoi[] list(GFavoriteCategory category) {
        final GFavoritePoiList[] out = {null};
        // Any failure or missing list reads as no favorites, so callers loop over an empty array
        // instead of null.
        if (MidFavorite.getFavoriteList(category, out) != GStatus.GD_ERR_OK || out[0] == null
                || out[0].pFavoritePOI == null) {
            return new GFavoritePoi[0];
        }
        return out[0].pFavoritePOI;
    }

    private static long idOf(GFavoritePoi entry, int category) {
        // The engine's coordinates hold longitude in x and latitude in y.
        return FavoriteIdGenerator.generate(new LatLng(entry.Poi.Coord.y, entry.Poi.Coord.x), category);
    }

    private static GPoi toNative(Poi poi) {
        final GPoi gpoi = new GPoi();
        // The reverse of idOf: longitude goes into x and latitude into y.
        gpoi.Coord = new GCoord(poi.getLatLng().longitude, poi.getLatLng().latitude);
        // The long object id is narrowed to int, which keeps only its low 32 bits.
        gpoi.lPoiId = (int) poi.getId().objectId;
        gpoi.lCategoryID = poi.getCategory();
        gpoi.lAdminCode = poi.getAdminCode();
        gpoi.szName = poi.getName();
        gpoi.szAddr = poi.getAddress();
        gpoi.szTel = poi.getTel();
        return gpoi;
    }
}
