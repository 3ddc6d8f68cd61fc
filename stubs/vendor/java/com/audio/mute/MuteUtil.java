/*
 * Stand-in for the head unit's system mute service (not here: the head unit's audio system).
 * The mute state is that of the music stream of Android's AudioManager: 1 muted, 0 not.
 */
package com.audio.mute;

import android.content.Context;
import android.media.AudioManager;

public class MuteUtil {

    public static int getMuteState(Context context) {
        return audio(context).isStreamMute(AudioManager.STREAM_MUSIC) ? 1 : 0;
    }

    public static void setMuteState(Context context, int state) {
        audio(context).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                state != 0 ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
