/*
 * Names a set of parameters by integer code, each constant carrying its code in nativeValue. Codes
 * are grouped by their high bits, from the 0x000 block through the 0x4000 block. They are declared
 * in strictly ascending order, and the binary search in valueOf depends on it: a constant added
 * out of order can make lookups of it or its neighbours return null. Codes are sparse, so many
 * integers between and inside groups map to no constant.
 */
package com.autonavi.xm.navigation.server;

public enum GParam {
	
	G_DISPLAY_ORIENTATION(0),
    G_LANGUAGE(1),
    G_BACKGROUND_MODE(2),
   
	G_GPS_FORMAT(3),
	

	G_DISABLE_BLGPS(4),	//设置是否禁止蓝牙GPS
	G_MAPPATH_STRING(5),
	G_POIPATH_STRING(6),
	
	/**
	 * Each G_H_ rect code in this block has a G_V_ counterpart in the 0x200 block with the same
	 * low byte, for example 0x105 and 0x205.
	 */
	G_H_MAP_VIEW_RECT(0x100),
    G_H_OVERVIEW_FRGND_RECT(0x101),
	G_H_ZOOM_VIEW_RECT(0x102),
	G_H_ZOOM_VIEW_BITMAP_RECT(0x103),
    G_H_ZOOM_VIEW_REAL_RECT(0x104),
    G_H_GUIDEPOST_VIEW_RECT(0x105),
    G_H_SIGNPOST_VIEW_RECT(0x106),
    G_H_OVERVIEW_BKGND_RECT(0x107),
	
    G_V_MAP_VIEW_RECT(0x200),
    G_V_OVERVIEW_FRGND_RECT(0x201),
	G_V_ZOOM_VIEW_RECT(0x202),
	G_V_ZOOM_VIEW_BITMAP_RECT(0x203),
    G_V_ZOOM_VIEW_REAL_RECT(0x204),
    G_V_GUIDEPOST_VIEW_RECT(0x205),
    G_V_SIGNPOST_VIEW_RECT(0x206),
    G_V_OVERVIEW_BKGND_RECT(0x207), 
    
    /**
     * Unlike the rect blocks, horizontal and vertical codes share the 0x300 block and interleave.
     * 0x300-0x302 and 0x306 are G_H_, while 0x303-0x305 and 0x307 are G_V_, so no fixed offset
     * links a pair.
     */
    G_H_MAP_CAR_POSITION(0x300),
    G_H_MAP_CAR_POSITION_ZOOM(0x301),
    G_H_MAP_CAR_POSITION_GUIDEPOST(0x302),
    
    G_V_MAP_CAR_POSITION(0x303),
    G_V_MAP_CAR_POSITION_ZOOM(0x304),
    G_V_MAP_CAR_POSITION_GUIDEPOST(0x305),
    G_H_MAP_CAR_POSITION_SIGNPOST(0x306),
    G_V_MAP_CAR_POSITION_SIGNPOST(0x307),
    
    G_MAP_VIEW_MODE(0x400),
    G_MAP_ANGLE(0x401),
    G_MAP_ELEVATION(0x402),
    G_MAP_SCALE_LEVEL_2D(0x403),
    G_MAP_SCALE_LEVEL_3D(0x404),
    G_MAP_FONT_SIZE(0x405),
    G_MAP_POI_DENSITY(0x406),
    G_MAP_POI_PRIORITY(0x407),
    G_MAP_SHOW_DETOUR(0x408),
    G_MAP_CONTENT(0x409),
    G_MAP_PIP_MODE(0x40a),
    G_MAP_MOVE_MODE(0x40b),
    G_MAP_SHOW_SIGNPOST(0x40c),
    G_MAP_SHOW_GUIDEPOST(0x40d),
    G_MAP_SHOW_ANIMATED(0x40e),
    G_MAP_ICON_SIZE(0x40f),
    G_MAP_SHOW_ALL_MULTI_ROUTE(0x410),
	/**
	 * 0x411 is skipped here, and 0x41a-0x41f are skipped later because 0x419 is followed by 0x420,
	 * so valueOf returns null for those codes.
	 */
	G_MAP_SHOW_BUILDING_ROOF_TEX(0x412),
	G_MAP_SHOW_CURSOR(0x413),
	G_MAP_SHOW_ZOOM_VIEW(0x414),
	G_MAP_SHOW_ORIGIN_CAR(0x415),
	G_HILIGHT_CURRENT_ROAD(0x416),
	G_MAP_SHOW_PLAIN_MODE(0x417),
	G_SHOW_MAP_GRAY_BKGND(0x418),
    G_ROADNAME_LABEL(0x419),
    G_MAPPOI_LABEL(0x420),
  
