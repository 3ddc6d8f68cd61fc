/*
 * Shows the version screen. It reads map ISBN, review number and version strings from a GB2312
 * file under the API data source, and also reads values from AnApiInfo, AnApiUtils and the
 * registration manager. For ISBN and review number, the API values are shown when they are
 * non-null, and the file values serve as fallbacks. getMapVersionInfo must run before
 * initVersionInfo, which reads the fields it fills. When an "autonavidata/factory" entry exists on
 * external storage, a long press reveals a gesture overlay, and a confidently recognised
 * "factory_settings" gesture opens FactorySettings.
 */
package com.autonavi.xm.navi.setting.fragment;

import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureOverlayView.OnGestureListener;
import android.gesture.Prediction;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.AnApiInfo;
import com.autonavi.navigation.api.register.RegisterManager;
import com.autonavi.navigation.api.register.model.RegisterInfo;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class VersionInfoFragment extends NaviFragment {
	
	private AnApiInfo mAnApiInfo;
	private RegisterManager mRegisterManager;
	private String mVersionInfo;
	private String mIsbnNumber;
	private String mMapNumber;
	private String mVersionNumber;
	private String mMapInfo;
	/**
	 * Resolved relative to the AnApi data source directory, not as an absolute path.
	 */
	private static final String MAP_VERSION_FILE_PATH = "data/dbdata/china/map_v.dat";
	NavigationMapActivity mHost = null;
	GestureOverlayView mGov;
	GestureLibrary mGestureLib;
	/**
	 * Stays null unless initFactorySettingsEntrance ran, which is how onDestroy knows whether a
	 * listener was registered on mGov.
	 */
	private OnGestureListener mOnGestureListener;
	private static final String GESTURE_FACTORY_SETTINGS = "factory_settings";
	
	/**
	 * Enter and D-pad centre are swallowed here, and other keys go to the base fragment.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState)
	{
		super.onCreateView(savedInstanceState);
		setTitle(R.string.main_action_version);
		setContentView(R.layout.fragment_version_info);
		
		mHost = (NavigationMapActivity)getActivity();
		mRegisterManager = AnApi.getInstance().getRegisterManager();
		mAnApiInfo = AnApi.getInstance().getAnApiInfo();
		
		// 显示软件版本信息，如果获取失败则不显示
		try {
			((TextView) findViewById(R.id.software_version)).setText(getActivity().
				getPackageManager().getPackageInfo(getActivity().
					getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			
		}
		// Order matters: initVersionInfo falls back to the fields this call fills.
		getMapVersionInfo();
		initVersionInfo();
		
	}
	
	@Override
	public void onDestroy() {
		// Non-null only after initFactorySettingsEntrance, which also assigns mGov, so mGov is set
		// whenever this branch runs.
		if (mOnGestureListener != null) {
			mGov.removeOnGestureListener(mOnGestureListener);
		}
		super.onDestroy();
	}

	/**
	 * Reads up to five lines in a fixed order: ISBN, GS review number, Version1, a line containing
	 * "C", and MapInfo. ISBN and map number start from string-resource defaults, while the other
	 * three stay null when their line is absent. A missing file, too few lines (null from
	 * readLine) or a short ISBN throws, and the exception is swallowed, keeping whatever was set
	 * before.
	 */
	private void getMapVersionInfo() {
		mIsbnNumber = getString(R.string.version_isbn_default);
		mMapNumber = getString(R.string.version_map_number_default);
		File mMapVersionFile = new File(AnApi.getInstance().
			getDataSource(), MAP_VERSION_FILE_PATH);
		BufferedReader reader = null;
		try {
			reader = new BufferedReader (new InputStreamReader(
				new FileInputStream(mMapVersionFile), "GB2312"));
			String line = reader.readLine();
			if (line.contains("ISBN")) {
				// Example: if the text after "ISBN" is "1234567890", the next steps give "1234567"
				// plus the division string plus "890". The last three characters are always split
				// off.
				mIsbnNumber = line.substring(
					line.indexOf("ISBN") + "ISBN".length());
				String fst = mIsbnNumber.substring(0, mIsbnNumber.length() - 3);
				String lst = mIsbnNumber.substring(mIsbnNumber.length() - 3);
				mIsbnNumber = fst + getString(R.string.version_isbn_division) + lst;
			}
			line = reader.readLine();
			if (line.contains("GS")) {
				// The value keeps "GS" itself and everything after it.
				mMapNumber = line.substring(line.indexOf("GS"));
			}
			line = reader.readLine();
			if (line.contains("Version1")) {
				// Drops the first nine characters, which covers "Version1" (eight) plus one
				// separator when the line starts with it.
				mVersionNumber = line.substring(9);
			}
			line = reader.readLine();
			if (line.contains("C")) {
				mVersionInfo = line.substring(0);
			}
			line = reader.readLine();
			if (line.contains("MapInfo")) {
				// Drops eight characters, which covers "MapInfo" (seven) plus one separator.
				mMapInfo = line.substring(8);
			}
		} catch (Exception e) {
			
		} finally {
			// Closes the reader in finally, so the file is released even after a parse failure.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void initFactorySettingsEntrance() {
		findViewById(R.id.version_info_fragment).setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View v) {
				// The overlay is only made visible here, so gestures can be drawn only after a
				// long press on the fragment's root view.
				mGov.setVisibility(View.VISIBLE);
				return true;
			}
		});
		mGov = (GestureOverlayView) findViewById(R.id.gestureOverlayView1);
		// Single-stroke recognition with the stroke not drawn, so the gesture leaves no trace on
		// screen.
		mGov.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_SINGLE);
		mGov.setGestureVisible(false);
		mOnGestureListener = new OnGestureListener() {
			public void onGesture(GestureOverlayView overlay, MotionEvent event) {
			}
			
			public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
			}
			
			public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {		
				Gesture g= overlay.getGesture();
				// The library is loaded again at the end of each gesture. If load fails, the
				// gesture is ignored.
				if(mGestureLib.load())
				{
					@SuppressWarnings("unchecked")
					List<Prediction> predictions = mGestureLib.recognize(g);
					if(!predictions.isEmpty()){
						Prediction prediction = predictions.get(0);
						// Only the best prediction is considered, and it must both score above 3.0
						// and carry the factory_settings name.
						if (prediction.score > 3.0) {
							if (prediction.name.equals(GESTURE_FACTORY_SETTINGS)) {
								startFragment(new Intent(mHost, FactorySettings.class));
							}
						}
					}
				}
			}

			public void onGestureStarted(GestureOverlayView overlay,
					MotionEvent event) {
			}
		};
		mGov.addOnGestureListener(mOnGestureListener);
		// Assigned after the listener is registered, which is fine because the listener reads it
		// only when a gesture ends.
		mGestureLib = GestureLibraries.fromRawResource(mHost, R.raw.gestures);
	}

	private void initVersionInfo() {
		
		String str = mAnApiInfo.getMapIsbn();
		((TextView) findViewById(R.id.layout1_text_right)).setText(
			(str == null) ? mIsbnNumber : str);
		
		str = mAnApiInfo.getMapReviewNum();
		((TextView) findViewById(R.id.layout2_text_right)).setText(
			(str == null) ? mMapNumber : str);
		
		// Appends MapInfo when present. The data version label is set only when the combined text
		// contains "2010", and its first occurrence is shown as "20-10".
		str = AnApiUtils.getDataVersion()+((mMapInfo == null) ? "" : mMapInfo);
		if(str!=null&str.contains("2010")){
			str=str.replaceFirst("2010", "20-10");
			((TextView) findViewById(R.id.layout3_text_right)).setText(str);
		}
		
		str = AnApiUtils.getEngineVersion();
		((TextView) findViewById(R.id.layout4_text_right)).setText(str);

		// Install code and serial number go into layout8 and layout7 respectively.
		RegisterInfo ri = mRegisterManager.getRegisterInfo();
		((TextView) findViewById(R.id.layout8_text_right)).setText(ri.installCode);
		((TextView) findViewById(R.id.layout7_text_right)).setText(ri.serialNumber);

		TextView tv = (TextView) findViewById(R.id.layout5_lefttext);
		// Appends the file's version to the label's existing text, using "V2.0" when no Version1
		// line was read.
		str = ((TextView)findViewById(R.id.layout5_lefttext)).getText()
		+ ((mVersionNumber == null) ? "V2.0" : mVersionNumber);
		tv.setText(str);
		// Without a "C" line, layout6 keeps the text it had from the layout.
		if (mVersionInfo != null) {
			((TextView) findViewById(R.id.layout6_text_right)).setText(mVersionInfo);
		}
		File file = new File(Environment.getExternalStorageDirectory() + File.separator + "autonavidata" + File.separator + "factory");
		// The factory entrance is wired up only when this path exists on external storage;
		// otherwise mGov and mOnGestureListener stay null.
		if (file.exists()) {
			initFactorySettingsEntrance();
		}
	}
}
