/*
 * The contract behind FavoriteManager. save may throw AnException, remove takes ids in bulk, and
 * clear and getAll work on one category at a time.
 */
package com.autonavi.navigation.api.favorite.delegate;

import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;

import java.util.List;

public interface FavoriteManagerDelegate {
    void save(FavoritePoi favorite) throws AnException;

    void remove(long[] ids);

    void clear(FavoriteCategory category);

    List<FavoritePoi> getAll(FavoriteCategory category);
}
