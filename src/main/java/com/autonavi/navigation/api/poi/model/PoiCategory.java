/*
 * Holds one node of a POI category tree: an id, a name and a list of child categories. The whole
 * subtree travels through an Android Parcel, with each child written and read by the same code as
 * its parent.
 */
package com.autonavi.navigation.api.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * POI 类别
 */
public class PoiCategory implements Parcelable {
    public int id;
    public String name;
    private final List<PoiCategory> children = new ArrayList<PoiCategory>();

    public PoiCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public List<PoiCategory> getChildren() {
        // Returns the live list, so callers build the tree by adding to it in place.
        return children;
    }

    public static final Parcelable.Creator<PoiCategory> CREATOR = new Parcelable.Creator<PoiCategory>() {
        @Override
        public PoiCategory createFromParcel(Parcel source) {
            PoiCategory category = new PoiCategory(source.readInt(), source.readString());
            // Children are read recursively with this same CREATOR, in the id, name, list order
            // that writeToParcel writes, and are filled straight into the final list.
            source.readTypedList(category.children, CREATOR);
            return category;
        }

        @Override
        public PoiCategory[] newArray(int size) {
            return new PoiCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(children);
    }
}
