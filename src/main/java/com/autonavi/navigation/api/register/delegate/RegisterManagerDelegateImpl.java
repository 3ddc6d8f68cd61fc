package com.autonavi.navigation.api.register.delegate;

public class RegisterManagerDelegateImpl implements RegisterManagerDelegate {}
