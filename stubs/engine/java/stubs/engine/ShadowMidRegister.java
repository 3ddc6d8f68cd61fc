/*
 * Stand-in for the native engine behind MidRegister (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidRegister;

import org.robolectric.annotation.Implements;

@Implements(MidRegister.class)
public class ShadowMidRegister {
}
