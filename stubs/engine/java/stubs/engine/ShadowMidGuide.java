/*
 * Stand-in for the native engine behind MidGuide (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidGuide;

import org.robolectric.annotation.Implements;

@Implements(MidGuide.class)
public class ShadowMidGuide {
}
