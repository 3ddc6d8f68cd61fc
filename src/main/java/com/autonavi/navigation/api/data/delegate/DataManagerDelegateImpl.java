/*
 * Answers the administrative queries with MidPoi and MidTmc calls. Each call passes a one-element
 * array that the engine fills as an out parameter, and a non-OK status turns into 0, null or
 * false. Both list queries go through getAreas, which builds AdminArea objects without details;
 * each object fetches its detail on demand.
 */
package com.autonavi.navigation.api.data.delegate;

import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.xm.navigation.engine.MidPoi;
import com.autonavi.xm.navigation.engine.MidTmc;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoEx;
import com.autonavi.xm.navigation.server.poi.GAdareaList;
import com.autonavi.xm.navigation.server.poi.GAdareaType;
import com.autonavi.xm.navigation.server.poi.GCoordTel;
import com.autonavi.xm.navigation.server.poi.GCoordTelType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the administrative areas from the engine's POI data.
 */
public class DataManagerDelegateImpl implements DataManagerDelegate {
    @Override
    public int getAdminCode(LatLng latLng) {
        int[] code = {0};
        // The point is passed to the engine as GCoord(longitude, latitude), x before y.
        GCoordTel coord = new GCoordTel(GCoordTelType.COORDTEL_TYPE_COORD,
                new GCoord(latLng.longitude, latLng.latitude), 0);
        // Any failure status becomes 0, the code that means outside the data.
        return MidPoi.getAdminCode(coord, code) == GStatus.GD_ERR_OK ? code[0] : 0;
    }

    @Override
    public AdminAreaDetail getAdminAreaDetail(int adminCode) {
        GAdareaInfoEx[] info = {null};
        if (MidPoi.getAdareaInfoEx(adminCode, info) != GStatus.GD_ERR_OK) {
            return null;
        }
        // Copied field by field from the engine record, with nTel becoming areaCode.
        return new AdminAreaDetail(info[0].lAdminCode, info[0].nTel, info[0].szProvName,
                info[0].szCityName, info[0].szTownName, info[0].bHasData);
    }

    @Override
    public List getAdminAreas(int parentAdminCode) {
        // A code ending in four zeros is treated as a province, whose children are cities; any
        // other code gets towns. E.g. 110000 % 10000 == 0 gives cities, while 110100 % 10000 ==
        // 100 gives towns.
        GAdareaType type = parentAdminCode % 10000 == 0 ? GAdareaType.ADAREA_TYPE_CITY : GAdareaType.ADAREA_TYPE_TOWN;
        return getAreas(parentAdminCode, type);
    }

    @Override
    public List getAllProvinces() {
        // Parent 0 with the province type asks for the top level.
        return getAreas(0, GAdareaType.ADAREA_TYPE_PROVINCE);
    }

    private List<AdminArea> getAreas(int parent, GAdareaType type) {
        GAdareaList[] list = {null};
        if (MidPoi.getAdareaListLimited(parent, list, type) != GStatus.GD_ERR_OK) {
            return null;
        }
        List<AdminArea> areas = new ArrayList<AdminArea>();
        // Only the first lNumberOfAdarea entries of pAdarea are read. Detail is left null so that
        // each AdminArea looks it up when asked.
        for (int i = 0; i < list[0].lNumberOfAdarea; i++) {
            areas.add(new AdminArea(list[0].pAdarea[i].lAdminCode, list[0].pAdarea[i].szAdminName,
                    list[0].pAdarea[i].szAdminSpell, null));
        }
        return areas;
    }

    @Override
    public boolean isSupportTraffic(int cityCode) {
        // The engine selects a city for traffic only when it has traffic data for it.
        return MidTmc.selectCity(new int[] {cityCode}) == GStatus.GD_ERR_OK;
    }
}
