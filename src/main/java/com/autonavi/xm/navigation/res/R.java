package com.autonavi.xm.navigation.res;

public final class R {


}
