package com.autonavi.navigation.api.guide.delegate;

import android.content.Context;

import com.autonavi.navigation.api.guide.GuideManager.OnDeviateFromRouteListener;
import com.autonavi.navigation.api.guide.GuideManager.OnGuideListener;
import com.autonavi.navigation.api.guide.GuideManager.OnParallelRoadsChangedListener;
import com.autonavi.navigation.api.guide.GuideManager.OnSafetyAlertChangedListener;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnType;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.guide.impl.SimulationGuideDelegate;

/** TODO route */
public class GuideManagerDelegateImpl implements GuideManagerDelegate {
    public GuideManagerDelegateImpl(Context context) {
    }

    @Override
    public boolean startGuide(Route route) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public boolean stopGuide() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public Route getGuidingRoute() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public boolean isGuiding() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public boolean playGuideVoice() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void changeRoad(Road road) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void clearRoutes() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public GuideInfo getGuideInfo() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public TurnByTurnInfo getTurnByTurnInfo(TurnByTurnType type, int index, boolean isSimulate) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public SimulationGuideDelegate getSimulationGuideDelegate() {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void setOnGuideListener(OnGuideListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void addOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void removeOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        throw new UnsupportedOperationException("TODO route");
    }

    @Override
    public void removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        throw new UnsupportedOperationException("TODO route");
    }
}
