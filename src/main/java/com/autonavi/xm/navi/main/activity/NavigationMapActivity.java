/*
 * Starts the navigation map. onCreate first initializes the engine through the application, then
 * creates the MapView, because the traffic client needs getAnMap. It then starts YFCompany's
 * receiver and speed listening, queues NaviActionFragment as the stack's root and opens
 * RegisterActivity while the device is unregistered. onResume and onPause drive the map and the
 * traffic client, and onDestroy releases them in reverse order. onNewIntent quits, ignores, or
 * hands an intent to NaviActionFragment.
 */
package com.autonavi.xm.navi.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.MapView;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.xm.navi.base.application.T7LAApplication;
import com.autonavi.xm.navi.cooperation.YFCompany;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.register.activity.RegisterActivity;
import com.autonavi.xm.navi.tmc.LeiTengTmc;
import com.autonavi.xm.navi.tmc.TmcBase;
import com.autonavi.xm.navigation.app.NaviActivity;

/**
 * The navigation map: the program's start. It starts the engine, shows the map beneath the
 * fragment stack rooted at NaviActionFragment, runs the traffic client and the head unit's
 * notifications, and passes the com.autonavi.xm.action.* intents to the map screen. While the
 * device is not registered, RegisterActivity is opened over it.
 */
public class NavigationMapActivity extends NaviActivity {
    public static final String ACTION_QUIT_APPLICATION = "com.autonavi.xm.action.QUIT_APPLICATION";
    public static final String ACTION_BACK_TO_MY_LOCATION = "com.autonavi.xm.action.BACK_TO_MY_LOCATION";
    /** Intent flag that takes a fragment intent back to the existing instance of that fragment. */
    private static final int FLAG_BACK_TO_EXISTING = 2;

    /** The route input that the map and route screens share. */
    public CalculationInput calculationInput;

    private MapView mMapView;
    private TmcBase mExternalTmc;
    private YFCompany mYFCompany;
    private boolean mFirst;
    private boolean mReSetLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        T7LAApplication app = (T7LAApplication) getApplication();
        // The engine is initialized before the MapView is built on it.
        app.engineInitializer(null);
        app.initPinYinPath();

        mMapView = new MapView(this);
        mMapView.onCreate(savedInstanceState);
        setContentView(mMapView);

        // getAnMap reads mMapView, so the traffic client can only be created after the map.
        mExternalTmc = new LeiTengTmc(getAnMap(), this);
        mExternalTmc.create();
        mYFCompany = new YFCompany(this, app);
        mYFCompany.registerReceiver();
        mYFCompany.startToListenSpeed();

        // The start is queued and runs after onCreate; the registration check below does not wait
        // for it.
        startFragment(new Intent(this, NaviActionFragment.class));
        if (!AnApi.getInstance().getRegisterManager().isRegistered()) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the one that getIntent returns from here on.
        setIntent(intent);
        String action = intent.getAction();
        if (ACTION_QUIT_APPLICATION.equals(action)) {
            finish();
            // A quit request finishes the activity, calls the application's onTerminate, and
            // routes nothing further.
            getApplication().onTerminate();
            return;
        }
        // An intent with no action, or the launcher's MAIN, leaves the current screen as it is.
        if (action == null || Intent.ACTION_MAIN.equals(action)) {
            return;
        }
        // The copy keeps the caller's extras and data, and is retargeted at NaviActionFragment.
        Intent toMap = new Intent(intent);
        toMap.setClass(this, NaviActionFragment.class);
        if (ACTION_BACK_TO_MY_LOCATION.equals(action)) {
            // This action is renamed to the fragment's own constant; any other action passes
            // through unchanged.
            toMap.setAction(NaviActionFragment.ACTION_BACK_TO_MY_LOCATION);
        }
        // setFlags replaces every flag of the copy. Flag 2 makes executeStart pop the fragments
        // above the existing NaviActionFragment and call its onNewIntent, instead of stacking a
        // second one.
        toMap.setFlags(FLAG_BACK_TO_EXISTING);
        startFragment(toMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        mExternalTmc.resume();
    }

    @Override
    protected void onPause() {
        // Pause runs in the reverse order of onResume: the traffic client first, then the map.
        mExternalTmc.pause();
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mYFCompany.endToListenSpeed();
        mYFCompany.unRegisterReceiver();
        mExternalTmc.destory();
        mMapView.onDestroy();
        super.onDestroy();
    }

    public AnMap getAnMap() {
        return mMapView.getMap();
    }

    public TmcBase getExternalTmc() {
        return mExternalTmc;
    }

    public boolean isFirst() {
        return mFirst;
    }

    public void setFirst(boolean first) {
        mFirst = first;
    }

    public boolean isReSetLanguage() {
        return mReSetLanguage;
    }

    public void setReSetLanguage(boolean reSetLanguage) {
        mReSetLanguage = reSetLanguage;
    }
}
