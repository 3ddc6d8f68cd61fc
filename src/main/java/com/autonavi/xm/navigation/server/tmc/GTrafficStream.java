/*
 * Defines traffic-flow states as int constants 0x01 to 0x07 in an interface, so they are
 * implicitly public static final and are used as plain ints rather than enum values.
 */
package com.autonavi.xm.navigation.server.tmc;

/**
 * 交通流状态
 */
public interface GTrafficStream
{
	
	int GTRAFFIC_STREAM_FREE = 0x01; // 道路畅通，景象通畅
	int GTRAFFIC_STREAM_BUSY = 0x02; // 道路缓堵,车速接近18km
	int GTRAFFIC_STREAM_SLOW = 0x03; // 道路缓堵,车速接近8km，但未停止
	int GTRAFFIC_STREAM_CROWDED = 0x04; // 道路拥挤，车速较慢，可能停止？
	int GTRAFFIC_STREAM_SEVERE_CROWDED = 0x05; // 道路阻塞，车速很快会减为0
	int GTRAFFIC_STREAM_UNCOVERED = 0x06; // 没有开通交通流
	int GTRAFFIC_STREAM_NONE = 0x07; // 没有交通流数据
}
