/*
 * Contract that RegisterManager forwards each call to unchanged: device id, install code,
 * registration and the codes the device is registered with.
 */
package com.autonavi.navigation.api.register.delegate;

import com.autonavi.navigation.api.register.RegisterException;
import com.autonavi.navigation.api.register.model.RegisterInfo;

public interface RegisterManagerDelegate {
    String getDeviceId();

    String getInstallCode(String serialNumber);

    void register(String serialNumber, String activeCode) throws RegisterException;

    boolean isRegistered();

    RegisterInfo getRegisterInfo();
}
