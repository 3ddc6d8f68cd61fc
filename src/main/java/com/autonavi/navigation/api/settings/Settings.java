package com.autonavi.navigation.api.settings;

/** TODO */
public final class Settings {
    public Settings() {
    }
}
