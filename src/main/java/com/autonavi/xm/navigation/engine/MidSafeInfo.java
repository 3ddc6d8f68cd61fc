/*
 * Package-level wrappers for the native store of user safe-info entries: clearing or listing a
 * category, and adding, editing or deleting entries. Add and edit unpack a GUserSafeInfo into
 * primitive arguments, while clear and list send only the category's nativeValue. Every method
 * returns GD_ERR_INVALID_PARAM for null inputs before any native call, and otherwise converts the
 * native int with GStatus.valueOf.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.safe.GSafeCategory;
import com.autonavi.xm.navigation.server.safe.GUserSafeInfo;
import com.autonavi.xm.navigation.server.safe.GUserSafeInfoList;

public class MidSafeInfo {
    static GStatus clearUserSafeInfo( GSafeCategory eSafeInfoCategory)
    {
        if(eSafeInfoCategory == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        // The category crosses as its nativeValue, not its ordinal.
        return GStatus.valueOf(native_GDMID_ClearUserSafeInfo( eSafeInfoCategory.nativeValue) );
    }

    static GStatus getUserSafeInfoList( GSafeCategory eSafeInfoCategory, GUserSafeInfoList[] ppSafeInfo)
    {
        if(eSafeInfoCategory == null || ppSafeInfo == null || ppSafeInfo.length <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetUserSafeInfoList( eSafeInfoCategory.nativeValue, ppSafeInfo) );
    }

    static GStatus addUserSafeInfo( GUserSafeInfo lpSafeInfo )
    {
        // eCategory and coord are dereferenced below, so they are checked along with the object
        // itself; szName is passed even when null.
        if(lpSafeInfo == null || lpSafeInfo.eCategory == null  || lpSafeInfo.coord == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // nIndex comes first; speed and angle go down as shorts to match the native signature.
        return GStatus.valueOf(native_GDMID_AddUserSafeInfo(  lpSafeInfo.nIndex, 
                                             lpSafeInfo.lAdminCode, 
                                             lpSafeInfo.eCategory.nativeValue,
                                             lpSafeInfo.coord.x,
                                             lpSafeInfo.coord.y,
                                             lpSafeInfo.nSpeed, 
                                             lpSafeInfo.nAngle, 
                                             lpSafeInfo.szName));
    }

    static GStatus delUserSafeInfo( int[] nSafeID , int count )
    {
        // count must be positive but is not compared with nSafeID.length; for example, an array of
        // 2 with count 3 still reaches the native call.
        if( nSafeID == null || nSafeID.length <= 0 || count <= 0){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        return GStatus.valueOf( native_GDMID_DelUserSafeInfo( nSafeID, count));
    }

    static GStatus editUserSafeInfo( GUserSafeInfo lpSafeInfo )
    {
        if(lpSafeInfo == null || lpSafeInfo.eCategory == null ||  lpSafeInfo.coord == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }

        // Same argument layout as addUserSafeInfo, so the two must change together to keep
        // matching their native signatures.
        return GStatus.valueOf(native_GDMID_EditUserSafeInfo( lpSafeInfo.nIndex, 
                                              lpSafeInfo.lAdminCode, 
                                              lpSafeInfo.eCategory.nativeValue,
                                              lpSafeInfo.coord.x,
                                              lpSafeInfo.coord.y,
                                              lpSafeInfo.nSpeed, 
                                              lpSafeInfo.nAngle, 
                                              lpSafeInfo.szName));
    }

    private static native int native_GDMID_SetUserSafePath(String lpszSafePath);
    private static native int native_GDMID_ClearUserSafeInfo(int eSafeInfoCategory);
    private static native int native_GDMID_GetUserSafeInfoList(int eSafeInfoCategory, GUserSafeInfoList[] ppSafeInfo);
    private static native int native_GDMID_AddUserSafeInfo(int nIndex,
                                                 int  lAdminCode, 
                                                 int  dwSafeCategory, 
                                                 int lX,
                                                 int lY,
                                                 short nSpeed, 
                                                 short nAngle, 
                                                 String lpszDescription);
    private static native int native_GDMID_DelUserSafeInfo( int[] indexList, int count);
    private static native int native_GDMID_EditUserSafeInfo(int nIndex,
                                                  int lAdminCode, 
                                                  int dwSafeCategory, 
                                                  int lX,
                                                  int lY,
                                                  short nSpeed, 
                                                  short nAngle, 
                                                  String lpszDescription);
}
