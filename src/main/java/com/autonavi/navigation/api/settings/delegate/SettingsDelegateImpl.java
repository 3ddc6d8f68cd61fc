package com.autonavi.navigation.api.settings.delegate;

import android.content.Context;

public class SettingsDelegateImpl implements SettingsDelegate {
    public SettingsDelegateImpl(Context context) {
    }

    @Override
    public boolean setIntValue(String key, int value) {
        throw new UnsupportedOperationException("TODO settings");
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        throw new UnsupportedOperationException("TODO settings");
    }
}
