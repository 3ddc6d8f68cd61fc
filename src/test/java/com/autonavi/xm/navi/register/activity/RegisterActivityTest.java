/*
 * Robolectric tests of the registration activity, which the map activity starts at launch; open
 * catches that intent and builds the activity from it. The tests type into the serial and
 * activation fields and check the character filtering, the install code computed by the SDK's
 * register manager, the toasts and dialogs, and the register button. The last test removes the map
 * data and then stops the engine, checking that the inputs are locked and that leaving the screen
 * kills the process. tearDown ends the program after each test.
 */
package com.autonavi.xm.navi.register.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void aSerialGivesTheInstallCodeAndTheLicenceRefusesRegistration() {
        RegisterActivity register = open().get();
        assertEquals(AnApi.getInstance().getRegisterManager().getDeviceId(), text(register, R.id.tv_device_id));
        assertEquals(AnApiUtils.getDataVersion(), text(register, R.id.tv_map_version));
        EditText serial = register.findViewById(R.id.edt_serial_num);
        EditText install = register.findViewById(R.id.edt_install_code);
        EditText active = register.findViewById(R.id.edt_active_code);

        serial.setText("abcd1234abcd1234abcd1234");
        // Typed letters are upper-cased. A full 24-character serial fills in the install code at
        // once, computed by the register manager from that serial, and shows a toast.
        assertEquals("ABCD1234ABCD1234ABCD1234", serial.getText().toString());
        assertEquals(AnApi.getInstance().getRegisterManager().getInstallCode("ABCD1234ABCD1234ABCD1234"),
                install.getText().toString());
        assertEquals(register.getString(R.string.notify_dialog_title_confirm_register), ShadowToast.getTextOfLatestToast());

        // This activation code is refused: a failure dialog shows and the device stays
        // unregistered.
        active.setText("ABCD1234ABCD1234ABCD1234");
        register.findViewById(R.id.btn_register).performClick();
        Program.idle();
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(register.getString(R.string.notify_dialog_message_register_failed),
                ((TextView) failed.findViewById(R.id.message)).getText().toString());
        assertFalse(AnApi.getInstance().getRegisterManager().isRegistered());
        failed.findViewById(R.id.button_positive).performClick();
        Program.idle();
        // Dismissing the failure dialog keeps the registration screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void shortCodesAndOtherCharactersAreRefused() {
        RegisterActivity register = open().get();
        EditText serial = register.findViewById(R.id.edt_serial_num);
        EditText active = register.findViewById(R.id.edt_active_code);

        serial.setText("AB-12");
        // Characters other than letters and digits are dropped as they are typed, and the serial
        // field shows a toast saying so.
        assertEquals("AB12", serial.getText().toString());
        assertEquals(register.getString(R.string.error_input_serial_digit_only), ShadowToast.getTextOfLatestToast());
        active.setText("CD 34");
        assertEquals("CD34", active.getText().toString());

        register.findViewById(R.id.btn_register).performClick();
        // A serial shorter than 24 characters is refused with a toast and an animation on the
        // field, and no install code is filled in.
        assertEquals(register.getString(R.string.error_serial_num_incomplete), ShadowToast.getTextOfLatestToast());
        assertNotNull(serial.getAnimation());
        assertEquals("", text(register, R.id.edt_install_code));

        serial.setText("ABCD1234ABCD1234ABCD1234");
        register.findViewById(R.id.btn_register).performClick();
        // With a full serial, the short activation code is refused the same way, and no dialog
        // opens at any point in this test.
        assertEquals(register.getString(R.string.error_active_code_incomplete), ShadowToast.getTextOfLatestToast());
        assertNotNull(active.getAnimation());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutDataOrDeviceIdEveryInputIsLockedAndLeavingEndsTheApp() {
        ActivityController<RegisterActivity> controller = open();
        // no map data: the data version is missing, the device id is not
        File data = new File(AnApi.getInstance().getDataSource());
        File moved = new File(data.getPath() + ".moved");
        // The data source is renamed away only while the activity is built, then put back at once
        // so the rest of the test and later tests find it.
        assertTrue(data.renameTo(moved));
        RegisterActivity noData = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertTrue(moved.renameTo(data));
        assertEquals(noData.getString(R.string.map_version_is_null), text(noData, R.id.tv_map_version));
        // Without map data the register button and the serial field are disabled.
        assertFalse(noData.findViewById(R.id.btn_register).isEnabled());
        assertFalse(noData.findViewById(R.id.edt_serial_num).isEnabled());

        controller.destroy();
        // Destroying the first screen kills the process, checked through ShadowProcess, and stops
        // the engine, as the lines below show.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the engine stopped with it: no device id, no data version
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(register.getString(R.string.not_available), text(register, R.id.tv_device_id));
        assertEquals(register.getString(R.string.notify_device_not_inited), ShadowToast.getTextOfLatestToast());
        // The serial, install code and activation fields and the register button are each
        // disabled.
        for (int id : new int[] {R.id.edt_serial_num, R.id.edt_install_code, R.id.edt_active_code, R.id.btn_register}) {
            assertFalse(register.findViewById(id).isEnabled());
        }
    }

    /** The registration the map activity opens over itself at its start. */
    private static ActivityController<RegisterActivity> open() {
        NavigationMapActivity map = Program.startOnMap();
        // Takes the intent the map started, so the activity is built as the map would open it.
        Intent started = shadowOf(map).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, started).setup();
    }

    private static String text(RegisterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
