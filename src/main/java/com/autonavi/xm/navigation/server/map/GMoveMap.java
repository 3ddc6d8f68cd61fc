/*
 * Describes one map move: an operation and an offset from the current position.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 地图移动信息
 *
 */
public class GMoveMap
{
    /**
     * 动作
     */
    public GMoveMapOp   eOP;
    /**
     * 相对当前位置的偏移量
     */
    public GCoord       deltaCoord;

    public GMoveMap()
    {
    }

    /**
     * Maps the int through GMoveMapOp.valueOf, which gives null for codes outside 0 to 4.
     */
    public GMoveMap(int eOP, GCoord deltaCoord)
    {
        this.eOP = GMoveMapOp.valueOf(eOP);
        this.deltaCoord = deltaCoord;
    }

    public GMoveMap(GMoveMapOp eOP, GCoord deltaCoord)
    {
        this.eOP = eOP;
        this.deltaCoord = deltaCoord;
    }
}
