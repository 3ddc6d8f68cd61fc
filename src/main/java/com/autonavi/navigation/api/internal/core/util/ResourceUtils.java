package com.autonavi.navigation.api.internal.core.util;

import android.content.Context;

/** TODO map: maps the engine's icon ids to drawable resources. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDefaultResourceId(Context context, int id) {
        throw new UnsupportedOperationException("TODO map");
    }

    public static int getResourceId(Context context, int id) {
        throw new UnsupportedOperationException("TODO map");
    }
}
