/*
 * Records path statistics as two parallel groups of figures, totals for the whole path and
 * remaining amounts. Each group holds distances split by charge, highway, circle and high, mid and
 * low classes, plus charge, toll gate and traffic light figures, and a single time value follows
 * both groups. The full constructor assigns all 21 arguments straight to fields in the same order.
 * Two swapped ints still compile, so argument order must match exactly. The empty constructor
 * leaves every field 0.
 */
package com.autonavi.xm.navigation.server.guide;

public class GPathStatisticInfo
{

    public GPathStatisticInfo()
    {
    }

    /**
     * Arguments are positional: the first ten are totals, the next ten the matching remaining
     * values in the same order, and the last is nTime.
     */
    public GPathStatisticInfo(int nTotalDis, int nTotalChargeDis, int nTotalHighwayDis, int nTotalCircleDis, int nTotalHighDis, int nTotalMidDis, int nTotalLowDis, int nTotalCharge, 
            int nTotalTollGate, int nTotalTrafficLight, int nRemainDis, int nRemainChargeDis, int nRemainHighwayDis, int nRemainCircleDis, int nRemainHighDis, int nRemainMidDis, 
            int nRemainLowDis, int nRemainCharge, int nRemainTollGate, int nRemainTrafficLight, int nTime)
    {
        this.nTotalDis = nTotalDis;
        this.nTotalChargeDis = nTotalChargeDis;
        this.nTotalHighwayDis = nTotalHighwayDis;
        this.nTotalCircleDis = nTotalCircleDis;
        this.nTotalHighDis = nTotalHighDis;
        this.nTotalMidDis = nTotalMidDis;
        this.nTotalLowDis = nTotalLowDis;
        this.nTotalCharge = nTotalCharge;
        this.nTotalTollGate = nTotalTollGate;
        this.nTotalTrafficLight = nTotalTrafficLight;
        this.nRemainDis = nRemainDis;
        this.nRemainChargeDis = nRemainChargeDis;
        this.nRemainHighwayDis = nRemainHighwayDis;
        this.nRemainCircleDis = nRemainCircleDis;
        this.nRemainHighDis = nRemainHighDis;
        this.nRemainMidDis = nRemainMidDis;
        this.nRemainLowDis = nRemainLowDis;
        this.nRemainCharge = nRemainCharge;
        this.nRemainTollGate = nRemainTollGate;
        this.nRemainTrafficLight = nRemainTrafficLight;
        this.nTime = nTime;
    }

    public int nTotalDis;
    public int nTotalChargeDis;
    public int nTotalHighwayDis;
    public int nTotalCircleDis;
    public int nTotalHighDis;
    public int nTotalMidDis;
    public int nTotalLowDis;
    public int nTotalCharge;
    public int nTotalTollGate;
    public int nTotalTrafficLight;
    /**
     * The remaining fields mirror the total fields one for one, in the same order.
     */
    public int nRemainDis;
    public int nRemainChargeDis;
    public int nRemainHighwayDis;
    public int nRemainCircleDis;
    public int nRemainHighDis;
    public int nRemainMidDis;
    public int nRemainLowDis;
    public int nRemainCharge;
    public int nRemainTollGate;
    public int nRemainTrafficLight;
    public int nTime;
}
