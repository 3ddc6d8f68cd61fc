/*
 * Checks that the default uncaught-exception handler appends each crash to navi/AppErrorLog.txt on
 * external storage, and that once the file has grown past 200 KB the next crash starts a new file.
 * crash throws in a fresh thread and joins it, so the handler has finished before read loads the
 * whole file as UTF-8.
 */
package com.autonavi.xm.navi.base.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppErrorLogHandlerTest {

    @Test
    public void crashesAreAppendedAndTheLogStartsAfreshPast200KB() throws Exception {
        // Storage is marked mounted before any crash so the log file can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The handler must already be the default one when the test starts.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof AppErrorLogHandler);
        File log = new File(Environment.getExternalStorageDirectory(), "navi/AppErrorLog.txt");

        crash("first crash");
        crash("second crash");
        String text = read(log);
        assertTrue(text.contains("first crash") && text.contains("second crash"));

        FileWriter filler = new FileWriter(log, true);
        // 201 blocks of 1024 'x' chars add 205,824 bytes, past 200 KB (204,800), so the third
        // crash must replace the earlier text rather than append to it.
        for (int i = 0; i < 201; i++) {
            filler.write(new String(new char[1024]).replace('\0', 'x'));
        }
        filler.close();
        crash("third crash");
        text = read(log);
        assertTrue(text.contains("third crash"));
        assertFalse(text.contains("first crash"));
    }

    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
