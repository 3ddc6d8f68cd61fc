package com.autonavi.navigation.api.guide;

import android.content.Context;

import com.autonavi.navigation.api.guide.impl.GuideManagerDelegate;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.guide.model.SafetyAlertInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnInfo;
import com.autonavi.navigation.api.guide.model.TurnByTurnType;
import com.autonavi.navigation.api.internal.impl.ApiHolder;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;

import java.util.List;

import junit.framework.Assert;

/**
 * Facade over the guidance engine: every method forwards to the delegate, except the
 * traffic-recalculate listener methods, which do nothing.
 */
public final class GuideManager {
    private final GuideManagerDelegate delegate;
    /**
     * Created lazily by getSimulationGuidePlayer. The null check is unsynchronized, so first
     * access is expected from a single thread.
     */
    private SimulationGuidePlayer simulationGuidePlayer;

    public GuideManager(Context context) {
        // The delegate comes from the ApiHolder singleton.
        delegate = ApiHolder.getInstance().getGuideManagerDelegate();
    }

    /**
     * 启动导航，{@code route} 不能为 {@code null}。
     */
    public boolean startGuide(Route route) {
        // A null route fails here with junit's AssertionFailedError rather than
        // IllegalArgumentException, so the delegate never sees null.
        Assert.assertNotNull("route can not be null", route);
        return delegate.startGuide(route);
    }

    /**
     * 停止当前导航。
     * @return 导航停止成功为 {@code true}，反之为 {@code false}
     */
    public boolean stopGuide() {
        return delegate.stopGuide();
    }

    /**
     * 获取当前正在导航的 {@link Route},如果没有在导航，则返回 {@code null}
     *
     * @return {@link #isGuiding()} 返回时，正在导航的 {@link Route}, 否则 {@code null}
     */
    public Route getGuidingRoute() {
        return delegate.getGuidingRoute();
    }

    /**
     * 获取模拟导航播放器，首次调用时创建。
     *
     * @see SimulationGuidePlayer
     */
    public SimulationGuidePlayer getSimulationGuidePlayer() {
        // Created once and then reused, so later calls return the same player and its listener and
        // rate settings persist.
        if (simulationGuidePlayer == null) {
            simulationGuidePlayer = new SimulationGuidePlayer(delegate.getSimulationGuideDelegate());
        }
        return simulationGuidePlayer;
    }

    /**
     * 判断是否正在导航
     *
     * @return 正在导航时为 {@code true}，反之为 {@code false}
     *
     * @see #startGuide(Route)
     * @see #stopGuide()
     * @see #getSimulationGuidePlayer()
     * @see com.autonavi.navigation.api.guide.SimulationGuidePlayer#start(com.autonavi.navigation.api.route.model.Route)
     * @see com.autonavi.navigation.api.guide.SimulationGuidePlayer#stop()
     */
    public boolean isGuiding() {
        return delegate.isGuiding();
    }

    /**
     * 语音播报,导航界面上语音图标控制时使用。设置语音播报
     */
    public boolean playGuideVoice() {
        return delegate.playGuideVoice();
    }

    /**
     * 切换到指定道路
     */
    public void changeRoad(Road road) {
        // Unlike startGuide, the road is handed to the delegate without a null check.
        this.delegate.changeRoad(road);
    }

    /**
     * 获取导引信息
     * <p>
     * 导航时,可以通过此方法获取
     *
     * @return 导引信息
     */
    public GuideInfo getGuideInfo() {
        return delegate.getGuideInfo();
    }

    /**
     * 获取转向信息
     *
     * @param type       转向类型
     * @param index      指定当前路段集合中的某一坐标索引点, 从 0 开始, 小于路线总长度; 用于轨迹回放; 否则, 重新计算导航值
     * @param isSimulate 是否是模拟导航中使用，是则为 {@code true},否则为 {@code false}
     *
     * @return {@link TurnByTurnInfo}对象
     */
    public TurnByTurnInfo getTurnByTurnInfo(TurnByTurnType type, int index, boolean isSimulate) {
        // type, index and isSimulate are passed on unchecked; the index range in the doc comment
        // is not enforced here.
        return delegate.getTurnByTurnInfo(type, index, isSimulate);
    }

    /**
     * 清除路线
     */
    public void clearRoutes() {
        delegate.clearRoutes();
    }

    /**
     * 设置导航监听器。
     * <p>
     * 该接口主要用以监听在实时导航或者模拟导航时每个时刻导航信息更新。
     *
     * @param l 监听器
     *
     * @see #startGuide(Route)
     * @see SimulationGuidePlayer#start(Route)
     */
    public void setOnGuideListener(OnGuideListener l) {
        // The simulation player has its own setOnGuideListener, which goes to the simulation
        // engine instead of this delegate.
        delegate.setOnGuideListener(l);
    }

