/*
 * Stand-in for the native engine behind MidDetourRegion (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidDetourRegion;

import org.robolectric.annotation.Implements;

@Implements(MidDetourRegion.class)
public class ShadowMidDetourRegion {
}
