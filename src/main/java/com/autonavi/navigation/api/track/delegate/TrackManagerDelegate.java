/*
 * Empty interface for the track manager's delegate; it declares no methods.
 */
package com.autonavi.navigation.api.track.delegate;

public interface TrackManagerDelegate {
}
