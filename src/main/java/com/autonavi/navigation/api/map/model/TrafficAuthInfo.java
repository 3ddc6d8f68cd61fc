package com.autonavi.navigation.api.map.model;

/**
 * The traffic service's answer to an authentication request: the result code, its description,
 * the service days in total, used and remaining, and the service period.
 */
public class TrafficAuthInfo {
    public final int result;
    public final String description;
    public final int total;
    public final int used;
    public final int remain;
    public final String beginDate;
    public final String endDate;

    public TrafficAuthInfo(int result, String description, int total, int used, int remain, String beginDate,
            String endDate) {
        this.result = result;
        this.description = description;
        this.total = total;
        this.used = used;
        this.remain = remain;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
