/*
 * Static Java front for the native POI and administrative-area engine; the class has no fields of
 * its own. Most methods first reject null or empty arguments with GD_ERR_INVALID_PARAM. They then
 * unpack request objects such as GSearchCondition into primitive arguments for a private native
 * method and turn its int result into a GStatus with GStatus.valueOf. Caller-supplied arrays are
 * handed straight to the native layer. Enums reach native code as nativeValue in some methods and
 * as ordinal() in others, and no call order is checked in Java.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDataDirInfo;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;
import com.autonavi.xm.navigation.server.poi.G4SDealerInfo;
import com.autonavi.xm.navigation.server.poi.G4SSearchCondition;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoEx;
import com.autonavi.xm.navigation.server.poi.GAdareaInfoList;
import com.autonavi.xm.navigation.server.poi.GAdareaList;
import com.autonavi.xm.navigation.server.poi.GAdareaType;
import com.autonavi.xm.navigation.server.poi.GCandidateCondition;
import com.autonavi.xm.navigation.server.poi.GCandidateList;
import com.autonavi.xm.navigation.server.poi.GCoordTel;
import com.autonavi.xm.navigation.server.poi.GDisplayPoiPriority;
import com.autonavi.xm.navigation.server.poi.GGetPoiInput;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.poi.GPoiCategoryList;
import com.autonavi.xm.navigation.server.poi.GPoiGateInfo;
import com.autonavi.xm.navigation.server.poi.GPoiResult;
import com.autonavi.xm.navigation.server.poi.GRelationshipPoiList;
import com.autonavi.xm.navigation.server.poi.GSearchCondition;
import com.autonavi.xm.navigation.server.poi.GSettAreaInfo;

public  class MidPoi {

    /*  取消引擎数据源的 POI爬搜 */
    public static GStatus abortPoiSearch()
    {
        return GStatus.valueOf(native_GDMID_AbortSearchPOI());
    }

    /*  获取某一行政区的额外信息,参见GAdareaInfoEx */
    public static GStatus getAdareaInfoEx(int nAdareaCode,GAdareaInfoEx[] outData)
    {
        // Only the array reference and its length are checked; element 0 may be null and is still
        // passed on.
        if(outData == null || outData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetAdareaInfoEx( nAdareaCode, outData) );
    }

    /* 获取本地已下载的城市列表，即带数据的城市列表 */
    static GStatus getAdareaWithDataList(int nParentAdareaCode ,GAdareaList[] outData)
    {
        // Same check as getAdareaInfoEx; nParentAdareaCode is forwarded without any range check.
        if( outData == null ||outData.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetAdareaWithDataList( nParentAdareaCode, outData) );
    }

    /* 按行政区类型获取受限的城市列表 */
    public static GStatus getAdareaListLimited(int nID, GAdareaList[] outData, GAdareaType eAT)
    {
        if( outData == null ||outData.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // eAT is sent as its ordinal(), so the value the native side sees depends on the
        // declaration order of GAdareaType; a null eAT throws NullPointerException here instead of
        // returning GD_ERR_INVALID_PARAM.
        return GStatus.valueOf(native_GDMID_GetAdareaListLimited(nID, outData, eAT.ordinal()));
    }

    /* 获取POI类别列表 */
    public static GStatus getPoiCategoryList(int nParentCategoryID, GPoiCategoryList[] outData)
    {
        // nParentCategoryID is not validated; only the array must be non-null with at least one
        // slot.
        if( outData == null ||outData.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetPOICategoryList( nParentCategoryID, outData) );
    }

    /* 请求指定坐标的最近POI */
    public static GStatus requestNearestPoi(GCoord sCoord)
    {
        // A null coordinate is the only input rejected; any x and y values are forwarded, and only
        // those two fields cross to native code.
        if( sCoord == null ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_RequestNearestPOI( sCoord.x, sCoord.y) );
    }

    /* 4s店搜索 */
    public static GStatus search4SDealer(G4SSearchCondition inObj ,G4SDealerInfo[][] outData)
    {
        // Only the outer array is checked; its inner array slots are left exactly as the caller
        // supplied them.
        if( inObj == null || outData == null ||outData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        // A missing Coord is sent as (0, 0), so a condition without coordinates still reaches the
        // engine; range, motor type and keyword pass through unchanged.
        return GStatus.valueOf(native_GDMID_Search4SDealer(inObj.nAdminCode, inObj.Coord != null ?inObj.Coord.x : 0,
        		inObj.Coord != null ?inObj.Coord.y : 0,
                inObj.nAroundRange, inObj.eMotorType, inObj.szKeyword, outData));
    }

    /* 设置当前行政区代码 */
    public static GStatus setCurAdarea(GAdareaType adareaType, int nAdareaCode)
    {
        // No null check: a null adareaType throws NullPointerException, and the type goes down as
        // its ordinal rather than a nativeValue.
        return GStatus.valueOf(native_GDMID_SetCurAdarea(adareaType.ordinal(), nAdareaCode));
    }

    /* 获取候选词 */
    public static GStatus getCandidateList(GCandidateCondition inObj, GCandidateList[] outData)
    {
        // The keyword inside inObj is not checked and may be null when forwarded.
        if( inObj == null || outData == null ||outData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        // Unlike getAdareaListLimited, the candidate type is sent as its nativeValue field; a null
        // eCandidateType throws NullPointerException.
        return GStatus.valueOf(native_GDMID_GetCandidateList( inObj.eCandidateType.nativeValue, inObj.szKeyword,outData) );
    }

    /* 根据经纬度或者电话区号获取当前所在行政区划码 */
    public static GStatus getAdminCode(GCoordTel sCoord,int[] nAdminCode)
    {
        if( sCoord == null || nAdminCode == null || nAdminCode.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        // eFlag goes down as its ordinal, and the coordinate and telephone area code are always
        // sent together, with a null Coord becoming (0, 0).
        return GStatus.valueOf(native_GDMID_GetAdminCode(sCoord.eFlag.ordinal(), sCoord.Coord != null ?sCoord.Coord.x : 0, 
        		sCoord.Coord != null ?sCoord.Coord.y : 0, sCoord.lTelAreaCode, nAdminCode));	
    }

    /* 获取POI爬搜搜索结果列表 */
    public static GStatus getPoiResult(GGetPoiInput sInParam, GPoiResult[] outData)
    {
        if(sInParam == null || outData == null ||outData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        // Index and count are short values forwarded unchanged; no range check against earlier
        // results is made here.
        return GStatus.valueOf(native_GDMID_GetPOIResult(sInParam.sIndex, sInParam.sNumberOfItemToGet, outData));
    }

    /* 初始化搜索条件 */
    static GStatus initSearchCondition(GSearchCondition sSearch)
    {
        if( sSearch == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // Same flattening as searchAdareaInfo, startSearchPoi and startNetPoi: search type as
        // nativeValue, a null Coord as (0, 0) and a null eRoutePoiType as 0; a null eSearchType
        // throws NullPointerException.
        GCoord Coord = sSearch.Coord;
        return GStatus.valueOf(native_GDMID_InitSearchCondition(sSearch.eSearchType.nativeValue, sSearch.lCategoryID, 
                sSearch.lAroundRange, Coord != null ? Coord.x : 0, Coord != null ? Coord.y : 0, sSearch.szKeyword,sSearch.eRoutePoiType != null ? sSearch.eRoutePoiType.nativeValue : 0 ));
    }

    /* 搜索行政区域 */
    public static GStatus searchAdareaInfo(GSearchCondition inObj, GAdareaInfoList[] outData) 
    {
        if( inObj == null || outData == null || outData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        GCoord Coord = inObj.Coord;
        // Identical argument list to initSearchCondition, followed by the output array.
        return GStatus.valueOf(native_GDMID_SearchAdareaInfo(inObj.eSearchType.nativeValue, inObj.lCategoryID, 
                inObj.lAroundRange, Coord != null? Coord.x : 0, Coord != null?  Coord.y : 0, inObj.szKeyword,inObj.eRoutePoiType != null ? inObj.eRoutePoiType.nativeValue : 0, outData));
    }

    /* 获取在线poi数据 */
    static GStatus getNetPoiData(byte[] byNetPoiData , int nDataSize)
    {
        // nDataSize must be positive but is not compared with the array length, so both are
        // forwarded as given.
        if(byNetPoiData == null || byNetPoiData.length == 0 || nDataSize <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_GetNetPoiData(byNetPoiData,nDataSize));
    }

    /*设置用户POI TYPES
    只传入一个负值时，以个数0调用引擎*/
    public static GStatus setUserPoiTypes(int[] param)
    {
        // param is not null-checked, so a null array throws NullPointerException. Example: {-1}
        // becomes count 0 while the array itself is still passed; {-1, 5} keeps count 2 and {3}
        // keeps count 1; an empty array gives 0 directly.
        int nCnt = param.length;
        if(nCnt == 1 && param[0] < 0){
            nCnt = 0;
        }

        return GStatus.valueOf(native_GDMID_SetUserPOITypes(param, nCnt));
    }

     /* 获取用户定制POI版本号 */
    public static GStatus getUserPoiVersion(GVersion[] outData)
    {
        // Only the array is validated before the native call.
        if( outData == null || outData.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetUserPoiVersion(outData));
    }

    /*设置POI显隐
    只传入一个类别为负值的项时，以个数0调用引擎
    @return 结果状态码*/
    public static GStatus setDisplayPoiPriority(GDisplayPoiPriority[] param)
    {
        int nCnt = param.length;
        // Splits the priority objects into two parallel int arrays, index i of both taken from
        // param[i]; a null element throws NullPointerException.
        int[] nLevels = new int[nCnt];
        int[] nCategorys = new int[nCnt];
        for (int i = 0; i < nCnt; ++i)
        {
            nLevels[i]    = param[i].poiDisplayLevel;
            nCategorys[i] = param[i].nCategory;
        }

        // The count is adjusted only after the arrays are built, so a single entry {level 3,
        // category -1} sends arrays {3} and {-1} with count 0.
        if(1 == nCnt && param[0].nCategory < 0){
            nCnt = 0;
        }

        return GStatus.valueOf(native_GDMID_SetDisplayPoiPriority(nLevels, nCategorys, nCnt));
    }

    /* 获取最近的POI */
    public static  GStatus getNearestPoi(GPoi[] outData)
    {
        // The array must hold at least one slot.
        if( outData == null || outData.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetNearestPOI(outData));
    }

    /* 搜索POI */
    public static GStatus  startSearchPoi(GSearchCondition inObj)
    {
        if( inObj == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // Same argument layout as initSearchCondition, so the two start calls and the init call
        // must change together if GSearchCondition changes.
        GCoord Coord = inObj.Coord;
        return GStatus.valueOf(native_GDMID_StartSearchPOI(inObj.eSearchType.nativeValue, inObj.lCategoryID, 
                inObj.lAroundRange, Coord != null ? Coord.x : 0, Coord != null? Coord.y : 0, inObj.szKeyword,inObj.eRoutePoiType != null ? inObj.eRoutePoiType.nativeValue : 0 ));
    }

    /* 搜索NetPOI */
    public static String startNetPoi(GSearchCondition inObj)
    {
        // Returns null for a null condition; otherwise the native String comes back as is, with no
        // GStatus conversion.
        if( inObj == null){
            return null;
        }

        GCoord Coord = inObj.Coord;
        return native_GDMID_StartNetPOI(inObj.eSearchType.nativeValue, inObj.lCategoryID, 
                  inObj.lAroundRange, Coord != null ? Coord.x : 0, Coord != null? Coord.y : 0, inObj.szKeyword,inObj.eRoutePoiType != null ? inObj.eRoutePoiType.nativeValue : 0 );
    }
    
    /**
     * Native bindings take objects flattened into ints, shorts, bytes, booleans and Strings; every
     * one here returns an int status except native_GDMID_StartNetPOI, which returns a String.
     */
    private static native int native_GDMID_InitPOI(String lpszKeyFilePath, 
            String lpszGlobalDataFolder, String lpszUserDataFolder);
        private static native int native_GDMID_AbortSearchPOI();
        private static native int native_GDMID_UninitPOI();
        private static native int native_GDMID_GetAdareaInfoEx(int nAdareaCode, GAdareaInfoEx[] outData );
        private static native int native_GDMID_GetAdareaWithDataList(int nParentID, GAdareaList[] outData);
        /**
         * The trailing int receives the GAdareaType ordinal from getAdareaListLimited.
         */
        private static native int native_GDMID_GetAdareaListLimited(int nID, GAdareaList[] outData,int another);
        private static native int native_GDMID_GetPOICategoryList(int nParentCategoryID, GPoiCategoryList[] outData );
        private static native int native_GDMID_RequestNearestPOI( int lX, int lY);

        private static native int native_GDMID_Search4SDealer(int lAdreaCode, int lX, int lY, int lRange, int eCarType,
                String lpszKeyWord, G4SDealerInfo[][] ppInfo);

        private static native int native_GDMID_SetCurAdarea(int nadareaType, int lAdareaCode);
        private static native int native_GDMID_GetCandidateList(int nCandidates, String lpszKeyWord, GCandidateList[] outData);
        private static native int native_GDMID_GetAdminCode(int eGET, int lX , int lY , int dwTelCode , int[] lpRetValue);
        private static native int native_GDMID_GetPOIResult( short sIndex, short sNumberOfItemToGet, GPoiResult[] outData);
        private static native int native_GDMID_InitSearchCondition(int type,int lCategory,int lRange,int lX,int  lY,
                String lpszName,int lRoutePoiType );
        private static native int native_GDMID_SearchAdareaInfo(int type,int lCategory,int lRange,int lX,int lY,
                String lpszName ,int nRoutePoiTypeFlag,GAdareaInfoList[] outData);
        private static native int native_GDMID_GetNetPoiData(byte[] byNetPoiData,int nDataSize);
        private static native int native_GDMID_SetUserPOITypes(int[] param,int nCnt);
        private static native int native_GDMID_GetUserPoiVersion(GVersion[] outData);
        private static native int native_GDMID_SetDisplayPoiPriority(int[] level ,int[] category,int nCnt);
        private static native int native_GDMID_GetNearestPOI(GPoi[] outData);
        private static native int native_GDMID_StartSearchPOI(int type,int lCategory,int lRange,int lX,
                int lY,String lpszName ,int nRoutePoiTypeFlag);
        private static native String native_GDMID_StartNetPOI(int type,int lCategory,int lRange,int lX,
                int lY,String lpszName ,int nRoutePoiTypeFlag);
        public static native int native_GDMID_GetPOIGateInfo(int lAdareaCode, int dwPOICategoryCode, int lX, int lY, 
                int nKeyStringLength, int nAddressStringLength, int lSubPOIIndex, int eLinkIDChargeType,
                short eDisplayLevel, short nPOIDataSize, String lpszKeyString, String lpszAddressString, String lpszInfoString,
                int nInfoStringSize, byte eNavigationPointType, byte  pniBusinessHourFlag, short lACATalent,GPoiGateInfo[] ppGateInfo);
        private static native int native_GDMID_FreePOIGateInfo(GPoiGateInfo[] ppGateInfo);
        private static native int native_GDMID_GetRelationshipPOI(GPoi sInPoi , 
                        GRelationshipPoiList[] ppRelationship);
        private static native int native_GDMID_FreeRelationshipPOI(GRelationshipPoiList[] ppRelationship);
        private static native int native_GDMID_GetSettAreaInfo(GPoi sPOIInfo ,GSettAreaInfo[] ppSettAreaInfo);
        private static native int native_GDMID_FreeSettAreaInfo(GSettAreaInfo[] ppSettAreaInfo);
        private static native int native_GDMID_SetAdareaDataStatus(int nAdareaCode, boolean bValidateAdareaData);
        private static native int native_GDMID_GetAdareaDataFlag(String lpszDirectory, int emAdareaDataFlag, boolean[] nIsDataReady);
        private static native int native_GDMID_GetAdareaDirList(String lpszDirectory, int emAdareaDataFlag,
                GDataDirInfo[] ppDataDirInfo, int nDataCount, int[] nRealCount);
        private static native int native_GDMID_IsGlobalDataAvailable(String lpszDirectory, boolean[] nIsDataReady);
        private static native int native_GDMID_GetAdareaList(int nFlowLevel, GAdareaList[] outData);
        private static native int native_GDMID_GetNetCandidateAdareaList(GAdareaList[] outData);
        private static native int native_GDMID_ConvAdaCode(int[] pdwSrcCode, int[] pdwTarCode, boolean nIsForwardCode);
        private static native int native_GDMID_GetAllAdareaList(int nFlowLevel, GAdareaList[] outData);
        private static native int native_GDMID_GetCurAdarea(GAdareaInfoEx[] outData);
        private static native int native_GDMID_GetDataVerByAdaCode(int nAdaCode, GVersion[] outData);
        private static native int native_GDMID_GetPoiIndexVersion(String name, GVersion[] outData);
}
