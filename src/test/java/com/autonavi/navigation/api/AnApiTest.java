/*
 * Robolectric tests of the AnApi lifecycle against a temporary data folder. A started instance
 * rejects a second startup with IllegalStateException until it is shut down. Startup on a missing
 * folder throws IOException and leaves the data version, ISBN and review number null. A good
 * startup makes the engine and data versions readable.
 */
package com.autonavi.navigation.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.autonavi.navigation.api.util.AnApiUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnApiTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * The same shared instance is used by every test, so its state carries over from one test to
     * the next.
     */
    private final AnApi api = AnApi.getInstance();

    /**
     * Shutting down after each test is what lets the next test's startup be accepted.
     */
    @After
    public void shutdown() {
        api.shutdown();
    }

    @Test
    public void startsOnItsDataOnceAndShutsDown() throws IOException {
        api.setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        api.startup();
        assertEquals(data.getRoot().getPath(), api.getDataSource());
        try {
            api.startup();
            fail("a second startup was accepted");
        } catch (IllegalStateException expected) {
        }
        api.shutdown();
        // After shutdown, startup is accepted again on the same data source.
        api.startup();
    }

    @Test
    public void readsTheVersionsOfEngineAndData() throws IOException {
        api.setDataSource(RuntimeEnvironment.getApplication(), data.getRoot().getPath());
        api.startup();
        assertNotNull(AnApiUtils.getDataVersion());
        assertNotNull(AnApiUtils.getEngineVersion());
        String isbn = api.getAnApiInfo().getMapIsbn();
        // The map ISBN must be non-empty and must come without an "ISBN" prefix.
        assertFalse(isbn.isEmpty() || isbn.startsWith("ISBN"));
        assertTrue(api.getAnApiInfo().getMapReviewNum().startsWith("GS"));
    }

    @Test
    public void startupOnAMissingFolderFailsAndLeavesNoData() {
        api.setDataSource(RuntimeEnvironment.getApplication(), new File(data.getRoot(), "missing").getPath());
        try {
            api.startup();
            fail("started on a missing folder");
        } catch (IOException expected) {
        }
        // A failed startup must leave no data version behind.
        assertNull(AnApiUtils.getDataVersion());
        assertNull(api.getAnApiInfo().getMapIsbn());
        assertNull(api.getAnApiInfo().getMapReviewNum());
    }
}
