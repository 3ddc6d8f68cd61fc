package com.autonavi.navigation.api.register;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.register.delegate.RegisterManagerDelegate;
import com.autonavi.navigation.api.register.model.RegisterInfo;

/**
 * The licence: a 24-character serial number gives an install code for this device, and the
 * serial number with the 24-character activation code issued for it registers the device.
 */
public final class RegisterManager {
    /** The length of a serial number, an install code and an activation code. */
    public static final int CODE_LENGTH = 24;

    private final RegisterManagerDelegate delegate = ApiHolder.getInstance().getRegisterManagerDelegate();

    public RegisterManager() {
    }

    /**
     * @return the device's id, or null when the device is not initialised
     */
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    /**
     * @return the install code of the serial number on this device, or null when the serial
     *         number is not 24 characters long or the engine refuses it
     */
    public String getInstallCode(String serialNumber) {
        return delegate.getInstallCode(serialNumber);
    }

    /**
     * @throws RegisterException when the codes are malformed or the engine refuses them
     */
    public void register(String serialNumber, String activeCode) throws RegisterException {
        delegate.register(serialNumber, activeCode);
    }

    public boolean isRegistered() {
        return delegate.isRegistered();
    }

    /**
     * @return what the device is registered with (never null; its fields are null while it is
     *         not registered)
     */
    public RegisterInfo getRegisterInfo() {
        return delegate.getRegisterInfo();
    }
}
