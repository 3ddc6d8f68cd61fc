/*
 * Lets the user register the navigation software with a serial number and an activation code. Once
 * the serial field holds 24 characters, an install code is derived from it through the register
 * manager and shown in its own field. Any other serial length clears that field. Registering, by
 * button or by the activation field's editor action, recomputes the install code and checks the
 * activation code length. It then calls the manager and picks a success or failure dialog from the
 * manager's registration state.
 */
package com.autonavi.xm.navi.register.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.register.RegisterException;
import com.autonavi.navigation.api.register.RegisterManager;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.widget.CustomAlertDialogFragment.Builder;
import com.autonavi.xm.navi.base.widget.NaviToast;
import com.autonavi.xm.navigation.app.NaviActivity;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.text.AcceptableInputFilter;
import com.autonavi.xm.text.AcceptableInputFilter.OnRejectListener;
import com.autonavi.xm.view.BaseView;

public class RegisterActivity extends NaviActivity implements OnEditorActionListener {
    /**
     * Dialog ids are passed to showDialogFragment and read back in onDialogClick and
     * onDialogCancel; only the OK id closes the activity.
     */
    private final static int DIALOG_ID_REGISTER_OK = 0;
    private final static int DIALOG_ID_REGISTER_FAILED = 1;
    private final static int DIALOG_ID_REGISTER_FAILED_INVALID_ACTIVE_CODE = 2;
    private final static int DIALOG_ID_REGISTER_FAILED_INVALID_DATA = 3;
    private final static int DIALOG_ID_REGISTER_FAILED_INVALID_DEVICE_ID = 4;

    public static final int REQUEST_NETWORK_ACTIVATION = 5;

    /**
     * Written only by fillInstallCode, and emptied by the serial watcher whenever the serial is
     * not exactly full length.
     */
    EditText mEdtInstallCodeET;
    private EditText mEdtSerialNumET;
    private EditText mEdtActiveCodeET;

    private Button mRegisterBTN;
    private NaviToast mToast;
    private TextView mSoftVersionTV;
    private TextView mDeviceIdTV;

    private RegisterManager mRegisterManager;

    /**
     * Required length of both the serial number and the activation code; shorter input is
     * rejected, and the serial watcher derives the install code only at exactly this length.
     */
    private static final int MAX_REG_CODE_LEN = 24;

    private TableLayout mInputTableLayout;
    private TextView mMapVerTV;
    
    /**
     * Returns the install code for the current serial and also writes it into the install-code
     * field. Returns null when there is no register manager, when the manager yields no code, or
     * when the serial is shorter than 24 characters; in that last case it first shows a toast,
     * moves focus and plays a shake animation. The field is cleared before the lookup, so a null
     * result leaves it empty instead of showing a code from an earlier serial.
     */
    final String fillInstallCode() {
        if (mRegisterManager != null) {
            final String strSerNum = mEdtSerialNumET.getText().toString();
            if (strSerNum.length() < MAX_REG_CODE_LEN) {
                showToast(R.string.error_serial_num_incomplete);
                mEdtSerialNumET.requestFocus();
                mEdtSerialNumET.startAnimation(AnimationUtils.loadAnimation(this, R.anim.input_error_anim));

                return null;
            }
            
            mEdtInstallCodeET.setText("");
            
            String installCode = mRegisterManager.getInstallCode(strSerNum);
            if (installCode != null) {
                mEdtInstallCodeET.append(installCode);
                return installCode;
            }
        }
        
        return null;
    }
    
