/*
 * Pairs a list count with an int array of admin codes, both stored as given with no length check.
 */
package com.autonavi.xm.navigation.server.guide;

public class GRouteErrorInfo
{

    public GRouteErrorInfo()
    {
    }

    public GRouteErrorInfo(int nNumberOfList, int pAdminCodeList[])
    {
        this.nNumberOfList = nNumberOfList;
        this.pAdminCodeList = pAdminCodeList;
    }

    public int nNumberOfList;
    public int pAdminCodeList[];
}
