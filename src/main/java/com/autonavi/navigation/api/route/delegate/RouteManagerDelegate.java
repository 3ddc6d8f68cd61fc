package com.autonavi.navigation.api.route.delegate;

import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.RouteManager.OnCorrectionResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;

/**
 * The routing engine behind RouteManager and CalculationInput.
 */
public interface RouteManagerDelegate {
    void addOnCalculationResultListener(OnCalculationResultListener l);

    void removeOnCalculationResultListener(OnCalculationResultListener l);

    void addOnCorrectionResultListener(OnCorrectionResultListener l);

    void removeOnCorrectionResultListener(OnCorrectionResultListener l);

    void calculateRoute(int requestCode, CalculationInput input);

    void stopRouteCalculation();

    CalculationInput reverseRoute(Route route);

    Route loadRoute(String path);

    boolean saveRoute(Route route, String path);

    /** Checks a candidate point of the input with the engine. */
    RoutePoint checkRoutePoint(CalculationInput input, CalculationInput.PointType type, Poi poi);

    /** The engine's route with this handle as it stands now (steps and waypoints passed). */
    Route getRoute(long handle);

    /** Recalculates the guided route from the car. */
    CalculationResult correctRoute();

    void dispatchCorrectionResult(CalculationResult result);
}
