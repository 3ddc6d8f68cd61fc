/*
 * Stand-in for the native engine behind MidMap (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidMap;

import org.robolectric.annotation.Implements;

@Implements(MidMap.class)
public class ShadowMidMap {
}
