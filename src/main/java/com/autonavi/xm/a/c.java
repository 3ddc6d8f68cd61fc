package com.autonavi.xm.a;

import java.nio.ByteBuffer;

/**
 * A piece of sensor data that writes itself into the buffer handed to the engine.
 */
public interface c {
    void writeToBuffer(ByteBuffer buffer);
}
