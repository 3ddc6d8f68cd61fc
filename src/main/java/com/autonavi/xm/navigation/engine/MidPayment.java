/*
 * Parses QR-code payment data held in a byte buffer into one of three result types through native
 * code. Each method rejects a null buffer, a zero nFileLength or a null output array by returning
 * the int nativeValue of GD_ERR_INVALID_PARAM. Otherwise it returns the native int unconverted.
 * Results are therefore raw ints to compare against GStatus native values, not GStatus objects.
 */
package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.payment.GQRcodePurchaseChoice;
import com.autonavi.xm.navigation.server.payment.GQrcodeHelpInfo;
import com.autonavi.xm.navigation.server.payment.GQrcodeInfo;

public class MidPayment 
{
    /**
     * Only a length of exactly zero is rejected. nFileLength is not compared with the buffer's
     * size, and the output array's length is not checked.
     */
    public static int parsePurchaseChoice(byte[] pszFileName, int nFileLength,GQRcodePurchaseChoice[] pxPurchaseChoice)
    {
        if((pszFileName == null) || (nFileLength == 0) || (pxPurchaseChoice == null))
        {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        else
        {
            return  native_GDMID_QRcodePurchaseChoiceParse(pszFileName, nFileLength, pxPurchaseChoice);
        }
    }
        
    public static int parseHelpInfo(byte[] pszFileName, int nFileLength,GQrcodeHelpInfo[] pxHelpInfo)
    {
        if((pszFileName == null) || (nFileLength == 0) || (pxHelpInfo == null))
        {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        else
        {
            return native_GDMID_GetHelpInfoParse(pszFileName, nFileLength, pxHelpInfo);
        }
    }
    
    public static int parseQrcodeInterface(byte[] pszFileName, int nFileLength,GQrcodeInfo[] pxQRcodeInfo)
    {
        if((pszFileName == null) || (nFileLength == 0) || (pxQRcodeInfo == null))
        {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        else
        {
            return native_GDMID_GetQRcodeInterfaceParse(pszFileName, nFileLength, pxQRcodeInfo);
        }
    }    
    
    private static native int native_GDMID_QRcodePurchaseChoiceParse(byte[] pszFileName, int nFileLength,GQRcodePurchaseChoice[] pxPurchaseChoice);
    private static native int native_GDMID_GetQRcodeInterfaceParse(byte[] pszFileName, int nFileLength,GQrcodeInfo[] pxQRcodeInfo);
    private static native int native_GDMID_GetHelpInfoParse(byte[] pszFileName, int nFileLength,GQrcodeHelpInfo[] pxHelpInfo);
}
