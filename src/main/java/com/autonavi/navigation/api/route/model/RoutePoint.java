/*
 * Wraps a POI as a start, waypoint or end, with a validity code, the candidate roads offered for
 * it and the road chosen among them. Choosing a road sets validity to 0 and moves the position
 * used for routing onto that road. Road is not Parcelable, so the private readRoad and writeRoad
 * helpers write each road field by field. The order is the candidate count followed by each road,
 * then a 1 or 0 flag, and the bound road only when the flag is 1.
 */
package com.autonavi.navigation.api.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径点: 起点, 途经点或终点.
 * <p>
 * 有效性 {@link #getValidity()}: 0 有效; 1 已经过; -1 定位失败; -2 数据无效; -3 与途经点或目的地相同;
 * -4 离道路太远; -5 有多条候选道路, 需 {@link #selectBindingRoad(int)}.
 */
public class RoutePoint implements Parcelable {
    private final Poi poi;
    /**
     * Left at 0, valid, by the POI-only constructor.
     */
    private int validity;
    private final List<Road> candidateRoads = new ArrayList<Road>();
    private Road bindingRoad;

    public RoutePoint(Poi poi) {
        this.poi = poi;
    }

    public RoutePoint(Poi poi, int validity, List<Road> candidateRoads) {
        this.poi = poi;
        this.validity = validity;
        if (candidateRoads != null) {
            this.candidateRoads.addAll(candidateRoads);
        }
    }

    public Poi getPoi() {
        return poi;
    }

    public int getValidity() {
        return validity;
    }

    /**
     * 从候选道路中选择路径点所在的道路.
     */
    public void selectBindingRoad(int index) {
        // index must lie within the candidate list; List.get throws otherwise, before validity is
        // touched, and an empty list accepts no index.
        bindingRoad = candidateRoads.get(index);
        validity = 0;
    }

    /** 算路时使用的位置: 选定道路上的点, 否则兴趣点的位置. */
    public LatLng getLatLng() {
        // Once a road is bound, its position wins; while unbound, poi must not be null here.
        return bindingRoad != null ? bindingRoad.position : poi.getLatLng();
    }

    public static final Parcelable.Creator<RoutePoint> CREATOR = new Parcelable.Creator<RoutePoint>() {
        @Override
        public RoutePoint createFromParcel(Parcel source) {
            Poi poi = source.readParcelable(Poi.class.getClassLoader());
            int validity = source.readInt();
            List<Road> roads = new ArrayList<Road>();
            // Count-prefixed, so it reads exactly as many roads as writeToParcel wrote; a count of
            // 0 leaves the list empty.
            for (int n = source.readInt(); n > 0; n--) {
                roads.add(readRoad(source));
            }
            RoutePoint point = new RoutePoint(poi, validity, roads);
            if (source.readInt() == 1) {
                point.bindingRoad = readRoad(source);
            }
            return point;
        }

        @Override
        public RoutePoint[] newArray(int size) {
            return new RoutePoint[size];
        }
    };

    private static Road readRoad(Parcel source) {
        return new Road(source.readInt(), source.readString(),
                (LatLng) source.readParcelable(LatLng.class.getClassLoader()));
    }

    private static void writeRoad(Parcel dest, Road road, int flags) {
        dest.writeInt(road.id);
        dest.writeString(road.name);
        dest.writeParcelable(road.position, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(poi, flags);
        dest.writeInt(validity);
        dest.writeInt(candidateRoads.size());
        for (Road road : candidateRoads) {
            writeRoad(dest, road, flags);
        }
        dest.writeInt(bindingRoad != null ? 1 : 0);
        if (bindingRoad != null) {
            writeRoad(dest, bindingRoad, flags);
        }
    }
}
