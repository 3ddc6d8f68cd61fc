/*
 * Wraps a long handle in a holder whose single field is final.
 */
package com.autonavi.xm.navigation.server.guide;

public class GHGuideRoute
{
    public GHGuideRoute(long hGuideRoute)
    {
        this.hGuideRoute = hGuideRoute;
    }

    public final long hGuideRoute;
}
