package com.autonavi.navigation.api;

public final class R$drawable {
	/**
	 * The five ic_gps_ values are not in declared order. Sorted by value they run four
	 * (0x7f0201dc), nogps (0xe0), one (0xe1), three (0xe2), two (0xe3), which is the alphabetical
	 * order of the suffixes, so a level number cannot be mapped to an icon by adding it to
	 * ic_gps_nogps.
	 */
	public static final int ic_gps_nogps = 0x7f0201e0;
	public static final int ic_gps_one = 0x7f0201e1;
	public static final int ic_gps_two = 0x7f0201e3;
	public static final int ic_gps_three = 0x7f0201e2;
	public static final int ic_gps_four = 0x7f0201dc;
	/**
	 * The api_ entries from here through api_zoom_level form one unbroken run, 0x7f020002 to
	 * 0x7f020012, with each value one above the line before. This run stays apart from the ic_
	 * groups, whose lowest value is ic_3d_1 at 0x7f020116.
	 */
	public static final int api_btn_map_zoomin = 0x7f020002;
	public static final int api_btn_map_zoomnin_default = 0x7f020003;
	public static final int api_btn_map_zoomnin_disabled = 0x7f020004;
	public static final int api_btn_map_zoomnin_pressed = 0x7f020005;
	public static final int api_btn_map_zoomout = 0x7f020006;
	public static final int api_btn_map_zoomout_default = 0x7f020007;
	public static final int api_btn_map_zoomout_disabled = 0x7f020008;
	public static final int api_btn_map_zoomout_pressed = 0x7f020009;
	public static final int api_btn_marker_info_window_disclosure = 0x7f02000a;
	public static final int api_btn_my_location = 0x7f02000b;
	public static final int api_btn_my_location_default = 0x7f02000c;
	public static final int api_btn_my_location_disabled = 0x7f02000d;
	public static final int api_btn_my_location_pressed = 0x7f02000e;
	public static final int api_marker_info_window_default = 0x7f02000f;
	public static final int api_marker_info_window_disclosure_default = 0x7f020010;
	public static final int api_marker_info_window_disclosure_pressed = 0x7f020011;
	public static final int api_zoom_level = 0x7f020012;
	
	
    /**
     * The hundred ic_turning_ constants fill 0x7f02042b to 0x7f02048e without gaps, but the number
     * in the name is not an offset. Values follow the names in text order 0, 1, 10..19, 2, 20..29
     * and so on, so any lookup from a turn number must go through the named fields or a table
     * built from them.
     */
    public static final int ic_turning_0 = 0x7f02042b;
    public static final int ic_turning_1 = 0x7f02042c;
    /**
     * ic_turning_2 is 0x7f020437 rather than 0x7f02042d because the ten names ic_turning_10 to
     * ic_turning_19 sort between _1 and _2 and take 0x42d through 0x436 first.
     */
    public static final int ic_turning_2 = 0x7f020437;
    /**
     * The same step repeats for each leading digit: _3 lands at 0x7f020442, one past ic_turning_29
     * at 0x441.
     */
    public static final int ic_turning_3 = 0x7f020442;
    public static final int ic_turning_4 = 0x7f02044d;
    public static final int ic_turning_5 = 0x7f020458;
    public static final int ic_turning_6 = 0x7f020463;
    public static final int ic_turning_7 = 0x7f02046e;
    public static final int ic_turning_8 = 0x7f020479;
    public static final int ic_turning_9 = 0x7f020484;
    /**
     * ic_turning_10 directly follows ic_turning_1 (0x42c to 0x42d). Code that computes
     * ic_turning_0 plus 2 gets 0x42d, which is this icon, not ic_turning_2.
     */
    public static final int ic_turning_10 = 0x7f02042d;
    public static final int ic_turning_11 = 0x7f02042e;
    public static final int ic_turning_12 = 0x7f02042f;
    public static final int ic_turning_13 = 0x7f020430;