    /**
     * 增加偏离路线监听器。
     * <p>
     * 当偏离当前选择的路线时，触发该事件。
     *
     * @param l 要注册的偏离路线监听器
     *
     * @see #removeOnDeviateFromRouteListener(OnDeviateFromRouteListener)
     * @see #addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     * @see #removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     */
    public void addOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        // Each add here and in the other listener pairs should be matched by the corresponding
        // remove with the same instance.
        delegate.addOnDeviateFromRouteListener(l);
    }

    /**
     * 移除偏离路线监听器。
     *
     * @param l 要移除的偏离路线监听器
     *
     * @see #addOnDeviateFromRouteListener(OnDeviateFromRouteListener)
     * @see #addOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     * @see #removeOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     */
    public void removeOnDeviateFromRouteListener(OnDeviateFromRouteListener l) {
        delegate.removeOnDeviateFromRouteListener(l);
    }

    /**
     * 添加道路变化监听器
     * 当导航路线中主路，对向辅路和同向辅路有变化时，触发该监听器。该接口只是提示用户道路有变化，主路辅路并没有切换。
     *
     * @param l 监听器
     *
     * @see #removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener)
     */
    public void addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        delegate.addOnParallelRoadsChangedListener(l);
    }

    /**
     * 移除道路变化监听器
     *
     * @param l 监听器
     *
     * @see #addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener)
     */
    public void removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener l) {
        delegate.removeOnParallelRoadsChangedListener(l);
    }

    /**
     * 添加实时交通事件监听器。目前不做任何处理，监听器不会被注册。
     *
     * @param l 监听器
     *
     * @see #removeOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     */
    public void addOnTrafficRecalculateListener(OnTrafficRecalculateListener l) {

    }

    /**
     * 移除实时交通事件监听器。目前不做任何处理。
     *
     * @param l 监听器
     *
     * @see #addOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     */
    public void removeOnTrafficRecalculateListener(OnTrafficRecalculateListener l) {

    }

    /**
     * 安全信息监听
     *
     * @param l 为 OnSafetyAlertChangedListener 接口的回调
     *
     * @see #removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     * @see #startGuide(Route)
     * @see com.autonavi.navigation.api.guide.SimulationGuidePlayer#start(com.autonavi.navigation.api.route.model.Route)
     */
    public void addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        delegate.addOnSafetyAlertChangedListener(l);
    }

    /**
     * 移除安全信息监听器
     *
     * @param l 为 OnSafetyAlertChangedListener 接口的回调
     *
     * @see #addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     * @see #startGuide(Route)
     * @see com.autonavi.navigation.api.guide.SimulationGuidePlayer#start(com.autonavi.navigation.api.route.model.Route)
     */
    public void removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener l) {
        delegate.removeOnSafetyAlertChangedListener(l);
    }

    /**
     * 偏离路线监听器
     *
     * @see GuideManager#addOnDeviateFromRouteListener(OnDeviateFromRouteListener)
     * @see GuideManager#removeOnDeviateFromRouteListener(OnDeviateFromRouteListener)
     */
    public interface OnDeviateFromRouteListener {
        /** 偏离线路时回调此函数 */
        public void onDeviateFromRoute();
    }

    /**
     * 实时交通监听器
     *
     * @see GuideManager#addOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     * @see GuideManager#removeOnTrafficRecalculateListener(OnTrafficRecalculateListener)
     */
    public interface OnTrafficRecalculateListener {
        /** 因交通原因重新计算时回调此函数 */
        public void onTrafficRecalculate();
    }

    /**
     * 导航监听器。
     *
     * @see GuideManager#setOnGuideListener(OnGuideListener)
     */
    public interface OnGuideListener {
        /**
         * 启动导航时，在创建 {@link GuideInfo} 对象后调用。
         */
        void onStart();

        /**
         * 导航结束时回调本方法(巡航模式下除外)
         */
        void onEnd();

        /**
         * 手动停止一次导航时回调本方法
         */
        void onStop();

        /**
         * <b>导航过程中</b>，{@code guideinfo}对象更新时回调本方法。
         *
         * @param guideInfo 导航信息。如下个路口，距离方向信息。
         */
        void onGuiding(GuideInfo guideInfo);
    }

    /**
     * 道路变化监听器
     *
     * @see GuideManager#addOnParallelRoadsChangedListener(OnParallelRoadsChangedListener)
     * @see GuideManager#removeOnParallelRoadsChangedListener(OnParallelRoadsChangedListener)
     */
    public interface OnParallelRoadsChangedListener {
        /**
         * 道路变化时回调本方法
         *
         * @param parallelRoads 道路信息列表
         */
        void onCarParallelRoadsChanged(List parallelRoads);
    }

    /**
     * 安全信息监听
     *
     * @see GuideManager#addOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     * @see GuideManager#removeOnSafetyAlertChangedListener(OnSafetyAlertChangedListener)
     * @see GuideManager#startGuide(Route)
     * @see com.autonavi.navigation.api.guide.SimulationGuidePlayer#start(com.autonavi.navigation.api.route.model.Route)
     */
    public interface OnSafetyAlertChangedListener {
        /**
         * 进入安全信息范围时回调本方法，到达安全信息起点后调用 {@link #onSafetyAlertChanged(SafetyAlertInfo)}
         */
        public void onSafetyAlertChanged(SafetyAlertInfo alertInfo);
    }

}
