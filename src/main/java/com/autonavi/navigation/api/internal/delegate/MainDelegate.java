package com.autonavi.navigation.api.internal.delegate;

import java.io.IOException;

/**
 * Starts and stops the engine.
 */
public interface MainDelegate {
    /**
     * Loads the engine's libraries and starts it on the data at dataPath.
     *
     * @throws IOException when the engine cannot start on that data
     */
    void startup(String dataPath) throws IOException;

    void shutdown();
}
