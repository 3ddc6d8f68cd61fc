/*
 * Re-exposes the guide impl package's delegate contract in this package and adds nothing to it.
 */
package com.autonavi.navigation.api.guide.delegate;

public interface GuideManagerDelegate extends com.autonavi.navigation.api.guide.impl.GuideManagerDelegate {
}
