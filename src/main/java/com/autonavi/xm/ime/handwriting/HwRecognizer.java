/*
 * Wraps a native handwriting recognizer from the ime_hw library behind a long handle. The
 * constructor creates and prepares the handle, releasing it and throwing if preparation fails.
 * recognize passes the WritingPath's direct buffer and a reused byte array to the native side and
 * splits the returned text into one-character candidates. setMode takes a bit mask built from the
 * MODE_ constants. The composite constants are ORs of single bits.
 */
package com.autonavi.xm.ime.handwriting;

import java.nio.ByteBuffer;

public class HwRecognizer {

    /**
     * These values are the ASCII codes for backspace, carriage return, space and tab.
     */
    public static final int CODE_BACKSPACE = 8;
    public static final int CODE_RETURN = 13;
    public static final int CODE_SPACE = 32;
    public static final int CODE_TAB = 9;
    
    /**
     * Negative codes signal failure from native calls; SUCCESS is zero.
     */
    public static final int ERROR_ILLEGAL_ARGUMENT = -4;
    public static final int ERROR_ILLEGAL_STATE = -3;
    public static final int ERROR_OUT_OF_MEMORY = -2;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_UNRECOGNIZED = -5;

    /**
     * Bits 0 to 3 together, 1 | 2 | 4 | 8 = 15.
     */
    public static final int MODE_CHINESE            = HwRecognizer.MODE_SC_COMMON | HwRecognizer.MODE_SC_RARE
            | HwRecognizer.MODE_TC_COMMON | HwRecognizer.MODE_TC_RARE;
    public static final int MODE_CS_BOPOMOFO        = 1 << 17;
    public static final int MODE_CS_CURSIVE         = 1 << 16;                                       // 中文草书
    /**
     * Bits 9 and 10, 512 | 1024 = 1536.
     */
    public static final int MODE_ENGLISH            = HwRecognizer.MODE_UCALPHA | HwRecognizer.MODE_LCALPHA;
    public static final int MODE_GESTURE            = 1 << 15;                                       // 手势
    public static final int MODE_HIRAGANA           = 1 << 18;                                       // 平假名
    public static final int MODE_KATAKANA           = 1 << 19;                                       // 片假名
    public static final int MODE_LCALPHA            = 1 << 10;                                       // 小写英文字母
    public static final int MODE_NUMERIC            = 1 << 8;                                        // 数字
    public static final int MODE_PUNC_COMMON        = 1 << 11;                                       // 常用标点符号
    public static final int MODE_PUNC_RARE          = 1 << 12;                                       // 非常用标点符号
    public static final int MODE_SC_COMMON          = 1 << 0;                                        // 简体中文-普通
    public static final int MODE_SC_RADICAL         = 1 << 7;                                        // 汉字部首
    public static final int MODE_SC_RARE            = 1 << 1;                                        // 简体中文-不常用
    public static final int MODE_SC_TO_TC           = 1 << 6;                                        // 自动扩展
    public static final int MODE_SIMPLE_CHINESE     = MODE_SC_COMMON | MODE_SC_RARE;
    public static final int MODE_SYMPUNC            = MODE_PUNC_COMMON | MODE_PUNC_RARE;             // 标点符号
    public static final int MODE_SYM_COMMON         = 1 << 13;                                       // 数学符号-普通
    public static final int MODE_SYM_RARE           = 1 << 14;                                       // 数学符号-不常用
    public static final int MODE_TC_COMMON          = 1 << 2;                                        // 繁体中文-普通
    public static final int MODE_TC_RARE            = 1 << 3;                                        // 繁体中文-不常用
    public static final int MODE_TC_TO_SC           = 1 << 5;                                        // 自动提取
    public static final int MODE_TRADITIONAL_CHINESE= MODE_TC_COMMON | MODE_TC_RARE;
    public static final int MODE_UCALPHA            = 1 << 9;                                        // 大写英文字母
    /**
     * Bits 0 through 19 set (1048575), covering every single-bit mode up to MODE_KATAKANA at 1 <<
     * 19.
     */
    public static final int MODE_VALID = (1 << 20) - 1;
    public static final int SUCCESS = 0;

    static {
        // Loaded once, when the class is initialised; without it the native methods cannot be
        // linked.
        System.loadLibrary("ime_hw");
    }

    private static native long native_create();
    private static native int native_getCandidateNum(long rec);
    private static native int native_getMaxCandidateNum();
    private static native int native_getMode(long rec);
    private static native int native_prepare(long rec);
    private static native int native_recognize(long rec, ByteBuffer writingPath, byte[] out);
    private static native int native_release(long rec);
    private static native int native_setCandidateNum(long rec, int num);
    private static native int native_setMode(long rec, int mode);
    private byte[] mCandidatesBuffer;

    /**
     * Handle to the native recognizer; zero from native_create means creation failed.
     */
    private long mNativeRecognizer;

    public HwRecognizer() {
        mNativeRecognizer = native_create();
        if (mNativeRecognizer == 0) {
            throw new OutOfMemoryError();
        }
        int error = native_prepare(mNativeRecognizer);
        if (error != SUCCESS) {
            // The handle is released before throwing, so a failed prepare does not leave it
            // allocated; only ERROR_OUT_OF_MEMORY becomes OutOfMemoryError, and any other nonzero
            // code a RuntimeException.
            native_release(mNativeRecognizer);
            if (error == ERROR_OUT_OF_MEMORY) {
                throw new OutOfMemoryError();
            }
            throw new RuntimeException(
                    "Can not create HwRecognizer!");
        }
    }

    public int getCandidateNum() {
        return native_getCandidateNum(mNativeRecognizer);
    }

    /**
     * Static because it needs no handle; recognize uses it to size the candidate buffer.
     */
    public static int getMaxCandidateNum() {
        return native_getMaxCandidateNum();
    }

    public int getMode() {
        return native_getMode(mNativeRecognizer);
    }

    public String[] recognize(WritingPath writingPath) {
        String[] candidates = null;
        // position counts bytes written since the last clear, so zero means no points and null is
        // returned without a native call.
        if (writingPath.mBuffer.position() <= 0) {
            return candidates;
        }
        if (mCandidatesBuffer == null) {
            // Allocated once and reused: four bytes per candidate plus four, e.g. a maximum of 10
            // gives 44 bytes.
            mCandidatesBuffer = new byte[4 * getMaxCandidateNum() + 4];
        }
        int candidateNum = native_recognize(mNativeRecognizer, writingPath.mBuffer, mCandidatesBuffer);
        // A zero or negative count, including any error code, leaves the result null.
        if (candidateNum > 0) {
            // The whole buffer is decoded with the platform default charset and only the first
            // candidateNum characters are kept; each character is one candidate, so a count of 3
            // yields the characters at 0, 1 and 2.
            String candidateText = new String(mCandidatesBuffer).substring(0, candidateNum);
            candidates = new String[candidateNum];
            for (int i = 0; i < candidateNum; i++) {
                candidates[i] = candidateText.substring(i, i + 1);
            }
        }
        return candidates;
    }

    public void release() {
        native_release(mNativeRecognizer);
    }

    public void setCandidateNum(int num) {
        native_setCandidateNum(mNativeRecognizer, num);
    }

    public void setMode(int mode) {
        native_setMode(mNativeRecognizer, mode);
    }

}
