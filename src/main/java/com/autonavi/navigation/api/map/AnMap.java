package com.autonavi.navigation.api.map;

import android.accounts.NetworkErrorException;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import com.autonavi.navigation.api.R$string;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.internal.delegate.TmcManagerDelegate;
import com.autonavi.navigation.api.map.internal.AnMapDelegate;
import com.autonavi.navigation.api.map.internal.MapRenderer;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.Marker;
import com.autonavi.navigation.api.map.model.MarkerOptions;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficAuthInfo;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.navigation.api.map.widget.GpsAnnunciator;
import com.autonavi.navigation.api.map.widget.MapModeControls;
import com.autonavi.navigation.api.map.widget.MapZoomControls;
import com.autonavi.navigation.api.map.widget.ZoomLevelControls;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;

import java.util.List;

import javax.microedition.khronos.egl.EGLContext;

import junit.framework.Assert;

/**
 * This class lets you manipulate the map.
 */
public final class AnMap {
	/**
	 * Every public call except the EGL context, the no-argument texture and the traffic data
	 * source goes to this delegate; AnMap itself only caches the Projection and UiSettings
	 * wrappers.
	 */
	private final AnMapDelegate mapImpl;
	/**
	 * Shared delegate taken from ApiHolder rather than from mapImpl; the custom traffic flag and
	 * the traffic data source are set on it.
	 */
	private final TmcManagerDelegate tmcManagerDelegate;
	/**
	 * Both wrappers start null and are built on the first getter call, then reused for the life of
	 * this AnMap.
	 */
	private Projection projection;
	private UiSettings uiSettings;

	/**
	 * ApiHolder must already hold a context when a map is built, because the constructor reads a
	 * string resource through it.
	 */
	AnMap(AnMapDelegate mapImpl) {
		this.mapImpl = mapImpl;
		// The resource must parse as an integer or Integer.valueOf throws NumberFormatException
		// and no AnMap is created; "1" enables custom data, "0" or "2" leave it off.
		tmcManagerDelegate = ApiHolder.getInstance().getTmcManagerDelegate();
		// custom traffic data is enabled when the resource value is 1
		tmcManagerDelegate.setCustomTrafficDataEnabled(Integer.valueOf(ApiHolder.getInstance().getContext().getString(R$string.api_custom_traffic_data)) == 1);
	}

	/**
	 * Adds a marker to this map with the specified options.
	 * 
	 * @param options
	 *            the options of the marker to be added
	 * @return Marker
	 */
	public Marker addMarker(MarkerOptions options) {
		// Keep the returned Marker; removeMarker needs that same object to take it off the map.
		return mapImpl.addMarker(options);
	}

