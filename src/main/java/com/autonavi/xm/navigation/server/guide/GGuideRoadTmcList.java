/*
 * Holds a tmc list for a guide route: total distance, the car's index and its distance from the
 * start, a two-column table of destination distances, an item count and an array of GGuideRoadTmc
 * items. All three constructors fill the same public fields. The third takes the destination
 * distances as one flat int array and rebuilds the two-column table from it, so both entry paths
 * leave nDestDisFromStart in the same shape.
 */
package com.autonavi.xm.navigation.server.guide;

import com.autonavi.navigation.api.internal.core.util.LogUtils;

public class GGuideRoadTmcList
{

    /**
     * Leaves every int at 0 and both arrays null, so code reading nDestDisFromStart or pItem must
     * handle null.
     */
    public GGuideRoadTmcList()
    {
    	nTotalDis = 0;
    	nCarIndex = 0;
    	nCarDisFromStart = 0;
    	nDestDisFromStart = null; 
    	nNumberOfItem = 0;
    	pItem = null;
    }
    
    public GGuideRoadTmcList(int nTotalDis, int nCarIndex, int nCarDisFromStart, int nDestDisFromStart[][], int nNumberOfItem, GGuideRoadTmc pItem[])
    {
    	LogUtils.debug("tmc", "GGuideRoadTmcList1 000");
        this.nTotalDis = nTotalDis;
        this.nCarIndex = nCarIndex;
        this.nCarDisFromStart = nCarDisFromStart;
        this.nDestDisFromStart = nDestDisFromStart;
        this.nNumberOfItem = nNumberOfItem;
        this.pItem = pItem;
        LogUtils.debug("tmc", "GGuideRoadTmcList1 111");
    }
    
    public GGuideRoadTmcList(int nTotalDis, int nCarIndex, int nCarDisFromStart, int flatDestDis[], int nNumberOfItem, GGuideRoadTmc pItem[])
    {
    	// A null flatDestDis throws NullPointerException here, before any field is set.
    	LogUtils.debug("tmc", "GGuideRoadTmcList2 000: %d"+flatDestDis.length/2);
        this.nTotalDis = nTotalDis;
        this.nCarIndex = nCarIndex;
        this.nCarDisFromStart = nCarDisFromStart;
        // the flat array holds consecutive pairs, one pair per destination
        int[][] destDis = new int[flatDestDis.length/2][2];
        LogUtils.debug("tmc", "GGuideRoadTmcList2 111");
        // For flatDestDis {10,20,30,40,50}, length 5 / 2 gives 2 rows, {10,20} and {30,40}; an odd
        // trailing element is dropped by the integer division.
        for(int pair = 0; pair < destDis.length; pair++) 
        {
        	destDis[pair][0] = flatDestDis[pair*2+0];
        	destDis[pair][1] = flatDestDis[pair*2+1];
        }
        LogUtils.debug("tmc", "GGuideRoadTmcList2 222");
        this.nDestDisFromStart = destDis;
        this.nNumberOfItem = nNumberOfItem;
        this.pItem = pItem;
        LogUtils.debug("tmc", "GGuideRoadTmcList2 333");
    }

    public int nTotalDis;
    public int nCarIndex;
    public int nCarDisFromStart;
    public int nDestDisFromStart[][] = null;  
    /**
     * Stored as given; no constructor checks it against pItem's length.
     */
    public int nNumberOfItem;
    public GGuideRoadTmc pItem[] = null;
}
