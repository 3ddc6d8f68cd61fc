/*
 * Static JNI bridge to a native map engine. Most methods reject null or empty object arguments
 * with GD_ERR_INVALID_PARAM, flatten Java objects into primitive arguments where the native
 * signature needs them, make one native call, and turn its int result into a GStatus with
 * GStatus.valueOf. Methods taking a long nIndex work on one view, named by a long handle of the
 * kind getMapViewHandle hands to native code in pObj. The handle-less methods such as drawMap,
 * zoomIn and moveMap work without one. Array arguments are the holders that native code receives
 * for outputs, so callers pass arrays of at least one element.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GCoordConvert;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GExpressWayInfo;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GCarInfo;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapView;
import com.autonavi.xm.navigation.server.map.GMapViewInfo;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMapViewType;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.map.GMoveMap;
import com.autonavi.xm.navigation.server.map.GSelectParam;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.map.GZoomViewInfo;
import com.autonavi.xm.navigation.server.map.OnGetElementsCallback;
import com.autonavi.xm.navigation.server.poi.GPoi;

/** map path */
public class MidMap 
{       
    /**
     * The native result code is turned into a GStatus as is; iPos reaches native code unchecked.
     */
    static GStatus createView(int iPos)
    {
        return GStatus.valueOf(native_GDMID_CreateView(iPos));

    }
      
    static GStatus destroyView()
    {
        return GStatus.valueOf(native_GDMID_DestoryView());
    }
    
    /**
     * Takes the view as a long handle, the same type getMapViewHandle hands to native code in its
     * pObj array.
     */
    static GStatus drawMapView(long nIndex)
    {
        return GStatus.valueOf(native_GDMID_DrawMapView(nIndex));
    }
    
    static GStatus preDrawMapView(long nIndex)
    {
        return GStatus.valueOf(native_GDMID_PreDrawMapView(nIndex));
    }
    
