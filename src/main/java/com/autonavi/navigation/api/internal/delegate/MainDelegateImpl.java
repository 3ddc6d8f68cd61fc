/*
 * Starts the engine in two steps: it loads the native libraries, then calls MidMain.startup on the
 * data path. Either failure becomes an IOException, and shutdown hands cleanup to MidMain.
 */
package com.autonavi.navigation.api.internal.delegate;

import com.autonavi.xm.navigation.engine.MidHelper;
import com.autonavi.xm.navigation.engine.MidMain;
import com.autonavi.xm.navigation.server.GStatus;

import java.io.IOException;

public class MainDelegateImpl implements MainDelegate {

    @Override
    public void startup(String dataPath) throws IOException {
        if (!MidHelper.loadNativeLibs(null, null)) {
            throw new IOException("engine libraries not loaded");
        }
        GStatus status = MidMain.startup(dataPath);
        // Any status other than GD_ERR_OK is treated as a failure, and the status is put into the
        // message so the cause shows in the exception.
        if (status != GStatus.GD_ERR_OK) {
            throw new IOException("engine startup failed on " + dataPath + ": " + status);
        }
    }

    @Override
    public void shutdown() {
        MidMain.cleanup();
    }
}
