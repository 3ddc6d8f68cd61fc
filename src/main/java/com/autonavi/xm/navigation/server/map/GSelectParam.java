/*
 * Holds a selection request: a view type, a map position and an int command code; the full
 * constructor stores each argument unchanged.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 选择参数
 *
 */
public class GSelectParam
{
    /**
     * View的类型
     */
    public GMapViewType		eViewType;
    /**
     * 屏幕(Map)坐标
     */
    public GCoord			pos;
    /**
     * 命令类型
     */
    public int				eCmd;

    public GSelectParam()
    {
    }

    public GSelectParam(GMapViewType eViewType, GCoord pos, int eCmd)
    {
        this.eViewType = eViewType;
        this.pos = pos;
        this.eCmd = eCmd;
    }
}
