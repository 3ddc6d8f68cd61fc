package com.autonavi.navigation.api.internal.delegate;

import com.autonavi.navigation.api.internal.DelegateFacadeImpl;

/**
 * Holds the one delegate facade of the SDK.
 */
public final class ApiHolder {
    private static final FacadeDelegate FACADE = new DelegateFacadeImpl();

    private ApiHolder() {
    }

    public static FacadeDelegate getInstance() {
        return FACADE;
    }
}
