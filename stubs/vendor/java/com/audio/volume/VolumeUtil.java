/*
 * Stand-in for the head unit's system volume service (not here: the head unit's audio system).
 * The head unit's volume is the music stream of Android's AudioManager.
 */
package com.audio.volume;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtil {

    public static int getCurrentVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
