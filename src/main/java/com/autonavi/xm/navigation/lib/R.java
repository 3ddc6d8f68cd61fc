package com.autonavi.xm.navigation.lib;

public final class R {
}
