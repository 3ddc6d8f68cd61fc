package com.autonavi.navigation.api.favorite;

import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.favorite.delegate.FavoriteManagerDelegate;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;

import java.util.List;

/**
 * The favorites the engine keeps, by category.
 */
public final class FavoriteManager {
    /** {@link AnException#errorCode}: another favorite of the category has that name. */
    public static final int ERROR_NAME_EXISTS = 1;
    /** {@link AnException#errorCode}: the category already holds that place. */
    public static final int ERROR_POI_EXISTS = 2;
    /** {@link AnException#errorCode}: the engine did not save the favorite. */
    public static final int ERROR_FAILED = -1;

    private final FavoriteManagerDelegate delegate = ApiHolder.getInstance().getFavoriteManagerDelegate();

    public FavoriteManager() {
    }

    /**
     * Adds the favorite, or saves the changes to it when it came from {@link #getAll}. A home or
     * company favorite replaces the one the category holds. On success its id is set.
     *
     * @throws AnException with errorCode {@link #ERROR_NAME_EXISTS} or {@link #ERROR_POI_EXISTS},
     *                     or {@link #ERROR_FAILED}
     */
    public void save(FavoritePoi favorite) throws AnException {
        delegate.save(favorite);
    }

    public void remove(long id) {
        delegate.remove(new long[]{id});
    }

    public void remove(long[] ids) {
        delegate.remove(ids);
    }

    public void clear(FavoriteCategory category) {
        delegate.clear(category);
    }

    /**
     * @return the favorites of the category (never null)
     */
    public List<FavoritePoi> getAll(FavoriteCategory category) {
        return delegate.getAll(category);
    }
}
