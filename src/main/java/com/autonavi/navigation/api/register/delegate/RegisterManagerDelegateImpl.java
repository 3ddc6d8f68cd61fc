/*
 * Adapts that contract onto MidRegister. Codes are checked to be exactly 24 characters before they
 * reach the engine. Engine statuses other than GD_ERR_OK become null, or a RegisterException
 * carrying the status value. Registration state is read again from the engine on each call, never
 * cached.
 */
package com.autonavi.navigation.api.register.delegate;

import com.autonavi.navigation.api.register.RegisterException;
import com.autonavi.navigation.api.register.RegisterManager;
import com.autonavi.navigation.api.register.model.RegisterInfo;
import com.autonavi.xm.navigation.engine.MidRegister;
import com.autonavi.xm.navigation.server.GStatus;

/**
 * Registration goes to the engine, which checks the licence. The engine's register info gives
 * the device id, and, once registered, the serial number followed by the install code.
 */
public class RegisterManagerDelegateImpl implements RegisterManagerDelegate {

    @Override
    public String getDeviceId() {
        final String[] info = {null};
        final String[] registration = {null};
        // Only the first out-array is used here; a failed engine call gives null, not an
        // exception.
        return MidRegister.getRegisterInfo(info, registration) == GStatus.GD_ERR_OK ? info[0] : null;
    }

    @Override
    public String getInstallCode(String serialNumber) {
        // Wrong length or null gives null without an engine call.
        if (!isCode(serialNumber)) {
            return null;
        }
        final String[] installCode = {null};
        return MidRegister.getInstallCode(serialNumber, installCode) == GStatus.GD_ERR_OK ? installCode[0] : null;
    }

    @Override
    public void register(String serialNumber, String activeCode) throws RegisterException {
        if (!isCode(serialNumber) || !isCode(activeCode)) {
            // Using the engine's own invalid-param value makes getErrorMsg return the same message
            // the engine would produce.
            throw new RegisterException(GStatus.GD_ERR_INVALID_PARAM.nativeValue);
        }
        // The engine takes both codes as one 48-character string, serial number first.
        final GStatus status = MidRegister.register(serialNumber + activeCode);
        if (status != GStatus.GD_ERR_OK) {
            throw new RegisterException(status.nativeValue);
        }
    }

    @Override
    public boolean isRegistered() {
        // Registered means the engine reports a registration of exactly 48 characters.
        return registration() != null;
    }

    @Override
    public RegisterInfo getRegisterInfo() {
        final String registration = registration();
        if (registration == null) {
            return new RegisterInfo(null, null);
        }
        // The first 24 characters are the serial number and the rest the install code;
        // registration() guarantees there are exactly 24 more.
        return new RegisterInfo(registration.substring(0, RegisterManager.CODE_LENGTH),
                registration.substring(RegisterManager.CODE_LENGTH));
    }

    /** The engine's registration (serial number then install code), or null when there is none. */
    private static String registration() {
        final String[] info = {null};
        final String[] registration = {null};
        if (MidRegister.getRegisterInfo(info, registration) != GStatus.GD_ERR_OK
                || registration[0] == null || registration[0].length() != 2 * RegisterManager.CODE_LENGTH) {
            return null;
        }
        return registration[0];
    }

    private static boolean isCode(String code) {
        // Only the length is checked, not which characters are used.
        return code != null && code.length() == RegisterManager.CODE_LENGTH;
    }
}
