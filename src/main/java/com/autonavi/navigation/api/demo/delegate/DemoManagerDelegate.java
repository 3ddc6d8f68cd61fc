/*
 * Declares no methods; an empty type that DemoManagerDelegateImpl implements.
 */
package com.autonavi.navigation.api.demo.delegate;

public interface DemoManagerDelegate {
}
