package com.autonavi.navigation.api.register;

import com.autonavi.xm.navigation.server.GStatus;

/**
 * Registration was refused; errorCode is the engine's status code ({@link GStatus#nativeValue}).
 */
public class RegisterException extends Exception {
    private static final long serialVersionUID = 1L;

    public final int errorCode;

    public RegisterException(int errorCode) {
        super(getErrorMsg(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * @return the message to show for the error code
     */
    public static String getErrorMsg(int errorCode) {
        switch (GStatus.valueOf(errorCode)) {
            case GD_ERR_INVALID_PARAM:
                return "序列号或激活码格式不正确";
            case GD_ERR_INVALID_USER:
                return "激活码无效，注册失败";
            case GD_ERR_NOT_START:
                return "导航引擎未启动，无法注册";
            default:
                return "注册失败";
        }
    }
}
