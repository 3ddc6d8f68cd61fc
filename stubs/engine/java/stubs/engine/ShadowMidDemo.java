/*
 * Stand-in for the native engine behind MidDemo (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidDemo;

import org.robolectric.annotation.Implements;

@Implements(MidDemo.class)
public class ShadowMidDemo {
}
