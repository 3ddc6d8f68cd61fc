/*
 * Each lifecycle call is passed on to the ViewDelegateImpl that onCreateView builds inside a fresh
 * FrameLayout, using the fragment's single AnMapDelegateImpl. Until that view exists, the calls
 * are dropped, so pause, resume, save or destroy arriving before onCreateView change nothing. The
 * options field must be settled before onCreateView, because the view delegate reads it only when
 * it is constructed.
 */
package com.autonavi.navigation.api.map.internal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.autonavi.navigation.api.map.AnMapOptions;

/**
 * The map behind a MapFragment or SupportMapFragment. Its map exists from the start; the view that
 * shows it is made in onCreateView, with the options of onInflate or else of the fragment's
 * arguments ("KEY_MAP_OPTIONS"), and the map is created with it.
 */
public class FragmentDelegateImpl implements FragmentDelegate {
    static final String KEY_MAP_OPTIONS = "KEY_MAP_OPTIONS";

    private final Fragment fragment;
    /**
     * Created with this delegate and never replaced, so getMapDelegate returns the same map before
     * any view exists and across views made by repeated onCreateView calls.
     */
    private final AnMapDelegateImpl mapDelegate = new AnMapDelegateImpl();
    private AnMapOptions options;
    private ViewDelegateImpl viewDelegate;

    public FragmentDelegateImpl(Object fragment) {
        // The cast accepts only a support-library Fragment; any other object throws
        // ClassCastException here.
        this.fragment = (Fragment) fragment;
    }

    @Override
    public AnMapDelegate getMapDelegate() {
        return mapDelegate;
    }

    @Override
    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        options = attrs.getParcelable(KEY_MAP_OPTIONS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Options from onInflate win: the arguments are read only when the layout gave none.
        if (options == null && fragment.getArguments() != null) {
            options = fragment.getArguments().getParcelable(KEY_MAP_OPTIONS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout host = new FrameLayout(inflater.getContext());
        // Each call makes a new host and view delegate, and passes the saved state on so the view
        // delegate can restore the camera it saved under its own key.
        viewDelegate = new ViewDelegateImpl(host, inflater.getContext(), options, mapDelegate);
        viewDelegate.onCreate(savedInstanceState);
        return host;
    }

    @Override
    public void onDestroy() {
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (viewDelegate != null) {
            viewDelegate.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        if (viewDelegate != null) {
            viewDelegate.onPause();
        }
    }

    @Override
    public void onResume() {
        if (viewDelegate != null) {
            viewDelegate.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (viewDelegate != null) {
            viewDelegate.onSaveInstanceState(outState);
        }
    }
}
