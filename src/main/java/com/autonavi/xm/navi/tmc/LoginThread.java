/*
 * Fetches one URL on a background thread and reports the outcome to a Handler as a single message.
 * The message has what 2, arg1 1 when the caller asked for notification, arg2 0 on success or 1 on
 * failure, and the response body as obj.
 */
package com.autonavi.xm.navi.tmc;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.autonavi.xm.navi.base.util.LogUtil;

public class LoginThread extends Thread
{

    public LoginThread(Handler handler, String url, boolean isNeedNotify)
    {
        mHandler = handler;
        mUrl = url;
        mIsNeedNotify = isNeedNotify;
    }

    public void run()
    {
        String response;
        try
        {
            response = TmcHttp.get(mUrl, null);
        }
        catch(Exception exception)
        {
            response = null;
        }
        if(response == null || TextUtils.isEmpty(response))
        {
            LogUtil.e("tmc login:get response fail");
            sendResult(false, null);
        } else
        {
            LogUtil.e("tmc login:get response succ");
            sendResult(true, response);
        }
    }

    public void sendResult(boolean success, String s)
    {
        // With no handler, the result is dropped.
        if(mHandler != null)
        {
            Handler handler = mHandler;
            int notify;
            int failed;
            if(mIsNeedNotify)
                notify = 1;
            else
                notify = 0;
            if(success)
                failed = 0;
            else
                failed = 1;
            Message message = handler.obtainMessage(2, notify, failed, s);
            mHandler.sendMessage(message);
        }
    }

    private final Handler mHandler;
    private final boolean mIsNeedNotify;
    private final String mUrl;
}
