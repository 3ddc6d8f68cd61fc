/*
 * Lists the candidate search kinds, each with the integer the native side uses, and finds the
 * constant for such an integer by binary search.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 候选搜索类型
 */

public enum GCandidateType {

    /** POI名称,可以支持关键字或者拼音 */
    CANDIDATE_POI_NAME(0),
    /** POI拼音 */
    CANDIDATE_POI_SPELL(1),
    /** 行政区域名称,可以支持关键字或者拼音 */
    CANDIDATE_ADAREA_NAME(2),
    /** 交叉路口名称,可以支持关键字或者拼音 */
    CANDIDATE_CROSS_NAME(3),
    /** 交叉路口拼音 */
    CANDIDATE_CROSS_SPELL(4);

    /**
     * The values run 0 to 4 in declaration order; valueOf's binary search needs them kept
     * ascending.
     */
    public final int nativeValue;

    GCandidateType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public static final GCandidateType valueOf(int value) {
        GCandidateType[] allCandidateTypes = GCandidateType.values();
        // 二分法查询数组元素
        GCandidateType result = null;
        int low = 0;
        int high = allCandidateTypes.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if the sum overflows.
            int mid = (low + high) >>> 1;
            int curValue = allCandidateTypes[mid].nativeValue;
            // The sign picks the half. For value 3: mid 2 gives -1, so low becomes 3; mid 3 then
            // matches.
            int compare = curValue - value;
            if (compare < 0)
                low = mid + 1;
            else if (compare > 0)
                high = mid - 1;
            else {
                result = allCandidateTypes[mid];
                break;
            }
        }
        // null when no constant carries the value.
        return result;
    }
}
