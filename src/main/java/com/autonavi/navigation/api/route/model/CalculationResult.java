/*
 * Holds the outcome of one route calculation and carries it across processes as a Parcelable: a
 * result code, the input it was run for, the routes found and whether detours held. writeToParcel
 * and CREATOR must keep the same field order: the code, the input, the typed route list, then the
 * detour flag as 1 or 0.
 */
package com.autonavi.navigation.api.route.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 算路结果
 */
public class CalculationResult implements Parcelable {
    /** 算路成功 */
    public static final int SUCCESS = 0;
    /** 数据错误 */
    public static final int DATA_ERROR = 1;
    /** 距离太远 */
    public static final int ADDRESS_TOO_LONG = 2;
    /** 规则或途经点不能满足 */
    public static final int RULE_FAILED = 3;
    /** 缺少坐标 */
    public static final int NO_COORDINATE = 4;

    private final int resultCode;
    private final CalculationInput input;
    /**
     * Owned by this object: the constructor fills it once and getRoutes hands out this same list,
     * so a caller that changes the returned list changes this result.
     */
    private final List<Route> routes = new ArrayList<Route>();
    private final boolean detourSuccess;

    public CalculationResult(int resultCode, CalculationInput input, List<Route> routes, boolean detourSuccess) {
        this.resultCode = resultCode;
        this.input = input;
        // A null list leaves routes empty rather than null, so getRoutes never returns null.
        if (routes != null) {
            this.routes.addAll(routes);
        }
        this.detourSuccess = detourSuccess;
    }

    /** 0 成功, 1 数据错误, 2 距离太远, 3 规则或途经点不能满足, 4 缺少坐标 */
    public int getResultCode() {
        return resultCode;
    }

    public boolean isSuccess() {
        // Only code 0 counts, so each of the four error codes and any other value gives false.
        return resultCode == SUCCESS;
    }

    /** 有避让路段时, 所有路线都避开了它们 */
    public boolean isDetourSuccess() {
        return detourSuccess;
    }

    public CalculationInput getCalculationInput() {
        return input;
    }

    /** 计算出的路线, 按 {@link CalculationRule} 的顺序 */
    public List<Route> getRoutes() {
        return routes;
    }

    public static final Parcelable.Creator<CalculationResult> CREATOR = new Parcelable.Creator<CalculationResult>() {
        @Override
        public CalculationResult createFromParcel(Parcel source) {
            int code = source.readInt();
            CalculationInput input = source.readParcelable(CalculationInput.class.getClassLoader());
            List<Route> routes = source.createTypedArrayList(Route.CREATOR);
            // Java evaluates arguments left to right, so the detour flag is read last, after the
            // routes, matching writeToParcel.
            return new CalculationResult(code, input, routes, source.readInt() == 1);
        }

        @Override
        public CalculationResult[] newArray(int size) {
            return new CalculationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(input, flags);
        dest.writeTypedList(routes);
        dest.writeInt(detourSuccess ? 1 : 0);
    }
}
