/*
 * Listens for a vehicle "notify" broadcast and turns its integer extra into navigation actions. On
 * ACC off it saves the engine volume to default shared preferences and calls the application's
 * onTerminate; on light on or off it switches day/night mode. A flag keeps register and unregister
 * from repeating. A separate handler loop, started by startToListenSpeed and stopped by
 * endToListenSpeed, pushes the vehicle speed to the location manager once a second. Static helpers
 * send the same broadcast to simulate events.
 */
package com.autonavi.xm.navi.cooperation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.car.status.CarStatus;
import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.base.application.T7LAApplication;
import com.autonavi.xm.navi.base.util.LogUtil;

/**
 * The broadcastreceiver for vehicle status notifications, passing them to naviengine such as <br/>
 *  及时保存导航音量、切换夜间模式等， 车速信息等
 */
public class YFCompany {
    /**
     * Key of the int extra carried by the notify broadcast; its values are the VALUE_ constants
     * below.
     */
    public final static String NOTIFY_ACTION_KEY = "notify";
    
    public final static int VALUE_ACC_OFF = 1;
    
    public final static int VALUE_REMAIN = 2;
    
    public final static int VALUE_LIGHT_ON = 3;
    
    public final static int VALUE_LIGHT_OFF = 4;
    
    public final static String  YFCOMPANY_BROADCAST_NOTIFY_ACTION =
            "com.yftech.notify";
    
    protected Context mContext;
    public T7LAApplication mApp;
    protected IntentFilter mYfCompanyIntentFilter;
    /**
     * Guards against registering twice and against unregistering a receiver that is not
     * registered, which Android rejects with IllegalArgumentException.
     */
    protected boolean mHasRegister = false;
    //向引擎设置车速的PULSE_TYPE
    private static final int SET_SPEED_RATE = 1000;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so speedRunnable runs on
     * that thread.
     */
    final Handler mSpeedHandler = new Handler();

    public YFCompany(Context context, T7LAApplication app) {
        mContext = context;
        mApp = app;
        mYfCompanyIntentFilter = new IntentFilter(
                YFCOMPANY_BROADCAST_NOTIFY_ACTION);
    }

    public void registerReceiver() {

        if (!mHasRegister) {
            mContext.registerReceiver(yfCompanyReceiver, mYfCompanyIntentFilter);
            mHasRegister = true;
        } 
    }

    //模拟接收车身状态改变通知
    public static void simulateAccOffBroadCast(Context context) {
        Intent intent = new Intent(YFCOMPANY_BROADCAST_NOTIFY_ACTION);
        intent.putExtra(NOTIFY_ACTION_KEY, VALUE_ACC_OFF);
        context.sendBroadcast(intent);
    }

    public static void simulateLightOnBroadCast(Context context) {
        Intent intent = new Intent(YFCOMPANY_BROADCAST_NOTIFY_ACTION);
        intent.putExtra(NOTIFY_ACTION_KEY, VALUE_LIGHT_ON);
        context.sendBroadcast(intent);
    }
    public static void simulateLightOffBroadCast(Context context) {
        Intent intent = new Intent(YFCOMPANY_BROADCAST_NOTIFY_ACTION);
        intent.putExtra(NOTIFY_ACTION_KEY, VALUE_LIGHT_OFF);
        context.sendBroadcast(intent);
    }
    public void registerMuteReceiver() {
        
    }
    public void unRegisterReceiver() {
        if (mHasRegister) {
            mContext.unregisterReceiver(yfCompanyReceiver);
            mHasRegister = false;
        } 
    }
    
    protected BroadcastReceiver yfCompanyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleReceive(context, intent);
        }
    };
    
    final void handleReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return ;
        }
        LogUtil.d("YFCompany", "receive action:" + action);
        if (action.equals(YFCOMPANY_BROADCAST_NOTIFY_ACTION)) {
            // A missing extra gives 0, which matches no VALUE_ constant. It falls into the else
            // branch, where neither light test matches, so nothing changes.
            int action_key = intent.getIntExtra(NOTIFY_ACTION_KEY, 0);    
            if (action_key == VALUE_ACC_OFF) {
                // Falls back to 63 if the engine has no "volume" setting. commit writes
                // synchronously, so "navi_volume" is stored before onTerminate runs.
                int volume = AnApi.getInstance().getSettings().
                        getInt("volume",63);
        
                PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                        .putInt("navi_volume", volume).commit();
                mApp.onTerminate();
            } else {
                Settings settings = AnApi.getInstance().getSettings();
                // "day_and_night" defaults to 2. Only when it is 2 do headlight events drive
                // day_night_mode; any other stored value leaves the mode untouched.
                int daynightkey = PreferenceManager
                        .getDefaultSharedPreferences(mContext).getInt(
                                "day_and_night", 2);
                
                // Light on sets day_night_mode to 1 and light off sets it to 0. Each change is
                // saved at once.
                if (action_key == VALUE_LIGHT_ON) {
                    if (daynightkey == 2) {
                        settings.putInt("day_night_mode", 1);
                        settings.save();
                    } 
                } else if (action_key == VALUE_LIGHT_OFF) {
                    if (daynightkey == 2) {
                        settings.putInt("day_night_mode", 0);
                        settings.save();
                    }
                } 
            }
        }
    }

    public void startToListenSpeed() {
        // Runs the first sample as soon as the looper processes it; the runnable then reschedules
        // itself.
        mSpeedHandler.post(speedRunnable);
    }

    public void endToListenSpeed() {
        // Removes every pending post of speedRunnable, which ends the self-rescheduling chain.
        mSpeedHandler.removeCallbacks(speedRunnable);
    }
    

    public boolean hasRegisterReceiver() {
        return mHasRegister;
    }
    
    /**
     * check if head light open
     * @return true if head light open
     */
    public boolean isHeadLightOn() {
        return CarStatus.isHeadLightOn(mContext);
    }
    
    protected Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
            LocationManager locationMgr = AnApi.getInstance()
                    .getLocationManager();
            double mSpeed = CarStatus.getSpeed(mContext);
            // Scales by 100 and by 0.85, then truncates. For example, a speed of 10.0 gives 10.0 ×
            // 100 × 0.85 = 850.
            int mSpeedx100 = (int) (mSpeed * 100 * 0.85);
            LogUtil.d("YFCompany", " set speed to api speed:" + mSpeedx100);
            // Sent with pulse type SET_SPEED_RATE (1000) and stamped with uptime milliseconds.
            locationMgr.putPulseData(SET_SPEED_RATE, mSpeedx100, SystemClock.uptimeMillis());
            // Queues the next sample about 1000 ms later, so sampling continues until
            // endToListenSpeed removes it.
            mSpeedHandler.postDelayed(speedRunnable, 1000);
        }
    };
}
