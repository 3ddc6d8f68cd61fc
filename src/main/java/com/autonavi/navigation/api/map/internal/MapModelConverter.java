/*
 * Static helpers, one per conversion, copy engine structures into SDK models or SDK options into
 * engine structures; none keeps state, and the private constructor prevents instances. Traffic
 * flow and traffic authorisation go from engine to SDK, and snapshot options go from SDK to the
 * engine's mini-map parameters.
 */
package com.autonavi.navigation.api.map.internal;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficAuthInfo;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmc;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.map.GMapDayNightMode;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the engine's map types to the SDK's.
 */
public final class MapModelConverter {
    private MapModelConverter() {
    }

    public static TrafficFlow toTrafficFlow(GGuideRoadTmcList list) {
        final List<TrafficFlow.Section> sections = new ArrayList<TrafficFlow.Section>();
        // The loop stops at the smaller of nNumberOfItem and the array length, and yields no
        // sections when pItem is null: with nNumberOfItem 5 and a 3-element array, 3 sections are
        // made.
        for (int i = 0; list.pItem != null && i < list.nNumberOfItem && i < list.pItem.length; i++) {
            final GGuideRoadTmc item = list.pItem[i];
            sections.add(new TrafficFlow.Section(item.nDisFromStart, item.nDis, item.eTrafficStream, item.szRoadNames));
        }
        return new TrafficFlow(list.nTotalDis, list.nCarDisFromStart, sections);
    }

    /** A traffic incident is handed out as the engine describes it. */
    public static Object toTrafficEvent(GEventInfo info) {
        return info;
    }

    public static GMinMapParam toMinMapParam(SnapshotOptions options) {
        final GMinMapParam param = new GMinMapParam();
        param.cx = options.width;
        param.cy = options.height;
        // Zoom is looked up by its numeric value but mode by ordinal, so MapMode's declaration
        // order must line up with GMapViewMode's values.
        param.euLevel = GZoomLevel.valueOfZoom(options.zoom.value);
        param.euMode = GMapViewMode.valueOf(options.mode.ordinal());
        param.nDayNightMode = options.night ? GMapDayNightMode.GMAP_DAYNIGHT_MODE_NIGHT : GMapDayNightMode.GMAP_DAYNIGHT_MODE_DAY;
        // The path must be non-null; an empty path gives a zero-length array and nPntNum 0.
        param.pstPnts = new GCoord[options.path.size()];
        for (int i = 0; i < param.pstPnts.length; i++) {
            final LatLng point = options.path.get(i);
            // GCoord takes x before y, so longitude goes first; MapBase reads a centre's latitude
            // back from y.
            param.pstPnts[i] = new GCoord(point.longitude, point.latitude);
        }
        param.nPntNum = param.pstPnts.length;
        return param;
    }

    public static TrafficAuthInfo toTrafficAuthInfo(GTrafficAuthResponse response) {
        return new TrafficAuthInfo(response.result, response.resultDesc, response.total, response.used, response.remain,
                response.beginDate, response.endDate);
    }
}