    public static final int ic_turning_14 = 0x7f020431;
    public static final int ic_turning_15 = 0x7f020432;
    public static final int ic_turning_16 = 0x7f020433;
    public static final int ic_turning_17 = 0x7f020434;
    public static final int ic_turning_18 = 0x7f020435;
    public static final int ic_turning_19 = 0x7f020436;
    /**
     * _20 (0x438) sits right after _2 (0x437); it is the first of the twenties, which are placed
     * behind their single-digit head.
     */
    public static final int ic_turning_20 = 0x7f020438;
    public static final int ic_turning_21 = 0x7f020439;
    public static final int ic_turning_22 = 0x7f02043a;
    public static final int ic_turning_23 = 0x7f02043b;
    public static final int ic_turning_24 = 0x7f02043c;
    public static final int ic_turning_25 = 0x7f02043d;

    public static final int ic_turning_26 = 0x7f02043e;
    public static final int ic_turning_27 = 0x7f02043f;
    public static final int ic_turning_28 = 0x7f020440;
    public static final int ic_turning_29 = 0x7f020441;
    public static final int ic_turning_30 = 0x7f020443;
    public static final int ic_turning_31 = 0x7f020444;
    public static final int ic_turning_32 = 0x7f020445;
    public static final int ic_turning_33 = 0x7f020446;
    public static final int ic_turning_34 = 0x7f020447;
    public static final int ic_turning_35 = 0x7f020448;
    public static final int ic_turning_36 = 0x7f020449;
    public static final int ic_turning_37 = 0x7f02044a;
    public static final int ic_turning_38 = 0x7f02044b;

    public static final int ic_turning_39 = 0x7f02044c;
    /**
     * _40 is 0x44e, immediately after _4 at 0x44d, repeating the pattern seen at _10, _20 and _30.
     */
    public static final int ic_turning_40 = 0x7f02044e;
    public static final int ic_turning_41 = 0x7f02044f;
    public static final int ic_turning_42 = 0x7f020450;
    public static final int ic_turning_43 = 0x7f020451;
    public static final int ic_turning_44 = 0x7f020452;
    public static final int ic_turning_45 = 0x7f020453;
    public static final int ic_turning_46 = 0x7f020454;
    public static final int ic_turning_47 = 0x7f020455;
    public static final int ic_turning_48 = 0x7f020456;
    public static final int ic_turning_49 = 0x7f020457;
    /**
     * _50 at 0x459 follows _5 at 0x458, and _5 itself comes after _49 at 0x457.
     */
    public static final int ic_turning_50 = 0x7f020459;
    public static final int ic_turning_51 = 0x7f02045a;
    public static final int ic_turning_52 = 0x7f02045b;
    public static final int ic_turning_53 = 0x7f02045c;

    public static final int ic_turning_54 = 0x7f02045d;
    public static final int ic_turning_55 = 0x7f02045e;
    public static final int ic_turning_56 = 0x7f02045f;
    public static final int ic_turning_57 = 0x7f020460;
    public static final int ic_turning_58 = 0x7f020461;
    public static final int ic_turning_59 = 0x7f020462;
    /**
     * _60 (0x464) follows _6 (0x463); from _0 to _6 the single digits sit eleven values apart,
     * except _0 and _1, which are adjacent.
     */
    public static final int ic_turning_60 = 0x7f020464;
    public static final int ic_turning_61 = 0x7f020465;
    public static final int ic_turning_62 = 0x7f020466;
    public static final int ic_turning_63 = 0x7f020467;
    public static final int ic_turning_64 = 0x7f020468;
    public static final int ic_turning_65 = 0x7f020469;
    public static final int ic_turning_66 = 0x7f02046a;

    public static final int ic_turning_67 = 0x7f02046b;
    public static final int ic_turning_68 = 0x7f02046c;
    public static final int ic_turning_69 = 0x7f02046d;
    public static final int ic_turning_70 = 0x7f02046f;
    public static final int ic_turning_71 = 0x7f020470;
    public static final int ic_turning_72 = 0x7f020471;
    public static final int ic_turning_73 = 0x7f020472;
    public static final int ic_turning_74 = 0x7f020473;
    public static final int ic_turning_75 = 0x7f020474;
    public static final int ic_turning_76 = 0x7f020475;
    public static final int ic_turning_77 = 0x7f020476;
    public static final int ic_turning_78 = 0x7f020477;

