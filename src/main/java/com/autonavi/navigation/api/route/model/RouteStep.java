/*
 * Holds one step of a route: its id, distances, road name, turn id, start position and three
 * status flags. It travels as a Parcelable. CREATOR passes the parcel reads straight into the
 * constructor, relying on Java's left-to-right argument evaluation to match writeToParcel's order,
 * with each flag sent as 1 or 0.
 */
package com.autonavi.navigation.api.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 路径中的一段
 */
public class RouteStep implements Parcelable {
    public int id;
    public int nextDistance;
    public int remainingDistance;
    public String roadName;
    public int turnningId;
    /** 路段起点 */
    public LatLng position;
    /**
     * Unlike the public fields above, the three flags are private with getters only, so they are
     * fixed at construction.
     */
    private boolean containsRoutePoint;
    private boolean passed;
    private boolean myLocation;

    public RouteStep(int id, int nextDistance, int remainingDistance, String roadName, int turnningId,
            LatLng position, boolean containsRoutePoint, boolean passed, boolean myLocation) {
        this.id = id;
        this.nextDistance = nextDistance;
        this.remainingDistance = remainingDistance;
        this.roadName = roadName;
        this.turnningId = turnningId;
        this.position = position;
        this.containsRoutePoint = containsRoutePoint;
        this.passed = passed;
        this.myLocation = myLocation;
    }

    /** 路段终点是途经点 */
    public boolean containsRoutePoint() {
        return containsRoutePoint;
    }

    /** 导航中已走过的路段 */
    public boolean isPassed() {
        return passed;
    }

    /** 导航中车辆所在的路段 */
    public boolean isMyLocation() {
        return myLocation;
    }

    public static final Parcelable.Creator<RouteStep> CREATOR = new Parcelable.Creator<RouteStep>() {
        @Override
        public RouteStep createFromParcel(Parcel source) {
            // The argument order must match the writes below: three ints, the name, the turn id,
            // the position, then the three flags; swapping two writes of the same type swaps their
            // values silently.
            return new RouteStep(source.readInt(), source.readInt(), source.readInt(),
                    source.readString(), source.readInt(),
                    (LatLng) source.readParcelable(LatLng.class.getClassLoader()),
                    source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
        }

        @Override
        public RouteStep[] newArray(int size) {
            return new RouteStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(nextDistance);
        dest.writeInt(remainingDistance);
        dest.writeString(roadName);
        dest.writeInt(turnningId);
        dest.writeParcelable(position, flags);
        dest.writeInt(containsRoutePoint ? 1 : 0);
        dest.writeInt(passed ? 1 : 0);
        dest.writeInt(myLocation ? 1 : 0);
    }
}
