package com.autonavi.navigation.api.map.internal;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * The renderer that the map would draw with. No GL surface renders the map here: it has no EGL
 * context and no texture (0).
 */
public class MapRenderer {
    private static final MapRenderer INSTANCE = new MapRenderer();

    private MapRenderer() {
    }

    public static MapRenderer getInstance() {
        return INSTANCE;
    }

    public EGLContext getEglContext() {
        return EGL10.EGL_NO_CONTEXT;
    }

    public int getTexture() {
        return 0;
    }
}
