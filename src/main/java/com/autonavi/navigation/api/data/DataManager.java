package com.autonavi.navigation.api.data;

/** TODO */
public final class DataManager {
    public DataManager() {
    }
}
