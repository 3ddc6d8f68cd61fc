/*
 * Stand-in for the native engine behind MidLocation (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidLocation;

import org.robolectric.annotation.Implements;

@Implements(MidLocation.class)
public class ShadowMidLocation {
}
