/*
 * Forwards to the delegate package's ApiHolder, so this class returns the same FacadeDelegate
 * instance as that one.
 */
package com.autonavi.navigation.api.internal.impl;

import com.autonavi.navigation.api.internal.delegate.FacadeDelegate;

/**
 * Another name of internal.delegate.ApiHolder: the same facade.
 */
public final class ApiHolder {
    private ApiHolder() {
    }

    public static FacadeDelegate getInstance() {
        return com.autonavi.navigation.api.internal.delegate.ApiHolder.getInstance();
    }
}
