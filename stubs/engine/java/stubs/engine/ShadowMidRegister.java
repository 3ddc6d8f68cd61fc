/*
 * Stand-in for the native engine behind MidRegister (not here: the engine libraries).
 * The device id is derived from the data folder the engine runs on, and an install code from a
 * serial number and that device id. It holds no licence keys, so it refuses every registration
 * and never reports the device registered.
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidRegister;
import com.autonavi.xm.navigation.server.GStatus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Implements(MidRegister.class)
public class ShadowMidRegister {
    private static final int CODE_LENGTH = 24;

    @Implementation
    protected static int native_GDMID_Register(String lpszRegInfoIn) {
        if (ShadowMidMain.dataPath() == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        if (lpszRegInfoIn.length() != 2 * CODE_LENGTH || !isCode(lpszRegInfoIn)) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        return GStatus.GD_ERR_INVALID_USER.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_IsValidateUser(String lpszRegInfoIn, String lpszLicenseKey, int lchecksum) {
        return GStatus.GD_ERR_INVALID_USER.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_GetInstallCode(String lpszRegInfoIn, String[] lpBuffer, int lBufferSize) {
        String deviceId = deviceId();
        if (deviceId == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        if (lpszRegInfoIn.length() != CODE_LENGTH || !isCode(lpszRegInfoIn) || lBufferSize <= CODE_LENGTH) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        lpBuffer[0] = digest(lpszRegInfoIn + deviceId).substring(0, CODE_LENGTH);
        return GStatus.GD_ERR_OK.nativeValue;
    }

    /** info[0] gets the device id; lpszRegisterStr[0] stays null: the device is not registered. */
    @Implementation
    protected static int native_GDMID_GetRegisterInfo(String[] info, String[] lpszRegisterStr) {
        String deviceId = deviceId();
        if (deviceId == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        info[0] = deviceId;
        lpszRegisterStr[0] = null;
        return GStatus.GD_ERR_OK.nativeValue;
    }

    /** 16 hex digits from the data folder's canonical path; null while the engine is stopped. */
    private static String deviceId() {
        String dataPath = ShadowMidMain.dataPath();
        if (dataPath == null) {
            return null;
        }
        try {
            return digest(new File(dataPath).getCanonicalPath()).substring(0, 16);
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isCode(String code) {
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            if (!(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'Z')) {
                return false;
            }
        }
        return true;
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