    @Override
    public void showToast(int text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * The NaviToast is created on first use and reused for every later message.
     */
    @Override
    public void showToast(int text, int duration) {
        if (mToast == null) {
            mToast = new NaviToast(this);
        }
        mToast.show(text, duration);
    }

    /**
     * Consumes hardware Enter and D-pad center presses so neither reaches the focused view; all
     * other keys go through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        setTitleSimple(true);

        LogUtil.d("times", "ddddd");
        // Fetched before setContentText, whose serial watcher calls fillInstallCode and so needs
        // mRegisterManager already set.
        mRegisterManager = AnApi.getInstance().getRegisterManager();
        LogUtil.d("times", "cccc");

        setContentText();
    }
    
    @Override
    protected void onDestroy() {
    	getApplication().onTerminate();
    	
    	super.onDestroy();
    }

    /**
     * If either the device id or the map data version is missing, the serial and activation fields
     * stop accepting typed input, and the input table and register button are disabled.
     */
    private void setContentText() {
        mEdtSerialNumET = (EditText) findViewById(R.id.edt_serial_num);
        mEdtInstallCodeET = (EditText) findViewById(R.id.edt_install_code);
        mEdtActiveCodeET = (EditText) findViewById(R.id.edt_active_code);
        mRegisterBTN = (Button) findViewById(R.id.btn_register);

        mSoftVersionTV = (TextView) findViewById(R.id.tv_software_version);
        mDeviceIdTV = (TextView) findViewById(R.id.tv_device_id);
        mInputTableLayout = (TableLayout) findViewById(R.id.layout_input_table);

        mMapVerTV = (TextView) findViewById(R.id.tv_map_version);

        try {
            PackageManager pm = getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(getPackageName(), 0);
            mSoftVersionTV.setText(pinfo.versionName);
        } catch (NameNotFoundException e) {}

        String deviceID = AnApi.getInstance().getRegisterManager().getDeviceId();
        mDeviceIdTV.setText(deviceID != null ? deviceID : getString(R.string.not_available));

        if (deviceID == null) {
            showToast(R.string.notify_device_not_inited);
        }

        String mapVersion = AnApiUtils.getDataVersion();
        mMapVerTV.setText(mapVersion != null ? mapVersion : getString(2131427644));

        if (deviceID == null || mapVersion == null) {
            mEdtSerialNumET.setHint(R.string.low_memory);
            mEdtSerialNumET.setInputType(InputType.TYPE_NULL);

            mEdtActiveCodeET.setHint(R.string.low_memory);
            mEdtActiveCodeET.setInputType(InputType.TYPE_NULL);
            mEdtInstallCodeET.setHint(R.string.low_memory);
            BaseView.setViewGroupEnabled(mInputTableLayout, false);
            mRegisterBTN.setEnabled(false);
        }

        // The new array is two slots longer than the field's current filters; those are copied
        // first and the character filter and AllCaps are appended, so filters already on the field
        // keep running first.
        InputFilter[] filters = new InputFilter[mEdtSerialNumET.getFilters().length + 2];
        System.arraycopy(mEdtSerialNumET.getFilters(), 0, filters, 0, mEdtSerialNumET.getFilters().length);

        // This single filter instance, with a reject listener that shows the digit-only toast, is
        // shared by the serial and activation fields, so a rejected character in either field
        // shows that same message.
        AcceptableInputFilter filter = new AcceptableInputFilter(3);
        filter.setOnRejectListener(new OnRejectListener() {
            @Override
            public void onRejected(AcceptableInputFilter filter, char c) {
                showToast(R.string.error_input_serial_digit_only);
            }
        });

        filters[filters.length - 2] = filter;
        filters[filters.length - 1] = new InputFilter.AllCaps();
        mEdtSerialNumET.setFilters(filters);

        mEdtSerialNumET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // NOTHING
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NOTHING
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching exactly 24 characters derives the install code and shows a toast on
                // success. Any other length, including deleting the 24th character, clears the
                // install code, so it never belongs to a different serial.
                if (s.length() == MAX_REG_CODE_LEN) {
                    if (fillInstallCode() != null) {
                        showToast(R.string.notify_dialog_title_confirm_register);
                    }
                } else {
                    mEdtInstallCodeET.setText("");
                }
            }
        });

        mEdtActiveCodeET.setOnEditorActionListener(this);

        // Same two-slot extension as for the serial field, reusing the filter created above.
        filters = new InputFilter[mEdtActiveCodeET.getFilters().length + 2];
        System.arraycopy(mEdtActiveCodeET.getFilters(), 0, filters, 0, mEdtActiveCodeET.getFilters().length);

        filters[filters.length - 2] = filter;
        filters[filters.length - 1] = new InputFilter.AllCaps();
        mEdtActiveCodeET.setFilters(filters);
    }

    public void onCancel(View view) {
        finish();
    }
    
    public void onRegister(View view) {
        handleRegister();
    }
    
    /**
     * fillInstallCode runs first: it regenerates the install code and rejects a short serial, so
     * the activation code is checked only once the serial is complete. A RegisterException only
     * shows its mapped message. The dialog is then chosen from isRegistered(), so after an
     * exception the failure dialog appears unless the manager already reports registration.
     */
    private void handleRegister() {
        String strActiveCode;
        String strInstallCode;
        String strSerNum;
        
        strInstallCode = fillInstallCode();
        if (strInstallCode == null) {
            return;
        }
        
        strActiveCode = mEdtActiveCodeET.getEditableText().toString();
        if (strActiveCode.length() < MAX_REG_CODE_LEN) {
            showToast(R.string.error_active_code_incomplete);
            mEdtActiveCodeET.requestFocus();
            mEdtActiveCodeET.startAnimation(AnimationUtils.loadAnimation(this, R.anim.input_error_anim));

            return;
        }
        
        strSerNum = mEdtSerialNumET.getText().toString();

        try {
            mRegisterManager.register(strSerNum, strActiveCode);
        } catch (RegisterException e) {
            String errmsg = RegisterException.getErrorMsg(e.errorCode);
            showToast(errmsg);
        }
        
        if (mRegisterManager.isRegistered()) {
            showDialogFragment(new Builder().setTitle(R.string.notify_dialog_title_confirm)
                    .setMessage(R.string.notify_dialog_message_register_ok)
                    .setPositiveButton(R.string.confirm).setCancelable(false).create(), DIALOG_ID_REGISTER_OK);
        } else {
            showDialogFragment(new Builder().setTitle(R.string.notify_dialog_title_confirm)
                    .setMessage(getString(R.string.notify_dialog_message_register_failed))
                    .setPositiveButton(R.string.confirm).setCancelable(false).create(), DIALOG_ID_REGISTER_FAILED);
        }
    }

    @Override
    public void onDialogClick(NaviDialogFragment dialog, int which) {
        // Confirming the success dialog closes the activity; failure and unknown ids leave it open
        // so the codes can be corrected and registration retried.
        switch (dialog.getDialogId()) {
        default:
            break;

        case DIALOG_ID_REGISTER_OK:
            finish();
            break;

        case DIALOG_ID_REGISTER_FAILED:
        case DIALOG_ID_REGISTER_FAILED_INVALID_ACTIVE_CODE:
        case DIALOG_ID_REGISTER_FAILED_INVALID_DATA:
        case DIALOG_ID_REGISTER_FAILED_INVALID_DEVICE_ID:
            break;
        }
    }

    @Override
    public void onDialogCancel(NaviDialogFragment dialog) {
        // Only the success dialog finishes the activity on cancel, matching onDialogClick.
        switch (dialog.getDialogId()) {
        case DIALOG_ID_REGISTER_OK:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        handleRegister();
        return true;
    }
}
