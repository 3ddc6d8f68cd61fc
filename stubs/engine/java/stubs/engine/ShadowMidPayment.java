/*
 * Stand-in for the native engine behind MidPayment (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidPayment;

import org.robolectric.annotation.Implements;

@Implements(MidPayment.class)
public class ShadowMidPayment {
}
