/*
 * Wraps a single long value in a final field that the only constructor sets.
 */
package com.autonavi.xm.navigation.server.map;

public class GHMapView{
    public GHMapView(long val)
    {
        hMapView = val;
    }
    
    public final long hMapView;
}
