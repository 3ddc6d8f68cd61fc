/*
 * Stand-in for the native engine behind MidTmc (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidTmc;

import org.robolectric.annotation.Implements;

@Implements(MidTmc.class)
public class ShadowMidTmc {
}
