package com.autonavi.navigation.api.settings.delegate;

import android.graphics.Rect;

public interface SettingsDelegate extends com.autonavi.navigation.api.settings.internal.SettingsDelegate {
    boolean setBooleanValue(String key, boolean value);

    boolean getBooleanValue(String key, boolean defaultValue);

    Rect getRectValue(String key, Rect defaultValue);

    /** Keeps the values set since the last save. */
    boolean save();

    /** Forgets every value, saved or not, so each key reads its default again. */
    boolean reset();
}
