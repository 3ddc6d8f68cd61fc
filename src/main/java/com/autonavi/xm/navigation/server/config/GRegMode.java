package com.autonavi.xm.navigation.server.config;

/**
 * 注册方式
 * <p>
 *
 * 此类在java和引擎间提供注册的接口<br>
 * 方便配置引擎的注册行为。
 */
public class GRegMode
{
    /**
      TOB注册
     */
    public final static int GREG_MODE_TOB = 0;
    /**
      TOC注册
     */
    public final static int GREG_MODE_TOC = 1;
    /**
      TOCAR注册
     */
    public final static int GREG_MODE_TOCAR = 2;
    /**
      大陆注册
     */
    public final static int GREG_MODE_CONTI_DPCA = 3;
    /**
      CAPSA注册
     */
    public final static int GREG_MODE_CONTI_CAPSA = 4;
    /**
      CRV注册
     */
    public final static int GREG_MODE_HONDA_CRV = 5;
    /**
      CPC注册
     */
    public final static int GREG_MODE_CPC = 6;
}
