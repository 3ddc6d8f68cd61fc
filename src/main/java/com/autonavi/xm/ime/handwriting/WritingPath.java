/*
 * Collects handwriting as 16-bit x,y pairs in a 20480-byte direct buffer, room for 5120 pairs, in
 * native byte order for the native recognizer. Coordinates are truncated to short; (-1,0) ends a
 * stroke and (-1,-1) ends the writing.
 */
package com.autonavi.xm.ime.handwriting;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WritingPath {

    ByteBuffer mBuffer;

    public WritingPath() {
        mBuffer = ByteBuffer.allocateDirect(20 * 1024).order(ByteOrder.nativeOrder());
    }

    public void clear() {
        mBuffer.clear();
    }

    public void endPath() {
        mBuffer.putShort((short)-1);
        mBuffer.putShort((short)-1);
    }

    public void endStroke() {
        mBuffer.putShort((short)-1);
        mBuffer.putShort((short)0);
    }

    public void putPoint(float x, float y) {
        mBuffer.putShort((short) x);
        mBuffer.putShort((short) y);
    }

    public void putPoint(int x, int y) {
        mBuffer.putShort((short) x);
        mBuffer.putShort((short) y);
    }

}
