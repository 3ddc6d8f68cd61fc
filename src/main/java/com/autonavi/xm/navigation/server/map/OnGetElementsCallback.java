package com.autonavi.xm.navigation.server.map;

import java.nio.ByteBuffer;

/**
 * 
 * <p>Title: OnGetElementsCallback.java</p>
 * <p>Description: 获取GL标绘要素的回调接口</p>
 */
public interface OnGetElementsCallback {

    /**
     * 获取具体事件通知<br>
     */
    public ByteBuffer onGetElements();
}
