package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GParam;

/** TODO map: the engine's parameters. */
public abstract class ParamManager {
    public static ParamManager getInstance() {
        throw new UnsupportedOperationException("TODO map");
    }

    public abstract boolean setIntParam(GParam param, int value);

    public abstract boolean setBooleanParam(GParam param, boolean value);
}
