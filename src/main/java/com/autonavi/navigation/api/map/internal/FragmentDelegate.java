/*
 * Adds the two fragment-only callbacks to the view lifecycle: onInflate takes the options given in
 * the layout, and onCreateView builds and returns the view that hosts the map.
 */
package com.autonavi.navigation.api.map.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The map behind a MapFragment or SupportMapFragment.
 */
public interface FragmentDelegate extends ViewDelegate {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);
}
