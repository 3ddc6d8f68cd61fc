package com.autonavi.navigation.api;

public final class R {
}
