package com.autonavi.navigation.api.map;

import java.util.List;

public interface AnMap$OnTrafficIncidentClickListener {

    /**
     * Raw List; the element type is whatever the map delegate supplies.
     */
    void onTrafficIncidentClick(List incidents);
}
