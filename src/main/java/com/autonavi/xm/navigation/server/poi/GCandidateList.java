package com.autonavi.xm.navigation.server.poi;

/**
 * 候选搜索列表
 */

public class GCandidateList {

    /** 一个汉字或者拼音对应的词组数量 */
    public short NumberOfCandidate;
    /** 词组对应的POI总数 */
    public short NumberOfPOI;
    /** 汉字和词组 */
    public GCandidateChar[] pCandidateChar;
    /** 候选词组 */
    public GCandidateWord[] pCandidateWord;
    /** 保留字段 */
    public byte Flag;

    /** 构造函数 */
    public GCandidateList() {
    }

    /**
     * 构造函数
     * @param NumberOfCandidate 一个汉字或者拼音对应的词组数量
     * @param NumberOfPOI       词组对应的POI总数
     * @param pCandidateChar    汉字和词组   
     * @param pCandidateWord    候选词组
     * @param Flag              保留字段
     */
    public GCandidateList(short NumberOfCandidate, short NumberOfPOI,
            GCandidateChar[] pCandidateChar, GCandidateWord[] pCandidateWord, byte Flag) {
        // Counts are Java shorts, capped at 32767; the array lengths are not tied to them here.
        this.NumberOfCandidate = NumberOfCandidate;
        this.NumberOfPOI = NumberOfPOI;
        this.pCandidateChar = pCandidateChar;
        this.pCandidateWord = pCandidateWord;
        this.Flag = Flag;
    }
}
