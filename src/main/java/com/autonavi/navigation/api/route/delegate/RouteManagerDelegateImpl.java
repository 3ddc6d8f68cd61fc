package com.autonavi.navigation.api.route.delegate;

import android.content.Context;

public class RouteManagerDelegateImpl implements RouteManagerDelegate {
    public RouteManagerDelegateImpl(Context context) {
    }
}