    /**
     * Calls the Ex native variant, whose second parameter is named lTime, so nScanGap is passed
     * there.
     */
    static GStatus mapViewZoomIn(long nIndex,int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_MapViewZoomInEx(nIndex, nScanGap));
    }
    
    static GStatus mapViewZoomOut(long nIndex,int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_MapViewZoomOutEx(nIndex, nScanGap));
    }
    
    static GStatus adjustMapViewElevation(long nIndex,int iScanGap,boolean bEnlarge)
    {
        return GStatus.valueOf(native_GDMID_AdjustMapViewElevationEx(nIndex, iScanGap, bEnlarge));
    }
    
    /**
     * Reads uZoomLevel.nativeValue, so a null level throws NullPointerException here rather than
     * returning GD_ERR_INVALID_PARAM.
     */
    static GStatus mapViewZoomTo(long nIndex,GZoomLevel uZoomLevel,int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_MapViewZoomTo(nIndex, uZoomLevel.nativeValue, nScanGap));
    }
    
    /**
     * Only pMove itself is checked; pMove.eOP and pMove.deltaCoord must also be non-null. The
     * operation goes as eOP.nativeValue, with the x and y of deltaCoord as the offsets.
     */
    static GStatus moveMapView(long nIndex, GMoveMap pMove)
    {
        if(pMove == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_MoveMapView(nIndex, pMove.eOP.nativeValue, pMove.deltaCoord.x, pMove.deltaCoord.y));
        }
    }
    static GStatus rotateMapView(long nIndex, int nScanGap,boolean bSpirit)
    {
        return GStatus.valueOf(native_GDMID_RotateMapView(nIndex, nScanGap,bSpirit));
    }
    
    /**
     * A null mode is sent as 0 instead of being rejected, so the view mode value the native side
     * sees is then 0.
     */
    static GStatus setMapViewMode(long nIndex, int nScanGap, GMapViewMode uMode)
    {
        return GStatus.valueOf(native_GDMID_SetMapViewMode(nIndex, nScanGap, uMode != null? uMode.nativeValue : 0));
    }
    
    /**
     * Flattens every GPoi field into positional native arguments. pts.Coord must be non-null, and
     * a field added to GPoi or reordered must be changed here and in native_GDMID_MapViewPOI
     * together.
     */
    static GStatus mapViewPoi(GPoi pts,boolean bCenter)
    {
        if(pts == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_MapViewPOI(pts.Coord.x, pts.Coord.y, pts.lCategoryID, pts.lDistance, pts.lMatchCode, pts.lHilightFlag,
                            pts.lAdminCode, pts.lPoiId, pts.siELonOff, pts.siELatOff, pts.szName, pts.szAddr,
                            pts.szTel, pts.lPoiIndex, pts.ucFlag, pts.Reserved, pts.usNodeId, bCenter));
        }
    }
    
    /**
     * Only a null sid is rejected; an empty string reaches native code.
     */
    static GStatus mapViewSp(String sid,boolean bCenter)
    {
        if(sid == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_MapViewSP(sid,bCenter));
        }

    }
    
    static GStatus setLocInfo(long nIndex)
    {
        return GStatus.valueOf(native_GDMID_SetLocInfo(nIndex));
    }
    
    /**
     * The caller's array is what native code receives for the center information; a null or
     * zero-length array is rejected before the call.
     */
    static GStatus getMapViewCenterInfo(long nIndex,GMapCenterInfo[] pCenterInfo)
    {
        if(pCenterInfo == null || pCenterInfo.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapViewCenterInfo(nIndex,pCenterInfo));
        }
    }
    
    /**
     * Same pattern as getMapViewCenterInfo: obj must hold at least one slot for native code to
     * use.
     */
    static GStatus getMapObjectInfo(long nIndex,GMapViewInfo[] obj)
    {
        if(obj == null || obj.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapObjectInfo(nIndex,obj));
        }
    }
    
    /**
     * The point's x and y and uAngle go to the native call positionally as its three int
     * arguments.
     */
    public static GStatus adjustCar(GCoord pt,int uAngle)
    {
        if(pt == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_AdjustCar(pt.x, pt.y, uAngle));
        }
    }
    
    /**
     * Native code receives the coordinate split into x and y, with info as its output array; info
     * needs at least one element.
     */
    static GStatus getRoadInfoByCoord(GCoord pt, GRoadInfo[] info)
    {
        if((pt == null)|| (info == null) || (info.length <= 0))
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetRoadInfoByCoord(pt.x, pt.y, info));
        }
    }
    
    /**
     * Converts a single point: only element 0 of the source array is read. Both arrays must be
     * non-empty whatever the direction. Example: GCC_SCR_TO_GEO with inCoordArr[0] = (100, 200)
     * sends 100 and 200, and outCoordArr goes to native code for the result. Any other type reads
     * outCoordArr[0] and hands inCoordArr to native code instead.
     */
    static GStatus coordConvert(GCoordConvert uType, GCoord[] inCoordArr, GCoord[] outCoordArr, long nViewHanlde)
    {
        // Start at zero and are set in both branches before the native call.
        int inLon = 0;
        int inLat = 0;
        GCoord[] outCoord;
        if((inCoordArr == null) || (inCoordArr.length <= 0) || (outCoordArr == null) || (outCoordArr.length <= 0))
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            // the source point is read from one array and the result written to the other, depending on direction
            if(uType == GCoordConvert.GCC_SCR_TO_GEO)
            {
                inLon = inCoordArr[0].x;
                inLat = inCoordArr[0].y;
                
                outCoord = outCoordArr;
            }
            else
            {
                // Reverse direction: the caller's output array holds the source point, and the
                // input array is what native code gets back.
                inLon = outCoordArr[0].x;
                inLat = outCoordArr[0].y;

                outCoord = inCoordArr;
            }
            
            // A null uType takes this non-screen branch and then throws NullPointerException on
            // uType.nativeValue.
            return GStatus .valueOf(native_GDMID_CoordConvert(uType.nativeValue, inLon, inLat, outCoord, nViewHanlde));           
        }
    }
    
    /**
     * ppobjList must be non-null because its length is read. pnCount is passed on without any
     * check. The view type goes as its nativeValue and the hit position as separate x and y.
     */
    static GStatus selectElementsByHit(GSelectParam param,Object[][] ppobjList,int[] pnCount)
    {
        if((param == null) || (param.eViewType == null) || (param.pos == null) || (ppobjList.length == 0)) 
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_SelectElementsByHit(param.eViewType.nativeValue, param.pos.x, param.pos.y,
                            param.eCmd, ppobjList, pnCount));
        }

    }
    
    /**
     * Registers the callback with native code; a null callback is passed through unchecked.
     */
    static GStatus setGetElementCallback(OnGetElementsCallback callback)
    {
        return GStatus.valueOf(native_GDMID_SetGetElementCallback(callback));
    }
    
    /**
     * Takes a view handle; the handle-less native_GDMID_GoToCCP is declared further down.
     */
    static GStatus goToCcpMapView(long nIndex)
    {
        return GStatus.valueOf(native_GDMID_GoToCCPMapView(nIndex));
    }
    
    private static native int native_GDMID_GoToCCPMapView(long nIndex);
                
    /**
     * Native code receives pObj to store the handle for the requested view type in, so pObj needs
     * at least one slot. A null uViewIndex throws NullPointerException.
     */
    static GStatus getMapViewHandle(GMapViewType uViewIndex, long pObj[])
    {
        if(pObj == null || pObj.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapViewHandle(uViewIndex.nativeValue, pObj));
        }

    }
    
    /**
     * Returns the native int directly, not a GStatus, so the caller reads the engine's value
     * unconverted.
     */
    static int getMoveMapStatus(long nIndex)
    {
        return native_GDMID_GetMoveMapStatus(nIndex);
    }
    
    /**
     * Sends the level's ordinal(), its position among the GZoomLevel constants, whereas
     * mapViewZoomTo sends nativeValue. Reordering the enum changes what this method sends.
     */
    static GStatus zoomTo(GZoomLevel uZoomLevel)
    {
        return GStatus.valueOf(native_GDMID_ZoomTo(uZoomLevel.ordinal()));
    }
    
    /**
     * Unlike the view-handle methods, this and the next three take a plain int that goes to native
     * code unchanged.
     */
    static GStatus viewTmc(int nIndex)
    {
        return GStatus.valueOf(native_GDMID_ViewTmc(nIndex));
    }
    
    static GStatus viewCross(int nIndex)
    {
        return GStatus.valueOf(native_GDMID_ViewCross(nIndex));
    }
    
    static GStatus viewAvoidRegion(int nIndex)
    {
        return GStatus.valueOf(native_GDMID_ViewAvoidRegion(nIndex));
    }
    
    static GStatus setRgnAvoidRect(int nFlag)
    {
        return GStatus.valueOf(native_GDMID_SetRgnAvoidRect(nFlag));
    }

    /**
     * The id array and nEventCount go to native code unchecked, so the caller keeps the count
     * within the array length.
     */
    static GStatus filterTmcEvent(int[] nTmcEventId, int nEventCount, boolean bOnRoad)
    {
        return GStatus.valueOf(native_GDMID_FilterTMCEvent(nTmcEventId, nEventCount, bOnRoad));
    }
    
    public static GStatus updateTmc()
    {
        return GStatus.valueOf(native_GDMID_TMC_Update());
    }

    /**
     * Handle-less counterpart of preDrawMapView; nScanGap is passed unchanged.
     */
    static GStatus preDrawMap(int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_PreDrawMap(nScanGap));
    }
    
    static GStatus drawMap(int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_DrawMap(nScanGap));
    }
    
    static GStatus zoomIn(int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_ZoomIn(nScanGap));
    }
    
    static GStatus zoomOut( int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_ZoomOut(nScanGap));
    }
    
    /**
     * Native code receives pCarInfo for the car data; it must hold at least one element.
     */
    static GStatus getCarInfo(GCarInfo[] pCarInfo)
    {
        if(pCarInfo == null || pCarInfo.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetCarInfo(pCarInfo));
        }
    }
    
    static GStatus toNextViewMode(int nScanGap)
    {
        return GStatus.valueOf(native_GDMID_ToNextViewMode(nScanGap));
    }
    
    /**
     * pnParm is where native code puts the scale level value, so it needs at least one element.
     */
    static GStatus getMapScaleLevel(int[] pnParm)
    {
        if(pnParm == null || pnParm.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapScaleLevel(pnParm));
        }
    }
    
    /**
     * Unlike moveMapView, the operation is sent as eOP.ordinal(), and no view handle is given. eOP
     * and deltaCoord must be non-null.
     */
    static GStatus moveMap(GMoveMap pMove)
    {
        if(pMove == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_MoveMap(pMove.eOP.ordinal(), pMove.deltaCoord.x, pMove.deltaCoord.y));
        }
    }
    
    /**
     * Native code receives pMapData to fill in; at least one element is required.
     */
    static GStatus getMapView(GMapView[] pMapData)
    {
        if(pMapData == null || pMapData.length <= 0)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetMapView(pMapData));
        }
    }
    
    /**
     * A null pData yields GD_ERR_FAILED here, not GD_ERR_INVALID_PARAM. Its length is not compared
     * with nWidth and nHeight.
     */
    public static GStatus getTextureFromFbo(int nTextureId,int nFboId,int nWidth,int nHeight,int[] pData)
    {
        if(pData == null)
        {
            return GStatus.GD_ERR_FAILED;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_GetTextureFromFBO(nTextureId, nFboId, nWidth, nHeight, pData));
        }
    }
    
    static GStatus getPixel(int x, int y)
    {
        return GStatus.valueOf(native_GDMID_GetPixel(x, y));
    }
    
    /**
     * Flattens GMinMapParam positionally. Mode and level go as nativeValue, and the day/night mode
     * as its ordinal(). Those three fields must be non-null, and field order must match
     * native_GDMID_ShowMinMap. pRet is the bitmap that native code receives.
     */
    static GStatus showMinMap(GMinMapParam pMinMapParam, GBitmap pRet)
    {
        if(pMinMapParam == null || pRet == null)
        {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        else
        {
            return GStatus.valueOf(native_GDMID_ShowMinMap(pMinMapParam.euMode.nativeValue, pMinMapParam.euLevel.nativeValue,
                            pMinMapParam.pstPnts, pMinMapParam.nPntNum, pMinMapParam.cx, pMinMapParam.cy,
                            pMinMapParam.gMinMapFlag, pMinMapParam.nDayNightMode.ordinal(), pMinMapParam.szFile, pRet));
        }
    }
    
    /**
     * No argument check: the array, even null, goes straight to native code.
     */
    public static GStatus getCurrentZoomViewInfo(GZoomViewInfo[] pZoomInfo)
    {
        return GStatus.valueOf(native_GDMID_GetCurrentZoomViewInfo(pZoomInfo));
    }
    
    public static GStatus closeZoomView()
    {
        return GStatus.valueOf(native_GDMID_CloseZoomView());
    }
    
    /**
     * pExpressWayInfo is not checked, so a null throws NullPointerException. Its six fields go
     * positionally to native_GDMID_ChangeIC.
     */
    public static GStatus changeIc(GExpressWayInfo pExpressWayInfo, boolean bMainIc)
    {
        return GStatus.valueOf(native_GDMID_ChangeIC(pExpressWayInfo.nIndex, pExpressWayInfo.nMeshID, pExpressWayInfo.nMeshRoadID,
                        pExpressWayInfo.nFlag, pExpressWayInfo.nLat, pExpressWayInfo.nLon, bMainIc));
    }
    
   /**
    * JNI native entry points. Each returns an int that the wrappers above turn into a GStatus,
    * except getMoveMapStatus, which returns its int as is.
    */
   private static native int native_GDMID_ZoomIn( int nScanGap);
   private static native int native_GDMID_ZoomTo( int nZoomLevel);
   private static native int native_GDMID_ZoomOut( int nScanGap);
   private static native int native_GDMID_AdjustMapElevation( int nScanGap);
   private static native int native_GDMID_SetShowPOIName( boolean bShowPOIName);
   private static native int native_GDMID_GetMapMode( int[] pnIndex);
   private static native int native_GDMID_SetMapMode( int nIndex);
   private static native int native_GDMID_ToNextViewMode( int nScanGap);
   private static native int native_GDMID_GetMapScaleLevel( int[] pnParm);
   private static native int native_GDMID_SetMapScaleLevel( int nParm);
   private static native int native_GDMID_MoveMap( int uOP,int x,int y);
   private static native int native_GDMID_MoveMapByGeoCoord(int nLon, int nLat);
   private static native int native_GDMID_RotateMap( int nScanGap);
   private static native int native_GDMID_GetTextureFromFBO( int nTextureId,int nFboId,int nWidth,int nHeight,int[] pData);
   private static native int native_GDMID_GoToCCP();
   private static native int native_GDMID_GetPixel(int x, int y);
   private static native int native_GDMID_ResetMapView( long nIndex, int lTime);
   private static native int native_GDMID_MoveMapView( long nIndex, int uOP, int x, int y);   
   private static native int native_GDMID_SelectElementsByHit( int nViewKey, int x,int y, int nCmd, Object[][] ppCallBack, int[] nLayerMask);
   private static native int native_GDMID_SetGetElementCallback(OnGetElementsCallback callback);
   private static native int native_GDMID_SetLocInfo( long nIndex);
   private static native int native_GDMID_ViewTmc( int nIndex);
   private static native int native_GDMID_ViewCross( int nIndex);
   private static native int native_GDMID_ViewAvoidRegion( int nIndex);
   private static native int native_GDMID_SetRgnAvoidRect( int nFlag);
   private static native int native_GDMID_SetCarPosition( int nFlag);
   private static native int native_GDMID_ShowMinMap( int dwMode, int dwScale, GCoord[] pPoints, int nPtNumbers, int colBkgnd, int colPath, int pxCar,int pyCar, String pszMapPath, GBitmap pRet);
   private static native int native_GDMID_AdjustCar(int nreserved, int nAngle, int angle_type); 
   private static native int native_GDMID_CreateView(int ipos);
   private static native int native_GDMID_DestoryView();
   private static native int native_GDMID_MapViewPOI(int sLong, int sLat, int dwCategory, int nDistance, int nMatchCode, int bHilight,
           int dwAdminCode, int dwPoiID, short wLonOff, short wLatOff, String pszBlockName, String pszAddr,
           String pszTel, int dwPOIIndex, byte bLabelOff, byte bLabelSide, short wPairPt, boolean bCenter);
   private static native int native_GDMID_ViewPOI(int sLong, int sLat, int dwCategory, int nDistance, int nMatchCode, int bHilight,
           int dwAdminCode, int dwPoiID, short wLonOff, short wLatOff, String pszBlockName, String pszAddr,
           String pszTel, int dwPOIIndex, byte bLabelOff, byte bLabelSide, short wPairPt, boolean bCenter);
   private static native int native_GDMID_MapViewSP(String sid, boolean bCenter);
   private static native int native_GDMID_ViewSP(String sid, boolean bCenter);
   private static native int native_GDMID_MapViewZoomInEx(long nIndex, int lTime);
   private static native int native_GDMID_MapViewZoomOutEx(long nIndex, int lTime);
   private static native int native_GDMID_MapViewZoomTo(long nIndex,int iMapZoomLevelParam, int lTime);
   private static native int native_GDMID_AdjustMapViewElevationEx(long nIndex, int lTime, boolean bZoomin);
   private static native int native_GDMID_RotateMapView(long nIndex, int iRotateType,boolean bSpirit);
   private static native int native_GDMID_SetMapViewMode(long nIndex, int lfvtop, int lMapSview);
   private static native int native_GDMID_PreDrawMapView(long nIndex);
   private static native int native_GDMID_DrawMapView(long nIndex);
   private static native int native_GDMID_GetMapViewCenterInfo(long nIndex,GMapCenterInfo[] stMapCenterInfo);
   private static native int native_GDMID_GetMapObjectInfo(long nIndex,GMapViewInfo[] obj);
   private static native int native_GDMID_GetPreDrawMapStatus( int[] pnCount);
   private static native int native_GDMID_GetMoveMapStatus(long nIndex);
   private static native int native_GDMID_GetRoadInfoByCoord( int x, int y, GRoadInfo[] info);
   /**
    * The point arrives as two ints; ppCoord is the array coordConvert chose to receive the
    * converted point.
    */
   private static native int native_GDMID_CoordConvert(int uType, int inx, int iny, GCoord[] ppCoord,long nViewHanlde);
   private static native int native_GDMID_GetRoadInfo( GPoi[] pInfo, int uGetFlag, int nArraySize, int nCount);
   private static native int native_GDMID_GetMapView( GMapView[] pInfo);
   private static native int native_GDMID_GetCarInfo( GCarInfo[] pInfo);
   private static native int native_GDMID_GetCurrentZoomViewInfo( GZoomViewInfo[] pInfo);
   private static native int native_GDMID_CloseZoomView();
   private static native int native_GDMID_DrawMap( int nScanGap);
   private static native int native_GDMID_PreDrawMap( int nScanGap); 
   private static native int native_GDMID_TMC_Update();
   private static native int native_GDMID_FilterTMCEvent(int[] nTmcEventId, int nEventCount, boolean bOnRoad);
   private static native int native_GDMID_ChangeIC( int nMeshRoadID, int nNodeID, int lAngle, int nOrder, int SGuideLat, int SGuideLon, boolean blMainIC);
   private static native int native_GDMID_GetMapViewHandle( int iIndex, long[] pObj);
}
