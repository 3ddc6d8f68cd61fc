/*
 * Holds a count and an array of GPathStatisticInfo; the count is stored as given and not checked
 * against the array length.
 */
package com.autonavi.xm.navigation.server.guide;

public class GPathStatisticList
{

    public GPathStatisticList()
    {
    }

    public GPathStatisticList(int nNumberOfStat, GPathStatisticInfo pPathStat[])
    {
        this.nNumberOfStat = nNumberOfStat;
        this.pPathStat = pPathStat;
    }

    public int nNumberOfStat;
    public GPathStatisticInfo pPathStat[];
}