    public static final int ic_turning_79 = 0x7f020478;
    /**
     * _80 (0x47a) follows _8 (0x479), and _8 comes after _79 at 0x478.
     */
    public static final int ic_turning_80 = 0x7f02047a;
    public static final int ic_turning_81 = 0x7f02047b;
    public static final int ic_turning_82 = 0x7f02047c;
    public static final int ic_turning_83 = 0x7f02047d;
    public static final int ic_turning_84 = 0x7f02047e;
    public static final int ic_turning_85 = 0x7f02047f;
    public static final int ic_turning_86 = 0x7f020480;
    public static final int ic_turning_87 = 0x7f020481;
    public static final int ic_turning_88 = 0x7f020482;
    public static final int ic_turning_89 = 0x7f020483;
    public static final int ic_turning_90 = 0x7f020485;
    public static final int ic_turning_91 = 0x7f020486;
    public static final int ic_turning_92 = 0x7f020487;
    public static final int ic_turning_93 = 0x7f020488;
    public static final int ic_turning_94 = 0x7f020489;
    public static final int ic_turning_95 = 0x7f02048a;
    public static final int ic_turning_96 = 0x7f02048b;
    public static final int ic_turning_97 = 0x7f02048c;
    public static final int ic_turning_98 = 0x7f02048d;
    /**
     * ic_turning_99 at 0x7f02048e closes the run. _9 at 0x484 is followed by _90 to _99, which is
     * why the highest single digit is not the highest value.
     */
    public static final int ic_turning_99 = 0x7f02048e;
    
    /**
     * The sixteen ic_car_north_ values span 0x7f02015c to 0x7f02016b in text order of the suffix:
     * _1 is 0x15c, _10 to _16 take 0x15d to 0x163, and _2 starts only at 0x164.
     */
    public static final int ic_car_north_1 = 0x7f02015c;
    public static final int ic_car_north_2 = 0x7f020164;
    public static final int ic_car_north_3 = 0x7f020165;
    public static final int ic_car_north_4 = 0x7f020166;
    public static final int ic_car_north_5 = 0x7f020167;
    public static final int ic_car_north_6 = 0x7f020168;
    public static final int ic_car_north_7 = 0x7f020169;
    public static final int ic_car_north_8 = 0x7f02016a;
    /**
     * _9 at 0x16b is the highest value of this group, even though _16 has the larger number.
     */
    public static final int ic_car_north_9 = 0x7f02016b;
    public static final int ic_car_north_10 = 0x7f02015d;
    public static final int ic_car_north_11 = 0x7f02015e;
    public static final int ic_car_north_12 = 0x7f02015f;
    public static final int ic_car_north_13 = 0x7f020160;
    public static final int ic_car_north_14 = 0x7f020161;
    public static final int ic_car_north_15 = 0x7f020162;
    public static final int ic_car_north_16 = 0x7f020163;
    
    /**
     * ic_3d_ repeats the car/north pattern at 0x7f020116 to 0x7f020125: _1 is 0x116, _10 to _16
     * are 0x117 to 0x11d, and _2 to _9 are 0x11e to 0x125. Because both groups sort alike,
     * ic_car_north_N minus ic_3d_N is 0x46 for every N from 1 to 16.
     */
    public static final int ic_3d_1 = 0x7f020116;
    public static final int ic_3d_2 = 0x7f02011e;
    public static final int ic_3d_3 = 0x7f02011f;
    public static final int ic_3d_4 = 0x7f020120;
    public static final int ic_3d_5 = 0x7f020121;
    public static final int ic_3d_6 = 0x7f020122;
    public static final int ic_3d_7 = 0x7f020123;
    public static final int ic_3d_8 = 0x7f020124;
    public static final int ic_3d_9 = 0x7f020125;
    public static final int ic_3d_10 = 0x7f020117;
    public static final int ic_3d_11 = 0x7f020118;
    public static final int ic_3d_12 = 0x7f020119;
    public static final int ic_3d_13 = 0x7f02011a;
    public static final int ic_3d_14 = 0x7f02011b;
    public static final int ic_3d_15 = 0x7f02011c;
    public static final int ic_3d_16 = 0x7f02011d;
    
