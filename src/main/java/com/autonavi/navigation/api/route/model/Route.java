/*
 * Describes one calculated route with public fields for its handle, rule, end points and totals,
 * plus its steps and waypoints in lists it owns. writeToParcel and CREATOR use the same field
 * order, with the rule sent as its enum ordinal and both lists as typed lists.
 */
package com.autonavi.navigation.api.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条计算好的路径
 */
public class Route implements Parcelable {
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
    /**
     * Final and never null; the getters return these live lists, so callers fill them in place,
     * and CREATOR reads straight into them.
     */
    private final List<RouteStep> steps = new ArrayList<RouteStep>();
    private final List<RoutePoint> waypoints = new ArrayList<RoutePoint>();

    public List<RouteStep> getRouteSteps() {
        return steps;
    }

    public List<RoutePoint> getWaypoints() {
        return waypoints;
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            Route route = new Route();
            route.id = source.readLong();
            // The ordinal is mapped back through values(), so writer and reader need the same
            // CalculationRule order; for example, ordinal 1 gives HIGHWAY, and an ordinal past the
            // end throws.
            route.rule = CalculationRule.values()[source.readInt()];
            route.start = source.readParcelable(RoutePoint.class.getClassLoader());
            route.end = source.readParcelable(RoutePoint.class.getClassLoader());
            route.totalDistance = source.readInt();
            route.totalArrivalTime = source.readInt();
            route.totalTollGate = source.readInt();
            source.readTypedList(route.steps, RouteStep.CREATOR);
            source.readTypedList(route.waypoints, RoutePoint.CREATOR);
            return route;
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // rule must be set before writing, since its ordinal is what is sent.
        dest.writeInt(rule.ordinal());
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeInt(totalDistance);
        dest.writeInt(totalArrivalTime);
        dest.writeInt(totalTollGate);
        dest.writeTypedList(steps);
        dest.writeTypedList(waypoints);
    }
}
