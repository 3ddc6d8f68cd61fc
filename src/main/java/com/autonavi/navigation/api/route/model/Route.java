package com.autonavi.navigation.api.route.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条计算好的路径
 */
public class Route {
    /** 引擎中的路径句柄 */
    public long id;
    public CalculationRule rule;
    public RoutePoint start;
    public RoutePoint end;
    /** 总距离, 单位: 米 */
    public int totalDistance;
    /** 总时间, 单位: 秒 */
    public int totalArrivalTime;
    /** 收费站个数 */
    public int totalTollGate;
    private final List<RouteStep> steps = new ArrayList<RouteStep>();
    private final List<RoutePoint> waypoints = new ArrayList<RoutePoint>();

    public List<RouteStep> getRouteSteps() {
        return steps;
    }

    public List<RoutePoint> getWaypoints() {
        return waypoints;
    }
}
