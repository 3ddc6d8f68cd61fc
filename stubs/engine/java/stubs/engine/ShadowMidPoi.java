/*
 * Stand-in for the native engine behind MidPoi (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidPoi;

import org.robolectric.annotation.Implements;

@Implements(MidPoi.class)
public class ShadowMidPoi {
}
