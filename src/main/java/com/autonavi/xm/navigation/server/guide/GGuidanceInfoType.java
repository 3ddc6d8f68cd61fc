/*
 * Lists guidance info types whose ordinals 0 to 4 are the native codes.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 指导信息类型
 */
public enum GGuidanceInfoType
{
      G_GUIDE_NORMAL_GUIDANCE,
      G_GUIDE_SIMPLE_GUIDANCE,
      G_GUIDE_FOLLOWCUR_STREET,
      G_GUIDE_PRENORMAL_GUIDANCE,         
      G_GUIDE_PREFOLLOWING_GUIDANCE;
      
      /**
       * Indexes values() directly, so an out-of-range code throws.
       */
      public static GGuidanceInfoType valueOf(int i)
      {
          return values()[i];
      }
}
