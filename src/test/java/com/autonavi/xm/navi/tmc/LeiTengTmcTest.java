package com.autonavi.xm.navi.tmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.tmc.TmcServer;

@RunWith(RobolectricTestRunner.class)
public class LeiTengTmcTest {
    private TmcServer server;

    @Before
    public void setUp() throws Exception {
        server = TmcServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Program.end();
    }

    @Test
    public void logsInDownloadsTheCityAndRepeatsEvery120Seconds() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        TmcBase tmc = activity.getExternalTmc();
        waitFor(() -> !tmc.getLastUpdateTimeStamp().isEmpty());

        assertEquals(tmc.getLastUpdateTimeStamp(), ((TextView) Program.view(activity, R.id.tv_update_time)).getText().toString());
        assertTrue(activity.getAnMap().isTrafficEnabled());
        List events = activity.getAnMap().getTrafficIncidents(false);
        assertEquals(3, events.size());
        assertEquals("长安街拥堵", ((GEventInfo) events.get(0)).szDescription);
        List<String> requests = server.requests();
        assertTrue(requests.get(0), requests.get(0).startsWith("/r/check?provider=provider_placeholder&pwd=pwd_placeholder"
                + "&pm=pm_placeholder&serialNum=" + AnApi.getInstance().getRegisterManager().getDeviceId()));
        assertTrue(requests.get(1), requests.get(1).matches("/r/tmc\\?validateid=\\d+&citynum=110000&former_batchtime=0"));

