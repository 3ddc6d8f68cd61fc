/*
 * Immutable camera value that ViewDelegateImpl saves and restores. It is made through the Builder,
 * from a map view's XML attributes, or from a Parcel. writeToParcel and CREATOR share one field
 * order (mode, target, zoom, tilt, bearing, minTilt) and encode a null mode or zoom as -1. The
 * maximum tilt is a constant; the minimum travels with each instance.
 */
package com.autonavi.navigation.api.map.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.autonavi.navigation.api.R$styleable;

/**
 * 地图摄像头位置: mode, centre, zoom, tilt and bearing.
 */
public final class CameraPosition implements Parcelable {
    /** 最大俯仰角 */
    private static final int MAX_TILT = 60;

    public final MapMode mode;
    public final LatLng target;
    public final ZoomLevel zoom;
    public final int tilt;
    public final int bearing;
    /**
     * Zero unless the Builder's minTilt sets it; createFromAttributes never does.
     */
    private final int minTilt;

    private CameraPosition(MapMode mode, LatLng target, ZoomLevel zoom, int tilt, int bearing, int minTilt) {
        this.mode = mode;
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.minTilt = minTilt;
    }

    public int getMaxTilt() {
        return MAX_TILT;
    }

    public int getMinTilt() {
        return minTilt;
    }

    /**
     * Reads the camera attributes of a map view's XML; null when there are none.
     */
    public static CameraPosition createFromAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        // The finally block recycles the array even when an enum lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.MapAttrs);
        try {
            // Missing bearing, tilt or mode attributes fall back to 0, so mode becomes
            // MapMode.valueOf(0).
            Builder builder = new Builder()
                    .bearing(a.getInt(R$styleable.MapAttrs_cameraBearing, 0))
                    .tilt(a.getInt(R$styleable.MapAttrs_cameraTilt, 0))
                    .mode(MapMode.valueOf(a.getInt(R$styleable.MapAttrs_cameraMapMode, 0)));
            // Target is set only when both latitude and longitude are given; either one alone
            // leaves it null.
            if (a.hasValue(R$styleable.MapAttrs_cameraTargetLat) && a.hasValue(R$styleable.MapAttrs_cameraTargetLng)) {
                builder.target(new LatLng(a.getInt(R$styleable.MapAttrs_cameraTargetLat, 0),
                        a.getInt(R$styleable.MapAttrs_cameraTargetLng, 0)));
            }
            // Without a zoom attribute, zoom stays null and is parcelled as -1.
            if (a.hasValue(R$styleable.MapAttrs_cameraZoom)) {
                builder.zoom(ZoomLevel.valueOf(a.getInt(R$styleable.MapAttrs_cameraZoom, 0)));
            }
            return builder.build();
        } finally {
            a.recycle();
        }
    }

    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel source) {
            int mode = source.readInt();
            LatLng target = source.readParcelable(LatLng.class.getClassLoader());
            int zoom = source.readInt();
            // Java evaluates arguments left to right, so the three trailing readInt calls yield
            // tilt, bearing and minTilt in the order they were written. Any negative index means
            // null: a null mode written as -1 reads back as null.
            return new CameraPosition(mode < 0 ? null : MapMode.values()[mode], target,
                    zoom < 0 ? null : ZoomLevel.values()[zoom], source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals tie a parcel to the enum's declaration order, which CREATOR indexes through
        // values().
        dest.writeInt(mode == null ? -1 : mode.ordinal());
        // A null target is written as a null marker and read back as null.
        dest.writeParcelable(target, flags);
        dest.writeInt(zoom == null ? -1 : zoom.ordinal());
        dest.writeInt(tilt);
        dest.writeInt(bearing);
        dest.writeInt(minTilt);
    }

    /**
     * Fields that are not set stay null or 0; build copies them as they are, with no check against
     * MAX_TILT or minTilt.
     */
    public static final class Builder {
        private MapMode mode;
        private LatLng target;
        private ZoomLevel zoom;
        private int tilt;
        private int bearing;
        private int minTilt;

        public Builder mode(MapMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(ZoomLevel zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(int tilt) {
            this.tilt = tilt;
            return this;
        }

        public Builder bearing(int bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder minTilt(int minTilt) {
            this.minTilt = minTilt;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(mode, target, zoom, tilt, bearing, minTilt);
        }
    }
}
