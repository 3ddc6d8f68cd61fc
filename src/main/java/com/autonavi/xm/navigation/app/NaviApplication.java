package com.autonavi.xm.navigation.app;

import android.app.Application;

/**
 * Base of the navigation applications. The application class of the app (T7LAApplication) extends
 * it and adds the engine start-up and shut-down.
 */
public class NaviApplication extends Application {
}
