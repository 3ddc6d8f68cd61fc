/*
 * Int get and set by key; the public settings delegate interface extends it.
 */
package com.autonavi.navigation.api.settings.internal;

/**
 * The engine-side settings store.
 */
public interface SettingsDelegate {
    boolean setIntValue(String key, int value);

    int getIntValue(String key, int defaultValue);
}
