/*
 * Stand-in for libime_hw, the native handwriting recogniser behind HwRecognizer (not here: no
 * served package recognises handwriting). It keeps each recogniser's settings, checks that a
 * writing path is well formed, and recognises nothing: every path gets no candidates.
 */
package stubs.engine;

import com.autonavi.xm.ime.handwriting.HwRecognizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

@Implements(HwRecognizer.class)
public class ShadowHwRecognizer {

    private static final int MAX_CANDIDATE_NUM = 10;

    /** Per handle: { mode, candidate number }. */
    private static final Map<Long, int[]> RECOGNIZERS = new HashMap<>();
    private static long sNextHandle = 1;

    @Implementation
    protected static synchronized long native_create() {
        long handle = sNextHandle++;
        RECOGNIZERS.put(handle, new int[] { HwRecognizer.MODE_SIMPLE_CHINESE, MAX_CANDIDATE_NUM });
        return handle;
    }

    @Implementation
    protected static synchronized int native_prepare(long rec) {
        return RECOGNIZERS.containsKey(rec) ? HwRecognizer.SUCCESS : HwRecognizer.ERROR_ILLEGAL_STATE;
    }

    @Implementation
    protected static int native_getMaxCandidateNum() {
        return MAX_CANDIDATE_NUM;
    }

    @Implementation
    protected static synchronized int native_getMode(long rec) {
        int[] settings = RECOGNIZERS.get(rec);
        return settings == null ? HwRecognizer.ERROR_ILLEGAL_STATE : settings[0];
    }

    @Implementation
    protected static synchronized int native_setMode(long rec, int mode) {
        int[] settings = RECOGNIZERS.get(rec);
        if (settings == null) {
            return HwRecognizer.ERROR_ILLEGAL_STATE;
        }
        if ((mode & ~HwRecognizer.MODE_VALID) != 0) {
            return HwRecognizer.ERROR_ILLEGAL_ARGUMENT;
        }
        settings[0] = mode;
        return HwRecognizer.SUCCESS;
    }

    @Implementation
    protected static synchronized int native_getCandidateNum(long rec) {
        int[] settings = RECOGNIZERS.get(rec);
        return settings == null ? HwRecognizer.ERROR_ILLEGAL_STATE : settings[1];
    }

    @Implementation
    protected static synchronized int native_setCandidateNum(long rec, int num) {
        int[] settings = RECOGNIZERS.get(rec);
        if (settings == null) {
            return HwRecognizer.ERROR_ILLEGAL_STATE;
        }
        if (num <= 0 || num > MAX_CANDIDATE_NUM) {
            return HwRecognizer.ERROR_ILLEGAL_ARGUMENT;
        }
        settings[1] = num;
        return HwRecognizer.SUCCESS;
    }

    /**
     * The path is shorts x, y from the buffer's start: (-1, 0) ends a stroke, (-1, -1) the path.
     * A path without its end, or with no point, is refused; any other gets no candidates.
     */
    @Implementation
    protected static synchronized int native_recognize(long rec, ByteBuffer writingPath, byte[] out) {
        if (!RECOGNIZERS.containsKey(rec)) {
            return HwRecognizer.ERROR_ILLEGAL_STATE;
        }
        int points = 0;
        for (int i = 0; i + 4 <= writingPath.position(); i += 4) {
            short x = writingPath.getShort(i);
            short y = writingPath.getShort(i + 2);
            if (x == -1 && y == -1) {
                return points > 0 ? 0 : HwRecognizer.ERROR_ILLEGAL_ARGUMENT;
            }
            if (x != -1) {
                points++;
            }
        }
        return HwRecognizer.ERROR_ILLEGAL_ARGUMENT;
    }

    @Implementation
    protected static synchronized int native_release(long rec) {
        return RECOGNIZERS.remove(rec) != null ? HwRecognizer.SUCCESS : HwRecognizer.ERROR_ILLEGAL_STATE;
    }
}
