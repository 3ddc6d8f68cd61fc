/*
 * Holds four ints: a flag, a type, a speed and a distance, set only through the single
 * constructor.
 */
package com.autonavi.xm.navigation.server.guide;

public class GSafetyData
{

    public GSafetyData(int nFlag, int nType, int nSpeed, int nDistance)
    {
        this.nFlag = nFlag;
        this.nType = nType;
        this.nSpeed = nSpeed;
        this.nDistance = nDistance;
    }

    public int nFlag;
    public int nType;
    public int nSpeed;
    public int nDistance;
}
