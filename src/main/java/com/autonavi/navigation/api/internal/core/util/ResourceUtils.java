package com.autonavi.navigation.api.internal.core.util;

import android.content.Context;

/**
 * Maps the engine's icon ids to drawable resources: the icon with id n is the drawable named
 * "map_icon_n"; the default icon of any id is "map_icon_default". 0 when the package has none.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDefaultResourceId(Context context, int id) {
        final int resId = getResourceId(context, id);
        return resId != 0 ? resId : context.getResources().getIdentifier("map_icon_default", "drawable", context.getPackageName());
    }

    public static int getResourceId(Context context, int id) {
        return context.getResources().getIdentifier("map_icon_" + id, "drawable", context.getPackageName());
    }
}
