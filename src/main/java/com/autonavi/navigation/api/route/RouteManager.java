/*
 * Public entry point for routing. Almost every call forwards to the RouteManagerDelegate fetched
 * from ApiHolder at construction; the createCalculationInput variants build inputs directly.
 * Listeners registered here receive calculateRoute results tagged with the caller's request code,
 * and receive correction results when the delegate dispatches them.
 */
package com.autonavi.navigation.api.route;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.route.delegate.RouteManagerDelegate;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;

/**
 * 路径管理: 算路, 反向路线, 保存和读取路线.
 * <p>
 * 算路是异步的: 结果在主线程上交给 {@link OnCalculationResultListener}. 导航中偏离路线后的重算结果交给
 * {@link OnCorrectionResultListener}.
 */
public final class RouteManager {
    private final RouteManagerDelegate delegate;

    public RouteManager() {
        // Fixed per instance, so each RouteManager shares the one delegate ApiHolder hands out.
        delegate = ApiHolder.getInstance().getRouteManagerDelegate();
    }

    public void addOnCalculationResultListener(OnCalculationResultListener l) {
        // Adding the same listener twice means it is called twice per result.
        delegate.addOnCalculationResultListener(l);
    }

    public void removeOnCalculationResultListener(OnCalculationResultListener l) {
        delegate.removeOnCalculationResultListener(l);
    }

    public void addOnCorrectionResultListener(OnCorrectionResultListener l) {
        delegate.addOnCorrectionResultListener(l);
    }

    public void removeOnCorrectionResultListener(OnCorrectionResultListener l) {
        delegate.removeOnCorrectionResultListener(l);
    }

    /** 算路, 结果的 requestCode 为 0 */
    public void calculateRoute(CalculationInput input) {
        // Every caller using this overload shares code 0, so their results cannot be told apart.
        delegate.calculateRoute(0, input);
    }

    public void calculateRoute(int requestCode, CalculationInput input) {
        // The request code is not interpreted; it is passed back unchanged to each listener.
        delegate.calculateRoute(requestCode, input);
    }

    /** 取消尚未返回的算路, 其结果不再交给监听器 */
    public void stopRouteCalculation() {
        delegate.stopRouteCalculation();
    }

    public CalculationInput createCalculationInput() {
        // An empty input: no start (from the car), no points, no rules.
        return new CalculationInput();
    }

    /** 以路线的起点, 未经过的途经点, 终点和规则构造算路参数 */
    public CalculationInput createCalculationInput(Route route) {
        // false keeps the route's own start as the start.
        return new CalculationInput(route, false);
    }

    /** @see CalculationInput#CalculationInput(Route, boolean) */
    public CalculationInput createCalculationInput(Route route, boolean fromMyLocation) {
        return new CalculationInput(route, fromMyLocation);
    }

    /** 起点和终点互换, 途经点倒序的算路参数 */
    public CalculationInput reverseRoute(Route route) {
        // In the shown delegate, passed waypoints are dropped and only the route's own rule is
        // kept.
        return delegate.reverseRoute(route);
    }

    /** 读取保存的路线, 失败时为 {@code null} */
    public Route loadRoute(String path) {
        return delegate.loadRoute(path);
    }

    public boolean saveRoute(Route route, String path) {
        // The route is saved by its id, which is the engine handle it was read from.
        return delegate.saveRoute(route, path);
    }

    /**
     * 算路结果监听器
     */
    public interface OnCalculationResultListener {
        void onCalculationResult(int requestCode, CalculationResult result);
    }

    /**
     * 偏离路线后重算的结果监听器
     */
    public interface OnCorrectionResultListener {
        void onCorrectionResult(CalculationResult result);
    }
}
