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
 * an instance via {@link SupportMapFragment#newInstance(AnMapOptions)}.
 * This will encapsulate the lifecycle of the map for you.
 * <p/>
 * You typically do NOT need to subclass this unless you plan on extending
 * {@link Fragment}.
 * </pre>
 *
 */
public class SupportMapFragment extends Fragment {

    /**
     * Built at field-initialization time, before the fragment is attached, and it keeps a
     * reference to this fragment.
     */
    private final FragmentDelegate fragmentDelegate = new FragmentDelegateImpl(this);
    private AnMap map;

    /**
     * <pre>
     * 构造一个空的 SupportMapFragment 没有指定的AnMapOptions.
     * </pre>
     */
    public static SupportMapFragment newInstance() {
        // Sets no arguments, so no "KEY_MAP_OPTIONS" entry exists for the delegate to read.
        return new SupportMapFragment();
    }

    /**
     * <pre>
     * 实例化一个新 SupportMapFragment 像指定的AnMapOptions.
     * </pre>
     *
     * @param anMapOptions The AnMapOptions to use for configuring the SupportMapFragment
     */
    public static SupportMapFragment newInstance(final AnMapOptions anMapOptions) {
        final SupportMapFragment fragment = new SupportMapFragment();

        final Bundle args = new Bundle();
        // A null anMapOptions is still stored under the key, unlike onInflate, which leaves the
        // key out when the options are null.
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
        if (null == map) {
            // Lazily created and cached for the fragment's lifetime, including after onDestroy.
            // There is no locking.
            map = new AnMap(fragmentDelegate.getMapDelegate());
        }
        return map;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // super is required by Android and runs before the delegate, so fragment state exists when
        // the delegate starts.
        super.onCreate(savedInstanceState);

        fragmentDelegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return fragmentDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The pass-through callbacks are final so subclasses cannot drop the delegate call. onCreate,
     * onCreateView and onInflate can still be overridden.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        fragmentDelegate.onDestroy();
    }

    @Override
    public void onInflate(final Activity activity, final AttributeSet attrs, final Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);

        // XML options reach the delegate through a new Bundle. The fragment's own arguments are
        // never replaced.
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
        // The delegate adds its state after super has written the fragment's, into the same
        // outState.
        super.onSaveInstanceState(outState);

        fragmentDelegate.onSaveInstanceState(outState);
    }
}
