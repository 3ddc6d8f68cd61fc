package com.autonavi.navigation.api;

/** TODO */
public final class AnApiInfo {
    public AnApiInfo() {
    }
}
