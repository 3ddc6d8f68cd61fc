/*
 * Application that installs the crash log handler on creation and starts the navigation engine on
 * a data directory. On termination it shuts the engine down and then kills its own process. The
 * directory defaults to autonavidata on external storage, and engineInitializer can replace it.
 * initPinYinPath reads the same field, so the call order decides which directory the pinyin file
 * comes from.
 */
package com.autonavi.xm.navi.base.application;

import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navigation.app.NaviApplication;

import java.io.File;
import java.io.IOException;

/**
 *        导导的application<br>
 *        <br>
 */
public class T7LAApplication extends NaviApplication {
    private static String DATA_PATH = Environment.getExternalStorageDirectory() + File.separator + "autonavidata";
    private static String PINYIN_BIN_FILE_NAME = "pinyin.bin";

    /**
     *        注意：application被系统动态销毁的情况下是不会通过{@link android.app.Application#onTerminate()}方法来保存状态的<br>
     *        <br>
     */
    public void engineInitializer(String path) {
        if (!TextUtils.isEmpty(path)) {
            // A null or empty path keeps the current directory.
            DATA_PATH = path;
        }

        try {
            AnApi.getInstance().setDataSource(this, DATA_PATH);
            AnApi.getInstance().startup();
        } catch (IOException e) {
            LogUtil.e("startup failed:", e);
        } catch (IllegalStateException e) {
            // An IllegalStateException is taken to mean the engine is already running, and is only
            // logged.
            LogUtil.e("anapi is running");
        }
    }

    public void initPinYinPath() {
        System.setProperty("PATH_OF_PINYIN_BIN", new File(DATA_PATH + File.separator + "GNaviRes", PINYIN_BIN_FILE_NAME).getAbsolutePath());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // T7的crash日志还写入SD卡中的文件，启用并注册crashLogHandler
        AppErrorLogHandler.getInstance(this);
    }

    @Override
    public void onTerminate() {
        // 调用anapi的引擎关闭函数
        AnApi.getInstance().shutdown();
        super.onTerminate();
        Process.killProcess(Process.myPid());
    }
}
