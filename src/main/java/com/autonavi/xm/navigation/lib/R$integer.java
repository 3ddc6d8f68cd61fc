package com.autonavi.xm.navigation.lib;

/**
 * Integer resource IDs, type 0x0a. The key codes and length limits are not these ints. Read them
 * with Resources.getInteger, otherwise a key code or length gets compared against the ID.
 */
public final class R$integer {
    /** The key code for picking the input method */
    public static final int keycode_pick_input_method  = 0x7f0a0000;
    /** The key code to toggle between symbol and letter */
    public static final int keycode_toggle_symbol  = 0x7f0a0001;
    /** Max length for a POI name */
    public static final int config_max_length_poi_name  = 0x7f0a0002;
    /** Max length for a POI address */
    public static final int config_max_length_poi_addr  = 0x7f0a0003;
    /** Max length for a POI telephone number */
    public static final int config_max_length_poi_tel  = 0x7f0a0004;
    /** Max length for a keyword */
    public static final int config_max_length_keyword  = 0x7f0a0005;
    /** Max length for a region code */
    public static final int config_max_length_reg_code  = 0x7f0a0006;
    /** Audio focus setting for text-to-speech. */
    public static final int settings_tts_audio_focus  = 0x7f0a0007;
}
