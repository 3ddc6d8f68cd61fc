/*
 * Stand-in for the native engine behind MidPayment (not here: the engine libraries).
 * The stand-in parses no payment QR codes: every native answers the int status 1 (failure).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidPayment;
import com.autonavi.xm.navigation.server.payment.GQRcodePurchaseChoice;
import com.autonavi.xm.navigation.server.payment.GQrcodeHelpInfo;
import com.autonavi.xm.navigation.server.payment.GQrcodeInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MidPayment.class)
public class ShadowMidPayment {
    private static final int FAILED = 1;

    @Implementation
    protected static int native_GDMID_QRcodePurchaseChoiceParse(byte[] pszFileName, int nFileLength,
            GQRcodePurchaseChoice[] pxPurchaseChoice) {
        return FAILED;
    }

    @Implementation
    protected static int native_GDMID_GetQRcodeInterfaceParse(byte[] pszFileName, int nFileLength,
            GQrcodeInfo[] pxQRcodeInfo) {
        return FAILED;
    }

    @Implementation
    protected static int native_GDMID_GetHelpInfoParse(byte[] pszFileName, int nFileLength,
            GQrcodeHelpInfo[] pxHelpInfo) {
        return FAILED;
    }
}
