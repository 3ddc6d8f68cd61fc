package com.autonavi.navigation.api.map;

import android.os.Message;

/**
 * <pre>
 * 对地图视图进行修改的声明,用来是定义地图的中心点，缩放级别、朝向、俯仰.<br>
 * 若要构造 CameraUpdate , 需要使用 {@link CameraUpdateFactory} 类.
 * </pre>
 *
 */

public final class CameraUpdate {
    private final Message message;

    /**
     * Package-private, so only CameraUpdateFactory creates instances. The Message reference is
     * kept as given.
     */
    CameraUpdate(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return this.message;
    }
}
