package com.autonavi.navigation.api.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.autonavi.navigation.api.map.internal.ViewDelegate;
import com.autonavi.navigation.api.map.internal.ViewDelegateImpl;

/**
 * <pre>
 * 一个将{@link AnMap}暴露给Android应用程序开发人员的视图。<br>
 * <p>
 * {@link MapView}是{@link AnMap}对象的容器。<br>
 * 通过{@link MapView#getMap()}获得{@link AnMap}的实例.<br>
 * </p>
 * <p>
 * <b>要注意的是:</b> 在Activity的生命周期中，当Activity方法被触发时，必须调用MapView的匹配方法,
 * 就像这样{@link #onCreate(Bundle)}, {@link #onResume()}, etc.
 * 否则结果将是不确定的。
 * </p>
 * </pre>
 *
 */
public class MapView extends FrameLayout {
    /**
     * Assigned in every constructor. The two public entry points differ only in where the options
     * come from.
     */
    private final ViewDelegate viewDelegate;

    private AnMap map;

    /**
     * <pre>
     * 用给定的{@link Context}构造一个{@link MapView}.
     * </pre>
     *
     * @param context 上下文
     */
    public MapView(final Context context) {
        // The cast picks the AttributeSet overload; a bare null would match both two-argument
        // constructors.
        this(context, (AttributeSet) null);
    }

    /**
     * <pre>
     * 从XML布局加载{@link MapView}时被系统调用.
     * </pre>
     */
    public MapView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When attrs is null, as from the one-argument constructor, createFromAttributes receives
        // null.
        viewDelegate = new ViewDelegateImpl(this, context, AnMapOptions.createFromAttributes(context, attrs));
    }

    /**
     * <pre>
     * 用指定的AnMapOptions构造MapView.
     * </pre>
     * <p/>
     *
     * @param context      上下文
     * @param anMapOptions 用于定制以下地图组件的AnMapOptions
     */
    public MapView(final Context context, final AnMapOptions anMapOptions) {
        super(context);

        // This path never reads XML attributes, so only the given anMapOptions configures the
        // delegate.
        viewDelegate = new ViewDelegateImpl(this, context, anMapOptions);
    }

    /**
     * <pre>
     * 返回underling {@link AnMap}项对象，首次调用时创建。
     * </pre>
     *
     * @return AnMap 地图管理类
     */
    public AnMap getMap() {
        if (null == map) {
            // Created on first call and cached. Later calls return the same AnMap, even after
            // onDestroy.
            map = new AnMap(viewDelegate.getMapDelegate());
        }
        return map;
    }

    /**
     * <pre>
     * 必须调用这，和activity的生命周期一致  Activity#onCreate(Bundle) method.
     * </pre>
     *
     * @param savedInstanceState Activity可以给你activity的存储状态。
     *                           如果你是在你没有状态的开始 {@code savedInstanceState == null}.
     */
    public final void onCreate(final Bundle savedInstanceState) {
        // A view gets no lifecycle callbacks of its own, so the host must forward each one. These
        // methods are final so subclasses cannot interpose.
        viewDelegate.onCreate(savedInstanceState);
    }

    /**
     * <pre>
     * 必须和activity的生命周期一致 Activity#onDestroy() method.
     * </pre>
     */
    public final void onDestroy() {
        // Forwarded as is, without a super call, because FrameLayout has no such lifecycle method.
        viewDelegate.onDestroy();
    }

    /**
     * <pre>
     * 必须和activity的生命周期一致 Activity#onLowMemory() method.
     * </pre>
     */
    public final void onLowMemory() {
        viewDelegate.onLowMemory();
    }

    /**
     * <pre>
     * 必须和activity的生命周期一致 Activity#onPause() method.
     * </pre>
     */
    public final void onPause() {
        viewDelegate.onPause();
    }

    /**
     * <pre>
     * 必须和activity的生命周期一致 Activity#onResume() method.
     * </pre>
     */
    public final void onResume() {
        viewDelegate.onResume();
    }

    /**
     * <pre>
     * 必须和activity的生命周期一致 Activity#onSaveInstanceState(Bundle) method.
     * </pre>
     *
     * @param outState 保存状态的Bundle，可在onCreate(Bundle)中恢复
     */
    public final void onSaveInstanceState(final Bundle outState) {
        // The delegate writes into outState directly, and the host restores it by passing the same
        // Bundle to onCreate.
        viewDelegate.onSaveInstanceState(outState);
    }
}
