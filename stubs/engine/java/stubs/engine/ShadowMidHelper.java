/*
 * Stand-in for the native engine behind MidHelper (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidHelper;

import org.robolectric.annotation.Implements;

@Implements(MidHelper.class)
public class ShadowMidHelper {
}