        Program.idleFor(TmcBase.UPDATE_INTERVAL);
        waitFor(() -> server.requests().size() >= 3);
        assertTrue(server.requests().get(2).startsWith("/r/tmc?"));
    }

    @Test
    public void whilePausedTheUpdateWaitsItsInterval() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        TmcBase tmc = activity.getExternalTmc();
        waitFor(() -> !tmc.getLastUpdateTimeStamp().isEmpty() && !tmc.mIsUpdating);
        Instrumentation headUnit = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        headUnit.callActivityOnPause(activity);
        long due = SystemClock.uptimeMillis() + TmcBase.UPDATE_INTERVAL;
        // One task at a time up to the periodic update: a re-post without delay would stop the clock.
        for (int i = 0; i < 2000 && SystemClock.uptimeMillis() <= due; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        long reached = SystemClock.uptimeMillis();
        // Resumed before the check: that ends such a loop.
        headUnit.callActivityOnResume(activity);
        assertTrue(reached > due);
    }

    @Test
    public void commonUseSwitchesTrafficOffAndOnAndTheSwitchPersists() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        waitFor(() -> !activity.getExternalTmc().getLastUpdateTimeStamp().isEmpty());
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        assertEquals(activity.getString(R.string.act_more_bt), label(activity));

        Program.tap(activity, R.id.iv_tmc_btn);
        assertEquals(activity.getString(R.string.act_more_bt1), label(activity));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(TmcBase.TMC_STATUS, true));
        assertFalse(activity.getAnMap().isTrafficEnabled());
        int asked = server.requests().size();
        Program.idleFor(TmcBase.UPDATE_INTERVAL);
        Thread.sleep(200);
        Program.idle();
        assertEquals(asked, server.requests().size());

        activity.onBackPressed();
        Program.idle();
        assertEquals("", ((TextView) Program.view(activity, R.id.tv_update_time)).getText().toString());
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        assertEquals(activity.getString(R.string.act_more_bt1), label(activity));
        Program.tap(activity, R.id.iv_tmc_btn);
        waitFor(() -> !activity.getExternalTmc().getLastUpdateTimeStamp().isEmpty());
        assertTrue(server.requests().size() > asked);
        assertTrue(activity.getAnMap().isTrafficEnabled());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(TmcBase.TMC_STATUS, false));
    }

    @Test
    public void aCityChangeResetsTheBatchTimeAndAnUnsupportedCityIsRefused() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        TmcBase tmc = activity.getExternalTmc();
        waitFor(() -> !tmc.getLastUpdateTimeStamp().isEmpty());
        for (int i = 3; i <= 4; i++) {
            Program.idleFor(TmcBase.UPDATE_INTERVAL);
            final int n = i;
            // The answer is handled before time moves on: it schedules the next update.
            waitFor(() -> server.requests().size() >= n && !tmc.mIsUpdating);
        }
        assertTrue(last().matches(".*citynum=110000&former_batchtime=\\d{6}"));

        activity.getAnMap().setMyLocation(new LatLng(31230416, 121473701), 0);
        Program.idleFor(TmcBase.UPDATE_INTERVAL);
        waitFor(() -> server.requests().size() == 5);
        assertTrue(last().endsWith("citynum=310000&former_batchtime=0"));
        waitFor(() -> activity.getAnMap().getTrafficIncidents(false).size() == 1);

        activity.getAnMap().setMyLocation(new LatLng(31298886, 120585316), 0);
        Program.idle();
        tmc.update(true, true);
        Program.idle();
        assertEquals(activity.getString(R.string.traffic_not_support), ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.requests().size());
    }

    @Test
    public void anExpiredSessionLogsInAgain() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        waitFor(() -> !activity.getExternalTmc().getLastUpdateTimeStamp().isEmpty());
        server.expireSessions();

        Program.idleFor(TmcBase.UPDATE_INTERVAL);
        waitFor(() -> server.requests().size() == 5);
        List<String> requests = server.requests();
        assertTrue(requests.get(3).startsWith("/r/check?"));
        assertTrue(requests.get(4).startsWith("/r/tmc?"));
        assertFalse(requests.get(4).split("&")[0].equals(requests.get(1).split("&")[0]));
        waitFor(() -> activity.getAnMap().getTrafficIncidents(false).size() == 3);
    }

    @Test
    public void aDataErrorAndABusyUpdateShowTheirToasts() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        TmcBase tmc = activity.getExternalTmc();
        waitFor(() -> !tmc.getLastUpdateTimeStamp().isEmpty());

        // Tianjin has map data but the server has no traffic for it.
        activity.getAnMap().setMyLocation(new LatLng(39084158, 117200983), 0);
        Program.idle();
        tmc.update(true, true);
        String error = activity.getString(R.string.traffic_tmcdata_error);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        tmc.onCityChanged();
        tmc.update(true, true);
        // Only until the update is under way: its answer must not be handled before the second.
        for (int i = 0; i < 100 && !tmc.mIsUpdating; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        tmc.update(true, true);
        assertEquals(activity.getString(R.string.traffic_updating_notify), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNetworkFailureAndARefusedLoginShowTheirToasts() throws Exception {
        server.stop();
        NavigationMapActivity activity = Program.startOnMap();
        TmcBase tmc = activity.getExternalTmc();
        tmc.update(true, true);
        String failed = activity.getString(R.string.traffic_authenticated_exception);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        server = TmcServer.start();
        server.deactivate(AnApi.getInstance().getRegisterManager().getDeviceId());
        tmc.update(true, true);
        waitFor(() -> "终端未激活".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", tmc.getLastUpdateTimeStamp());
    }

    @Test
    public void aRefusedLoginIsNotTakenAsALogin() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        waitFor(() -> !activity.getExternalTmc().getLastUpdateTimeStamp().isEmpty());
        server.deactivate(AnApi.getInstance().getRegisterManager().getDeviceId());
        server.expireSessions();

        Program.idleFor(TmcBase.UPDATE_INTERVAL);
        waitFor(() -> "终端未激活".equals(ShadowToast.getTextOfLatestToast()));
        Program.end();
        assertTrue(server.requests().toString(), last().startsWith("/r/check?"));
    }

    @Test
    public void wifiConnectingStartsAnUpdate() throws Exception {
        server.stop();
        NavigationMapActivity activity = Program.startOnMap();
        Thread.sleep(200);
        Program.idle();
        server = TmcServer.start();
        Intent wifi = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(wifi);

        waitFor(() -> !activity.getExternalTmc().getLastUpdateTimeStamp().isEmpty());
        assertTrue(activity.getAnMap().isTrafficEnabled());
    }

    private String last() {
        List<String> requests = server.requests();
        return requests.get(requests.size() - 1);
    }

    private static String label(NavigationMapActivity activity) {
        return ((TextView) Program.view(activity, R.id.txt_tmc)).getText().toString();
    }

    /** Idles the main looper between short sleeps until the condition holds (20 s at most). */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            Program.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; the server was asked " + server.requests());
    }
}
