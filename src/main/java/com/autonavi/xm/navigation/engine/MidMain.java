package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDataDirInfo;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVerCheckResult;
import com.autonavi.xm.navigation.server.GVersion;
import com.autonavi.xm.navigation.server.poi.GPoiBlCallback;

/** gate path */
public class MidMain
{
    /** initialize engine, need exec before using engine
    @param sConfigPath config file and data file path   
    @return 0-succeed others-failed
    */
    public static GStatus startup(String sConfigPath)
    {
        // An empty path is rejected like null, so the native startup never receives a zero-length
        // string.
        if(sConfigPath == null || sConfigPath.length() <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            // The native int code is mapped through GStatus.valueOf. Every wrapper in this class
            // reports its result this way.
            return GStatus.valueOf(native_GDMID_Startup(sConfigPath));
        }
    }

    /** unintialize engine, need exec in ending    
    @return 0-succeed others-failed
    */
    public static GStatus cleanup()
    {
        return GStatus.valueOf(native_GDMID_Cleanup());
    }
    
    /** control feature switch 
    @param uChoose feature id
    @param bStatus switch
    @return 0-succeed others-failed
    */
    static GStatus setAdareaDataStatus(int uChoose,boolean bStatus)
    {
        // Both the feature id and the switch go to the native side as given, with no range check
        // here.
        return GStatus.valueOf(native_GDMID_SetAdareaDataStatus(uChoose,bStatus));
    }
    
