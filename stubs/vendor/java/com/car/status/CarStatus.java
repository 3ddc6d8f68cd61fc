/*
 * Stand-in for the head unit's car status service (not here: the vehicle bus). The head unit
 * publishes the speed (km/h) and the head light (1 on, 0 off) as the global settings "car_speed"
 * and "car_head_light".
 */
package com.car.status;

import android.content.Context;
import android.provider.Settings;

public class CarStatus {

    public static double getSpeed(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), "car_speed", 0f);
    }

    public static boolean isHeadLightOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "car_head_light", 0) == 1;
    }
}
