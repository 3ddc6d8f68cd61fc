package com.autonavi.navigation.api.settings.delegate;

public interface SettingsDelegate extends com.autonavi.navigation.api.settings.internal.SettingsDelegate {
}
