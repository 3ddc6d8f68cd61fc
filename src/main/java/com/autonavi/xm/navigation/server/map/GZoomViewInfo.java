package com.autonavi.xm.navigation.server.map;

/**
 * 视野恢复信息
 */
public class GZoomViewInfo {

    /** 视野方式 */
    public GZoomViewType eViewType;
    /** turnID */
    public int nTurnID;
    /** 距离转向点距离 */
    public int nNextDis;
    /**
     * 
     * Description:构造函数<br>
     * <br>
     * @param eViewType
     * @param nTurnID
     * @param nNextDis
     */
    public GZoomViewInfo(int eViewType, int nTurnID, int nNextDis) {
        // Stores the enum looked up from the native int code, not the raw int.
        this.eViewType = GZoomViewType.valueOf(eViewType);
        this.nTurnID = nTurnID;
        this.nNextDis = nNextDis;
    }

}