	/**
	 * 添加路况数据更新监听器<br>
	 * 
	 * @param l
	 *            路况更新监听器
	 */
	public void addOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l) {
		mapImpl.addOnTrafficFlowUpdatedListener(l);
	}

	/**
	 * 添加热点事件数据更新监听器<br>
	 * 
	 * @param l
	 *            热点事件数据更新监听器
	 */
	public void addOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l) {
		mapImpl.addOnTrafficIncidentUpdatedListener(l);
	}

	/**
	 * 添加路况请求状态监听器<br>
	 * 
	 * @param l
	 *            路况服务状态监听器
	 */
	public void addOnTrafficStatusListener(OnTrafficStatusListener l) {
		mapImpl.addOnTrafficStatusListener(l);
	}

	/**
	 * 将路线添加到地图上显示 <br>
	 * 
	 * @param route
	 *            要显示的路线
	 * @see Route
	 */
	public void addRoute(Route route) {
		// A null route fails here with junit's AssertionFailedError and never reaches the
		// delegate; the other assert-guarded methods behave the same way.
		Assert.assertNotNull("route can not be null", route);
		mapImpl.addRoute(route);
	}

	/**
	 * Animates the movement of the camera to the given
	 * {@link com.autonavi.navigation.api.map.CameraUpdate}.
	 * @see #moveCamera(CameraUpdate)
	 * @param update
	 *            the change that should be applied to the camera.
	 */
	public void animateCamera(CameraUpdate update) {
		// A null update is rejected before the delegate sees it.
		Assert.assertNotNull("update can not be null", update);
		mapImpl.animateCamera(update);
	}

	/**
	 * Animates the movement of the camera to the given
	 * {@link com.autonavi.navigation.api.map.CameraUpdate} over the given duration.
	 *
	 * @param update
	 *            the change that should be applied to the camera.
	 * @param durationMs
	 *            the duration of the animation in milliseconds.
	 * @param callback
	 *            a callback to be invoked when the animation is finished or cancelled.
	 */
	public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
		// This overload and the two-argument one below pass update straight through without the
		// null assertion used by the single-argument form.
		mapImpl.animateCamera(update, durationMs, callback);
	}

	/**
	 * Animates the movement of the camera to the given
	 * {@link CameraUpdate}.
	 * @param update the change that should be applied to the camera.
	 * @param callback a callback to be invoked when the animation is finished or cancelled.
	 */
	public void animateCamera(CameraUpdate update,
							  CancelableCallback callback) {
		mapImpl.animateCamera(update, callback);
	}

	/**
	 * Removes all markers from the map.
	 */
	public void clearMarkers() {
		mapImpl.clearMarkers();
	}

	/**
	 * 关闭缩放控件<br>
	 */
	public void closeZoomView() {
		mapImpl.closeZoomView();
	}

	/**
	 * Returns the current position of the camera.
	 * 
	 * @return The CameraPosition for the current state of the camera
	 */
	public CameraPosition getCameraPosition() {
		return mapImpl.getCameraPosition();
	}

	public GpsAnnunciator getGpsAnnunciator() {
		return mapImpl.getGpsAnnunciator();
	}

	/**
	 * 返回地图的bitmap
	 */
	public Bitmap getMapBitmap() {
		return mapImpl.getMapBitmap();
	}

	/**
	 * 返回十字光标当前位置的行政区划代码 <br>
	 * 
	 * @return int 行政区划代码
	 */
	public int getMapCursorAdminCode() {
		return mapImpl.getMapCursorAdminCode();
	}

	/**
	 * 返回地图上十字光标选中点的信息 <br>
	 * 
	 * @return MapCursorInfo 中心点信息
	 * @see MapCursorInfo
	 */
	public MapCursorInfo getMapCursorInfo() {
		return mapImpl.getMapCursorInfo();
	}

	/**
	 * 获取地图十字光标的经纬度位置
	 * 
	 * @return LatLng 中心点位置
	 * @see LatLng
	 */
	public LatLng getMapCursorLatLng() {
		return mapImpl.getMapCursorLatLng();
	}

	/**
	 * 返回Map渲染器的EGLContext
	 */
	public EGLContext getMapEglContext(){
		// Comes from MapRenderer.getInstance(), not from mapImpl, so it does not depend on which
		// AnMap asks.
		return MapRenderer.getInstance().getEglContext();
	}

	public MapModeControls getMapModeControls() {
		return mapImpl.getMapModeControls();
	}

	/**
	 * 返回Map的纹理ID
	 */
	public int getMapTexture(){
		// The ID only has meaning inside the renderer's EGL context returned by getMapEglContext;
		// this overload also reads MapRenderer rather than mapImpl.
		return MapRenderer.getInstance().getTexture();
	}
	/**
	 * 返回Map的纹理ID，前两个参数不被使用
	 */
	public int getMapTexture(int width, int height, int dpiScale, int maxPixelScale){
		// Unlike the no-argument form this asks mapImpl, with width and height replaced by 0 on
		// the way.
		return mapImpl.getMapTexture(0, 0, dpiScale, maxPixelScale);
	}

	/**
	 * Returns the current type of the map.
	 * 
	 * @return The current type of the map.
	 * @see MapType
	 */
	public MapType getMapType() {
		return mapImpl.getMapType();
	}

	public MapZoomControls getMapZoomControls() {
		return mapImpl.getMapZoomControls();
	}

	/**
	 * 返回当前定位点的行政区划代码
	 * 
	 * @return 当前位置的行政区划代码
	 */
	public int getMyAdminCode() {
		return mapImpl.getMyAdminCode();
	}

	/**
	 * 获取当前经纬度的位置
	 * 
	 * @return LatLng 定位点的位置
	 * @see LatLng
	 */
	public LatLng getMyLatLng() {
		return mapImpl.getMyLatLng();
	}

	/**
	 * 获取与当前定位图层相关属性信息 <br>
	 * 
	 * @return MyLocation 定位图层信息
	 * @see MyLocation
	 */
	public MyLocation getMyLocation() {
		return mapImpl.getMyLocation();
	}

	/**
	 * Returns the {@link Projection Projection} of this map, created on first use.
	 * 
	 * @return {@link Projection Projection} A Projection instance
	 */
	public Projection getProjection() {
		// One Projection per AnMap; later calls return this same instance.
		if (projection == null) {
			projection = new Projection(mapImpl.getProjectionDelegate());
		}
		return projection;
	}

	/**
	 * 根据位置点获取道路信息 <br>
	 * 
	 * @param location
	 *            位置点信息
	 * @return Road 位置点对应的道路信息
	 * @see Road
	 * @see LatLng
	 */
	public Road getRoad(LatLng location) {
		// A null location is rejected before the road lookup.
		Assert.assertNotNull("location can not be null", location);
		return mapImpl.getRoad(location);
	}

	/**
	 * 返回实时路况的道路流量信息
	 *
	 * @return 路况流量信息
	 */
	public TrafficFlow getTrafficFlow() {
		return mapImpl.getTrafficFlow();
	}

	/**
	 * 返回热点事件信息
	 *
	 * @param bOutOfRange
	 *            开关，是否只获取可视区域外的热点事件信息
	 * @return 热点事件信息列表
	 */
	public List getTrafficIncidents(boolean bOutOfRange) {
		// Raw List; the element type is whatever the delegate puts in it.
		return mapImpl.getTrafficIncidents(bOutOfRange);
	}

	/**
	 * Returns the UI settings for a map, created on first use.
	 * 
	 * @return {@link UiSettings UiSettings} The UI settings for this map
	 */
	public UiSettings getUiSettings() {
		// Built once from the delegate's UI settings and returned unchanged afterward.
		if (uiSettings == null) {
			uiSettings = new UiSettings(mapImpl.getUiSettingsDelegate());
		}
		return uiSettings;
	}
	
	/**
	 * 获取ZoomLevelControls实例
	 * @return {@link ZoomLevelControls ZoomLevelControls}  a ZoomLevelControls instance.
     */
	public ZoomLevelControls getZoomLevelControls() {
		return mapImpl.getZoomLevelControls();
	}

	/**
	 * 移动地图以显示当前定位点
	 */
	public void gotoMyLocation() {
		mapImpl.gotoMyLocation();
	}


	/**
	 * 判断当前是否位于境外
	 * @return 是否位于境外
     */
	public boolean isAtAbroad() {
		return mapImpl.isAtAbroad();
	}
	/**
	 * Gets the status of the e-compass.
	 * 
	 * @return true if the e-compass is enabled.
	 */
	public boolean isECompassEnabled() {
		return mapImpl.isECompassEnabled();
	}
	/**
	 * 判断地图十字光标是否位于定位点 <br>
	 * 
	 * @return boolean 是否位于定位点
	 */
	public boolean isMapCursorOnMyLocation() {
		return this.mapImpl.isMapCursorOnMyLocation();
	}

	/**
	 * Returns if the traffic layer is enabled.
	 * 
	 * @return true if the traffic layer is enabled.
	 */
	public boolean isTrafficEnabled() throws NetworkErrorException {
		return mapImpl.isTrafficEnabled();
	}

	/**
	 * 判断实时路况的道路流量信息是否显示
	 * @return 是否显示
     */
	public boolean isTrafficFlowEnabled() {
		return mapImpl.isTrafficFlowEnabled();
	}
	/**
	 * 判断实时路况的热点事件信息是否显示
	 * @return 是否显示
	 */
	public boolean isTrafficIncidentEnabled() {
		return mapImpl.isTrafficIncidentEnabled();
	}

	/**
	 * Repositions the camera according to the instructions defined in the
	 * {@link CameraUpdate}.
	 * @see #animateCamera(CameraUpdate)
	 * @param update
	 *            the change that should be applied to the camera.
	 */
	public void moveCamera(CameraUpdate update) {
		// A null update is rejected before the camera moves.
		Assert.assertNotNull("update can not be null", update);
		mapImpl.moveCamera(update);
	}

	/**
	 * 刷新地图
	 */
	public void refreshMap() {
		mapImpl.refreshMap();
	}

	/**
	 * Removes the marker from the map.
	 * 
	 * @param marker
	 *            marker to be removed
	 */
	public void removeMarker(Marker marker) {
		// A null marker is rejected before removal.
		Assert.assertNotNull("marker can not be null", marker);
		mapImpl.removeMarker(marker);
	}

	/**
	 * 删除路况数据更新监听事件<br>
	 * 
	 * @param l
	 *            路况更新监听器
	 */
	public void removeOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l) {
		mapImpl.removeOnTrafficFlowUpdatedListener(l);
	}

	/**
	 * 删除热点事件数据更新监听器<br>
	 * 
	 * @param l
	 *            热点事件数据更新监听器
	 */
	public void removeOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l) {
		mapImpl.removeOnTrafficIncidentUpdatedListener(l);
	}


	/**
	 * 删除路况请求状态监听器<br>
	 * 
	 * @param l
	 *            路况服务状态监听器
	 */
	public void removeOnTrafficStatusListener(OnTrafficStatusListener l) {
		mapImpl.removeOnTrafficStatusListener(l);
	}

	/**
	 * 重置地图视角 <br>
	 */
	public void resetCamera() {
		mapImpl.resetCamera();
	}

	/**
	 * 设置是否计算路况<br>
	 * 
	 * @param isShow
	 *            是否计算路况
	 */
	public void setCalculateTrafficEnabled(boolean isShow) {
		mapImpl.setCalculateTrafficEnabled(isShow);
	}

	/**
	 * 设置路线绕行区域范围大小<br>
	 * 
	 * @param width
	 *            区域半宽
	 * @return boolean 设置是否成功
	 */
	public boolean setDetourRegionHalfWidth(int width) {
		return mapImpl.setDetourRegionHalfWidth(width);
	}

	/**
	 * Sets whether the e-compass should be enabled or disabled.
	 * 
	 * @param enabled
	 *            true if the compass should be enabled; false if the compass
	 *            should be disabled.
	 */
	public void setECompassEnabled(boolean enabled) {
		mapImpl.setECompassEnabled(enabled);
	}

	/**
	 * Changes the type of map tiles displayed.
	 * 
	 * @param type
	 *            the {@link MapType} to display.
	 * @see MapType
	 */
	public void setMapType(MapType type) {
		mapImpl.setMapType(type);
	}

	/**
	 * 更新地图类型<br>
	 * 
	 * @param type
	 *            地图类型
	 * @param args
	 *            附加参数
	 */
	public void setMapType(MapType type, Object... args) {
		// A call with only a type resolves to the one-argument setMapType, so this overload runs
		// only when extra arguments or an explicit array are given.
		mapImpl.setMapType(type, args);
	}

	/**
	 * 设置MapMarker的infowindow回调适配器，自由定制 <br>
	 * 
	 * @param infoWindowAdapter
	 *            infowindow 适配器
	 * @see MarkerInfoWindowAdapter
	 */
	public void setMarkerInfoWindowAdapter(MarkerInfoWindowAdapter infoWindowAdapter) {
		mapImpl.setMarkerInfoWindowAdapter(infoWindowAdapter);
	}

	/**
	 * 设定我的位置点，方向模式为 0 <br>
	 * 
	 * @param location
	 *            我的位置点信息
	 * @see LatLng
	 */
	public void setMyLocation(LatLng location) {
		setMyLocation(location, 0);
	}

	/**
	 * 设定我的位置点与地图的方向 <br>
	 * 
	 * @param location
	 *            我的位置点信息
	 * @param mode
	 *            方向模式 <br>
	 * @see LatLng
	 */
	public void setMyLocation(LatLng location, int mode) {
		// A null location fails here, including calls coming through the one-argument overload.
		Assert.assertNotNull("location can not be null", location);
		mapImpl.setMyLocation(location, mode);
	}

	/**
	 * Sets a callback that's invoked when the camera changes.
	 * 
	 * @param listener
	 *            the callback that is run.
	 */
	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		mapImpl.setOnCameraChangeListener(listener);
	}

	/**
	 * 设置回到我的位置的监听<br>
	 * 
	 * @param listener
	 *            回调函数
	 */
	public void setOnGotoMyLocationListener(OnGotoMyLocationListener listener) {
		mapImpl.setOnGotoMyLocationListener(listener);
	}

	/**
	 * 设置点击地图监听事件，在地图主动点击后获取对应经纬度 <br>
	 * 
	 * @param listener
	 *            点击事件监听器
	 * @see OnMapClickListener
	 */
	public void setOnMapClickListener(OnMapClickListener listener) {
		mapImpl.setOnMapClickListener(listener);
	}

	/**
	 * 设置地图滑行监听
     * @param listener
     *            回调函数
     */
	public void setOnMapFlingListener(OnMapFlingListener listener) {
		mapImpl.setOnMapFlingListener(listener);
	}

	/**
	 * Sets a callback that's invoked when the map is loaded.
	 * 
	 * @param listener
	 *            The callback that is run.
	 */
	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapImpl.setOnMapLoadedListener(listener);
	}

	/**
	 * 设置地图长按监听<br>
	 * 
	 * @param listener
	 *            地图长按事件监听器
	 */
	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapImpl.setOnMapLongClickListener(listener);
	}

	/**
	 * 地图模式改变监听<br>
	 * 
	 * @param listener
	 *            地图模式改变监听器
	 */
	public void setOnMapModeChangedListener(OnMapModeChangedListener listener) {
		mapImpl.setOnMapModeChangedListener(listener);
	}

	/**
	 * Sets a callback that's invoked when the map is scrolled
	 * 
	 * @param listener
	 *            The callback that is run.
	 */
	public void setOnMapScrollListener(OnMapScrollListener listener) {
		mapImpl.setOnMapScrollListener(listener);
	}

	/**
	 * Sets a callback that's invoked when a marker is clicked.
	 * @param listener
	 *            the callback that is run.
	 */
	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mapImpl.setOnMarkerClickListener(listener);
	}

	/**
	 * Sets a callback that's invoked when a marker is dragged.
	 * @param listener
	 *            the callback that is run.
	 */
	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		mapImpl.setOnMarkerDragListener(listener);
	}

	/**
	 * Sets a callback that's invoked when a marker's info window is tapped.
	 * @param listener
	 *            the callback that is run.
	 */
	public void setOnMarkerInfoWindowClickListener(
			OnMarkerInfoWindowClickListener listener) {
		mapImpl
				.setOnMarkerInfoWindowClickListener(listener);
	}

	/**
	 * 点击 POI 时的回调<br>
	 * 
	 * @param listener
	 *            POI 点击事件监听器
	 */
	public void setOnPoiClickListener(OnPoiClickListener listener) {
		mapImpl.setOnPoiClickListener(listener);
	} 
	
	/**
	 * 路况数据请求鉴权监听事件<br>
	 * 
	 * @param l
	 *            路况鉴权监听器
	 */
	public void setOnTrafficAuthListener(OnTrafficAuthListener l) {
		mapImpl.setOnTrafficAuthListener( l);
	}

	/**
	 * 设置实时路况图层开关事件监听
	 * 
	 * @param listener
	 *            回调函数
     * @see com.autonavi.navigation.api.map.OnTrafficEnabledListener
	 */
	public void setOnTrafficEnabledListener(OnTrafficEnabledListener listener) {
		mapImpl.setOnTrafficEnabledListener(listener);
	} 
	
	/**
	 * 点击热点事件的回调<br>
	 * 
	 * @param listener
	 *            热点事件点击事件监听器
	 * @see OnTrafficIncidentClickListener
	 */
	public void setOnTrafficIncidentClickListener(OnTrafficIncidentClickListener listener) {
		mapImpl.setOnTrafficIncidentClickListener(listener);
	} 

	/**
	 * 设置地图放大、缩小可用状态的监听
	 * @param listener
	 *            回调函数
	 */
	public void setOnZoomEnabledListener(OnZoomEnabledListener listener) {
		mapImpl.setOnZoomEnabledListener(listener);
	}
	/**
	 * 设置是否重新计算路况<br>
	 * 
	 * @param shouldReCalculate
	 *            是否重新计算
	 */
	public void setReCalculateTrafficEnabled(boolean shouldReCalculate) {
		mapImpl.setReCalculateTrafficEnabled(shouldReCalculate);
	}

	/**
	 * 显示全路线视图<br>
	 * 
	 * @param isEnter
	 *            是否进入全路线视图
	 * @return boolean 是否进入视图
	 */
	public boolean setShowOverView(boolean isEnter) {
		return mapImpl.setShowOverView(isEnter);
	}

	/**
	 * 设置自定义路况数据源
	 *
	 * @param dataSource
	 *            an instance of the {@link TrafficDataSource} class.
	 */
	public void setTrafficDataSource(TrafficDataSource dataSource) {
		// Set on the shared TMC delegate, not on this map's mapImpl.
		tmcManagerDelegate.setTrafficDataSource(dataSource);
	}

	/**
	 * 实时路况图层开关
	 * 
	 * @param enabled
	 *            开关，开启或关闭实时路况图层
	 * @param animation
	 *            开关
	 */
	public void setTrafficEnabled(boolean enabled, boolean animation) throws NetworkErrorException {
		mapImpl.setTrafficEnabled(enabled, animation);
	}

	/**
	 * 实时路况的道路流量信息开关
	 * 
	 * @param enabled
	 *            是否显示
	 */
	public void setTrafficFlowEnabled(boolean enabled) {
		mapImpl.setTrafficFlowEnabled(enabled);
	}

	/**
	 * 实时路况的热点事件信息开关
	 * 
	 * @param enabled
	 *            是否显示
	 */
	public void setTrafficIncidentEnabled(boolean enabled) {
		mapImpl.setTrafficIncidentEnabled(enabled);
	}

	/**
	 * 同步获取当前屏幕快照<br>
	 * 
	 * @param snapshotOpt
	 *            快照参数配置
	 * @return 返回快照图片
	 * @see SnapshotOptions
	 */
	public Bitmap snapshot(SnapshotOptions snapshotOpt) {
		return mapImpl.snapshot(snapshotOpt);
	}

	/**
	 * 异步获取当前屏幕快照<br>
	 * 完成后调用 {@link SnapshotReadyCallback}
	 * 内的onSnapshotReady(Bitmap)处理 <br>
	 * 
	 * @param callback
	 *            快照回调
	 * @see SnapshotReadyCallback
	 */
	public void snapshot(SnapshotReadyCallback callback) {
		mapImpl.snapshot(callback);
	}

	/**
	 * 异步获取当前屏幕快照 <br>
	 * 完成后调用 {@link SnapshotReadyCallback}
	 * 内的onSnapshotReady(Bitmap)处理 <br>
	 * 
	 * @param callback
	 *            快照回调
	 * @see SnapshotReadyCallback
	 */
	public void snapshot(SnapshotReadyCallback callback, Bitmap fullSnapShot) {
		mapImpl.snapshot(callback, fullSnapShot);
	}

	/**
	 * Stops any animation currently in progress.
	 */
	public void stopAnimation() {
		mapImpl.stopAnimation();
	}

	/**
	 * 路况鉴权<br>
	 * 
	 * @param dataPath 数据路径，不可为空
	 * @param deviceId 设备ID，不可为空
	 */
	public void trafficAuthRuest(String dataPath, String deviceId) {
		// TextUtils.isEmpty is true for both null and "", so either one fails the assertion before
		// any request is made.
		Assert.assertTrue("dataPath can not be empty", !TextUtils.isEmpty(dataPath));
		Assert.assertTrue("deviceId can not be empty", !TextUtils.isEmpty(deviceId));
		mapImpl.requestTrafficAuth(dataPath, deviceId);
	}

	/**
	 * 设置路线置顶<br>
	 * 
	 * @param route
	 *            置顶的路线
	 */
	public void zOrderRouteOnTop(Route route) {
		// A null route is rejected before it is moved on top.
		Assert.assertNotNull("route can not be null", route);
		mapImpl.zOrderRouteOnTop(route);
	}

	/**
	 * Passed to animateCamera to learn whether the animation finished or was cancelled.
	 */
	public interface CancelableCallback {

	    /**
	     * 取消动画回调方法<br>
	     */
	    void onCancel();

	    /**
	     * 完成动画回调方法<br>
	     */
	    void onFinish();
	}

	/**
	 * Set via AnMap.setMarkerInfoWindowAdapter; getInfoWindow supplies the whole window,
	 * getInfoContents only its contents.
	 */
	public interface MarkerInfoWindowAdapter {

	    /**
	     * Returns a custom view for the whole info window of the marker.
	     *
	     * @param marker
	     *            the marker that the info window is being used for
	     * @return The view to be used as the info window
	     */
	    View getInfoWindow(Marker marker);

	    /**
	     * Returns a custom view for the contents of the info window.
	     *
	     * @param marker
	     *            the marker that the info window is being used for
	     * @return The contents of the info window.
	     */
	    View getInfoContents(Marker marker);
	}

	/**
	 * Set via AnMap.setOnCameraChangeListener; receives the new CameraPosition on each change.
	 */
	public interface OnCameraChangeListener {

	    /**
	     * Called when the camera position changes.
	     *
	     * @param position
	     *            the new camera position
	     */
	    void onCameraChange(CameraPosition position);
	}

	public interface OnGotoMyLocationListener {

	    /**
	     * Set via AnMap.setOnGotoMyLocationListener; the callback carries no arguments.
	     */
	    void onGotoMyLocation();
	}

	/**
	 * Carries no position, unlike OnMapClickListener, which gets a LatLng.
	 */
	public interface OnMapActionUpListener {
	    /**
	     * 地图 Touch 离开屏幕时回调
	     */
	    void onActionUp();
	}

	/**
	 * Set via AnMap.setOnMapClickListener; point is the clicked map position.
	 */
	public interface OnMapClickListener {

	    /**
	     * Called when the map is clicked.
	     *
	     * @param point
	     *            The position clicked.
	     */
	    void onMapClick(LatLng point);
	}

	/**
	 * Set via AnMap.setOnMapFlingListener; start and end arrive as separate calls.
	 */
	public interface OnMapFlingListener {

	    /**
	     * 滑行开始回调函数
	     */
	    void onFlingStart();
	    /**
	     * 滑行结束回调函数
	     */
	    void onFlingEnd();

	}

	/**
	 * Set via AnMap.setOnMapLoadedListener; has no arguments, only the event.
	 */
	public interface OnMapLoadedListener {

	    /**
	     * Called when the map has finished loading.
	     */
	    void onMapLoaded();
	}

	/**
	 * Set via AnMap.setOnMapLongClickListener; point is the long-pressed position.
	 */
	public interface OnMapLongClickListener {

	    /**
	     * Called when the map is long-pressed.
	     *
	     * @param point
	     *            The position long-pressed.
	     */
	    void onMapLongClick(LatLng point);
	}

	/**
	 * Set via AnMap.setOnMapModeChangedListener; mode is the mode now in effect.
	 */
	public interface OnMapModeChangedListener {

	    /**
	     *Fires when mapMode is changed.
	     *
	     * @param mode
	     *            This is the mapMode now.
	     */
	    void onMapModeChanged(MapMode mode);
	}

	/**
	 * Set via AnMap.setOnMapScrollListener; scrolling and its end are separate callbacks.
	 */
	public interface OnMapScrollListener {

	    /**
	     * Called when the map is scrolled.
	     */
	    void onScroll();

	    /**
	     * Called when the map is scrolled end.
	     */
	    void onScrollEnd();
	}

	/**
	 * Set via AnMap.setOnMarkerClickListener; unlike the other marker callbacks it returns a boolean.
	 */
	public interface OnMarkerClickListener {

	    /**
	     * Fired when a marker is clicked.
	     *
	     * @param marker
	     *            That was clicked
	     */
	    boolean onMarkerClick(Marker marker);
	}

	/**
	 * Set via AnMap.setOnMarkerDragListener; one drag goes through start, then drag while moving, then
	 * end at the final position.
	 */
	public interface OnMarkerDragListener {

	    /**
	     * The marker is being dragged.
	     *
	     * @param marker
	     *            The marker being dragged.
	     */
	    void onMarkerDrag(Marker marker);

	    /**
	     * The marker has been moved to its final position on the map.
	     *
	     * @param marker
	     *            The marker that has been moved.
	     */
	    void onMarkerDragEnd(Marker marker);

	    /**
	     * The marker is starting to be dragged.
	     *
	     * @param marker
	     *            The marker that the user has started dragging.
	     */
	    void onMarkerDragStart(Marker marker);
	}

	/**
	 * Set via AnMap.setOnMarkerInfoWindowClickListener; marker owns the tapped info window.
	 */
	public interface OnMarkerInfoWindowClickListener {

	    /**
	     * Fires when a marker's info window is clicked.
	     *
	     * @param marker
	     *            The marker of the info window being clicked.
	     */
	    void onInfoWindowClick(Marker marker);
	}

	/**
	 * Receives an android.location.Location, not the model LatLng used by the other callbacks.
	 */
	public interface OnMyLocationChangeListener {

	    /**
	     * Called when my location changes.
	     *
	     * @param location
	     *            The new location
	     */
	    void onMyLocationChange(Location location);
	}

	/**
	 * Set via AnMap.setOnPoiClickListener; receives the clicked Poi model object.
	 */
	public interface OnPoiClickListener {

	    /**
	     * Fires when a poi is clicked.
	     *
	     * @param poi
	     *            {@link Poi} being clicked.
	     */
	    void onPoiClick(Poi poi);
	}

	/**
	 * Set via AnMap.setOnTrafficAuthListener; the error codes here share their values with
	 * OnTrafficStatusListener and TrafficDataSource.
	 */
	public interface OnTrafficAuthListener {

	    /** 未知错误码 */
	    int UNKOWN = -1;

	    /** 无数据 */
	    int NO_DATA = 1;

	    /** 网络请求失败 */
	    int NET_FAILED = 2;

	    /** 鉴权超时 */
	    int NET_TIMEOUT = 3;

	    /**
	     * Same value as NET_REQUESTFAILED in OnTrafficStatusListener and TrafficDataSource.
	     */
	    int NET_REQUESTFAILED = 4;

	    /**
	     * 路况数据请求鉴权，正常状态回调方法 <br>
	     *
	     * @param info
	     *            路况鉴权信息
	     */
	    void onTrafficAuthResult(TrafficAuthInfo info);

	    /**
	     *
	     * 路况数据请求鉴权，错误状态回调方法 <br>
	     *
	     * @param status
	     *            错误状态代码<br>
	     *            无数据{@link #NO_DATA NO_DATA}<br>
	     *            网络请求失败{@link #NET_FAILED NET_FAILED}<br>
	     *            网络请求超时{@link #NET_TIMEOUT NET_TIMEOUT}<br>
	     *            未知错误{@link #UNKOWN UNKOWN}<br>
	     *
	     */
	    void onTrafficAuthError(int status);

	}

	/**
	 * Set via AnMap.setOnTrafficEnabledListener; enabled is the traffic layer's new state.
	 */
	public interface OnTrafficEnabledListener {

	    /**
	     * 实时路况图层开关事件回调方法
	     * @param enabled 实时路况图层开放状态
	     */
	    void onTrafficEnabled(boolean enabled);
	}

	/**
	 * Added and removed through AnMap, so several listeners may be registered at once.
	 */
	public interface OnTrafficFlowUpdatedListener {

	    /**
	     * 路况数据更新回调方法 <br>
	     */
	    void onTrafficFlowUpdated(TrafficFlow trafficFlow);
	}

	public interface OnTrafficIncidentClickListener {

	    /**
	     * Raw List; the element type is whatever the map delegate supplies.
	     */
	    void onTrafficIncidentClick(List incidents);
	}

	/**
	 * Added and removed through AnMap; receives a raw List of incidents.
	 */
	public interface OnTrafficIncidentUpdatedListener {

	    /**
	     * 热点信息更新回调方法<br>
	     *
	     * @param incidents
	     * 			热点事件信息列表
	     *
	     */
	    void onTrafficIncidentUpdated(List incidents);
	}

	/**
	 * Codes 1 to 4 and -1 match OnTrafficAuthListener; only this interface adds UPDATED, 5.
	 */
	public interface OnTrafficStatusListener {

	    /** 无数据 */
	    int NO_DATA = 1;

	    /** 网络请求失败 */
	    int NET_FAILED = 2;

	    /** 网络请求超时 */
	    int NET_TIMEOUT = 3;

	    /** 网络请求异常 */
	    int NET_REQUESTFAILED = 4;

	    /** 数据更新成功 */
	    int UPDATED = 5;

	    /** 未知错误码 */
	    int UNKOWN = -1;

	    /**
	     * 实时路况数据状态回调方法<br>
	     *
	     * @param resultCode
	     *            状态码
	     */
	    void onTrafficStatus(int resultCode);

	}

	/**
	 * Zoom-in and zoom-out availability are reported separately, so either can change alone.
	 */
	public interface OnZoomEnabledListener {

	    /**
	     * ZoomInEnable
	     * @param isEnabled
	     *            是否可放大
	     */
	    void onZoomInEnabled(boolean isEnabled);
	    /**
	     * ZoomOutEnable
	     * @param isEnabled
	     *            是否可缩小
	     */
	    void onZoomOutEnabled(boolean isEnabled);
	}

	public interface SnapshotReadyCallback {

	    /**
	     * Used by the asynchronous AnMap.snapshot overloads; the synchronous one returns the Bitmap
	     * directly.
	     */
	    void onSnapshotReady(Bitmap snapshot);
	}

	/**
	 * Passed to AnMap.setTrafficDataSource; codes match the status listener, except success here is 0,
	 * not UPDATED 5.
	 */
	public static class TrafficDataSource {
	    public static final int NET_FAILED = 2;
	    public static final int NET_REQUESTFAILED = 4;
	    public static final int NET_TIMEOUT = 3;
	    public static final int NO_DATA = 1;
	    public static final int SUCCESS = 0;
	    public static final int UNKOWN = -1;
	    public byte[] data;
	    public int resultCode;
	    public TrafficDataSource(int resultCode, byte[] data) {
	        this.resultCode = resultCode;
	        this.data = data;
	    }
	}
}
