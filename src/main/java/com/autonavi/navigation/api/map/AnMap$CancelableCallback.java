package com.autonavi.navigation.api.map;

/**
 * Passed to animateCamera to learn whether the animation finished or was cancelled.
 */
public interface AnMap$CancelableCallback {

    /**
     * 取消动画回调方法<br>
     */
    void onCancel();

    /**
     * 完成动画回调方法<br>
     */
    void onFinish();
}
