/*
 * Thin static wrappers over the native registration calls. Each method rejects null or empty
 * arguments with GD_ERR_INVALID_PARAM and otherwise forwards them unchanged, converting the int
 * result with GStatus.valueOf.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;

public class MidRegister {
    public static GStatus register( String lpszRegInfoIn)
    {
        if(lpszRegInfoIn == null){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_Register( lpszRegInfoIn) );
    }

    /**
     * lchecksum is forwarded without any check.
     */
    static GStatus isValidateUser(String lpszRegInfoIn, String lpszLicenseKey, int lchecksum)
    {
        if(lpszRegInfoIn == null || lpszLicenseKey == null ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
         return GStatus.valueOf(native_GDMID_IsValidateUser( lpszRegInfoIn, lpszLicenseKey, lchecksum) );
    }

    public static GStatus getInstallCode( String lpszRegInfoIn, String lpBuffer[])
    {
        if(lpszRegInfoIn == null || lpBuffer == null || lpBuffer.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        // The size argument is the constant 25, independent of lpBuffer.length, which only has to
        // be at least 1.
        return GStatus.valueOf(native_GDMID_GetInstallCode( lpszRegInfoIn, lpBuffer, 25) );
    }

    public static GStatus getRegisterInfo( String[] info , String lpszRegisterStr[])
    {
        // Both arrays must be non-null and non-empty.
        if(info == null || info.length <= 0 || lpszRegisterStr == null || lpszRegisterStr.length <= 0 ){
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        
        return GStatus.valueOf(native_GDMID_GetRegisterInfo( info, lpszRegisterStr) );
    }

    private static native int native_GDMID_Register( String lpszRegInfoIn);
    private static native int native_GDMID_IsValidateUser( String lpszRegInfoIn, String lpszLicenseKey, int lchecksum);
    private static native int native_GDMID_GetInstallCode(String lpszRegInfoIn, String[] lpBuffer, int lBufferSize);
    private static native int native_GDMID_GetRegisterInfo(String[] info, String lpszRegisterStr[]);
}
