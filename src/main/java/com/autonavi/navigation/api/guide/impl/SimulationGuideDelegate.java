/*
 * Declares a simulated guidance run over a Route: start, pause and stop it, set or read its
 * PlaybackRate, ask whether it is playing, and set its guide listener.
 */
package com.autonavi.navigation.api.guide.impl;

import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer.PlaybackRate;
import com.autonavi.navigation.api.route.model.Route;

/**
 * The simulated guidance behind SimulationGuidePlayer.
 */
public interface SimulationGuideDelegate {
    boolean start(Route route);

    boolean stop();

    boolean pause();

    void setPlaybackRate(PlaybackRate level);

    PlaybackRate getPlaybackRate();

    boolean isPlaying();

    void setOnGuideListener(GuideManager.OnGuideListener l);
}
