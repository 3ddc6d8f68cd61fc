package com.autonavi.navigation.api.util;

import android.speech.tts.TextToSpeech;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.xm.navigation.engine.MidMain;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;

/**
 * Versions, distances and speech.
 */
public final class AnApiUtils {
    private static TextToSpeech tts;
    private static boolean ttsReady;
    /** The text asked for while the speech engine was still starting. */
    private static String pendingText;

    private AnApiUtils() {
    }

    /**
     * @return the map data's version, or null when there is no data at the data source
     */
    public static String getDataVersion() {
        final GVersion[] version = {null};
        if (MidMain.getMapVersion(AnApi.getInstance().getDataSource(), version) != GStatus.GD_ERR_OK
                || version[0] == null) {
            return null;
        }
        return version[0].szVersion;
    }

    /**
     * @return the engine's version, or null when the engine does not give it
     */
    public static String getEngineVersion() {
        final GVersion[] version = {null};
        if (MidMain.getEngineVersion(version) != GStatus.GD_ERR_OK || version[0] == null) {
            return null;
        }
        return version[0].szVersion;
    }

    /**
     * @return the distance between the points in metres, or -1 when the engine cannot tell
     */
    public static int getPointDistance(LatLng a, LatLng b) {
        final int[] distance = {0};
        if (MidMain.calcDistance(new GCoord(a.longitude, a.latitude), new GCoord(b.longitude, b.latitude),
                distance) != GStatus.GD_ERR_OK) {
            return -1;
        }
        return distance[0];
    }

    /**
     * Speaks the text with Android's text-to-speech, replacing what it is saying. The first call
     * starts the speech engine; the last text asked for before it is ready is spoken then.
     */
    public static synchronized void speak(String text) {
        if (ttsReady) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            return;
        }
        pendingText = text;
        if (tts == null) {
            tts = new TextToSpeech(ApiHolder.getInstance().getContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    synchronized (AnApiUtils.class) {
                        if (status != TextToSpeech.SUCCESS) {
                            tts = null;
                            return;
                        }
                        ttsReady = true;
                        if (pendingText != null) {
                            tts.speak(pendingText, TextToSpeech.QUEUE_FLUSH, null, null);
                            pendingText = null;
                        }
                    }
                }
            });
        }
    }
}
