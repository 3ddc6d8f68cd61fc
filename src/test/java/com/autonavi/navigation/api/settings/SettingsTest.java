/*
 * Tests the Settings store of a started engine. Values put are read back at once, but only save
 * writes them to the anapi_settings SharedPreferences, and reset restores the defaults. setUp
 * calls reset before each test so that values saved by an earlier test do not carry over. It also
 * keeps the preferences open so a test can check what was actually written.
 */
package com.autonavi.navigation.api.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.autonavi.navigation.api.AnApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private Settings settings;
    private SharedPreferences stored;

    @Before
    public void startup() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AnApi.getInstance().setDataSource(application, data.getRoot().getPath());
        AnApi.getInstance().startup();
        settings = AnApi.getInstance().getSettings();
        // Reset first, so every test starts from the defaults whatever an earlier test saved.
        settings.reset();
        stored = application.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE);
    }

    @After
    public void shutdown() {
        AnApi.getInstance().shutdown();
    }

    @Test
    public void putSaveReadBackAndFactoryReset() {
        // An unset key returns the default passed in.
        assertEquals(63, settings.getInt("volume", 63));
        settings.putInt("volume", 45);
        settings.putBoolean("mute", true);
        assertTrue(settings.save());
        assertEquals(45, settings.getInt("volume", 63));
        assertTrue(settings.getBoolean("mute", false));
        // Only after save does the preferences file hold 45 as well.
        assertEquals(45, stored.getInt("volume", 63));

        // reset returns true and drops both saved values back to their defaults.
        assertTrue(settings.reset());
        assertEquals(63, settings.getInt("volume", 63));
        assertFalse(settings.getBoolean("mute", false));
        // The zoom view's area is the SDK's own: a reset leaves it.
        assertNotNull(settings.getRect("rect_of_zoom_intersection", null));
    }

    @Test
    public void anUnsavedValueIsReadBackButNotKept() {
        settings.putBoolean("trace_log_enabled", true);
        assertTrue(settings.getBoolean("trace_log_enabled", false));
        // putBoolean on its own writes nothing to the preferences file.
        assertFalse(stored.contains("trace_log_enabled"));
        settings.reset();
        assertFalse(settings.getBoolean("trace_log_enabled", false));
    }
}
