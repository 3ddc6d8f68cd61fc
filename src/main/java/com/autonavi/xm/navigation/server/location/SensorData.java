package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * A piece of sensor data that writes itself into the buffer handed to the engine.
 */
public interface SensorData {
    void writeToBuffer(ByteBuffer buffer);
}
