/*
 * Gives the resource IDs of string values for the version, route and file names, a route message
 * and ten tts_role_ entries. The IDs run from 0x7f0b000e to 0x7f0b001d, one apart, in declared
 * order.
 */
package com.autonavi.navigation.api;

public final class R$string {
	public static final int api_version = 0x7f0b000e;	
	public static final int api_route_dir = 0x7f0b000f;	
	public static final int api_tts_res_file = 0x7f0b0010;
	public static final int api_auto_register_active_code_file =  0x7f0b0011;	//默认的激活码文件
	public static final int api_custom_traffic_data = 0x7f0b0012;
	public static final int route_on_deviate = 0x7f0b0013;
	/**
	 * The ten tts_role_ IDs are consecutive from 0x7f0b0014 to 0x7f0b001d, so each one's position
	 * in this list equals its value minus 0x7f0b0014.
	 */
	public static final int tts_role_xiaoyan = 0x7f0b0014;
	public static final int tts_role_xiaofeng = 0x7f0b0015;
	public static final int tts_role_catherine = 0x7f0b0016;
	public static final int tts_role_john = 0x7f0b0017;
	public static final int tts_role_xiaoqian = 0x7f0b0018;
	public static final int tts_role_xiaorong = 0x7f0b0019;
	public static final int tts_role_xiaomei = 0x7f0b001a;
	public static final int tts_role_xiaolin = 0x7f0b001b;
	public static final int tts_role_xiaoqiang = 0x7f0b001c;
	public static final int tts_role_xiaokun = 0x7f0b001d;
}
