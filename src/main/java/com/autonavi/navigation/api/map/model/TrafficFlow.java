package com.autonavi.navigation.api.map.model;

import java.util.Collections;
import java.util.List;

/**
 * The traffic along the route being guided: its sections from start to destination, each with
 * one traffic state, and where the car is.
 */
public class TrafficFlow {

    /** A stretch of the route with one traffic state. */
    public static class Section {
        /** Metres from the route's start. */
        public final int distanceFromStart;
        /** Length in metres. */
        public final int length;
        /** The engine's traffic state (0 unknown, then free flowing to jammed). */
        public final int status;
        public final String roadName;

        public Section(int distanceFromStart, int length, int status, String roadName) {
            this.distanceFromStart = distanceFromStart;
            this.length = length;
            this.status = status;
            this.roadName = roadName;
        }
    }

    public final int totalDistance;
    public final int carDistanceFromStart;
    public final List<Section> sections;

    public TrafficFlow(int totalDistance, int carDistanceFromStart, List<Section> sections) {
        this.totalDistance = totalDistance;
        this.carDistanceFromStart = carDistanceFromStart;
        this.sections = Collections.unmodifiableList(sections);
    }
}
