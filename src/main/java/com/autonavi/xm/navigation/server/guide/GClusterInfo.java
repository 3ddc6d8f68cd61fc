/*
 * Bundles guidance data for one step: guidance and crossing types, guide shapes for this and the
 * next crossing, turn and angle IDs, distance to the next node, road names, and lane data with
 * left and right flags. It has only the full constructor, so every field is set at once.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 集群信息
 */
public class GClusterInfo
{
    /**
     * 引导信息类型
     * @see euGuideInfoType;
     */
    public GGuidanceInfoType euGuideInfoType;
    /**
     * 路口类型
     * @see euCrossType;
     */
    public GCrossType euCrossType;
    /**
     * 形状导航
     * @see GGuideShape
     */
    public GGuideShape stGuideShape;
    /**
     * 下一个路口类型
     * @see euNextCrossType;
     */
    public GCrossType euNextCrossType;
    /**
     * 下一个形状导航
     * @see GGuideShape
     */
    public GGuideShape stNextGuideShape;
    /**
     * 转向ID
     */
    public int nTurnId;
    /**
     * 全角ID
     */
    public int nExistAngleID;
    /**
     * 下个全角ID
     */
    public int nNextExistAngleID;
    /**
     * 下一节点距离
     */
    public int nNextNodeDis;
    /**
     * 下一个道路名称
     */
    public String szNextRoadName;
    /**
     * 当前道路名称
     */
    public String szCurrentRoadName;
    /**
     * Lane ID
     */
    public byte[] szLaneID;
    /**
     * n8LaneLeftFlag
     */
    public byte      n8LaneLeftFlag;
    /**
     * n8LaneRightFlag
     */
    public byte      n8LaneRightFlag;
    
    /**
     * 构造函数
     */
    public GClusterInfo(int euGuideInfoType,int euCrossType,GGuideShape stGuideShape,
  		  int euNextCrossType,GGuideShape stNextGuideShape, int nTurnId, int nExistAngleID, 
  		  int nNextExistAngleID, int nNextNodeDis, String szNext_road_name, 
  		  String szCurrent_road_name, byte[] szLaneID, byte n8LaneLeftFlag, byte n8LaneRightFlag) 
    { 
    	 // The three type codes are converted by ordinal through GGuidanceInfoType.valueOf and
    	 // GCrossType.valueOf, which index values() directly; a code outside 0 to 4 for guidance
    	 // or 0 to 9 for crossing throws ArrayIndexOutOfBoundsException before the object exists.
    	 this.euGuideInfoType = GGuidanceInfoType.valueOf(euGuideInfoType);
         this.euCrossType     = GCrossType.valueOf(euCrossType);
         this.stGuideShape = stGuideShape;
         this.euNextCrossType = GCrossType.valueOf(euNextCrossType);
         this.stNextGuideShape = stNextGuideShape;
         this.nTurnId = nTurnId;
         this.nExistAngleID = nExistAngleID;
         this.nNextExistAngleID = nNextExistAngleID;
         this.nNextNodeDis = nNextNodeDis;
         this.szNextRoadName = szNext_road_name;
         this.szCurrentRoadName = szCurrent_road_name;
         // The lane byte array and both shapes are kept by reference, not copied.
         this.szLaneID = szLaneID;
         this.n8LaneLeftFlag = n8LaneLeftFlag;
         this.n8LaneRightFlag = n8LaneRightFlag;
    }
}
