/*
 * Implements the safety delegate interface with an empty body and adds nothing.
 */
package com.autonavi.navigation.api.safety.delegate;

public class SafetyManagerDelegateImpl implements SafetyManagerDelegate {}
