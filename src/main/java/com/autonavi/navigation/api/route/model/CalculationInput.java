/*
 * Collects one calculation's start, vias, end, rules and detours, and carries them through a
 * Parcel. The Poi overloads ask the route delegate to test a point against the points already set
 * and change nothing here; the RoutePoint overloads store the point. The lists are returned live,
 * so callers edit them in place.
 */
package com.autonavi.navigation.api.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.poi.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * 算路参数: 起点, 途经点, 终点, 计算规则和避让路段.
 * <p>
 * {@code setStart(Poi)}, {@code setEnd(Poi)} 和 {@code addWaypoint(Poi)} 只检查该点, 返回候选的
 * {@link RoutePoint}; 检查 {@link RoutePoint#getValidity()} 后用 {@code setStart(RoutePoint)} 等设入.
 * 没有起点时从车辆当前位置算路.
 */
public class CalculationInput implements Parcelable {
    /** 途经点的最大个数 */
    public static final int MAX_WAYPOINTS = 5;

    /** 路径点的种类 */
    public enum PointType {
        START, WAYPOINT, END
    }

    private RoutePoint start;
    private RoutePoint end;
    /**
     * No limit is enforced here, but only the first MAX_WAYPOINTS are sent to the engine.
     */
    private final List<RoutePoint> waypoints = new ArrayList<RoutePoint>();
    /**
     * Empty means the calculation runs with RECOMMEND alone.
     */
    private final List<CalculationRule> rules = new ArrayList<CalculationRule>();
    /**
     * Each detour is sent once per calculation, using the step's id, position and road name.
     */
    private final List<RouteStep> detours = new ArrayList<RouteStep>();

    public CalculationInput() {
    }

    /**
     * 以路线的终点, 未经过的途经点和规则构造.
     *
     * @param fromMyLocation 为 {@code true} 时不设起点, 从车辆当前位置算路; 否则以路线的起点为起点
     */
    public CalculationInput(Route route, boolean fromMyLocation) {
        // With fromMyLocation the start stays null, so the route is calculated from the car.
        if (!fromMyLocation) {
            start = route.start;
        }
        end = route.end;
        for (RoutePoint point : route.getWaypoints()) {
            // Validity 1 marks a waypoint already passed; it is left out.
            if (point.getValidity() != 1) {
                waypoints.add(point);
            }
        }
        rules.add(route.rule);
    }

    /** 检查起点, 返回候选的路径点 */
    public RoutePoint setStart(Poi poi) {
        // Only a check: the delegate sets the engine's journey points for it, but this input's
        // start is unchanged.
        return ApiHolder.getInstance().getRouteManagerDelegate().checkRoutePoint(this, PointType.START, poi);
    }

    public void setStart(RoutePoint start) {
        this.start = start;
    }

    public RoutePoint getStart() {
        return start;
    }

    /** 检查终点, 返回候选的路径点 */
    public RoutePoint setEnd(Poi poi) {
        return ApiHolder.getInstance().getRouteManagerDelegate().checkRoutePoint(this, PointType.END, poi);
    }

    public void setEnd(RoutePoint end) {
        this.end = end;
    }

    public RoutePoint getEnd() {
        return end;
    }

    /** 检查途经点, 返回候选的路径点 */
    public RoutePoint addWaypoint(Poi poi) {
        // Checks against the next free via slot; when all five are used the candidate comes back
        // with validity -2.
        return ApiHolder.getInstance().getRouteManagerDelegate().checkRoutePoint(this, PointType.WAYPOINT, poi);
    }

    public void addWaypoint(RoutePoint waypoint) {
        waypoints.add(waypoint);
    }

    public void removeWaypoint(int index) {
        // An index out of range throws IndexOutOfBoundsException.
        waypoints.remove(index);
    }

    public List<RoutePoint> getWaypoints() {
        return waypoints;
    }

    /** 按全部规则算路, 结果中的路线按 {@link CalculationRule} 的顺序排列 */
    public void addAllRules() {
        // Follows the enum declaration order, so route i of the result belongs to rule i.
        rules.clear();
        for (CalculationRule rule : CalculationRule.values()) {
            rules.add(rule);
        }
    }

    public void removeAllRules() {
        rules.clear();
    }

    /** 计算规则, 按 {@link CalculationRule} 的顺序 */
    public List<CalculationRule> getRules() {
        return rules;
    }

    /** 避让路段 */
    public void addDetour(RouteStep step) {
        detours.add(step);
    }

    public void removeDetour(RouteStep step) {
        detours.remove(step);
    }

    public List<RouteStep> getDetours() {
        return detours;
    }

    public static final Parcelable.Creator<CalculationInput> CREATOR = new Parcelable.Creator<CalculationInput>() {
        @Override
        public CalculationInput createFromParcel(Parcel source) {
            CalculationInput input = new CalculationInput();
            // A null start or end is written as null by writeParcelable and comes back as null.
            input.start = source.readParcelable(RoutePoint.class.getClassLoader());
            input.end = source.readParcelable(RoutePoint.class.getClassLoader());
            source.readTypedList(input.waypoints, RoutePoint.CREATOR);
            // Rules travel as a count followed by ordinals, so the enum order must be the same on
            // both sides.
            for (int n = source.readInt(); n > 0; n--) {
                input.rules.add(CalculationRule.values()[source.readInt()]);
            }
            source.readTypedList(input.detours, RouteStep.CREATOR);
            return input;
        }

        @Override
        public CalculationInput[] newArray(int size) {
            return new CalculationInput[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror createFromParcel exactly, or fields are read into the wrong
        // places.
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeTypedList(waypoints);
        dest.writeInt(rules.size());
        for (CalculationRule rule : rules) {
            dest.writeInt(rule.ordinal());
        }
        dest.writeTypedList(detours);
    }
}
