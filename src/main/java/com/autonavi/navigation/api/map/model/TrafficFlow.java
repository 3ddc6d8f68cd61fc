package com.autonavi.navigation.api.map.model;

public class TrafficFlow {
}
