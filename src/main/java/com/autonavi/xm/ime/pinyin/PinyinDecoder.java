/*
 * Wraps a native pinyin decoder instance that is held as an opaque long handle. The static block
 * loads the ime_pinyin library before any native method can run. The constructor creates the
 * instance from the dict and pinyinNgram strings. Every public method then forwards to a static
 * native method, passing the handle as its first argument. The constructor must succeed before any
 * other call, and release ends the instance.
 */
package com.autonavi.xm.ime.pinyin;

/**
 * Pinyin decoder that loads the native shared library named ime_pinyin.
 */
public class PinyinDecoder {

    static
    {
        // Runs once when the class is initialised, so the native methods are linked before the
        // constructor calls _create.
        System.loadLibrary("ime_pinyin");
    }

    /**
     * Handle to the native instance. It is zero when no instance exists, including after release.
     */
    private long mNativeInstance;

    public PinyinDecoder(String dict, String pinyinNgram) {
        mNativeInstance = _create(dict, pinyinNgram);
        // A zero handle is reported as a native allocation failure, so a constructed object never
        // starts with a zero handle.
        if (mNativeInstance == 0) 
        {
            throw new OutOfMemoryError();
        }
    }

    public void prepare() {
        // The boolean returned by the native call is discarded.
        _prepare(mNativeInstance);
    }

    public boolean reset() {
        return _reset(mNativeInstance);
    }

    public void release() {
        _release(mNativeInstance);
        // The handle is cleared after the native release so the freed value is not kept in the
        // field.
        mNativeInstance = 0;
    }

    public int search(String searchString) {
        return _search(mNativeInstance, searchString);
    }

    public int chooseCandidate(int candId) {
        return _chooseCandidate(mNativeInstance, candId);
    }

    public int delSearch(int pos, boolean isPosInSpl, boolean clearSpellingsTogether) {
        return _delSearch(mNativeInstance, pos,
                isPosInSpl, clearSpellingsTogether);
    }
    public int getFixedCount() {
        return _getFixedCount(mNativeInstance);
    }

    public String getCandidate(int candId) {
        return _getCandidate(mNativeInstance, candId);
    }

    public String getPinyin(boolean hasSplitter) {
        return _getPinyin(mNativeInstance, hasSplitter);
    }

    public int[] getStartPostions() {
        return _getStartPostions(mNativeInstance);
    }

    private static native long _create(String dict, String pinyinNgram);

    private static native boolean _prepare(long instance);

    private static native boolean _reset(long instance);

    private static native boolean _release(long instance);

    private static native int _search(long instance, String searchString);

    private static native int _chooseCandidate(long instance, int candId);

    private static native int _delSearch(long instance, int pos,
            boolean isPosInSpl, boolean clearSpellingsTogether);

    private static native int _getFixedCount(long instance);

    private static native String _getCandidate(long instance, int candId);

    private static native String _getPinyin(long instance, boolean hasSplitter);


    private static native int[] _getStartPostions(long instance);
}
