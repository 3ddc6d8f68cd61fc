/*
 * Implements the track delegate interface with an empty body and adds nothing.
 */
package com.autonavi.navigation.api.track.delegate;

public class TrackManagerDelegateImpl implements TrackManagerDelegate {}