    /**
     * The ic_incident_ constants run without gaps from 0x7f0201ea here to 0x7f02029e at
     * ic_incident_ffffff, each one above the line before, in the order their six-character
     * suffixes sort. The suffix appears only in the name, not in the value, so a suffix string
     * cannot be turned into an ID by arithmetic.
     */
    public static final int ic_incident_210100 = 0x7f0201ea;

	public static final int ic_incident_210200 = 0x7f0201eb;

	public static final int ic_incident_210300 = 0x7f0201ec;

	public static final int ic_incident_210400 = 0x7f0201ed;

	public static final int ic_incident_210500 = 0x7f0201ee;

	public static final int ic_incident_210600 = 0x7f0201ef;

	public static final int ic_incident_210700 = 0x7f0201f0;

	public static final int ic_incident_210801 = 0x7f0201f1;

	/**
	 * A suffix ending in ff sorts after its siblings with digit endings, so 2108ff (0x1f2) follows
	 * 210801 (0x1f1) and comes before 210901 (0x1f3).
	 */
	public static final int ic_incident_2108ff = 0x7f0201f2;

	public static final int ic_incident_210901 = 0x7f0201f3;

	public static final int ic_incident_2109ff = 0x7f0201f4;

	/**
	 * 21ff00 is the last name starting with 21 and sits at 0x1f5, just before 220100 at 0x1f6.
	 * Every two-digit family here ends with entries whose middle pair is ff, placed right before
	 * the next family.
	 */
	public static final int ic_incident_21ff00 = 0x7f0201f5;

	public static final int ic_incident_220100 = 0x7f0201f6;

	public static final int ic_incident_220200 = 0x7f0201f7;

	public static final int ic_incident_220300 = 0x7f0201f8;

	public static final int ic_incident_220400 = 0x7f0201f9;

	public static final int ic_incident_220500 = 0x7f0201fa;

	public static final int ic_incident_220600 = 0x7f0201fb;

	public static final int ic_incident_220700 = 0x7f0201fc;

	public static final int ic_incident_220800 = 0x7f0201fd;

	public static final int ic_incident_220900 = 0x7f0201fe;

	/**
	 * Letters a to f in the suffix sort after 9, so 220a00 (0x1ff) follows 220900 (0x1fe), and
	 * 221000 (0x205) comes only after 220f00 (0x204).
	 */
	public static final int ic_incident_220a00 = 0x7f0201ff;

	public static final int ic_incident_220b00 = 0x7f020200;

	public static final int ic_incident_220c00 = 0x7f020201;

	public static final int ic_incident_220d00 = 0x7f020202;

	public static final int ic_incident_220e00 = 0x7f020203;

	public static final int ic_incident_220f00 = 0x7f020204;

	public static final int ic_incident_221000 = 0x7f020205;

	public static final int ic_incident_221100 = 0x7f020206;

	public static final int ic_incident_221200 = 0x7f020207;

	public static final int ic_incident_221300 = 0x7f020208;

	public static final int ic_incident_221400 = 0x7f020209;

	public static final int ic_incident_221500 = 0x7f02020a;

	public static final int ic_incident_22ff01 = 0x7f02020b;

	public static final int ic_incident_22ffff = 0x7f02020c;

	public static final int ic_incident_230101 = 0x7f02020d;

	public static final int ic_incident_2301ff = 0x7f02020e;

	public static final int ic_incident_230201 = 0x7f02020f;

	public static final int ic_incident_230202 = 0x7f020210;

	public static final int ic_incident_230203 = 0x7f020211;

	public static final int ic_incident_230204 = 0x7f020212;

	public static final int ic_incident_230205 = 0x7f020213;

	public static final int ic_incident_2302ff = 0x7f020214;

	public static final int ic_incident_230301 = 0x7f020215;

	public static final int ic_incident_230302 = 0x7f020216;

	public static final int ic_incident_230303 = 0x7f020217;

	public static final int ic_incident_230304 = 0x7f020218;

	public static final int ic_incident_230305 = 0x7f020219;

	public static final int ic_incident_230306 = 0x7f02021a;

	public static final int ic_incident_230307 = 0x7f02021b;

	public static final int ic_incident_230308 = 0x7f02021c;

	public static final int ic_incident_230309 = 0x7f02021d;

	/**
	 * 23030a (0x21e) follows 230309 (0x21d) for the same reason, and 2303ff (0x221) comes after
	 * 23030c (0x220).
	 */
	public static final int ic_incident_23030a = 0x7f02021e;

