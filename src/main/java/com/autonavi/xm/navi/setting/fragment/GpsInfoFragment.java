/*
 * Displays live GPS diagnostics: fix status, date and time, speed, bearing, a used-satellite
 * count, and a signal bar with a PRN label per satellite. onCreateView caches the views, collects
 * the SignalSlot and serial-number children, and registers for status, time and location
 * callbacks, which onDestroy removes. Each callback stores its data in a field and posts a
 * Runnable through mTvTime, so view updates run on that view's thread from the latest stored
 * state. The used-satellite count is kept in the default SharedPreferences under cell_number and
 * read back when a location arrives.
 */
package com.autonavi.xm.navi.setting.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.navigation.api.location.LocationManager.GpsStatusCallback;
import com.autonavi.navigation.api.location.LocationManager.GpsTimeCallback;
import com.autonavi.navigation.api.location.LocationManager.LocationCallback;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.setting.widget.SatelliteCompass;
import com.autonavi.xm.navi.setting.widget.SignalSlot;
import com.autonavi.xm.navigation.NaviHelper;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class GpsInfoFragment extends NaviFragment implements GpsStatusCallback,
		GpsTimeCallback, LocationCallback {
	SimpleDateFormat mDateFormat;
	SimpleDateFormat mTimeFormat;

	SatelliteCompass mSatelliteCompass;
	/**
	 * Latest satellite list from onGpsStatusChanged, read later by mActionRefreshGpsStatus.
	 */
	List mGpsSatellites;
	TextView mTvGpsStatus;
	TextView mTvDate;
	TextView mTvTime;
	TextView mTvAzimuth;
	TextView mTvSpeed;
	TextView mTvCellNumber;
	/**
	 * Satellites used in the fix with a PRN below 400, or 0 while there is no valid fix.
	 */
	int mCellNum;

	/**
	 * Set before mActionHandleLocation is posted; that Runnable dereferences it, so it is only
	 * posted after a non-null location arrives.
	 */
	Location mCurLocation;

	private Resources mResources;

	// location status; 2 means a valid GPS fix
	int mStatus = 0;
	private LocationManager mLocationManager;

	/**
	 * SignalSlot children and serial TextView children collected by index, so slot i and serial
	 * label i describe the same satellite.
	 */
	private final ArrayList mSlots = new ArrayList();
	private final ArrayList mSlotsSerialNumbers = new ArrayList();

	@SuppressLint("DefaultLocale")
	private CharSequence getFormatText(int text) {
		String str = String.valueOf(text);
		if (str.length() == 1) {
			str = "0" + str;
		}
		return str;
	}

	/**
	 * Returns the fixed GMT+08:00 zone; the context argument is not consulted.
	 */
	public static TimeZone getPreferTimeZone(Context context) {
		TimeZone timeZone = null;
		timeZone = TimeZone.getTimeZone("GMT+08:00");
		return timeZone;
	}

	/**
	 * Without a valid fix (status other than 2) this clears every readout, the compass and all
	 * signal bars; with one it only updates the status label, leaving the data fields to the
	 * location and satellite Runnables.
	 */
	private final Runnable mActionHandleStatus = new Runnable() {

		@Override
		public void run() {

			if (mStatus != 2) {
				mTvGpsStatus.setText(R.string.gps_status_disable);

				mTvDate.setText(null);
				mTvTime.setText(null);
				mTvSpeed.setText(null);
				mTvAzimuth.setText(null);
				if (mTvCellNumber != null) {
					mTvCellNumber.setText(null);
				}
				mSatelliteCompass.setSatellites(null);

				setSlots(null);
			} else {
				mTvGpsStatus.setText(R.string.gps_status_valid);
			}
		}
	};

	private final Runnable mActionHandleLocation = new Runnable() {

		@Override
		public void run() {
			// Location time is in epoch milliseconds; the formatters carry the preferred time zone
			// set in onCreateView.
			Date date = new Date(mCurLocation.getTime());
			mTvGpsStatus.setText(R.string.gps_status_valid);

			mTvDate.setText(mDateFormat.format(date));
			mTvTime.setText(mTimeFormat.format(date));

			// Speed arrives in metres per second; multiplying by 3.6 converts it to kilometres per
			// hour, so 10 m/s becomes 36 before formatting.
			mTvSpeed.setText(getSpeed(mCurLocation.getSpeed() * 3.6d));
			mTvAzimuth.setText(getAzimuth(mCurLocation.getBearing()));

			if (mTvCellNumber != null) {
				// Shows the last nonzero count saved by handleGpsStatusChanged, since a zero count
				// is never written.
				mCellNum = PreferenceManager.getDefaultSharedPreferences(
						getActivity()).getInt("cell_number", 0);
				mTvCellNumber.setText(mCellNum + "");
			}
		}
	};

	/**
	 * Formats with the degree pattern resource while the fragment is attached, otherwise with the
	 * one-decimal 0.0° pattern; with the fallback, 12.34 shows as 12.3°.
	 */
	public String getAzimuth(double azimuth) {

		StringBuffer buffer = new StringBuffer();
		buffer.setLength(0);
		DecimalFormat displayFormat = null;
		displayFormat = new DecimalFormat(isAdded() ? getResources()
				.getString(R.string.degree) : "0.0°");
		return displayFormat.format(azimuth, buffer, new FieldPosition(0))
				.toString();
	}

	/**
	 * The pattern comes from the speed_format resource while attached; when detached an empty
	 * pattern is used.
	 */
	public String getSpeed(double speed) {
		StringBuffer buffer = new StringBuffer();
		buffer.setLength(0);
		DecimalFormat displayFormat = null;
		displayFormat = new DecimalFormat(isAdded() ? getResources().getString(
				R.string.speed_format) : "");
		return displayFormat.format(speed, buffer, new FieldPosition(0))
				.toString();
	}

	/**
	 * Redraws the compass and signal bars from whatever list mGpsSatellites holds when it runs.
	 */
	private final Runnable mActionRefreshGpsStatus = new Runnable() {

		@Override
		public void run() {
			mSatelliteCompass.setSatellites(mGpsSatellites);

			setSlots(mGpsSatellites);
		}
	};

	// counts satellites used in the fix, with PRN below 400 when flag is set, above 400 otherwise
	private int getSatelliteNumberInUsed(List list, boolean flag) {
		// A PRN of exactly 400 falls in neither range; used PRNs 5, 400 and 410 give 1 with flag
		// true and 1 with flag false.
		if (list.isEmpty())
			return 0;
		int count = 0;

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			GpsSatellite gpsSatellite = (GpsSatellite) iterator.next();
			if (gpsSatellite.usedInFix()) {
				if (!flag) {
					if (gpsSatellite.getPrn() > 400)
						count++;
				} else if (gpsSatellite.getPrn() < 400) {
					count++;
				}
			}
		}
		return count;
	}

	private void handleGpsStatusChanged(List list, int satelliteCount) {
		if (null == list)
			return;
		mGpsSatellites = list;

		// Counts only while mStatus is 2; otherwise the count is 0 and, by the check below, not
		// saved, so the preference keeps the last nonzero count.
		mCellNum = mStatus != 2 ? 0
				: getSatelliteNumberInUsed(list, true);

		if (mCellNum != 0)
			PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
					.putInt("cell_number", mCellNum).commit();

		// mTvTime serves only as a posting target, queuing the redraw on the views' thread.
		mTvTime.post(mActionRefreshGpsStatus);
	}

	/**
	 * Null locations are dropped, which keeps mCurLocation non-null for mActionHandleLocation.
	 */
	private void handleLocationChanged(Location location) {
		if (null == location)
			return;
		mCurLocation = location;
		mTvTime.post(mActionHandleLocation);
	}

	/**
	 * The status is stored before posting so the Runnable reads the new value; if another call
	 * comes before it runs, it shows the newer status.
	 */
	private void handleStatusChanged(int status) {
		mStatus = status;
		mTvTime.post(mActionHandleStatus);
	}

	/**
	 * Consumes ENTER and DPAD_CENTER so they do nothing on this screen; other keys go to the
	 * superclass.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		final int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected boolean isScreenViewEnabled() {
		return true;
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.gps_info);

		setTitle(R.string.gpsTesting);

		mResources = getResources();

		mDateFormat = new SimpleDateFormat(getString(R.string.date_format));
		mDateFormat.setTimeZone(NaviHelper.getPreferTimeZone(getActivity()));

		mTimeFormat = new SimpleDateFormat(getString(R.string.time_format));
		mTimeFormat.setTimeZone(NaviHelper.getPreferTimeZone(getActivity()));

		mSatelliteCompass = (SatelliteCompass) findViewById(R.id.satellite_compass);
		mTvGpsStatus = (TextView) findViewById(R.id.gps_status_info);
		mTvDate = (TextView) findViewById(R.id.date_info);
		mTvTime = (TextView) findViewById(R.id.time_info);
		mTvAzimuth = (TextView) findViewById(R.id.azimuth_info);
		mTvSpeed = (TextView) findViewById(R.id.speed_info);
		mTvCellNumber = (TextView) findViewById(R.id.abs_cell_number);

		// Children of info_list must all be SignalSlot and those of serial_list must be TextView,
		// or the casts throw.
		ViewGroup root = (ViewGroup) findViewById(R.id.info_list);
		for (int i = 0; i < root.getChildCount(); i++) {
			mSlots.add((SignalSlot) root.getChildAt(i));
		}

		root = (ViewGroup) findViewById(R.id.serial_list);
		for (int j = 0; j < root.getChildCount(); j++) {
			mSlotsSerialNumbers.add((TextView) root.getChildAt(j));
		}

		// Registers this fragment for three callback kinds; onDestroy removes the same three.
		mLocationManager = AnApi.getInstance().getLocationManager();
		mLocationManager.requestGpsStatusUpdates(this);
		mLocationManager.requestGpsTimeUpdates(this);
		mLocationManager.requestLocationUpdates(this);
		// Status 2 at start sets the valid label at once, before any status callback arrives.
		if (mLocationManager.getLocationStatus() == 2) {
			mTvGpsStatus.setText(R.string.gps_status_valid);
		}
	}

	@Override
	public void onDestroy() {
		mLocationManager.removeLocationUpdates(this);
		mLocationManager.removeGpsStatusUpdates(this);
		mLocationManager.removeGpsTimeUpdates(this);

		super.onDestroy();
	}

	/**
	 * Copies satellites into a list, stopping once the copied count exceeds maxSatellites; with a
	 * maximum of 3 and 5 reported, four are copied.
	 */
	@Override
	public void onGpsStatusChanged(int event, GpsStatus gpsStatus) {
		if (gpsStatus == null)
			return;
		int maxSatellites = gpsStatus.getMaxSatellites();
		List satellites = new ArrayList();
		Iterable gpsSatellites = gpsStatus.getSatellites();
		int satelliteCount = 0;

		for (Iterator it = gpsSatellites.iterator(); it.hasNext()
				&& satelliteCount <= maxSatellites;) {
			satellites.add((GpsSatellite) it.next());
			satelliteCount++;
		}

		handleGpsStatusChanged(satellites, satelliteCount);
	}

	@Override
	public void onGpsTimeChanged(long time) {
	}

	@Override
	public void onLocationChanged(Location location) {
		handleLocationChanged(location);
	}

	@Override
	public void onLocationStatusChanged(int status) {
		handleStatusChanged(status);
	}

	/**
	 * Zeroes every bar first, then fills the first min(list size, slot count) slots; with 12 slots
	 * and 5 satellites, bars 5 to 11 stay at 0.
	 */
	final void setSlots(List list) {
		Iterator iterator = mSlots.iterator();

		while (iterator.hasNext()) {
			SignalSlot slot = (SignalSlot) iterator.next();
			slot.setStrength(0);
		}

		if (list != null) {
			// SNR is truncated to int for both bar and label, so 32.7 becomes 32; label text is
			// white (-1) for satellites used in the fix and gray otherwise.
			for (int i = 0; i < list.size() && i < mSlots.size(); i++) {
				((SignalSlot) mSlots.get(i))
						.setStrength((int) ((GpsSatellite) list.get(i)).getSnr());
				((SignalSlot) mSlots.get(i)).getSlotSnr().setTextColor(((GpsSatellite) list.get(i)).usedInFix()? -1: mResources.getColor(R.color.gray));
				((SignalSlot) mSlots.get(i)).getSlotSnr().setText(getFormatText((int) ((GpsSatellite) list.get(i)).getSnr()));

				((TextView) mSlotsSerialNumbers.get(i)).setText(getFormatText(((GpsSatellite) list.get(i)).getPrn()));
			}
		}

	}

}
