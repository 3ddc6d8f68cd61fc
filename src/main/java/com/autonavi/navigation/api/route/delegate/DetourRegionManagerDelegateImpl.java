/*
 * Implements the empty interface, so it carries no behaviour.
 */
package com.autonavi.navigation.api.route.delegate;

public class DetourRegionManagerDelegateImpl implements DetourRegionManagerDelegate {}
