package com.autonavi.navigation.api.guide.model;

/**
 * 核心诱导信息实体<br/>
 * Core induction information entity
 */
public class TurnByTurnInfo {
    /**
     * 诱导信息类型<br/>
     * Induced information type
     */
    public TurnByTurnType type;
    /**
     * 当前导航点位置的路口类型<br/>
     * Intersection Type of Current Navigation Point Location
     */
    public CrossType crossType;
    /**
     * 车辆当次将要行驶路口到下一路口之间路线<br/>
     */
    public int[] angleIds;
    /**
     * 车辆当次将要据行驶路口之后的下一个路口类型<br/>
     */
    public CrossType nextCrossType;
    /**
     * 车辆当次行驶路口到下一路口之间的路线<br/>
     */
    public int[] nextAngleIds;
    /**
     * 车辆当次据行驶路口之后的下一个路口方位<br/>
     */
    public int turnId;
    /**
     * 车辆当次将要行驶路口到下一路口之间的路线，起点处是否有路<br/>
     */
    public int existRoadAngleId;
    /**
     * 车辆当次将要行驶路口到下一路口之间的路线，终点处是否有路<br/>
     */
    public int nextExistRoadAngleId;
    /**
     * 距离路口距离<br/>
     * Distance from Guidance to Intersection
     */
    public int nextNodeDis;
    /**
     * 下一诱导道路名称<br/>
     * Next Road Name
     */
    public String nextRoadName;
    /**
     * 当前诱导道路名称<br/>
     * Current Road Name
     */
    public String currentRoadName;
    /**
     * 车道图标<br/>
     * The lane ids
     */
    public byte[] laneIds;
    /**
     * Left lane flag, see <code>{@link TurnByTurnInfo#laneIds}</code>.
     */
    public byte laneLeftFlag;
    /**
     * Right lane flag, see <code>{@link TurnByTurnInfo#laneIds}</code>.
     */
    public byte laneRightFlag;
    /**
     * 当前行驶方向<br/>
     */
    public int runningDirect;
    /**
     * 目的地方向<br/>
     */
    public int destinationDirect;

    /**
     * tbtAngleIds fills angleIds, and laneLeft and laneRight fill laneLeftFlag and laneRightFlag.
     * Arrays are kept by reference, not copied, so later changes by the caller show through. Any
     * reference argument may be null.
     */
    public TurnByTurnInfo(TurnByTurnType type, CrossType crossType,
            int[] tbtAngleIds, CrossType nextCrossType, int[] nextAngleIds,
            int turnId, int existRoadAngleId, int nextExistRoadAngleId,
            int nextNodeDis, String nextRoadName, String currentRoadName,
            byte[] laneIds, byte laneLeft, byte laneRight, int runningDirect,
            int destinationDirect) {
        this.type = type;
        this.crossType = crossType;
        this.angleIds = tbtAngleIds;
        this.nextCrossType = nextCrossType;
        this.nextAngleIds = nextAngleIds;
        this.turnId = turnId;
        this.existRoadAngleId = existRoadAngleId;
        this.nextExistRoadAngleId = nextExistRoadAngleId;
        this.nextNodeDis = nextNodeDis;
        this.nextRoadName = nextRoadName;
        this.currentRoadName = currentRoadName;
        this.laneIds = laneIds;
        this.laneLeftFlag = laneLeft;
        this.laneRightFlag = laneRight;
        this.runningDirect = runningDirect;
        this.destinationDirect = destinationDirect;
    }

    /**
     * 是否可以继续诱导<br/>
     * Can you continue to guide<br/>
     * true: can continue to guide<br/>
     * false: unable to continue guidance<br/>
     */
    public boolean isContinueGuiding() {
        // Returns false when nextAngleIds is null or empty; a single element is enough for true.
        // No other field is consulted.
        return nextAngleIds != null && nextAngleIds.length != 0;
    }

}
