package com.autonavi.navigation.api.register.model;

/**
 * What the device is registered with; both fields are null while it is not registered.
 */
public class RegisterInfo {
    public final String serialNumber;
    public final String installCode;

    public RegisterInfo(String serialNumber, String installCode) {
        this.serialNumber = serialNumber;
        this.installCode = installCode;
    }
}
