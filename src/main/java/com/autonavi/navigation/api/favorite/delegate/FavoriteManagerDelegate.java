package com.autonavi.navigation.api.favorite.delegate;

public interface FavoriteManagerDelegate {
}