	G_ROUTE_FOOTPOINT_STYLE(0x421),//起终点的风格图标
    
    G_MAP_DAYNIGHT_MODE(0x500),
    G_DAY_PALETTE_INDEX(0x501),
    G_NIGHT_PALETTE_INDEX(0x502),
    G_DAY_TO_NIGHT_TIME(0x503),
    G_NIGHT_TO_DAY_TIME(0x504),
    G_AUTO_MODE_DAYNIGHT(0x505),
  
	G_MAP_SHOW_TMC(0x600),
    G_MAP_TMC_SHOW_OPTION(0x601),
    G_UPDATE_TMC_INTERVAL(0x602),     
    G_TMC_SID(0x603),//手动输入sid
    
    G_TPEG_RINGMODE(0x604),//手动设置搜索类型
    G_TPEG_INNERRING_RADIUS(0x605),
    G_TPEG_OUTERRING_RADIUS(0x606),
	
    G_TMC_EVENT_HIGHWAYLIMIT(0x607),
    G_TMC_EVENT_NORMALWAYLIMIT(0x608),
    
    G_TMC_EVENT_HIGHWAYRADIUS(0x609),
    /**
     * 0x609 is followed by 0x610, which leaves 0x60a-0x60f unassigned; the order is still
     * ascending, which is all valueOf needs.
     */
    G_TMC_EVENT_NORMALWAYRADIUS(0x610),
 
    G_TMC_MODE(0x611),//设置路线规划策略
    G_TMC_PROMPTTYPE(0x612),//是否接受pmc播报
	

    G_HIGHWAY_LIMIT(0x700),
    G_NORMALWAY_LIMIT(0x701),
    G_OVERSPEED(0x702),
  
	G_DEMO_STATUS(0x800),
    G_DEMO_SPEED(0x801),
    G_DEMO_FRAME(0x802),


    G_MAP_SHOW_TRACK(0x900),
    G_TRACK_RECORD(0x901),
    G_TRACK_RECORD_OPTION(0x902),
	G_HISTORY_MAX(0x903),
	G_FAVORITE_MAX(0x904),
	G_FAVORITE_SHOW_OPTION(0x905),
	

    G_GUIDE_STATUS(0xa00),
    G_SHOW_ZOOM_VIEW(0xa01),
    G_MAP_SHOW_PASSROUTE(0xa02),
    G_GUIDEPOST_OPTION(0xa03),
    G_PROMPT_OPTION(0xa04),
    G_SPEAK_GUIDANCE(0xa05),
    G_SPEAK_DEVIATE(0xa06),
    G_ZOOM_DIS_HIGHWAY(0xa07),
    G_ZOOM_DIS_FASTWAY(0xa08),
    G_ZOOM_DIS_OTHERWAY(0xa09),
    G_COMBINE_DIS(0xa0a),
    G_DST_CHECK_DIS(0xa0b),
    G_OVERVIEW_OPTION(0xa0c),
    G_DEVIATE_INTELLIGENT_DETOUR(0xa0d),
	G_ZOOM_VIEW_MODE(0xa0e),//0为常用模式，1为按距离模式
	
    G_GUIDE_CLUSTERNORMALDIS(0xa0f),
    G_GUIDE_CLUSTERSIMPLEDIS(0xa10),
    G_GUIDE_CLUSTERPRENORMALDIS(0xa11),
    G_GUIDE_HWCLUSTERNORMALDIS(0xa12),
    G_GUIDE_HWCLUSTERSIMPLEDIS(0xa13),
    G_GUIDE_HWCLUSTERPRENORMALDIS(0xa14),
    G_GUIDE_EWCLUSTERNORMALDIS(0xa15),
    G_GUIDE_EWCLUSTERSIMPLEDIS(0xa16),
    G_GUIDE_EWCLUSTERPRENORMALDIS(0xa17),
  
