/*
 * Downloads a URL on its own thread and hands the raw bytes to a Handler. run fetches the stream
 * through TmcHttp.getInputstream, reads it fully with getBytes and passes the outcome to
 * sendResult. That posts a message with what 3, arg1 set to 1 when notification is wanted, arg2
 * set to 0 on success or 1 on failure, and the bytes or null as obj.
 */
package com.autonavi.xm.navi.tmc;

import android.os.Handler;
import android.os.Message;

import com.autonavi.xm.navi.base.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpdateThread extends Thread{ 
	
	private final String mUrl;
	private final Handler mHandler;
	private final boolean mIsNeedNotify;

	public UpdateThread(Handler handler, String url, boolean isNeedNotify) {
		mHandler = handler;
		mUrl = url;
		mIsNeedNotify = isNeedNotify;
	}

	/**
	 * Reads 1024-byte blocks until read reports no more data, then closes both streams; returns
	 * null for a null stream or a read error.
	 */
	protected byte[] getBytes(InputStream inputStream) {
		if (inputStream == null) {
			return null;
		}
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] block = new byte[1024];
		
		try {
			int length;
			while ((length = inputStream.read(block)) > 0) {
				bos.write(block, 0, length);
			}
			bos.flush();
			return bos.toByteArray();

		} catch (IOException e) {
			e.printStackTrace();
		}finally{
		    try {
                bos.close();
                inputStream.close();
            } catch (IOException e) {
            }
		}
		return null;
	}
	@Override
	public void run() {
		InputStream iStream = null;
	    // Catches Exception rather than IOException because getInputstream rethrows its
	    // IOException unchecked.
	    try {
			iStream = TmcHttp.getInputstream(mUrl,null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    if (iStream != null) {
	    	LogUtil.e("tmc update:get response succ");
	    	// If reading fails, this reports failure, with null bytes.
	    	byte[] bytes = getBytes(iStream);
	    	sendResult(bytes != null, bytes);
	    } else  {
	    	LogUtil.e("tmc update:get response fail");
	    	sendResult(false, null);
	    }
	}
  
	public void sendResult(boolean bSuc, byte[] msg) {
		
		if (mHandler != null) {
			final Message m = mHandler.obtainMessage(
					3, mIsNeedNotify ? 1:0,
					bSuc ? 0 : 1, msg);
			mHandler.sendMessage(m);
		}
	}
}
