package com.autonavi.navigation.api.map;

/**
 * Codes 1 to 4 and -1 match OnTrafficAuthListener; only this interface adds UPDATED, 5.
 */
public interface AnMap$OnTrafficStatusListener {

    /** 无数据 */
    int NO_DATA = 1;

    /** 网络请求失败 */
    int NET_FAILED = 2;

    /** 网络请求超时 */
    int NET_TIMEOUT = 3;

    /** 网络请求异常 */
    int NET_REQUESTFAILED = 4;

    /** 数据更新成功 */
    int UPDATED = 5;

    /** 未知错误码 */
    int UNKOWN = -1;

    /**
     * 实时路况数据状态回调方法<br>
     *
     * @param resultCode
     *            状态码
     */
    void onTrafficStatus(int resultCode);

}