	G_DETOUR_TYPE(0xb00),
    G_ROUTE_OPTION(0xb01),
    G_ROUTE_FLAG(0xb02),
    G_MULTI_ROUTE_FILTER(0xb03), 
    G_ROUTE_TMC_OPTION(0xb04),	
    G_ROUTE_TMC_RECALCULATE(0xb05),
   
	G_REGIONAVOID_ONOFF(0xb07),

    G_SPEAKER_OPTION(0xc00),
	
    G_WARM_PROMPT(0xd00),
    G_SALUTATORY(0xd01),
    G_WELCOME_IMAGE(0xd02),

    G_MUTE(0xe00),
    G_VOLUME(0xe01),
    G_CLICK_SOUND(0xe02),
    G_CONTROL_TTS_VOLUME(0xe03),
    G_SPEAK_ADMIN(0xe04),
    G_ADMIN_SPEAK_OPTION(0xe05),

    G_SAFETY_INFORMATION(0xf00),
    
    G_H_SAFETY_ICON_RECT(0xf01),
    G_V_SAFETY_ICON_RECT(0xf02),
    G_SPEAK_SAFETY(0xf03),
    G_SPEAK_ACCURACY_SAFETY(0xf04),
    
    G_SAFE_FLASH_SCREEN(0xf05),
    G_SPEAK_USER_SAFETY(0xf06),
    G_SAFETY_OPTION(0xf07),
    G_SAFE_SPEAK_DIS_CAMERA(0xf08),
    G_SAFE_SPEAK_DIS_LIMIT(0xf09),
    G_SAFE_SPEAK_DIS_WARN(0xf0a),
    G_SHOW_SAFETY_ICON(0xf0b),
    G_ALERT_SAFETY(0xf0c),
   
   
    G_VEHICLE_MOUNTED(0x1000), 

    G_LOC_SIGNAL_TYPE(0x1100),
    G_DISABLE_ECOMPASS(0x1101),
    G_DISABLE_GPS(0x1102),
    G_RECORD_PGL(0x1103),
    G_AROUND_SEARCH_RADIUS(0x1104),
	G_NAVI_MODE(0x1105),
	G_GYRO_TYPE(0x1106),
	G_CAR_IMAGE_INDEX(0x1107),
	G_APP_WINDOW_MODE(0x1108),
	G_GRAPHICS_LIB(0x1109),
    

    G_LOC_FRAME(0x1110),
    G_FCD_UPLOAD(0x1111),
    G_FCD_COLLECTLIMIT(0x1112),
 	G_SHOW_TMCSTREAM(0x1115),
	G_SHOW_TMCEVENT(0x1116),
	G_SHOW_ECOMPASS(0x1117),
	G_SHOW_TMCSTREAMEVENT(0x1118),
	
    G_FUNCTION_SUPPORT_PCD(0x4000),
    G_FUNCTION_SUPPORT_BUILDING_MARK(0x4001),
    G_FUNCTION_SUPPORT_SEARCH_USER_DB(0x4002),
    G_FUNCTION_SUPPORT_UGC(0x4003);
	
	
	
	/**
	 * Integer code of each constant, which valueOf maps back to the constant.
	 */
	public final int nativeValue;
	
	GParam(int value){
		nativeValue = value;
	}
	
	/**
	 * Cached once because values() builds a new array on each call; the array is in declaration
	 * order, which valueOf treats as ascending by nativeValue.
	 */
	private static GParam sortedValues[] = values();
	
	// binary search over the constants, which are declared in ascending nativeValue order
	public static final GParam valueOf(int value){
		GParam result = null;
		int front = 0;
		int end = sortedValues.length - 1;
		while(front <= end) {
			// Midpoint of the current range; shifting right by one halves the non-negative sum of
			// the two indices.
			int middle = (front + end) >>> 1;
			int middleValue = sortedValues[middle].nativeValue;
			// The sign of c tells which half can hold the code: negative means the middle code is
			// too small, so the search continues to the right.
			int c = middleValue - value;
			if (c < 0) {
				front = middle + 1;
			} else if (c > 0) {
				end = middle - 1;
			} else {
				result = sortedValues[middle];
				break;
			}
		}
		// Null when no constant carries the code, for example 0x411, where the range closes
		// between the 0x410 and 0x412 entries without a match.
		return result;
    }
}
