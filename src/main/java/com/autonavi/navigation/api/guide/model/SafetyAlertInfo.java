/*
 * Carries two arrays of SafetyData records, the alert set and the display set, and serializes them
 * through an Android Parcel or a NativeParcel. Each writeToParcel writes the alert array first and
 * the display array second. The matching creator reads them back in that order straight into the
 * constructor, relying on Java's left-to-right evaluation of arguments. On the Android path each
 * element is rebuilt with SafetyData's class loader and copied into a typed array; the native path
 * hands elements to SafetyData.NATIVE_CREATOR.
 */
package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;
import java.util.Arrays;

/**
 * 安全信息<br/>
 * Safety information
 */
public class SafetyAlertInfo implements Parcelable, NativeParcelable {

    /**
     * The creator is declared with the raw Parcelable.Creator type, so its unchecked use is
     * silenced here.
     */
    @SuppressWarnings("rawtypes")
    public final static Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public SafetyAlertInfo[] newSafetyAlertInfoArray(int size) {
            return new SafetyAlertInfo[size];
        }

        public SafetyAlertInfo readSafetyAlertInfo(Parcel source) {
            return new SafetyAlertInfo(toSafetyDataArray(source.readParcelableArray(SafetyData.class.getClassLoader())),
                    toSafetyDataArray(source.readParcelableArray(SafetyData.class.getClassLoader())));
        }

        // readParcelableArray returns a Parcelable[], which cannot be cast to SafetyData[] directly
        private static SafetyData[] toSafetyDataArray(Parcelable[] parcelables) {
            // A null array written by writeParcelableArray comes back as null. It stays null here
            // instead of becoming an empty array.
            if (parcelables == null) {
                return null;
            }
            // Arrays.copyOf with SafetyData[].class builds a new array of that runtime type. An
            // element that is not a SafetyData would raise ArrayStoreException.
            return Arrays.copyOf(parcelables, parcelables.length, SafetyData[].class);
        }

        @Override
        public SafetyAlertInfo createFromParcel(Parcel source) {
            return readSafetyAlertInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newSafetyAlertInfoArray(size);
        }
    };

    public final static NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        public SafetyAlertInfo[] newSafetyAlertInfoArray(int size) {
            return new SafetyAlertInfo[size];
        }

        public SafetyAlertInfo readSafetyAlertInfo(NativeParcel source) {
            // This cast succeeds only if the runtime type of the returned array is SafetyData[] or
            // a subtype of it.
            return new SafetyAlertInfo((SafetyData[]) source.readParcelableArray(SafetyData.NATIVE_CREATOR),
                    (SafetyData[]) source.readParcelableArray(SafetyData.NATIVE_CREATOR));
        }

        @Override
        public SafetyAlertInfo createFromParcel(NativeParcel source) {
            return readSafetyAlertInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newSafetyAlertInfoArray(size);
        }
    };

    /**
     * 预警范围内测速或者电子眼<br/>
     * Speed or electronic eyes in warning range
     */
    public SafetyData[] alertSafeties;

    /**
     * 显示路况范围内测速或者电子眼<br/>
     * Display speed or electronic eyes within the road range
     */
    public SafetyData[] displaySafeties;

    public SafetyAlertInfo(SafetyData[] alertSafeties,
            SafetyData[] displaySafeties) {
        super();
        // Both arrays are kept by reference, so later changes to the caller's arrays show through
        // these public fields.
        this.alertSafeties = alertSafeties;
        this.displaySafeties = displaySafeties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(this.alertSafeties, flags);
        dest.writeParcelableArray(this.displaySafeties, flags);
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeParcelableArray(this.alertSafeties);
        dest.writeParcelableArray(this.displaySafeties);
    }
}
