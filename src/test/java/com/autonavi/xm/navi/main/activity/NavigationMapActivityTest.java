package com.autonavi.xm.navi.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.main.fragment.Warning;
import com.autonavi.xm.navi.register.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NavigationMapActivityTest {
    private File dataPath;
    private ActivityController<NavigationMapActivity> controller;

    @Before
    public void setUp() {
        dataPath = new File(Environment.getExternalStorageDirectory(), "autonavidata");
        dataPath.mkdirs();
    }

    @After
    public void tearDown() {
        AnApi.getInstance().shutdown();
    }

    @Test
    public void startsTheEngineOpensRegistrationAndTheLegalStatement() {
        controller = Robolectric.buildActivity(NavigationMapActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationMapActivity activity = controller.get();

        assertEquals(dataPath.getPath(), AnApi.getInstance().getDataSource());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.getTopFragment() instanceof Warning);
        assertNotNull(activity.getAnMap());
    }
}
