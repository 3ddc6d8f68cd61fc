package com.autonavi.navigation.api.location.delegate;

public class LocationManagerDelegateImpl implements LocationManagerDelegate {}
