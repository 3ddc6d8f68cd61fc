/*
 * Drives periodic refresh of map traffic data. update() checks the pause flag, the stored on/off
 * setting, the in-flight flag and a two-minute interval, then queues either an authenticate
 * message or a fetch message on a main-looper Handler. handleMessage starts worker threads with
 * that Handler and consumes their result messages. On accepted data it enables traffic and passes
 * the bytes to the map. Each fetch result handled while the setting is on queues another fetch
 * after UPDATE_INTERVAL, so polling continues until the setting is off or destory clears the
 * queue. Subclasses supply the URLs and parse the login and data responses.
 */
package com.autonavi.xm.navi.tmc;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class TmcBase implements Callback	{
	public static final String TAG = "TMC";
	
	/*处理TMC 更新*/
	private final Handler mHandler;
	/**
	 * Holds TmcUpdateListener entries; addTmcUpdateCallback refuses duplicates, and
	 * notifyUpdateResult calls every entry.
	 */
	private final LinkedList mTmcUpdateListeners;
	private final AnMap mAnMap;
	private final Context mContext;
	/**
	 * Set only after a login result whose session id is not -1. Cleared when a fetch reports flag
	 * 2, which sends the next update() back to authentication.
	 */
	private boolean mIsAuthenticated;
	protected String mAuthorityId;
	/**
	 * Wall time of the last accepted data, or 0 for none. At 0 the next update() passes the
	 * interval check at once, and getLastUpdateTimeStamp returns an empty string.
	 */
	private long mLastUpdateTimeStamp;
	/**
	 * True from handling WHAT_UPDATETMC until its result arrives. It is package-visible so
	 * NetworkChangeReceiver can clear it. While it is true, update() only shows the busy toast.
	 */
	boolean mIsUpdating;
	/*更新间隔（单位：毫秒）*/
	public static final int UPDATE_INTERVAL = 2*60*1000;
	/**
	 * Delay before retrying when update() is called within UPDATE_INTERVAL of the last accepted
	 * data; both values are 120000 ms.
	 */
	public static final int UPDATE_FREQUENCY = 2*60*1000;
	private boolean mIsPaused;
 
	public static final int WHAT_AUTHENTICATE = 0;
	public static final int WHAT_UPDATETMC = 1;
	public static final int WHAT_AUTHENTICATE_RESULT = 2;
	public static final int WHAT_UPDATETMC_RESULT = 3;
	public static final int WHAT_CLOSE_TMC = 4;
	public static final int WHAT_OPEN_TMC = 5;
	
	/**
	 * arg1 values: whether toasts are shown for this request and its result.
	 */
	public static final int ARG_NEED_NOTIFY = 1;
	public static final int ARG_NOT_NEED_NOTIFY = 0;
	
	/**
	 * arg2 values carried by result messages.
	 */
	public static final int ARG_FAIL = 1;
	public static final int ARG_SUCC = 0;
	/*对操作状态的本地持久化*/
	public static final String TMC_STATUS = "tmc_setting";
	
	/* 本次申请tmc数据 的城市编号 */
	protected String mLastRequestCityNum;

	public TmcBase(AnMap anMap, Context context) {
		mLastUpdateTimeStamp = 0;
		mIsUpdating = false;
		mIsAuthenticated = false;
		mContext = context;
		mAnMap = anMap;
		// With the main looper and this object as callback, handleMessage and every state change
		// it makes run on the main thread.
		mHandler = new Handler(Looper.getMainLooper(), this);	
		mIsPaused = false;
		mTmcUpdateListeners = new LinkedList();
	}
	
	public void create() {
		mIsPaused = false;
		IntentFilter intentFilter = new IntentFilter("android.net.wifi.STATE_CHANGE");
		// destory unregisters this receiver, so create must run before it.
		mContext.registerReceiver(mNetworkChangeReceiver, intentFilter);
	}
	
	public void destory() {
		mIsPaused = true;
		// Dropping every queued message stops the self-rescheduling fetch loop.
		mHandler.removeCallbacksAndMessages(null);
		mContext.unregisterReceiver(mNetworkChangeReceiver);
	}
	
	public void pause() {
		mIsPaused = true;
	}
	
	public void resume() {
		mIsPaused = false;
		// Clears a stale in-flight flag so the refresh below is not rejected as busy.
		mIsUpdating = false;
		update(false, false/*不需要立即自动刷新*/);
	}
	
	public void switchTmc(boolean isChecked) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		sp.edit().putBoolean(TMC_STATUS, isChecked).commit();
		// Reset so the next update() passes the interval check.
		mLastUpdateTimeStamp = 0;

		if (isChecked) {
			update(true, true/*需要立即自动刷新*/);
		} else {
			// Turning off reports failure to listeners and hides traffic; fetches still queued
			// then see the false setting and stop.
			notifyUpdateResult(false);
			try {
				mAnMap.setTrafficEnabled(false/*关闭路况*/, false);
			} catch (NetworkErrorException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void update(boolean mustRequestService/*总是发送请求*/, final boolean isAutoEnable) {
		LogUtil.e(TAG, "update...isForceOpen:" + mustRequestService + "...isNeedNotify:" + isAutoEnable);
		// The setting is stored as true even when the pause check below returns early.
		if (mustRequestService) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
			sp.edit().putBoolean(TMC_STATUS, true).commit();
		}
		if (mIsPaused) {
			LogUtil.e(TAG, "update,tmc is paused...");
			return;
		}
		boolean status = getTmcStatus();
		if (!status) {
			LogUtil.e(TAG, "update...tmc is closed...");
			return;
		}
		if (mIsUpdating) {
			LogUtil.e(TAG, "update...tmc is updating...try again later...");
			showToast(mContext.getString(R.string.traffic_updating_notify), isAutoEnable);
			return;
		}
		long currentTimeStamp = System.currentTimeMillis();
		// Example: data accepted at t and a call at t+90 s gives 90000, which is not above 120000,
		// so a retry is queued for 120 s later. With the timestamp at 0 the difference always
		// passes.
		if ((currentTimeStamp - mLastUpdateTimeStamp) > UPDATE_INTERVAL) {
			if (mIsAuthenticated) {
				/*获取tmc数据*/
				LogUtil.e(TAG, "update...");
				updateTmcData(isAutoEnable);
			}  else {
				/*认证*/
				LogUtil.e(TAG, "update...but not authenticated...do authenticate...");
				auth(isAutoEnable);
			}
		} else {
			LogUtil.e(TAG, "update...tmc update is too frequent...");
			// Only one delayed retry is kept. It goes straight to handleMessage, which skips these
			// checks.
			if (!mHandler.hasMessages(WHAT_UPDATETMC)) {
				mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_UPDATETMC, 0, 0, null), UPDATE_FREQUENCY);
			}
		}
	}
	
	public void setTmcVisiblility(boolean isVisible) {
		try {
			boolean status = mAnMap.isTrafficEnabled();
			if (status != isVisible) {
				mAnMap.setTrafficEnabled(isVisible, isVisible);
			}
		} catch (NetworkErrorException e) {
		}
	}
	
	public void onCityChanged() {
		// Forces the next update() to fetch without waiting out the interval.
		mLastUpdateTimeStamp = 0;
	}
	
	private void auth(boolean isAutoEnable) {
		// Removing first leaves at most one pending message of this kind; updateTmcData does the
		// same for fetches.
		mHandler.removeMessages(WHAT_AUTHENTICATE);
		mHandler.sendMessage(mHandler.obtainMessage(WHAT_AUTHENTICATE, isAutoEnable ? ARG_NEED_NOTIFY : ARG_NOT_NEED_NOTIFY, 0, null));
	}
	
	private void updateTmcData(boolean isAutoEnable) {
		mHandler.removeMessages(WHAT_UPDATETMC);
		mHandler.sendMessage(mHandler.obtainMessage(WHAT_UPDATETMC, isAutoEnable ? ARG_NEED_NOTIFY : ARG_NOT_NEED_NOTIFY, 0, null));
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean isNeedNotify;
		boolean status;
		
		// arg1 carries the toast flag through each request and result pair. Result messages also
		// carry ARG_SUCC or ARG_FAIL in arg2 and their payload in obj.
		switch (msg.what) {
		case WHAT_AUTHENTICATE:
			handleAuthenticate(msg);
			break;
		case WHAT_AUTHENTICATE_RESULT:
			// On success update() is re-entered to go on to the fetch with the same toast flag;
			// the interval check still applies.
			if (handleAuthenticateResult(msg)) {
				/*请求成功*/
				mIsAuthenticated = true;
				isNeedNotify = ARG_NEED_NOTIFY == msg.arg1;
				update(false, isNeedNotify);
			} else {
				notifyUpdateResult(false);
			}
			break;
		// Reached from updateTmcData and from delayed retries; neither authentication nor the
		// interval is checked here.
		case WHAT_UPDATETMC:
			status = getTmcStatus();
			if (status) {
				// While paused, the update is re-queued after UPDATE_FREQUENCY with arg1 0; resume
				// updates anyway.
				if (mIsPaused) {//已暂停 重新投递更新消息
					mIsUpdating = false;
					mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_UPDATETMC, 0, 0, null), UPDATE_FREQUENCY);
					break;
				}
				mIsUpdating = true;
				handleUpdateTmc(msg);
			} else {
				mIsUpdating = false;
				/*已经关闭了*/
				notifyUpdateResult(false);
				try {
					mAnMap.setTrafficEnabled(false, false);
				} catch (NetworkErrorException e) {
				}
			}
			break;
		case WHAT_UPDATETMC_RESULT:
			// Cleared before the setting check so a later update() is not blocked.
			mIsUpdating = false;
			status = getTmcStatus();
			if (status) {
				handleUpdateTmcResult(msg);
				// Re-arms polling after each result handled while the setting is on, whether or
				// not the data was accepted.
				mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_UPDATETMC, 0, 0, null), UPDATE_INTERVAL);
			} else {
				notifyUpdateResult(false);
				try {
					mAnMap.setTrafficEnabled(false, false);
				} catch (NetworkErrorException e) {
				}
			}
			break;
		case WHAT_CLOSE_TMC:
		case WHAT_OPEN_TMC:
			try {
				// Falls through into default, which only breaks.
				mAnMap.setTrafficEnabled(WHAT_OPEN_TMC == msg.what ? true : false, false);
			} catch (NetworkErrorException e) {
			}
		default:
			break;
		}
		// Returning false also lets Handler.handleMessage run, which does nothing for a plain
		// Handler.
		return false;
	}
	
	protected abstract String getLoginUrl();
	protected abstract String getTmcUrl();
	public abstract String getLoginBackInfo(TmcLoginResult d);
	protected abstract TmcComuResult parseLoginString(final String text);
	protected abstract TmcComuResult parseTmcDataString(final InputStream strem);
	
	/**
	 * Reads the stream to its end in 1024-byte chunks and closes both streams either way. It
	 * returns null for null input or on IOException. Calls are serialized on mGetByteSync.
	 */
	protected byte[] getBytes(final InputStream input)	{
		synchronized (mGetByteSync) {
			if (null != input)	{
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				
				int len;
				byte[] buf = new byte[1024];
				
				try	{
					while ((len = input.read(buf)) > 0)	{
						buffer.write(buf, 0, len);
					}
					
					buffer.flush();
					
					return buffer.toByteArray();
				}
				catch (IOException e)	{
					e.printStackTrace();
				}
				finally	{
					try	{
						buffer.close();
						input.close();
					}
					catch (IOException e)	{
					}
				}
			}
			return null;
		}
	}
	
	private void handleAuthenticate(final Message message) {
        final boolean isAutoEnable = ARG_NEED_NOTIFY == message.arg1;
        LogUtil.e(TAG, "authenticate...satrt...");
		String loginUrl = getLoginUrl();
		// handleAuthenticateResult later reads the response String from obj and success from arg2.
		new LoginThread(mHandler, loginUrl, isAutoEnable).start();
	}
	
	private boolean handleAuthenticateResult(final Message message) {
		final boolean isNeedNotify = ARG_NEED_NOTIFY == message.arg1;
		final boolean isSucc = ARG_SUCC == message.arg2;
		boolean isAuthenticated = false;
		
		if (isSucc) {
			try {
				// A wrong obj type or a parse failure falls into the catch and counts as failure.
				TmcLoginResult tmcLoginResult = (TmcLoginResult)parseLoginString((String)message.obj);
				String tmcLoginString = getLoginBackInfo(tmcLoginResult);
				// Login info shows its toast once; authentication follows the session id as below.
				if (null != tmcLoginString) {
					showToast(tmcLoginString, true);
					LogUtil.e(TAG, "authenticate...succ...show leiteng notify...");
					// Authentication succeeds only when the session id is not -1, whether or not
					// login info was shown.
					return -1 != tmcLoginResult.getmSessionId();
				}
				
				if (-1 != tmcLoginResult.getmSessionId()) {
					isAuthenticated = true;
					LogUtil.e(TAG, "authenticate...succ...");
					return isAuthenticated;
				} else {
					LogUtil.e(TAG, "authenticate...fail...devices is out of service");
					showToast(mContext.getString(R.string.traffic_devices_out_service), isNeedNotify);
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "authenticate...fail...parse data fail");
				showToast(mContext.getString(R.string.traffic_authenticated_exception), isNeedNotify);
			}
		} else {
			LogUtil.e(TAG, "authenticate...fail...server not return");
			showToast(mContext.getString(R.string.traffic_authenticated_exception), isNeedNotify);
		}
		
		LogUtil.e(TAG, "authenticate...finish...");
		
		return (isAuthenticated);
	}
	
	private void handleUpdateTmc(final Message message) {
		LogUtil.e(TAG, "get...start...");
		final boolean isNeedNotify = ARG_NEED_NOTIFY == message.arg1;
		int curCityCode = getCurCityNum();
		// For an unsupported city no request is started and no result message is handled, so
		// polling is not re-armed here.
		boolean isCurCitySupport = AnApi.getInstance().getDataManager().isSupportTraffic(curCityCode);
		if (!isCurCitySupport) {
			mIsUpdating = false;
			LogUtil.e(TAG, "get...current city not support tmc...");
			mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(1, null));
			showToast(mContext.getString(R.string.traffic_not_support), isNeedNotify);
			notifyUpdateResult(false);
			LogUtil.e(TAG, "get...finish...");
			return;
		}

		String tmcUrl = getTmcUrl();
		new UpdateThread(mHandler, tmcUrl, isNeedNotify).start();
    }
	
	@SuppressLint("SimpleDateFormat")
	protected String getCurTimeFormatter() {
		// The first call returns "0". Later calls return the clock time without separators, so
		// 14:05:09 becomes "140509". mRequestTime counts every call.
		if (0 == mRequestTime) {
			mRequestTime++;
			return("" + 0);
		}
		
		mRequestTime++;
		
		SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date currentTime = new java.util.Date();
		String dateString = formatterDate.format(currentTime);
		String[] timeArgs = dateString.split(" ");
		String timeStr = new String();
		StringBuilder builder = new StringBuilder();
		
		if (2 == timeArgs.length)	{
			String dateTimeStr = timeArgs[1];
			for (String i : dateTimeStr.split(":"))	{
				builder.append(i);
			}
			
			return builder.toString();
		}
		
		// Yields "0" when the split does not give exactly two parts.
		return (timeStr + 0);
	}
	
	protected int getCurCityNum() {
		// A six-digit code is trimmed to a city code. Provinces 11, 12, 31 and 50 keep two digits,
		// so 110105 becomes 110000; others keep four, so 440305 becomes 440300. Any code out of
		// range gives 0.
		int curAdcode = mAnMap.getMyAdminCode();
		int resultCode = 0;
		if (curAdcode >= 100000 && curAdcode <= 999999) {
			int province_code = curAdcode / 10000;
			if (province_code == 11 || province_code == 12 || province_code == 31 || province_code == 50) {// 北京  天津 上海 重庆 四个直辖市
				resultCode = curAdcode / 10000 * 10000;
			} else {
				resultCode = curAdcode / 100 * 100;
			}
		}
		
		return resultCode;
	}
	
	protected String getCurCityNumString() {
		return String.valueOf(getCurCityNum());
	}
	
	private void handleUpdateTmcResult(final Message message) {
		final boolean isNeedNotify = ARG_NEED_NOTIFY == message.arg1;
		final boolean isSucc = ARG_SUCC == message.arg2;
		
		try {
			if (isSucc) {
				TmcDataResult tmcDataResult = new TmcDataResult();
				tmcDataResult.mDatas = (byte[])message.obj;
				
				// Bits 5 to 7 of the third byte form a flag. 0 accepts the data, 2 drops
				// authentication and retries, and any other value is an error. A payload shorter
				// than three bytes throws and is handled by the catch.
				byte isResultCorrect = (byte)((tmcDataResult.mDatas[2]>>5) & 0x07);
				LogUtil.e(TAG, "get...flag..." + isResultCorrect);
				if (0 == isResultCorrect) {
					notifyUpdateResult(true);
					LogUtil.e(TAG, "get...succ..." + tmcDataResult.mDatas.length + "...");
					mAnMap.setTrafficEnabled(true, false);
					mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(0, tmcDataResult.mDatas));
					// Only accepted data moves the timestamp that update() compares against.
					mLastUpdateTimeStamp = System.currentTimeMillis();
				} else if (2 == isResultCorrect){
					/*过期了 需要重新认证*/
					LogUtil.e(TAG, "get...authenticate is out of date...");
					mIsAuthenticated = false;
					mLastUpdateTimeStamp = 0;
					// With authentication and the timestamp both cleared, this update() goes
					// straight to auth.
					update(false, false);
					if (isNeedNotify) {
						mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(1, null));
					}
				} else {
					showToast(mContext.getString(R.string.traffic_tmcdata_error), isNeedNotify);
					if (isNeedNotify) {
						mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(1, null));
					}
				}
			} else {
				LogUtil.e(TAG, "get...fail...server not return data...");
				showToast(mContext.getString(R.string.traffic_authenticated_exception), isNeedNotify);
				if (isNeedNotify) {
					mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(2, null));
				}
			}
		} catch (Exception e) {
			LogUtil.e(TAG, ("get...fail...exception..."));
			showToast(mContext.getString(R.string.traffic_authenticated_exception), isNeedNotify);
			if (isNeedNotify) {
				mAnMap.setTrafficDataSource(new AnMap.TrafficDataSource(2, null));
			}
		} finally {
			LogUtil.e(TAG, "get...finish");
		}
	}
	
	/**
	 * Shows nothing unless the flag is set; when it is set, the context must be a
	 * NavigationMapActivity.
	 */
	private void showToast(final String message, final boolean isAutoEnable) {
		if (isAutoEnable) {
			((NavigationMapActivity)mContext).showToast(message);
		}
	}
	
 
	/**
	 * Monitor used only by getBytes.
	 */
	private final Object mGetByteSync = new Object();
	/*通知所有监听者更新结果*/
	@SuppressLint("SimpleDateFormat")
	private void notifyUpdateResult(boolean isSucc) {
		SimpleDateFormat formatterDate = new SimpleDateFormat("HH:mm");
		java.util.Date currentTime = new java.util.Date();
		String time = formatterDate.format(currentTime);
		
		Iterator i = mTmcUpdateListeners.iterator();
		while (i.hasNext()) {
			((TmcUpdateListener)i.next()).tmcUpdate(isSucc, time);
		}
	}
	/*请求次数*/
	protected int mRequestTime = 0;
	protected String mSim = null;
	
	/*获取最后一次更新时间*/
	@SuppressLint("SimpleDateFormat")
	public String getLastUpdateTimeStamp() {
		if (0 == mLastUpdateTimeStamp) {
			return new String();
		} else {
			SimpleDateFormat formatterDate = new SimpleDateFormat("HH:mm");
			java.util.Date lastUpdateTime = new java.util.Date(mLastUpdateTimeStamp);
			String time = formatterDate.format(lastUpdateTime);
			
			return (String)time;
		}
	}

	/*wifi状态发生改变了*/
	private final BroadcastReceiver mNetworkChangeReceiver = new NetworkChangeReceiver(this);
	
	public boolean getTmcStatus() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		// Defaults to true when nothing was stored, so traffic is on until switched off.
		boolean status = sp.getBoolean(TMC_STATUS, true);
		
		return status;
	}
	
	public void addTmcUpdateCallback(final TmcUpdateListener listener) {
		// Membership uses equals, so an equal listener is added only once.
		if (!mTmcUpdateListeners.contains(listener)) {
			mTmcUpdateListeners.add(listener);
		}
	}
	
	public void removeTmcUpdateCallback(final TmcUpdateListener listener) {
		if (mTmcUpdateListeners.contains(listener)) {
			mTmcUpdateListeners.remove(listener);
		}
	}
}
