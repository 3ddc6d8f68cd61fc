/*
 * Stand-in for the native engine behind MidFavorite (not here: the engine libraries).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidFavorite;

import org.robolectric.annotation.Implements;

@Implements(MidFavorite.class)
public class ShadowMidFavorite {
}
