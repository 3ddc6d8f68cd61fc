package com.autonavi.navigation.api.poi.model;

/** TODO poi: a POI category's display priority. */
public class DisplayPoiPriority {
}
