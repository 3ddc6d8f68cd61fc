package com.autonavi.navigation.api.internal.a.a;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class f {
    private f() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
