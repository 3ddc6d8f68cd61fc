/*
 * Lists crossing types in a fixed order whose ordinals are the native codes.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 路口类型
 */
public enum GCrossType
{
	  /**
	     普通十字路口
	     */
	  G_GUIDE_NORMAL_CROSS,    
	  /**
	     环岛
	     */
	  G_GUIDE_ROUND_ROAD,      
	  /**
	     分支路口
	     */
	  G_GUIDE_BRANCH_ROAD,     
	  /**
	     调头
	     */
	  G_GUIDE_TURN_AROUND,     
	  /**
	     收费站
	     */
	  G_GUIDE_TOLL_STATION,    
	  /**
	     渡船
	     */
	  G_GUIDE_FERRY,           
	  /**
	     到达目的地
	     */
	  G_GUIDE_DESTINATION,     
	  /**
	     引导连接
	     */
	  G_GUIDE_JOURNEY,         
	  /**
	     其他
	     */
	  G_GUIDE_OTHER,           
	  /**
	     最大值
	     */
	  G_GUIDE_CROSS_MAX;

	  /**
	   * Looks up by ordinal, so reordering the constants changes the mapping, and codes outside 0
	   * to 9 throw ArrayIndexOutOfBoundsException rather than returning null.
	   */
	  public static GCrossType valueOf(int i)
	  {
		  return values()[i];
	  }
}
