/*
 * Declares the guidance engine's operations. startGuide and stopGuide begin and end guidance on a
 * Route and report success as a boolean. getGuidingRoute, isGuiding, getGuideInfo and
 * getTurnByTurnInfo read the current state. getSimulationGuideDelegate gives access to simulated
 * guidance. A single OnGuideListener is set, while deviation, parallel-road and safety-alert
 * listeners are added and removed in pairs.
 */
package com.autonavi.navigation.api.guide.impl;

import com.autonavi.navigation.api.guide.GuideManager.OnDeviateFromRouteListener;
import com.autonavi.navigation.api.guide.GuideManager.OnGuideListener;
import com.autonavi.navigation.api.guide.GuideManager.OnParallelRoadsChangedListener;
import com.autonavi.navigation.api.guide.GuideManager.OnSafetyAlertChangedListener;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnType;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;

/**
 * The guidance engine behind GuideManager.
 */
public interface GuideManagerDelegate {
    boolean startGuide(Route route);

    boolean stopGuide();

    Route getGuidingRoute();

    boolean isGuiding();

    boolean playGuideVoice();

    void changeRoad(Road road);

    void clearRoutes();

    GuideInfo getGuideInfo();

    /**
     * Returns one TurnByTurnInfo, chosen by a TurnByTurnType, an index and the isSimulate flag.
     */
    TurnByTurnInfo getTurnByTurnInfo(TurnByTurnType type, int index, boolean isSimulate);

    SimulationGuideDelegate getSimulationGuideDelegate();

    void setOnGuideListener(OnGuideListener l);

    void addOnDeviateFromRouteListener(OnDeviateFromRouteListener l);

    void removeOnDeviateFromRouteListener(OnDeviateFromRouteListener l);

    void addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l);

    void removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l);

    void addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l);

    void removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l);
}