	public static final int ic_incident_23030b = 0x7f02021f;

	public static final int ic_incident_23030c = 0x7f020220;

	public static final int ic_incident_2303ff = 0x7f020221;

	public static final int ic_incident_230401 = 0x7f020222;

	public static final int ic_incident_230402 = 0x7f020223;

	public static final int ic_incident_2304ff = 0x7f020224;

	public static final int ic_incident_230501 = 0x7f020225;

	public static final int ic_incident_230502 = 0x7f020226;

	public static final int ic_incident_2305ff = 0x7f020227;

	public static final int ic_incident_230601 = 0x7f020228;

	public static final int ic_incident_230602 = 0x7f020229;

	public static final int ic_incident_230603 = 0x7f02022a;

	public static final int ic_incident_2306ff = 0x7f02022b;

	public static final int ic_incident_230701 = 0x7f02022c;

	public static final int ic_incident_230702 = 0x7f02022d;

	public static final int ic_incident_230703 = 0x7f02022e;

	public static final int ic_incident_230704 = 0x7f02022f;

	public static final int ic_incident_230705 = 0x7f020230;

	public static final int ic_incident_230706 = 0x7f020231;

	public static final int ic_incident_230707 = 0x7f020232;

	public static final int ic_incident_230708 = 0x7f020233;

	public static final int ic_incident_230709 = 0x7f020234;

	public static final int ic_incident_2307ff = 0x7f020235;

	public static final int ic_incident_230801 = 0x7f020236;

	public static final int ic_incident_230802 = 0x7f020237;

	public static final int ic_incident_230803 = 0x7f020238;

	public static final int ic_incident_230804 = 0x7f020239;

	public static final int ic_incident_230805 = 0x7f02023a;

	public static final int ic_incident_230806 = 0x7f02023b;

	public static final int ic_incident_230807 = 0x7f02023c;

	public static final int ic_incident_2308ff = 0x7f02023d;

	public static final int ic_incident_23ff01 = 0x7f02023e;

	public static final int ic_incident_23ffff = 0x7f02023f;

	public static final int ic_incident_240100 = 0x7f020240;

	public static final int ic_incident_240200 = 0x7f020241;

	public static final int ic_incident_240300 = 0x7f020242;

	public static final int ic_incident_240401 = 0x7f020243;

	public static final int ic_incident_2404ff = 0x7f020244;

	public static final int ic_incident_240500 = 0x7f020245;

	public static final int ic_incident_240600 = 0x7f020246;

	public static final int ic_incident_240700 = 0x7f020247;

	public static final int ic_incident_240800 = 0x7f020248;

	public static final int ic_incident_240900 = 0x7f020249;

	public static final int ic_incident_240a00 = 0x7f02024a;

	public static final int ic_incident_240b00 = 0x7f02024b;

	public static final int ic_incident_240c00 = 0x7f02024c;

	public static final int ic_incident_240d00 = 0x7f02024d;

	public static final int ic_incident_240e01 = 0x7f02024e;

	public static final int ic_incident_240eff = 0x7f02024f;

	public static final int ic_incident_240f01 = 0x7f020250;

	public static final int ic_incident_240fff = 0x7f020251;

	public static final int ic_incident_241001 = 0x7f020252;

	public static final int ic_incident_2410ff = 0x7f020253;

	public static final int ic_incident_241101 = 0x7f020254;

	public static final int ic_incident_2411ff = 0x7f020255;

	public static final int ic_incident_24ff00 = 0x7f020256;

	public static final int ic_incident_250100 = 0x7f020257;

	public static final int ic_incident_250200 = 0x7f020258;

	public static final int ic_incident_250300 = 0x7f020259;

	public static final int ic_incident_250400 = 0x7f02025a;

	public static final int ic_incident_250500 = 0x7f02025b;

	public static final int ic_incident_250600 = 0x7f02025c;

	public static final int ic_incident_250700 = 0x7f02025d;

	public static final int ic_incident_250800 = 0x7f02025e;

	public static final int ic_incident_250900 = 0x7f02025f;

	public static final int ic_incident_250a00 = 0x7f020260;

