package com.autonavi.navigation.api.register;

/** TODO */
public final class RegisterManager {
    public RegisterManager() {
    }
}
