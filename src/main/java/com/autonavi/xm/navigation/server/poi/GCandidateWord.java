package com.autonavi.xm.navigation.server.poi;

/**
 *  汉字串
 */

public class GCandidateWord {

    /** 汉字串长度 */
    public int Length;
    /** 保留字段1 */
    public int Reserved1;
    /** 保留字段2 */
    public short Reserved2;
    /** 汉字串 */
    public String szWord;

    /** 构造函数 */
    public GCandidateWord() {
    }

    /**
     * 构造函数
     * @param Length    汉字串长度
     * @param Reserved1 保留字段1
     * @param Reserved2 保留字段2
     * @param szWord    汉字串
     */
    public GCandidateWord(int Length, int Reserved1, short Reserved2, String szWord) {
        // Length comes from the caller, not szWord.length(), so the two agree only if the caller
        // keeps them equal.
        this.Length = Length;
        this.Reserved1 = Reserved1;
        this.Reserved2 = Reserved2;
        this.szWord = szWord;
    }
}
