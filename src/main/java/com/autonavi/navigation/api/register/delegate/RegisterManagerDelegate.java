package com.autonavi.navigation.api.register.delegate;

public interface RegisterManagerDelegate {
}
