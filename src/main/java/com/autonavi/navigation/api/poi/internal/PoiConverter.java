/*
 * Static conversions from the engine's POI, dealer and category structs to the SDK model. Each
 * point is turned into a LatLng from the engine coordinate's y and x, and categories are converted
 * recursively so the returned node holds its whole subtree.
 */
package com.autonavi.navigation.api.poi.internal;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.DealerInfo;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.xm.navigation.server.poi.G4SDealerInfo;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.poi.GPoiCategory;

/**
 * Converts the engine's POIs to the SDK's.
 */
public final class PoiConverter {
    /**
     * Not instantiable: the class holds only static methods.
     */
    private PoiConverter() {
    }

    public static Poi toPoi(GPoi poi) {
        // Native coordinates hold longitude in x and latitude in y.
        return new Poi(poi.lPoiId, poi.szName, poi.szAddr, poi.szTel, poi.lAdminCode,
                new LatLng(poi.Coord.y, poi.Coord.x), poi.lCategoryID, poi.lDistance, poi.lMatchCode);
    }

    public static DealerInfo toDealerInfo(G4SDealerInfo dealer) {
        // Dealers carry no category or match level; DealerInfo fills both with 0.
        return new DealerInfo(dealer.nID, dealer.szName, dealer.szAddr, dealer.szTel, dealer.nAdminCode,
                new LatLng(dealer.Coord.y, dealer.Coord.x), dealer.lDistance);
    }

    /** The category with its whole subtree. */
    public static PoiCategory toPoiCategory(GPoiCategory category) {
        // Recursion goes as deep as the category tree, appending children in engine order to the
        // new node's own child list.
        PoiCategory result = new PoiCategory(category.lCategoryID, category.szName);
        for (int i = 0; i < category.nNumberOfSubCategory; i++) {
            result.getChildren().add(toPoiCategory(category.pSubCategory[i]));
        }
        return result;
    }
}
