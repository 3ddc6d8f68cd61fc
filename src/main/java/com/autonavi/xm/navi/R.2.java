package com.autonavi.xm.navi;

public final class R {
}
