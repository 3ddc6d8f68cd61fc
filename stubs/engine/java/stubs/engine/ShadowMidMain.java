/*
 * Stand-in for the native engine behind MidMain (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidMain;

import org.robolectric.annotation.Implements;

@Implements(MidMain.class)
public class ShadowMidMain {
}
