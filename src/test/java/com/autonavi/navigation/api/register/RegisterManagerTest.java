/*
 * Checks the registration API on an engine started for each test on a fresh temporary data folder.
 * The engine gives a device id and a 24-character install code that depends on its input, but
 * register throws RegisterException, leaving the device unregistered with empty register info. A
 * code one character short is refused with GD_ERR_INVALID_PARAM, and after shutdown the manager
 * answers null or false rather than throwing.
 */
package com.autonavi.navigation.api.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.register.model.RegisterInfo;
import com.autonavi.xm.navigation.server.GStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterManagerTest {
    /**
     * Both codes are 24 characters; the tests rely only on that length and on the two being
     * different.
     */
    private static final String SERIAL = "0123456789ABCDEFGHJKLMNP";
    private static final String ACTIVE_CODE = "PNMLKJHGFEDCBA9876543210";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private RegisterManager register;

    @Before
    public void startup() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        AnApi.getInstance().startup();
        register = AnApi.getInstance().getRegisterManager();
    }

    @After
    public void shutdown() {
        AnApi.getInstance().shutdown();
    }

    @Test
    public void givesDeviceIdAndInstallCodeButRefusesToRegister() {
        assertNotNull(register.getDeviceId());
        String installCode = register.getInstallCode(SERIAL);
        assertEquals(24, installCode.length());
        // A different input gives a different install code.
        assertNotEquals(installCode, register.getInstallCode(ACTIVE_CODE));
        try {
            register.register(SERIAL, ACTIVE_CODE);
            fail("registered");
        } catch (RegisterException e) {
            // The thrown error code has a message that RegisterException can look up.
            assertNotNull(RegisterException.getErrorMsg(e.errorCode));
        }
        assertFalse(register.isRegistered());
        RegisterInfo info = register.getRegisterInfo();
        assertNull(info.serialNumber);
        assertNull(info.installCode);
    }

    @Test
    public void refusesShortCodesAndAStoppedEngine() {
        // 23 characters instead of 24: no install code at all.
        assertNull(register.getInstallCode(SERIAL.substring(1)));
        try {
            register.register(SERIAL.substring(1), ACTIVE_CODE);
            fail("registered a short serial");
        } catch (RegisterException e) {
            assertEquals(GStatus.GD_ERR_INVALID_PARAM.nativeValue, e.errorCode);
        }

        // Stops the engine in the middle of the test; the @After shutdown then runs on an engine
        // that is already stopped.
        AnApi.getInstance().shutdown();
        assertNull(register.getDeviceId());
        assertNull(register.getInstallCode(SERIAL));
        assertFalse(register.isRegistered());
    }
}
