/*
 * An empty implementation of DemoManagerDelegate, with no state or behavior.
 */
package com.autonavi.navigation.api.demo.delegate;

public class DemoManagerDelegateImpl implements DemoManagerDelegate {}
