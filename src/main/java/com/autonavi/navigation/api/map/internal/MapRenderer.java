package com.autonavi.navigation.api.map.internal;

import javax.microedition.khronos.egl.EGLContext;

/** TODO map */
public abstract class MapRenderer {
    public static MapRenderer getInstance() {
        throw new UnsupportedOperationException("TODO map");
    }

    public abstract EGLContext getEglContext();

    public abstract int getTexture();
}
