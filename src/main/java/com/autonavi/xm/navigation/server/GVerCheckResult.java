/*
 * Version comparison result looked up by ordinal; valueOf returns null for any index outside 0 to
 * 2.
 */
package com.autonavi.xm.navigation.server;

public enum GVerCheckResult {
	GVERSION_SAME,
	GVERSION_OLDER,
	GVERSION_NEWER;

	public static final GVerCheckResult valueOf(int ordinal) {
		GVerCheckResult[] values = values();
		if(ordinal >= 0 && ordinal < values.length)
			return values[ordinal];
		else
			return null;
	}
}
