package com.autonavi.navigation.api.settings.delegate;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings live in the shared preferences "anapi_settings" of the SDK's context (the one
 * setContext gave last). A value set is read back at once but kept only by save().
 */
public class SettingsDelegateImpl implements SettingsDelegate {
    private static final String PREFERENCES_NAME = "anapi_settings";
    /** The area of the screen the junction zoom view covers. */
    private static final String ZOOM_VIEW_RECT = "rect_of_zoom_intersection";

    /** Values set since the last save; a key's value here wins over the saved one. */
    private final Map<String, Object> unsaved = new HashMap<String, Object>();

    public SettingsDelegateImpl(Context context) {
    }

    private static SharedPreferences preferences() {
        return ApiHolder.getInstance().getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized boolean setIntValue(String key, int value) {
        unsaved.put(key, value);
        return true;
    }

    @Override
    public synchronized int getIntValue(String key, int defaultValue) {
        final Object value = unsaved.get(key);
        return value instanceof Integer ? (Integer) value : preferences().getInt(key, defaultValue);
    }

    @Override
    public synchronized boolean setBooleanValue(String key, boolean value) {
        unsaved.put(key, value);
        return true;
    }

    @Override
    public synchronized boolean getBooleanValue(String key, boolean defaultValue) {
        final Object value = unsaved.get(key);
        return value instanceof Boolean ? (Boolean) value : preferences().getBoolean(key, defaultValue);
    }

    @Override
    public synchronized Rect getRectValue(String key, Rect defaultValue) {
        final Rect rect = Rect.unflattenFromString(preferences().getString(key, null));
        if (rect == null && ZOOM_VIEW_RECT.equals(key)) {
            // Where the engine draws a junction's zoom view: the upper half of the screen,
            // beneath a band an eighth of its height.
            DisplayMetrics screen = ApiHolder.getInstance().getContext().getResources().getDisplayMetrics();
            return new Rect(0, screen.heightPixels / 8, screen.widthPixels, screen.heightPixels / 2);
        }
        return rect != null ? rect : defaultValue;
    }

    @Override
    public synchronized boolean save() {
        final SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry<String, Object> entry : unsaved.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        if (!editor.commit()) {
            return false;
        }
        unsaved.clear();
        return true;
    }

    @Override
    public synchronized boolean reset() {
        unsaved.clear();
        return preferences().edit().clear().commit();
    }
}
