package com.autonavi.navigation.api.route.model;

/**
 * 路径中的一段
 */
public class RouteStep {
    public int id;
    public int nextDistance;
    public int remainingDistance;
    public String roadName;
    public int turnningId;
}
