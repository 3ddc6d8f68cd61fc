package com.autonavi.xm.navigation.server.guide;

/**
 * 导航标记
 */
public class GGuideFlags
{
    /**
      可以放大
     */
    public static final int G_GUIDE_FLAGS_CROSSZOOM  =  0x1;
    /**
      里程碑
     */
    public static final int G_GUIDE_FLAGS_GUIDEPOST  =  0x2;
    /**
      指示牌
     */
    public static final int G_GUIDE_FLAGS_SIGNPOST   =  0x4;
}
