package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.TrafficAuthInfo;

/**
 * Set via AnMap.setOnTrafficAuthListener; the error codes here share their values with
 * OnTrafficStatusListener and AnMap$TrafficDataSource.
 */
public interface AnMap$OnTrafficAuthListener {

    /** 未知错误码 */
    int UNKOWN = -1;

    /** 无数据 */
    int NO_DATA = 1;

    /** 网络请求失败 */
    int NET_FAILED = 2;

    /** 鉴权超时 */
    int NET_TIMEOUT = 3;

    /**
     * Same value as NET_REQUESTFAILED in OnTrafficStatusListener and AnMap$TrafficDataSource.
     */
    int NET_REQUESTFAILED = 4;

    /**
     * 路况数据请求鉴权，正常状态回调方法 <br>
     *
     * @param info
     *            路况鉴权信息
     */
    void onTrafficAuthResult(TrafficAuthInfo info);

    /**
     *
     * 路况数据请求鉴权，错误状态回调方法 <br>
     *
     * @param status
     *            错误状态代码<br>
     *            无数据{@link #NO_DATA NO_DATA}<br>
     *            网络请求失败{@link #NET_FAILED NET_FAILED}<br>
     *            网络请求超时{@link #NET_TIMEOUT NET_TIMEOUT}<br>
     *            未知错误{@link #UNKOWN UNKOWN}<br>
     *
     */
    void onTrafficAuthError(int status);

}
