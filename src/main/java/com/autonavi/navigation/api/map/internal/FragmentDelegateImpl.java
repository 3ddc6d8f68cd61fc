package com.autonavi.navigation.api.map.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.navigation.api.map.AnMapOptions;
import com.autonavi.navigation.api.map.MapView;

/** TODO map */
public class FragmentDelegateImpl implements FragmentDelegate {
    public FragmentDelegateImpl(Object fragment) {
    }

    @Override
    public AnMapDelegate getMapDelegate() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onDestroy() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onLowMemory() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onPause() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onResume() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("TODO map");
    }
}
