package com.autonavi.xm.navigation.engine;

import static org.junit.Assert.assertEquals;

import com.autonavi.xm.navigation.server.GStatus;

import org.junit.Test;

public class MidMainTest {

    @Test
    public void startupWithoutPathIsRefusedBeforeTheNative() {
        // No engine library is loaded here: reaching the native would throw UnsatisfiedLinkError.
        assertEquals(GStatus.GD_ERR_INVALID_PARAM, MidMain.startup(null));
        assertEquals(GStatus.GD_ERR_INVALID_PARAM, MidMain.startup(""));
    }

    @Test
    public void statusCodesMapToTheirConstantsAndUnknownOnesToFailed() {
        assertEquals(GStatus.GD_ERR_OK, GStatus.valueOf(0));
        assertEquals(GStatus.GD_ERR_DUPLICATE_DATA, GStatus.valueOf(8));
        assertEquals(GStatus.GD_ERR_FAILED, GStatus.valueOf(-1));
        assertEquals(GStatus.GD_ERR_FAILED, GStatus.valueOf(9999));
    }
}
