package com.autonavi.navigation.api.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 汽车经销商 (4S店)
 */
public class DealerInfo extends Poi {

    public DealerInfo(long id, String name, String address, String tel, int adminCode, LatLng latLng,
            int distance) {
        super(id, name, address, tel, adminCode, latLng, 0, distance, 0);
    }

    /** Reads what Poi writes, and gives a dealer back rather than a plain Poi. */
    public static final Parcelable.Creator<DealerInfo> CREATOR = new Parcelable.Creator<DealerInfo>() {
        @Override
        public DealerInfo createFromParcel(Parcel source) {
            Poi poi = Poi.CREATOR.createFromParcel(source);
            return new DealerInfo(poi.getId().objectId, poi.getName(), poi.getAddress(), poi.getTel(),
                    poi.getAdminCode(), poi.getLatLng(), poi.getDistance());
        }

        @Override
        public DealerInfo[] newArray(int size) {
            return new DealerInfo[size];
        }
    };
}
