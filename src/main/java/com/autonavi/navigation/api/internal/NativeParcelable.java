/*
 * Lets a type write itself into a NativeParcel, and be rebuilt and given typed arrays through its
 * Creator.
 */
package com.autonavi.navigation.api.internal;

public interface NativeParcelable {
    void writeToParcel(NativeParcel nativeParcel);

    interface Creator {
        Object createFromParcel(NativeParcel nativeParcel);

        Object[] newArray(int size);
    }
}
