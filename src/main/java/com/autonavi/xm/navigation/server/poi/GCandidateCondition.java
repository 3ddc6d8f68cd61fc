/*
 * Pairs a candidate search type with a keyword.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 索引
 */

public class GCandidateCondition {

    /** 索引类型 */
    public GCandidateType eCandidateType;
    /** 关键字 */
    public String szKeyword;

    /** 构造函数 */
    public GCandidateCondition() {

    }

    public GCandidateCondition(int eCandidateType, String szKeyword) {
        // Maps the integer by nativeValue; an unknown value leaves the type null.
        this.eCandidateType = GCandidateType.valueOf(eCandidateType);
        this.szKeyword = szKeyword;
    }
}
