package com.autonavi.xm.navi;

public final class BuildConfig {

  public final static boolean DEBUG = false; // 调试

}
