/*
 * Holds array resource IDs under type byte 0x09, with indices 0x0000 to 0x0006. They are listed
 * out of index order, so a field's position means nothing.
 */
package com.autonavi.xm.navi;

public final class R$array {
    public static final int boolean_controller=0x7f090002;
    public static final int input_method_ids=0x7f090000;
    public static final int language=0x7f090001;
    public static final int poi_priority=0x7f090003;
    public static final int day_night_model=0x7f090004;
    public static final int voice_frequency=0x7f090005;
    public static final int tts_roles=0x7f090006;
}