    /** get map file list at certain authorize level.
        @param sDataPath data directory;
        @param nList: Authorize Level
        @param pInfoArr  Information of map data;
        @param nArrSize Max Map number of pInfoArr;
        @param pnMapCount map's real number.
        
    @return 0-succeed others-failed
    */
    public static GStatus getAdareaDirList(String sDataPath, int nList, GDataDirInfo[] pInfoArr, int nArrSize, int[] pnMapCount)
    {
        // Both arrays are out-parameters and need at least one slot, or the call returns
        // GD_ERR_INVALID_PARAM without reaching native code. nArrSize is passed separately and is
        // not compared with pInfoArr.length here.
        if(sDataPath == null || pInfoArr == null ||pInfoArr.length == 0 || pnMapCount == null || pnMapCount.length == 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetAdareaDirList(sDataPath, nList, pInfoArr, nArrSize, pnMapCount));
        }
    }
    
    /** check if item data is opened
        @param uChoose feature id 
        @param strData data source    
        @return 0-succeed others-failed
    */
    static GStatus getAdareaDataFlag(String strData, int uChoose,boolean[] bOpen)
    {
        // bOpen is an out-parameter, so a one-element array is the smallest accepted. uChoose is
        // not range-checked.
        if(strData == null || bOpen == null || bOpen.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetAdareaDataFlag(strData,uChoose,bOpen));
        }
    }
    
    /** check if item data is existing and available
        @param strData data source    
        @return 0-succeed(exist and available)  others-failed(not exist or not available)
    */
    static GStatus isGlobalDataAvailable(String strData,boolean[] bOpen)
    {
        // Same guard as getAdareaDataFlag: a null source or an empty bOpen fails before the native
        // call.
        if(strData == null || bOpen == null || bOpen.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_IsGlobalDataAvailable(strData,bOpen));
        }
    }
    
    /** get map data version
    @param pVersion map version;  
    @param strData data source    
    @return 0-succeed  others-failed
    */
    public static GStatus getMapVersion(String strData,GVersion[] pVersion)
    {
        // Only pVersion is checked here. strData is passed to the native side as given.
        if(pVersion == null || pVersion.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapVersion(strData,pVersion));
        }
    }
    
    /** get lon/lat by sp (POI ID)
    @param szSP POI ID
    @param pCoord output coordinate
    @return 0-succeed  others-failed
    */    
    static GStatus spToGeoCoord(String szSP,GCoord[] pCoord)
    {
        // For pCoord only null is rejected here; its length is not checked.
        if(szSP == null || pCoord == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_SPToGeoCoord(szSP,pCoord));
        }
    }
    
    /** get sp (id) by lon/lat
    @param Coord coordinate
    @param pSP POI ID
    @param uRadius search radius
    @return 0-succeed  others-failed
    */    
    static GStatus geoCoordToSP(GCoord Coord,String[] pSP, int uRadius)
    {
        if(Coord == null || pSP == null || pSP.length==0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            // The coordinate is split into x then y, which the native side takes as lon then lat.
            return GStatus.valueOf(native_GDMID_GeoCoordToSP(Coord.x, Coord.y,pSP,uRadius));
        }
    }
    
    /** get map distance by lon/lat
        @param ptA lon/lat A
        @param ptB lon/lat B    
        @param pDist distance
        @return 0-succeed  others-failed
    */
    public static GStatus calcDistance(GCoord ptA, GCoord ptB,int[] pDist)
    {
        // Only pDist is checked here. The points go as A lon, A lat, B lon, B lat.
        if(pDist == null || pDist.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_CalcDistance(ptA.x, ptA.y, ptB.x, ptB.y,pDist));
        }
    }
    
    /**
    比较离线数据包的版本与内核版本

    @param [in] pDataVersion: 离线数据包的版本信息，不能为空
    @param [in] pRuntimeVersion: 内核运行时的SDK版本信息, 不能为空
    @param [out] euCheckRet: 数据版本检查的结果, 不能为空
    @return 成功返回GD_ERR_OK
    */
    static GStatus compareEngineMapVersion(GVersion pDataVersion, GVersion pRuntimeVersion, GVerCheckResult[] euCheckRet)
    {
        if(pDataVersion == null ||pRuntimeVersion == null ||  euCheckRet == null || euCheckRet.length<= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            // The native side writes an int result into this one-slot local array. It becomes a
            // GVerCheckResult only after a successful call.
            int[] nCheckRet = new int[1];
            // Each GVersion is flattened into nData1..nData4, data version first and runtime
            // version second. Swapping the two groups swaps the sides of the comparison.
            GStatus uReturn = GStatus .valueOf(native_GDMID_EngineMapVerCompare(pDataVersion.nData1, pDataVersion.nData2,
                    pDataVersion.nData3, pDataVersion.nData4, pRuntimeVersion.nData1, pRuntimeVersion.nData2,
                    pRuntimeVersion.nData3, pRuntimeVersion.nData4, nCheckRet));
            // On failure euCheckRet[0] keeps whatever the caller put there, so the returned status
            // must be checked before reading it.
            if(uReturn == GStatus.GD_ERR_OK)
            {
                euCheckRet[0]= GVerCheckResult.valueOf(nCheckRet[0]);
            }
            return uReturn;
        }
    }
    
    /**
    比较两份离线数据的版本

    @param [in] pDataVersion1: 第一份离线数据包的版本信息，不能为空
    @param [in] pDataVersion2: 第二份离线数据包的版本信息，不能为空
    @param [out] euCheckRet: 数据版本检查的结果, 不能为空
    @return 成功返回GD_ERR_OK
    */
    static GStatus compareMapMapVersion(GVersion pDataVersion1, GVersion pDataVersion2, GVerCheckResult[] euCheckRet)
    {
        if(pDataVersion1 == null ||pDataVersion2 ==null || euCheckRet == null || euCheckRet.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            // Same out-parameter pattern as compareEngineMapVersion: the int result is converted
            // only on success.
            int[] nCheckRet = new int[1];
            // First package's four fields, then the second's. The order decides which side is
            // which.
            GStatus uReturn = GStatus.valueOf(native_GDMID_MapMapVerCompare(pDataVersion1.nData1, pDataVersion1.nData2,
                    pDataVersion1.nData3, pDataVersion1.nData4, pDataVersion2.nData1, pDataVersion2.nData2,  
                    pDataVersion2.nData3, pDataVersion2.nData4, nCheckRet));
            
            if(uReturn == GStatus.GD_ERR_OK)
            {
                euCheckRet[0]= GVerCheckResult.valueOf(nCheckRet[0]);
            }
            return uReturn;
        }        
    }
            
    /**
     查询离线数据的资源包版本信息

    @param [in] sPath:是资源包的所在路径信息
    @param [out] pDataVersion:是版本信息结构
    @return 成功返回GD_ERR_OK
    */
    public static GStatus getResourceVersion(String sPath, GVersion[] pDataVersion)
    {
        // sPath is not checked and is passed through as given.
        if(pDataVersion == null ||  pDataVersion.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetResourceVersion(sPath, pDataVersion));
        }
    }
    
    /**
    查询导航内核的版本信息

    @param [out] pDataVersion:是版本信息结构
    @return 成功返回GD_ERR_OK
    */
    public static GStatus getEngineVersion(GVersion[] pDataVersion)
    {
        if(pDataVersion == null ||  pDataVersion.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetEngineVersion(pDataVersion));
        }
        
    }


   /**
    * Each native call returns a raw int status, which the wrappers above convert with
    * GStatus.valueOf.
    */
   private static native int native_GDMID_Startup(String sConfigPath);
   private static native int native_GDMID_Cleanup();
   private static native int native_GDMID_SetAdareaDataStatus(int uChoose,boolean bStatus);
   private static native int native_GDMID_GetAdareaDirList(String sDataPath, int nList, GDataDirInfo[] pInfoArr, int nArrSize, 
           int[] pnMapCount);
   private static native int native_GDMID_GetAdareaDataFlag(String strData, int uChoose,boolean[] bOpen);
   private static native int native_GDMID_IsGlobalDataAvailable(String strData,boolean[] bOpen);
   private static native int native_GDMID_GetMapVersion(String strData,GVersion[] pVersion);
   private static native int native_GDMID_SetCallbackFun(GPoiBlCallback CallbackFun);
   private static native int native_GDMID_SPToGeoCoord(String szSP,GCoord[] pCoord);
   private static native int native_GDMID_GeoCoordToSP(int nLon, int  nLat,String[] pSP, int uRadius);
   private static native int native_GDMID_WGSToGDCoord(int nLon, int nLat,GCoord[] pCoord);
   private static native int native_GDMID_CalcDistance(int nALon, int nALat, int nBLon, int  nBLat,int[] pDist);
   private static native int native_GDMID_EngineMapVerCompare(int nEngineData1, int nEngineData2,int nEngineData3, int nEngineData4, int nMapData1, int nMapData2, int nMapData3, int nMapData4,int[] euCheckRet);
   private static native int native_GDMID_GetResourceVersion(String sPath, GVersion[] pDataVersion);
   private static native int native_GDMID_GetEngineVersion(GVersion[] pDataVersion);
   
   private static native int native_GDMID_MapMapVerCompare(int nMapData1, int nMapData2,int nMapData3, int nMapData4,int nMap2Data1, int nMap2Data2, int nMap2Data3, int nMap2Data4,int[] euCheckRet);
}
