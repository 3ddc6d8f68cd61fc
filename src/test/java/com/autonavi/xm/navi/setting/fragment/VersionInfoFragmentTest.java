/*
 * Tests VersionInfoFragment with and without its data files. With a map version file written under
 * the SDK's data source and the factory folder present, the test checks each row and opens
 * FactorySettings through a long press and the factory gesture. Without them, the fallback values
 * stay and the long press leaves the gesture pad hidden.
 */
package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.gesture.GestureLibraries;
import android.gesture.GestureOverlayView;
import android.os.Environment;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void showsTheVersionsAndTheFactoryGestureOpensFactorySettings() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        File data = new File(AnApi.getInstance().getDataSource());
        File mapVersion = new File(data, "data/dbdata/china/map_v.dat");
        mapVersion.getParentFile().mkdirs();
        // Written in GB2312. Its five lines feed the rows checked below, and its fourth line holds
        // Chinese text.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(mapVersion), "GB2312")) {
            out.write("ISBN9787900000999\nGS(2012)1111\nVersion1=V3.1\nC2010秋季版\nMapInfo:(秋)\n");
        }
        new File(Environment.getExternalStorageDirectory(), "autonavidata/factory").mkdirs();
        openVersionInfo(activity);

        assertEquals("1.0", Program.text(activity, R.id.software_version));
        assertEquals(AnApi.getInstance().getAnApiInfo().getMapIsbn(), Program.text(activity, R.id.layout1_text_right));
        assertEquals(AnApi.getInstance().getAnApiInfo().getMapReviewNum(), Program.text(activity, R.id.layout2_text_right));
        // The SDK's data version, with its first "2010" written as "20-10", followed by "(秋)".
        assertEquals(AnApiUtils.getDataVersion().replaceFirst("2010", "20-10") + "(秋)", Program.text(activity, R.id.layout3_text_right));
        assertEquals(AnApiUtils.getEngineVersion(), Program.text(activity, R.id.layout4_text_right));
        // Ends with the value of the Version1 line. Without the file, the second test expects
        // "V2.0".
        assertTrue(Program.text(activity, R.id.layout5_lefttext).endsWith("V3.1"));
        // The fourth line of the file verbatim. Without the file, this row is empty.
        assertEquals("C2010秋季版", Program.text(activity, R.id.layout6_text_right));
        assertEquals("", Program.text(activity, R.id.layout7_text_right));
        assertEquals("", Program.text(activity, R.id.layout8_text_right));

        GestureOverlayView pad = Program.view(activity, R.id.gestureOverlayView1);
        // The pad stays hidden until the long press.
        assertFalse(pad.isShown());
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        assertTrue(pad.isShown());
        Program.draw(pad, GestureLibraries.fromRawResource(activity, R.raw.gestures), "factory_settings");
        assertTrue(activity.getTopFragment() instanceof FactorySettings);
    }

    @Test
    public void withoutTheFactoryFileOrTheMapFileTheDefaultsStay() {
        NavigationMapActivity activity = Program.startOnMap();
        openVersionInfo(activity);

        assertTrue(Program.text(activity, R.id.layout5_lefttext).endsWith("V2.0"));
        assertEquals("", Program.text(activity, R.id.layout6_text_right));
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        // Without the factory folder, the long press leaves the pad hidden.
        assertFalse(Program.view(activity, R.id.gestureOverlayView1).isShown());
    }

    private static void openVersionInfo(NavigationMapActivity activity) {
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pickAction(activity, R.id.action_about);
        assertTrue(activity.getTopFragment() instanceof VersionInfoFragment);
    }

}
