package com.autonavi.navigation.api.map;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.navigation.api.map.internal.FragmentDelegate;
import com.autonavi.navigation.api.map.internal.FragmentDelegateImpl;

/**
 * <pre>
 * A wrapper class for {@link AnMap}.
 * This can be added to an Activity using a {@link android.support.v4.app.FragmentTransaction}. You can get
 * an instance via {@link MapFragment#newInstance(AnMapOptions)}.
 * This will encapsulate the lifecycle of the map for you.
 * <p/>
 * You typically do NOT need to subclass this unless you plan on extending
 * {@link Fragment}.
 * </pre>
 *
 */
public class MapFragment extends Fragment {

    /**
     * Built during field initialization, before any lifecycle callback, with a reference to a
     * fragment that is not yet attached.
     */
    private final FragmentDelegate fragmentDelegate = new FragmentDelegateImpl(this);
    private AnMap map;

    /**
     * <pre>
     * 构造一个空的 MapFragment 没有指定的AnMapOptions.
     * </pre>
     */
    public static MapFragment newInstance() {
        // Sets no arguments, so the delegate finds no "KEY_MAP_OPTIONS" entry.
        return new MapFragment();
    }

    /**
     * <pre>
     * 实例化一个新 MapFragment 像指定的AnMapOptions.
     * </pre>
     *
     * @param anMapOptions The AnMapOptions to use for configuring the MapFragment
     */
    public static MapFragment newInstance(final AnMapOptions anMapOptions) {
        final MapFragment fragment = new MapFragment();

        final Bundle args = new Bundle();
        // Stores the entry even when anMapOptions is null, whereas onInflate leaves the key out.
        args.putParcelable("KEY_MAP_OPTIONS", anMapOptions);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * <pre>
     * 返回底层项对象，首次调用时创建。
     * </pre>
     *
     * @return AnMap 地图管理类
     */
    public AnMap getMap() {
        // Created on first call and cached for the fragment's lifetime, including after onDestroy.
        // Not synchronized.
        if (null == map) {
            map = new AnMap(fragmentDelegate.getMapDelegate());
        }
        return map;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Android requires the super call. Running it first lets the framework set up fragment
        // state before the delegate acts.
        super.onCreate(savedInstanceState);

        fragmentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view comes entirely from the delegate, and this class adds nothing to it.
        return fragmentDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The pass-through callbacks are final so subclasses cannot skip forwarding to the delegate.
     * onCreate, onCreateView and onInflate stay overridable.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        fragmentDelegate.onDestroy();
    }

    @Override
    public void onInflate(final Activity activity, final AttributeSet attrs, final Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);

        // Options read from the XML attributes go to the delegate in a fresh Bundle. setArguments
        // is not called, so getArguments is left unchanged.
        final AnMapOptions anMapOptions = AnMapOptions.createFromAttributes(activity, attrs);

        final Bundle args = new Bundle();
        if (null != anMapOptions) {
            args.putParcelable("KEY_MAP_OPTIONS", anMapOptions);
        }

        fragmentDelegate.onInflate(activity, args, savedInstanceState);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();

        fragmentDelegate.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();

        fragmentDelegate.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        fragmentDelegate.onResume();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Runs after super, so the delegate's keys sit alongside the fragment's own saved state.
        fragmentDelegate.onSaveInstanceState(outState);
    }

}
