package com.autonavi.navigation.api.favorite.delegate;

public class FavoriteManagerDelegateImpl implements FavoriteManagerDelegate {}