	public static final int ic_incident_250b00 = 0x7f020261;

	public static final int ic_incident_250c00 = 0x7f020262;

	public static final int ic_incident_250d00 = 0x7f020263;

	public static final int ic_incident_25ff00 = 0x7f020264;

	public static final int ic_incident_260100 = 0x7f020265;

	public static final int ic_incident_260200 = 0x7f020266;

	public static final int ic_incident_260300 = 0x7f020267;

	public static final int ic_incident_260400 = 0x7f020268;

	public static final int ic_incident_260500 = 0x7f020269;

	public static final int ic_incident_260600 = 0x7f02026a;

	public static final int ic_incident_260700 = 0x7f02026b;

	public static final int ic_incident_260800 = 0x7f02026c;

	public static final int ic_incident_260900 = 0x7f02026d;

	/**
	 * 260a01 through 260aff take 0x26e to 0x273, five digit endings and then the ff one, before
	 * 260b00 at 0x274.
	 */
	public static final int ic_incident_260a01 = 0x7f02026e;

	public static final int ic_incident_260a02 = 0x7f02026f;

	public static final int ic_incident_260a03 = 0x7f020270;

	public static final int ic_incident_260a04 = 0x7f020271;

	public static final int ic_incident_260a05 = 0x7f020272;

	public static final int ic_incident_260aff = 0x7f020273;

	public static final int ic_incident_260b00 = 0x7f020274;

	public static final int ic_incident_260c00 = 0x7f020275;

	public static final int ic_incident_260d00 = 0x7f020276;

	public static final int ic_incident_260e00 = 0x7f020277;

	public static final int ic_incident_260f00 = 0x7f020278;

	public static final int ic_incident_261000 = 0x7f020279;

	public static final int ic_incident_26ff00 = 0x7f02027a;

	public static final int ic_incident_270100 = 0x7f02027b;

	public static final int ic_incident_270201 = 0x7f02027c;

	public static final int ic_incident_2702ff = 0x7f02027d;

	public static final int ic_incident_270300 = 0x7f02027e;

	public static final int ic_incident_270400 = 0x7f02027f;

	public static final int ic_incident_270500 = 0x7f020280;

	public static final int ic_incident_270600 = 0x7f020281;

	public static final int ic_incident_270700 = 0x7f020282;

	public static final int ic_incident_270801 = 0x7f020283;

	public static final int ic_incident_2708ff = 0x7f020284;

	public static final int ic_incident_270900 = 0x7f020285;

	public static final int ic_incident_270a00 = 0x7f020286;

	public static final int ic_incident_270b00 = 0x7f020287;

	public static final int ic_incident_270c00 = 0x7f020288;

	public static final int ic_incident_270d00 = 0x7f020289;

	public static final int ic_incident_270e00 = 0x7f02028a;

	public static final int ic_incident_270f00 = 0x7f02028b;

	public static final int ic_incident_271000 = 0x7f02028c;

	public static final int ic_incident_271100 = 0x7f02028d;

	public static final int ic_incident_271200 = 0x7f02028e;

	public static final int ic_incident_271300 = 0x7f02028f;

	public static final int ic_incident_271401 = 0x7f020290;

	public static final int ic_incident_2714ff = 0x7f020291;

	public static final int ic_incident_271500 = 0x7f020292;

	public static final int ic_incident_271600 = 0x7f020293;

	public static final int ic_incident_271700 = 0x7f020294;

	public static final int ic_incident_271800 = 0x7f020295;

	public static final int ic_incident_271901 = 0x7f020296;

	public static final int ic_incident_2719ff = 0x7f020297;

	public static final int ic_incident_271a00 = 0x7f020298;

	public static final int ic_incident_27ff00 = 0x7f020299;

	public static final int ic_incident_280100 = 0x7f02029a;

	public static final int ic_incident_280200 = 0x7f02029b;

	public static final int ic_incident_280300 = 0x7f02029c;

	public static final int ic_incident_28ff00 = 0x7f02029d;

	/**
	 * ffffff sorts after every other suffix, so it holds the highest incident value, 0x7f02029e,
	 * directly after 28ff00 at 0x29d.
	 */
	public static final int ic_incident_ffffff = 0x7f02029e;

}
