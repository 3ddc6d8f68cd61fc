/*
 * Drives both real guidance and the route demo by polling MidGuide from runnables posted to the
 * main thread's handler, each of which posts itself again. A non-null guidingRoute is the guiding
 * state: startGuide and endGuide set or clear it together with the pending tick and correction
 * runnables. On a deviation the tick hands over to the correction runnable, which posts the tick
 * again after publishing the recalculated route. The demo keeps its own state in its inner class
 * but shares the handler and getGuideInfo. The parallel-road and safety-alert listener lists are
 * only added to and removed from here.
 */
package com.autonavi.navigation.api.guide.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.autonavi.navigation.api.guide.GuideManager.OnDeviateFromRouteListener;
import com.autonavi.navigation.api.guide.GuideManager.OnGuideListener;
import com.autonavi.navigation.api.guide.GuideManager.OnParallelRoadsChangedListener;
import com.autonavi.navigation.api.guide.GuideManager.OnSafetyAlertChangedListener;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer.PlaybackRate;
import com.autonavi.navigation.api.guide.impl.SimulationGuideDelegate;
import com.autonavi.navigation.api.guide.internal.GuideConverter;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnType;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.map.internal.MapManagerDelegate;
import com.autonavi.navigation.api.route.delegate.RouteManagerDelegate;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navigation.engine.MidGuide;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GManeuverInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Guidance through the map service (which starts and stops the engine's guidance) and MidGuide.
 * While guiding, a main-looper tick asks the engine every second whether the car left the route
 * (then recalculates from the car and switches to the corrected route) or else for the current
 * maneuver, which goes to the guide listener; a maneuver with nothing left to drive ends guidance.
 */
public class GuideManagerDelegateImpl implements GuideManagerDelegate {
    /** How often guidance reads the engine, in milliseconds. */
    static final long GUIDE_INTERVAL = 1000;

    /**
     * Bound to the main looper, so ticks, corrections and demo frames all run on the main thread,
     * one after another.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let a listener add or remove itself while a notification loop is running
     * over the list.
     */
    private final List<OnDeviateFromRouteListener> deviateListeners = new CopyOnWriteArrayList<OnDeviateFromRouteListener>();
    private final List<OnParallelRoadsChangedListener> parallelRoadsListeners = new CopyOnWriteArrayList<OnParallelRoadsChangedListener>();
    private final List<OnSafetyAlertChangedListener> safetyAlertListeners = new CopyOnWriteArrayList<OnSafetyAlertChangedListener>();
    private final Simulation simulation = new Simulation();
    /**
     * Only one guide listener is held; setOnGuideListener replaces it.
     */
    private OnGuideListener guideListener;
    private Route guidingRoute;

    /**
     * Kept as fields so that removeCallbacks can cancel the same instances that were posted.
     */
    private final Runnable guideTick = new Runnable() {
        @Override
        public void run() {
            onGuideTick();
        }
    };

    private final Runnable correction = new Runnable() {
        @Override
        public void run() {
            onCorrection();
        }
    };

    /**
     * Takes a context but keeps nothing from it.
     */
    public GuideManagerDelegateImpl(Context context) {
    }

    private static MapManagerDelegate map() {
        return ApiHolder.getInstance().getMapManagerDelegate();
    }

    private static RouteManagerDelegate routes() {
        return ApiHolder.getInstance().getRouteManagerDelegate();
    }

    @Override
    public boolean startGuide(Route route) {
        MapManagerDelegate map = map();
        // Route options are applied before the map service is given the route to guide.
        map.applyRouteOption(route);
        // If either step fails, guidingRoute and the handler are left untouched and no tick is
        // posted.
        if (!map.startRouteGuide(route) || !map.startEngine()) {
            return false;
        }
        guidingRoute = route;
        // Cancelling both runnables first means a second startGuide while guiding leaves one tick
        // pending, not two.
        handler.removeCallbacks(guideTick);
        handler.removeCallbacks(correction);
        // The first engine read comes one interval after start, not at once.
        handler.postDelayed(guideTick, GUIDE_INTERVAL);
        if (guideListener != null) {
            guideListener.onStart();
        }
        return true;
    }

    @Override
    public boolean stopGuide() {
        // Already stopped, so no listener call is made.
        if (guidingRoute == null) {
            return false;
        }
        endGuide();
        // onStop is reported for explicit stops only; arrival reports onEnd from onGuideTick
        // instead.
        if (guideListener != null) {
            guideListener.onStop();
        }
        return true;
    }

    private void endGuide() {
        // Cancelled before state is cleared, so no queued run fires after guidance has ended.
        handler.removeCallbacks(guideTick);
        handler.removeCallbacks(correction);
        guidingRoute = null;
        map().stopGuide();
    }

    private void onGuideTick() {
        // On a deviation no guide info is read in this tick, and the tick is not posted again
        // here; onCorrection posts it.
        if (MidGuide.checkDeviate()) {
            for (OnDeviateFromRouteListener l : deviateListeners) {
                l.onDeviateFromRoute();
            }
            // The recalculation runs after the listeners' work, as a route calculation does.
            if (guidingRoute != null) {
                handler.post(correction);
            }
            return;
        } else {
            GuideInfo info = getGuideInfo();
            if (info != null) {
                if (guideListener != null) {
                    guideListener.onGuiding(info);
                }
                // A listener may call stopGuide inside onGuiding; the tick then ends without
                // posting itself again.
                if (guidingRoute == null) {
                    return;
                }
                // No distance left means arrival: guidance ends and onEnd is reported instead of
                // onStop.
                if (info.totalRemainDistance == 0) {
                    endGuide();
                    if (guideListener != null) {
                        guideListener.onEnd();
                    }
                    return;
                }
            }
        }
        // Also reached when getGuideInfo returns null, so a failed read simply waits for the next
        // tick.
        handler.postDelayed(guideTick, GUIDE_INTERVAL);
    }

    private void onCorrection() {
        RouteManagerDelegate routes = routes();
        // Runs on the main thread, so no tick runs until it returns.
        CalculationResult result = routes.correctRoute();
        if (result.isSuccess()) {
            // The first route of the result becomes the guided route.
            Route route = result.getRoutes().get(0);
            MapManagerDelegate map = map();
            map.applyRouteOption(route);
            map.startRouteGuide(route);
            map.resumeGuide();
            guidingRoute = route;
        }
        // Listeners get the result whether it succeeded or failed; after a failure guidance stays
        // on the old route.
        routes.dispatchCorrectionResult(result);
        // Ticking resumes after every correction, successful or not.
        handler.postDelayed(guideTick, GUIDE_INTERVAL);
    }

    /** The guided route, read afresh: its steps and waypoints show what the car has passed. */
    @Override
    public Route getGuidingRoute() {
        return guidingRoute == null ? null : routes().getRoute(guidingRoute.id);
    }

    @Override
    public boolean isGuiding() {
        return guidingRoute != null;
    }

    @Override
    public boolean playGuideVoice() {
        return MidGuide.speakNaviSound() == GStatus.GD_ERR_OK;
    }

    @Override
    public void changeRoad(Road road) {
        // The engine is told to put the car on the road with this id.
        MidGuide.changeCarRoad(road.id);
    }

    @Override
    public void clearRoutes() {
        // Stops the demo first, then guidance; each of the two calls does nothing when its mode is
        // idle.
        simulation.stop();
        stopGuide();
    }

    /** The maneuver of the guidance or simulation under way; null when neither runs. */
    @Override
    public GuideInfo getGuideInfo() {
        GManeuverInfo[] maneuver = { null };
        // Returns null on any engine failure. The guide tick keeps going after a null, but a demo
        // frame ends the demo.
        if (MidGuide.getManeuverInfo(maneuver) != GStatus.GD_ERR_OK) {
            return null;
        }
        int[] flags = { 0 };
        // The status of this call is not checked; flags keeps its initial 0 unless the engine
        // writes to it.
        MidGuide.getGuideFlags(flags);
        return GuideConverter.toGuideInfo(maneuver[0], flags[0]);
    }

    /** The engine gives no turn-by-turn lists. */
    @Override
    public TurnByTurnInfo getTurnByTurnInfo(TurnByTurnType type, int index, boolean isSimulate) {
        return null;
    }

    @Override
    public SimulationGuideDelegate getSimulationGuideDelegate() {
        // Returns the same Simulation object on every call.
        return simulation;
    }

    @Override
    public void setOnGuideListener(OnGuideListener l) {
        guideListener = l;
    }

    @Override
    public void addOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        deviateListeners.add(l);
    }

    @Override
    public void removeOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        deviateListeners.remove(l);
    }

    @Override
    public void addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        parallelRoadsListeners.add(l);
    }

    @Override
    public void removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        parallelRoadsListeners.remove(l);
    }

    @Override
    public void addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        safetyAlertListeners.add(l);
    }

    @Override
    public void removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        safetyAlertListeners.remove(l);
    }

    /**
     * The engine's route demo. The engine moves the demo car one frame (a second at the NORMAL
     * rate's speed) per demoing call; the playback rate sets how often frames are asked for.
     * Pausing stops asking; starting the same route again continues the demo.
     */
    private final class Simulation implements SimulationGuideDelegate {
        /**
         * Starts at NORMAL; frameInterval scales the interval against this value.
         */
        private PlaybackRate rate = PlaybackRate.NORMAL;
        private OnGuideListener listener;
        /** The route of the demo under way, playing or paused; null when there is none. */
        private Route route;
        /**
         * True while frames are being posted; false once paused or ended, even while route is
         * still set.
         */
        private boolean playing;

        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                // Advances the demo by one frame before the guide info is read.
                MidGuide.demoing(route.id);
                GuideInfo info = getGuideInfo();
                if (info != null && listener != null) {
                    listener.onGuiding(info);
                }
                // A listener may stop the demo inside onGuiding; then no further frame is posted.
                if (route == null) {
                    return;
                }
                // Unlike real guidance, a failed info read also ends the demo.
                if (info == null || info.totalRemainDistance == 0) {
                    end();
                    if (listener != null) {
                        listener.onEnd();
                    }
                    return;
                }
                handler.postDelayed(this, frameInterval());
            }
        };

        private long frameInterval() {
            // Multiplying before dividing keeps integer precision: if rate's value is twice
            // NORMAL's, 1000 * n / 2n = 500 ms between frames.
            return GUIDE_INTERVAL * PlaybackRate.NORMAL.value / rate.value;
        }

        @Override
        public boolean start(Route route) {
            // Starting while playing is refused, even for a different route.
            if (playing) {
                return false;
            }
            // The same route while paused continues where it left off, without a second onStart;
            // if continueDemo fails, a new demo is started instead.
            if (this.route != null && this.route.id == route.id
                    && MidGuide.continueDemo(route.id) == GStatus.GD_ERR_OK) {
                playing = true;
                handler.postDelayed(frame, frameInterval());
                return true;
            }
            map().applyRouteOption(route);
            // startDemo is given no route id; only the route options are applied before it.
            if (MidGuide.startDemo() != GStatus.GD_ERR_OK) {
                return false;
            }
            // State changes only after the engine has accepted the demo.
            this.route = route;
            playing = true;
            if (listener != null) {
                listener.onStart();
            }
            handler.postDelayed(frame, frameInterval());
            return true;
        }

        private void end() {
            // The pending frame is cancelled before the engine demo stops and the state is
            // cleared.
            handler.removeCallbacks(frame);
            MidGuide.stopDemo();
            route = null;
            playing = false;
        }

        @Override
        public boolean stop() {
            // Returns false when no demo exists, including after a demo has ended by itself.
            if (route == null) {
                return false;
            }
            // The listener hears of the stop while the demo's last guide info can still be read.
            if (listener != null) {
                listener.onStop();
            }
            end();
            return true;
        }

        @Override
        public boolean pause() {
            // Pausing keeps route set, so stop still ends a paused demo and reports onStop.
            if (!playing) {
                return false;
            }
            // The engine is not told of the pause; it simply gets no more demoing calls.
            handler.removeCallbacks(frame);
            playing = false;
            return true;
        }

        @Override
        public void setPlaybackRate(PlaybackRate level) {
            rate = level;
            // A paused demo only stores the new rate, and the next start uses it.
            if (playing) {
                handler.removeCallbacks(frame);
                // Posting again applies the new interval at once, instead of after the frame
                // already queued.
                handler.postDelayed(frame, frameInterval());
            }
        }

        @Override
        public PlaybackRate getPlaybackRate() {
            return rate;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setOnGuideListener(OnGuideListener l) {
            // Separate from the outer guideListener: demo events go only to this listener.
            listener = l;
        }
    }
}
