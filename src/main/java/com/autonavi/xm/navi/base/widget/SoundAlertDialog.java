/*
 * Shows a navigation-prompt volume dialog with down, up and mute controls, and keeps three stores
 * in step: the AnApi Settings keys "volume" and "mute", the level sent through
 * YFInterface.setNaviVol, and the default SharedPreferences keys "navi_mute" and "navi_volume".
 * onViewCreated wires the controls and calls initVolume to restore the saved level. After that,
 * each button press and each "com.yftech.keyevent_navi" broadcast changes the level through
 * onVolumeResult. The receiver is registered in onCreate and unregistered in onDestroy, and
 * onDismiss reports the mute flag to the callback and copies the saved level into
 * SharedPreferences.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.util.VolumeUtil;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.vendor.headunit.YFInterface;

public class SoundAlertDialog extends NaviDialogFragment {

    private static final String ARGUMENT_POSITIVE_BUTTON_ICON = "positive_button_icon";
    private static final String ARGUMENT_POSITIVE_BUTTON_TEXT = "positive_button_text";
    private static final String ARGUMENT_NEGATIVE_BUTTON_ICON = "negative_button_icon";
    private static final String ARGUMENT_NEGATIVE_BUTTON_TEXT = "negative_button_text";

    /**
     * Used when Settings has no "volume" entry, and in place of a stored -1 in initVolume; through
     * the onVolumeResult mapping it sends 63/9 + 4 = 11 to setNaviVol.
     */
    public static final int DEFAULT_VOLUME = 63;

    /**
     * Same pattern as NaviAlertDialog.Builder: arguments go in through setDialogArguments, and
     * cancelable is applied only if it was set.
     */
    public static class Builder {

        private Boolean mCancelable;

        Bundle mArguments = new Bundle();

        void apply(SoundAlertDialog dialog) {
            dialog.setDialogArguments(mArguments);
            if (mCancelable != null)
                dialog.setCancelable(mCancelable);
        }

        public SoundAlertDialog create() {
            SoundAlertDialog dialog = new SoundAlertDialog();
            apply(dialog);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(int text, int icon) {
            mArguments.putInt(ARGUMENT_NEGATIVE_BUTTON_TEXT, text);
            mArguments.putInt(ARGUMENT_NEGATIVE_BUTTON_ICON, icon);
            return this;
        }

        public Builder setPositiveButton(int text, int icon) {
            mArguments.putInt(ARGUMENT_POSITIVE_BUTTON_TEXT, text);
            mArguments.putInt(ARGUMENT_POSITIVE_BUTTON_ICON, icon);
            return this;
        }

    }

    /**
     * Receives the final "mute" flag from Settings when the dialog is dismissed.
     */
    public interface OnDismissCallback {

        public void onDialogDismiss(boolean mute);

    }

    /**
     * Levels move in steps of 9 on a 0..99 scale; each branch ends by speaking the same
     * confirmation string through AnApiUtils.speak.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.btn_down) {
                // Clamps at 0: starting from 5 the result is 0, not -4.
                int naviTipsVolume = (mVolume - 9) < 0 ? 0 : (mVolume - 9);
                onVolumeResult(naviTipsVolume);

                LogUtil.d("times", " down volume:" + naviTipsVolume + "");
                String text = getActivity().getResources().getString(R.string.navi_after_set_navi_vol_broadcast);
                AnApiUtils.speak(text);

                // mVolume already holds the new level here because onVolumeResult set it, so
                // reaching 0 turns mute on and any other level turns it off.
                boolean isSilent = mVolume == 0;
                if (false == isSilent) {
                    mSettings.putBoolean("mute", false);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_on, 0);
                } else {
                    mSettings.putBoolean("mute", true);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_off, 0);

                }
            } else if (id == R.id.btn_up) {
                LogUtil.d("times", " up ");
                // Clamps at 99: starting from 95 the result is 99. Raising the level can only
                // clear mute, never set it.
                int naviTipsVolume = (mVolume + 9) > 99 ? 99 : (mVolume + 9);
                onVolumeResult(naviTipsVolume);
                String volumeBroadCast = getActivity().getResources().getString(
                        R.string.navi_after_set_navi_vol_broadcast);
                AnApiUtils.speak(volumeBroadCast);
                boolean mute = mSettings.getBoolean("mute", false);
                if (mute) {
                    mSettings.putBoolean("mute", false);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_on, 0);
                }
            } else if (id == R.id.mute_toggle) {
                int naviTipsVolume = 0;
                String broadcast = "";

                // The current flag decides the direction: if muted, unmute; otherwise mute.
                // mVolume is left unchanged either way, so unmuting restores the level held before
                // muting.
                boolean isRecoverSilence = mSettings.getBoolean("mute", false);
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());

                if (isRecoverSilence) {
                    mSettings.putBoolean("mute", false);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_on, 0);
                    settings.edit().putBoolean("navi_mute", false).commit();
                    // Same mapping as onVolumeResult: mVolume 45 gives 45/9 + 4 = 9, while 9 is
                    // sent as 5 and 0 as 0.
                    naviTipsVolume = (mVolume > 9) ? (int) (((double) mVolume) / 9) + 4 : 0;
                    try {
                        if (mVolume == 0) {
                            YFInterface.setNaviVol(getActivity(), 0);

                        } else if (mVolume == 9) {
                            YFInterface.setNaviVol(getActivity(), 5);
                        } else {
                            YFInterface.setNaviVol(getActivity(), naviTipsVolume);
                        }

                    } catch (IllegalArgumentException e) {
                        LogUtil.e("YFInterface", " can invoke YFInterface.setNaviVol");
                    }

                } else {
                    mSettings.putBoolean("mute", true);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_off, 0);

                    YFInterface.setNaviVol(getActivity(), 0);
                    settings.edit().putBoolean("navi_mute", true).commit();
                }
                broadcast = getActivity().getResources().getString(R.string.navi_after_set_navi_vol_broadcast);
                AnApiUtils.speak(broadcast);
            }
        }

    };

    /**
     * Keeps the dialog in step with level changes made outside it. It reads the level from
     * YFInterface, sets the mute flag and icon from whether the level is 0, then converts it with
     * VolumeUtil and passes it to onVolumeResult, which stores it and sends it to setNaviVol
     * again.
     */
    BroadcastReceiver mVolumeControlReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.yftech.keyevent_navi")) {
                int volume = YFInterface.getNaviVol(mHost);
                if (volume == 0) {
                    mSettings.putBoolean("mute", true);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_off, 0);
                } else {
                    mSettings.putBoolean("mute", false);
                    mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_on, 0);
                }
                onVolumeResult(VolumeUtil.yfVolumeToNaviVolume(volume));

            }
        }
    };
    ToggleButton mToggleButton;

    NavigationMapActivity mHost;
    int mVolume;
    private SeekBar mNaviVolumeSeekBar;

    private OnDismissCallback mOnDismissCallback;

    /**
     * Fetched once per instance; it holds the "volume" and "mute" keys that every handler here
     * reads and writes.
     */
    final Settings mSettings = AnApi.getInstance().getSettings();

    void setDialogArguments(Bundle arguments) {
        super.setArguments(arguments);
    }

    /**
     * Use {@link SoundAlertDialog.Builder} to create instance.
     * 
     * @deprecated
     */
    @Override
    @Deprecated
    public final void setArguments(Bundle args) {
        // nop
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NaviAlertDialog);
        // The cast requires the host to be NavigationMapActivity; mHost is kept because the
        // receiver reads the level through it and onDestroy must unregister on the same Context.
        mHost = (NavigationMapActivity) getActivity();
        mHost.registerReceiver(mVolumeControlReceiver, new IntentFilter("com.yftech.keyevent_navi"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sound_alert_dialog_layout, container);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mHost.unregisterReceiver(mVolumeControlReceiver);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The callback, if one is set, gets the mute flag first; a dismiss with no callback still
        // saves the level.
        if (null != mOnDismissCallback) {
            mOnDismissCallback.onDialogDismiss(mSettings.getBoolean("mute", false));
        }

        // Copies the AnApi level into "navi_volume" in the default SharedPreferences; commit
        // writes synchronously on the calling thread.
        int volume = mSettings.getInt("volume", DEFAULT_VOLUME);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        settings.edit().putInt("navi_volume", volume).commit();
        LogUtil.d("times", " sound alert save volume:" + volume);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        view.findViewById(R.id.btn_down).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.btn_up).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.mute_toggle).setOnClickListener(mOnClickListener);
        // Kept so the handlers can switch its right-hand drawable between ic_btn_on and
        // ic_btn_off.
        mToggleButton = (ToggleButton) view.findViewById(R.id.mute_toggle);

        mNaviVolumeSeekBar = (SeekBar) view.findViewById(R.id.volume_seekbar);
        // The seek bar only displays the level and cannot be dragged; the level changes only
        // through the buttons and the broadcast.
        mNaviVolumeSeekBar.setEnabled(false);

        // Must run after mToggleButton and mNaviVolumeSeekBar are assigned, because initVolume
        // uses both.
        initVolume();
    }

    /**
     * Saves the level to Settings, moves the seek bar, and sends a mapped value to setNaviVol.
     * Mapping: 0 sends 0, 9 sends 5, and any level above 9 sends level/9 + 4 (63 gives 11, 99
     * gives 15). Levels 1 through 8 fall into the last branch with naviTipsVolume 0, so they also
     * send 0.
     */
    protected void onVolumeResult(int volume) {
        mVolume = volume;
        mSettings.putInt("volume", mVolume);
        mNaviVolumeSeekBar.setProgress(mVolume);

        int naviTipsVolume = (mVolume > 9) ? (int) (((double) mVolume) / 9) + 4 : 0;
        LogUtil.d("times", "mVolume:" + naviTipsVolume);

        try {

            if (mVolume == 0) {
                YFInterface.setNaviVol(getActivity(), 0);
            } else if (mVolume == 9) {
                YFInterface.setNaviVol(getActivity(), 5);
            } else {
                YFInterface.setNaviVol(getActivity(), naviTipsVolume);
            }
        } catch (IllegalArgumentException e) {
            LogUtil.e("YFInterface", " can invoke YFInterface.setNaviVol");
        }

    }

    /**
     * Must be set before dismissal for the callback to run; null turns it off.
     */
    public void setOnDismissCallback(OnDismissCallback callback) {
        mOnDismissCallback = callback;
    }

    private void initVolume() {
        if (mSettings.getBoolean("mute", false)) {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_off, 0);
        } else {
            mToggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_btn_on, 0);
        }

        int lastVolume = mSettings.getInt("volume", DEFAULT_VOLUME);
        // A stored -1 is treated like a missing entry and replaced with DEFAULT_VOLUME.
        if (lastVolume ==- 1) {
        	lastVolume = DEFAULT_VOLUME;
        }
        LogUtil.d("times", "lastVolume= " + lastVolume);
        // Pushes the stored level to the seek bar as soon as the view exists, and to the head unit
        // only when not muted.
        if (mSettings.getBoolean("mute", false)) {
            // When muted, mVolume and the seek bar take the saved level without going through
            // onVolumeResult, so Settings is not rewritten and setNaviVol is not called.
            mVolume = lastVolume;
            mNaviVolumeSeekBar.setProgress(mVolume);
        } else {
            onVolumeResult(lastVolume);
        }
    }
}
