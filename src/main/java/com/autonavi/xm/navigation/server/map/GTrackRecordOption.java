/*
 * Declares three track-point return options and maps an integer back to one by its position.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 设置轨迹的点回传参数：由疏到密
 */
public enum GTrackRecordOption {
    GTRACK_RECORD_OPTION_THICKNESS,
    GTRACK_RECORD_OPTION_NORMAL,
    GTRACK_RECORD_OPTION_THINNESS;

    /**
     * Uses the ordinal as the code, so 1 gives GTRACK_RECORD_OPTION_NORMAL; a negative or
     * too-large value returns null.
     */
    public static final GTrackRecordOption valueOf(int lValue) {
        GTrackRecordOption result = null;
        GTrackRecordOption[] cachedValues = values();
        if (lValue >= 0 && lValue < cachedValues.length) {
            result = cachedValues[lValue];
        }
        return result;
    }
}
