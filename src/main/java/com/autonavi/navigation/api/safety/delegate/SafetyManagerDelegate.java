/*
 * Empty interface for the safety manager's delegate; it declares no methods.
 */
package com.autonavi.navigation.api.safety.delegate;

public interface SafetyManagerDelegate {
}
