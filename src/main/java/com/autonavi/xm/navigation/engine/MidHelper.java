/*
 * Loads the native libraries used by the engine wrappers, in the fixed order of libraryNames. When
 * both directories are given, each library is either copied from the source and loaded by absolute
 * path or loaded by name. Progress and errors are collected into a string and written to a debug
 * log.
 */
package com.autonavi.xm.navigation.engine;

import android.content.Context;
import android.util.Log;

import com.autonavi.xm.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MidHelper {

    /**
     * Array order is load order. Each name maps to the file lib<name>.so, so "GNaviMid" becomes
     * libGNaviMid.so.
     */
    private static final String[] libraryNames = {"NaviEngine60", "GDDraw3D_30", "GNaviNet", "GNaviMid", "an_api_6"};
    private static int loadState = -1;

    private static native void native_prepare(Context context);

    private static native void native_release();

    /**
     * Loads the native libraries. When both directories are given, a library found under
     * sourceDir/lib is copied to targetDir/lib and loaded from there; otherwise it is loaded
     * from the system library path. Load messages are appended to sourceDir/lib/debug.log.
     */
    public static boolean loadNativeLibs(String sourceDir, String targetDir) {
        String log = "";
        try {
            // Copying is decided per library, so one run can mix copied and system-path libraries.
            if (sourceDir != null && targetDir != null) {
                for (String libraryName : libraryNames) {
                    String fileName = "lib" + libraryName + ".so";
                    File sourceFile = new File(sourceDir, "lib" + File.separator + fileName);
                    if (sourceFile.exists()) {
                        File targetFile = new File(targetDir, "lib" + File.separator + fileName);
                        // The copy happens before System.load, so the library is always loaded
                        // from targetDir. For example, /src/lib/libNaviEngine60.so is loaded as
                        // /dst/lib/libNaviEngine60.so.
                        FileUtils.copyFile(sourceFile, targetFile);
                        System.load(targetFile.getAbsolutePath());
                        log = log + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())
                                + "\t" + fileName + " loaded!\n";
                    } else {
                        System.loadLibrary(libraryName);
                    }
                }
            } else {
                for (String libraryName : libraryNames) {
                    System.loadLibrary(libraryName);
                }
            }
        } catch (UnsatisfiedLinkError e) {
            log = log + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + "\t" + e + "\n";
            Log.e("NaviMid", e.toString(), e);
            return false;
        } finally {
            // The finally block runs on success and failure. With no copies and no error the log
            // is empty, so nothing is written.
            if (log.length() > 0) {
                // With a null sourceDir the File constructor treats the path as relative
                // lib/debug.log. Here the log is non-empty only after an error.
                FileUtils.writeFile(new File(sourceDir, "lib" + File.separator + "debug.log"), log.getBytes());
                Log.e("NaviMid", log);
            }
        }
        return true;
    }
}
