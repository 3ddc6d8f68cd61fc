package com.autonavi.navigation.api.poi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * POI 类别
 */
public class PoiCategory {
    public int id;
    public String name;
    private final List<PoiCategory> children = new ArrayList<PoiCategory>();

    public PoiCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public List<PoiCategory> getChildren() {
        return children;
    }
}
