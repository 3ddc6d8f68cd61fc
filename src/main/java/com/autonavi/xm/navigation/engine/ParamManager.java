/*
 * Keeps the engine parameters in an in-memory EnumMap keyed by GParam and shared through one
 * instance. Booleans are stored as 1 or 0, and any non-zero value reads back as true. A parameter
 * that was never set returns the default the caller passes.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GParam;

import java.util.EnumMap;
import java.util.Map;

/**
 * The engine's parameters. No native call backs them, so the values are held here in memory.
 */
public class ParamManager {
    private static final ParamManager INSTANCE = new ParamManager();

    /**
     * Lives only in memory, so every value starts unset in each new process.
     */
    private final Map<GParam, Integer> values = new EnumMap<GParam, Integer>(GParam.class);

    private ParamManager() {
    }

    public static ParamManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setIntParam(GParam param, int value) {
        values.put(param, value);
        return true;
    }

    public synchronized boolean setBooleanParam(GParam param, boolean value) {
        return setIntParam(param, value ? 1 : 0);
    }

    public synchronized int getIntParam(GParam param, int defaultValue) {
        final Integer value = values.get(param);
        return value == null ? defaultValue : value;
    }

    public synchronized boolean getBooleanParam(GParam param, boolean defaultValue) {
        // A stored 5 reads as true; an unset parameter with default true is looked up as 1 and
        // gives true.
        return getIntParam(param, defaultValue ? 1 : 0) != 0;
    }
}
