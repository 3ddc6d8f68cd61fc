/*
 * Broadcast receiver that MapActionFragment registers during guidance for minute ticks and time or
 * time-zone changes; it holds the fragment that created it and checks each broadcast's action.
 */
package com.autonavi.xm.navi.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TimeTickReceiver extends BroadcastReceiver {       
    final MapActionFragment fragment;
    
    TimeTickReceiver(MapActionFragment nmf) {   
        this.fragment = nmf;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals(Intent.ACTION_TIME_TICK)
                && !intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED) 
                && intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {  
        }
    }
}
