/*
 * Static wrappers over the native TMC calls, covering setup, request-URL building into caller
 * String arrays, parsing of byte data and teardown. Most methods reject null or empty arrays with
 * GD_ERR_INVALID_PARAM and wrap the native int in a GStatus. getHttpErrorCode and
 * getTrafficAuthRequestParam instead return raw ints, and isSupport returns a boolean. No call
 * order is enforced on the Java side.
 */
package com.autonavi.xm.navigation.engine;

import android.text.TextUtils;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

public class MidTmc {

    static int getHttpErrorCode()
    {
        // Returns the native code directly, without GStatus conversion.
        return native_GDMID_TMC_HttpGetErrorCode();
    }
    
    public static boolean isSupport()
    {
        return native_GDMID_TMC_IsSupport();
    }
    
    static GStatus prepare()
    {
        return GStatus.valueOf(native_GDMID_TMC_Prepare());
    }
    
    static GStatus getURL(String[] lpszTMCUrl, int[] pnCityCode)
    {
        // Both output arrays need at least one slot.
        if(lpszTMCUrl == null || lpszTMCUrl.length <= 0 || pnCityCode == null || pnCityCode.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TMC_GetURL(lpszTMCUrl, pnCityCode));
    }
    
    static GStatus parseDownloadedData(byte[] pByData, int nDataSize)
    {
        // Only the array is validated; nDataSize is forwarded as given, so a zero or negative size
        // is not rejected here.
        if(pByData == null ||  pByData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TMC_ParseDownloadedData(pByData,nDataSize));
    }
    
    public static GStatus selectCity(int pnCityCode[])
    {
        if( pnCityCode == null || pnCityCode.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return  GStatus.valueOf(native_GDMID_TMC_SelectCity(pnCityCode));
    }
    
    static GStatus release()
    {
        return  GStatus.valueOf(native_GDMID_TMC_Release());
    }
    
    static GStatus close()
    {
        return  GStatus.valueOf(native_GDMID_TMC_Close());
    }
    
    static GStatus getEventInfo(GEventInfo[][] zone, int[] pNum)
    {
        // No argument check: null arrays go straight to the native call.
        return  GStatus.valueOf(native_GDMID_GetEventInfo(zone,pNum));
    }

    static GStatus getLoginSubUrl(String[] ppPara)
    {
        if(ppPara == null || ppPara.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TMC_GetLoginSubUrl(ppPara));
    }
    static GStatus getDownloadSubUrl(int nRecvTime, boolean bRealTime, String ppPara[])
    {
        if(ppPara == null || ppPara.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        // nRecvTime and bRealTime pass through unchanged.
        return GStatus.valueOf(native_GDMID_TMC_GetDownloadSubUrl(nRecvTime, bRealTime, ppPara));
    }
    
    static GStatus checkLoginData(byte[] pByData, int nDataSize)
    {
        // As in parseDownloadedData, nDataSize is not checked against the array length.
        if(pByData == null || pByData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TMC_CheckLoginData(pByData, nDataSize));
    }
    
    static GStatus getFrequency(int[] pByData)
    {
        if(pByData == null || pByData.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TMC_GetFrequency(pByData));
    }

    public static int getTrafficAuthRequestParam(String key, String version, String ppParam[])
    {
        // TextUtils.isEmpty rejects both a null and an empty key; version is not checked and may
        // be null. The error is returned as the int nativeValue because this method's return type
        // is int.
        if (TextUtils.isEmpty(key) || ppParam == null) {
            return  GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }

        return native_GDMID_GetTrafficAuthRequestParam(key, version, ppParam);
    }

    public static GStatus trafficAuthParse(byte[] pData, int nLength, GTrafficAuthResponse[] pResponse)
    {
        // pResponse may be an empty array since only null is rejected; nLength is not compared
        // with pData.length.
        if (pData == null || pData.length== 0 || pResponse == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf(native_GDMID_TrafficAuthParse(pData, nLength, pResponse));
    }

    private static native int native_GDMID_TMC_HttpGetErrorCode();
    private static native boolean native_GDMID_TMC_IsSupport();
    private static native int native_GDMID_TMC_Prepare();
    private static native int native_GDMID_TMC_GetURL(String[] lpszTMCUrl, int[] pnCityCode);
    private static native int native_GDMID_TMC_ParseDownloadedData( byte[] pByData, int nDataSize);
    private static native int native_GDMID_TMC_SelectCity( int pnCityCode[]);
    private static native int native_GDMID_TMC_Release();
    private static native int native_GDMID_TMC_Close();
    private static native int native_GDMID_GetEventInfo( GEventInfo[][] zone, int[] pNum);
    private static native int native_GDMID_TMC_GetLoginSubUrl( String[] ppPara);
    private static native int native_GDMID_TMC_GetDownloadSubUrl( int nRecvTime, boolean bRealTime, String ppPara[]);
    private static native int native_GDMID_TMC_CheckLoginData( byte[] pByData, int nDataSize);
    private static native int native_GDMID_TMC_GetFrequency( int[] nFrequency);
    private static native boolean native_GDMID_TMC_IsShow();
    private static native int native_GDMID_GetTrafficAuthRequestParam(String szRootUrl, String szAppIdVersion, String[] pszBuf);
    private static native int native_GDMID_TrafficAuthParse(byte[] bResponseData, int nLength, GTrafficAuthResponse[] eTrafficAuthResponse);
}
