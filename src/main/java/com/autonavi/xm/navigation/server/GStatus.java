/*
 * Maps integer result codes to status constants, with 0 for GD_ERR_OK and -1 for GD_ERR_FAILED.
 * valueOf binary-searches the cached values array and falls back to GD_ERR_FAILED for any code it
 * does not find, so it never returns null.
 */
package com.autonavi.xm.navigation.server;

public enum GStatus
{
	GD_ERR_OK(0),
	GD_ERR_INVALID_PARAM(1),
	GD_ERR_NO_MEMORY(2),
	GD_ERR_NO_DATA(3),
	GD_ERR_VER_INCOMPATIBLE(4),
	GD_ERR_IN_PROCESS(5),
	GD_ERR_NO_ROUTE(6),
	GD_ERR_RUNNING(7),
	GD_ERR_DUPLICATE_DATA(8),
	GD_ERR_NOT_SUPPORT(9),
	GD_ERR_NOT_START(10),
	GD_ERR_NO_GPS(11),
	GD_ERR_NO_SPACE(12),
	GD_ERR_OUT_OF_RANGE(13),
	GD_ERR_INVALID_USER(14),
	GD_ERR_OP_CANCELED(15),
	GD_ERR_OP_END(16),
	GD_ERR_TOO_NEAR(17),
	GD_ERR_TOO_FAR(18), 
    GD_ERR_BUS_BOTH_WALK_TOO_FAR(19),
    GD_ERR_BUS_START_WALK_TOO_FAR(20),
    GD_ERR_BUS_END_WALK_TOO_FAR(21),
    GD_ERR_NETPOI_DECODEFAILED(22),
    GD_ERR_NETPOI_IMPORTFAILED(23),
    GD_ERR_NETPOI_GETDATAFAILED(24),
    
	GD_ERR_NET_REQUESTFAILED(25),
	GD_ERR_NET_TIMEOUT(26),	
	GD_ERR_NET_FAILED(27),
	GD_ERR_NET_SUGGESTION(28),
	
	GD_ERR_FAILED(-1);
	
	public final int nativeValue;
	
	GStatus(int value){
		nativeValue = value;
	}
	
	private static final GStatus[] sortedValues = values();
	
	public static final GStatus valueOf(int value){
		// The default doubles as the -1 result. GD_ERR_FAILED sits last in declaration order, and
		// every middle code exceeds -1, so end keeps moving left and the default is returned.
		// Codes 0-28 are ascending and are found directly: valueOf(28) narrows 0-29 to 15-29, then
		// 23-29, then 27-29, and matches at index 28.
		GStatus result = GD_ERR_FAILED;
		for(int front = 0, end = sortedValues.length - 1; front <= end; ){
			int middle = (front + end) >>> 1;
			int middleValue = sortedValues[middle].nativeValue;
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
		return result;
	}
}
