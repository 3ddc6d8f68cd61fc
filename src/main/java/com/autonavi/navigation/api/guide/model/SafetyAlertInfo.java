package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

/**
 * 安全信息<br/>
 * Safety information
 */
public class SafetyAlertInfo implements Parcelable, NativeParcelable {

    /**
     * The creator is declared with a raw type, and the annotation only silences that warning.
     */
    @SuppressWarnings("rawtypes")
    public final static Parcelable.Creator CREATOR = new SafetyAlertInfo$1();

    public final static NativeParcelable.Creator NATIVE_CREATOR = new SafetyAlertInfo$2();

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

    /**
     * The arrays are stored as given, not copied, so later changes by the caller show through.
     * Either one may be null.
     */
    public SafetyAlertInfo(SafetyData[] alertSafeties,
            SafetyData[] displaySafeties) {
        super();
        this.alertSafeties = alertSafeties;
        this.displaySafeties = displaySafeties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // alertSafeties is written before displaySafeties, and both creators read them back in
        // that order. Android writes a null array as length -1 and reads it back as null.
        dest.writeParcelableArray(this.alertSafeties, flags);
        dest.writeParcelableArray(this.displaySafeties, flags);
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        dest.writeParcelableArray(this.alertSafeties);
        dest.writeParcelableArray(this.displaySafeties);
    }
}
