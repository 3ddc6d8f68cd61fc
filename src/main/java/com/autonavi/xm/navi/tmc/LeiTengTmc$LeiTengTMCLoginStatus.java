/*
 * Holds the string codes that the login reply carries in its "rs" field, plus a reference to a
 * LeiTengTmc. LeiTengTmc.isLoginStatusOK treats 0000 through 0005 as a successful login, and
 * isNeedToShowMessage picks the codes whose description is shown.
 */
package com.autonavi.xm.navi.tmc;

public class LeiTengTmc$LeiTengTMCLoginStatus
{

    protected LeiTengTmc$LeiTengTMCLoginStatus(LeiTengTmc leitengtmc)
    {
        tmc = leitengtmc;
    }

    public static final String EXPIRE_AND_NEW_VERSION = "0004";
    public static final String ILLEGAL_SIM_CARD = "0117";
    public static final String IS_ABOUT_TO_EXPIRE = "0002";
    public static final String LOGIN_SUCCESS = "0000";
    public static final String MANUFACTURE_PWD_ERROR = "0120";
    public static final String MAP_HAS_NEW_VERSION = "0003";
    public static final String NEED_NOT_UPDATE = "0001";
    public static final String NOT_ACTIVE = "0114";
    public static final String NOT_REGISTERED = "0115";
    public static final String PROVIDER_ERROR = "0111";
    public static final String PROVIDER_EXPIRED = "0118";
    public static final String PWD_ERROR = "0100";
    /**
     * "0200" passes neither check in LeiTengTmc, so it counts as a failed login with no message
     * shown.
     */
    public static final String REVERSED_ERROR = "0200";
    public static final String SESSION_EXPIRED = "0112";
    public static final String SYSTEM_ANNOUNCE = "0005";
    public static final String SYS_ERROR = "0110";
    public static final String TMC_EXPIRED = "0116";
    public static final String USER_EXPIRED = "0119";
    final LeiTengTmc tmc;
}
