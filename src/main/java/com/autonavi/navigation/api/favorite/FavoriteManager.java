package com.autonavi.navigation.api.favorite;

/** TODO */
public final class FavoriteManager {
    public FavoriteManager() {
    }
}
