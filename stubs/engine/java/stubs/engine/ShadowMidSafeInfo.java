/*
 * Stand-in for the native engine behind MidSafeInfo (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidSafeInfo;

import org.robolectric.annotation.Implements;

@Implements(MidSafeInfo.class)
public class ShadowMidSafeInfo {
}
