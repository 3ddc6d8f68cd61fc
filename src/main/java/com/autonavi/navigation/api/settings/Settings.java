package com.autonavi.navigation.api.settings;

import android.graphics.Rect;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.settings.delegate.SettingsDelegate;

/**
 * The navigation settings, by key: "mute", "volume", "trace_log_enabled", "day_night_mode",
 * "rect_of_zoom_intersection". A value put is read back at once and kept by {@link #save()}.
 */
public final class Settings {
    private final SettingsDelegate delegate = ApiHolder.getInstance().getSettingsDelegate();

    public Settings() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return delegate.getBooleanValue(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return delegate.getIntValue(key, defaultValue);
    }

    public Rect getRect(String key, Rect defaultValue) {
        return delegate.getRectValue(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return delegate.setBooleanValue(key, value);
    }

    public boolean putInt(String key, int value) {
        return delegate.setIntValue(key, value);
    }

    public boolean save() {
        return delegate.save();
    }

    /**
     * Factory reset: every setting goes back to its default.
     */
    public boolean reset() {
        return delegate.reset();
    }
}
