package com.autonavi.xm.navi.base.util;

/**
 * Intent 相关常量定义类
 * 
 *
 */
public class ExtraIntent {
	/**
	 * Intent 前缀
	 */
	private static final String INTENT_PREFIX = "com.autonavi.xm.";
	/**
	 * 导导Action 前缀
	 */
	private static final String ACTION_PREFIX = INTENT_PREFIX + "action.";
	/**
	 * 导导Extra 前缀
	 */
	private static final String EXTRA_PREFIX = INTENT_PREFIX + "extra.";

	// Intent Extra Key
	/**
	 * 起讫点Extra Key
	 */
	public static final String EXTRA_DESTINATIONS = EXTRA_PREFIX
			+ "DESTINATIONS";
	/**
	 * 停靠点Extra Key
	 */
	public static final String EXTRA_STARTING_POINTS = EXTRA_PREFIX
			+ "STARTING_POINTS";
	/**
	 * 示POI界面 POI Extra Key
	 */
	public static final String EXTRA_POIS = EXTRA_PREFIX + "POIS";
	/**
	 * 其他模块调用导导的Extra Key
	 */
	public static final String EXTRA_CALL_BY_OTHTER = EXTRA_PREFIX
			+ "CALL_BY_OTHER";
	/**
	 * 城市行政区域代码Extra Key
	 */
	public static final String EXTRA_ADMIN_CODE = EXTRA_PREFIX + "ADMIN_CODE";
	/**
	 * POI类别Extra Key
	 */
	public static final String EXTRA_CATEGORY = EXTRA_PREFIX + "CATEGORY";

	// Intent Action
	/**
	 * 规划路径 ACTION
	 */
	public static final String ACTION_PLAN_ROUTE = ACTION_PREFIX
			+ "PLAN_ROUTE";
	/**
	 * 显示全程路况 ACTION
	 */
	public static final String ACTION_ROUTE_OVERVIEW = ACTION_PREFIX
			+ "ROUTE_OVERVIEW";
	/**
	 * 显示大头针 ACTION
	 */
	public static final String ACTION_SHOW_POIS = ACTION_PREFIX + "SHOW_POIS";
	/**
	 * 添加收藏夹poi ACTION
	 */
	public static final String ACTION_ADD_FAVORITE = ACTION_PREFIX
			+ "ADD_FAVORITE";
	/**
	 * 切换到路况模式 ACTION
	 */
	public static final String ACTION_SHOW_TRAFFIC_BOARD = ACTION_PREFIX
			+ "SHOW_TRAFFIC_BOARD";
	/**
	 * 回到前一次的定位视图，规划路径时不生效 ACTION
	 */
	public static final String ACTION_SHOW_MY_LOCATION = ACTION_PREFIX
			+ "SHOW_MY_LOCATION";

}
