package com.autonavi.navigation.api.location.delegate;

public interface LocationManagerDelegate {
}
