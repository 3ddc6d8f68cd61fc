package com.autonavi.xm.navigation.res;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResUtilsTest {

    @Test
    public void namesResolveToTheAppsResourcesAndUnknownNamesToZero() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R$string.app_name, ResUtils.getStringId(context, "app_name"));
        assertEquals(0, ResUtils.getStringId(context, "incident_ffffff"));
        assertEquals(0, ResUtils.getIncidentNameRes(context, 0x1A));
    }
}
