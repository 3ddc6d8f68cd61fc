/*
 * Integer IDs of style and theme resources, for Android calls that take a style or theme ID, such
 * as Activity.setTheme, a Dialog constructor or a view's default style. The fields are not in
 * value order. Names that read alike can still be unrelated resources, as Theme (0x7f0c0026) and
 * BaseTheme (0x7f0c0025) show. Being compile-time constants, the values are copied into the code
 * that reads them.
 */
package com.autonavi.xm.navigation.lib;

public final class R$style {
    /** Application theme. */
    public static final int Theme  = 0x7f0c0026;
    /** Dialog theme */
    public static final int Theme_Dialog  = 0x7f0c002e;
    /** Dialog theme without title bar */
    public static final int Theme_Dialog_NoTitleBar  = 0x7f0c002f;
    /** Dialog theme without frame */
    public static final int Theme_Dialog_NoFrame  = 0x7f0c0030;
    /** Base application theme. */
    public static final int BaseTheme  = 0x7f0c0025;
    /** Theme without title bar. */
    public static final int Theme_NoTitleBar  = 0x7f0c0027;
    /** Fullscreen theme without title bar. */
    public static final int Theme_NoTitleBar_Fullscreen  = 0x7f0c0028;
    /** Panel theme. */
    public static final int Theme_Panel  = 0x7f0c0029;
    /** Translucent theme. */
    public static final int Theme_Translucent  = 0x7f0c002a;
    /** Translucent theme without title bar. */
    public static final int Theme_Translucent_NoTitleBar  = 0x7f0c002b;
    /** Translucent fullscreen theme without title bar. */
    public static final int Theme_Translucent_NoTitleBar_Fullscreen  = 0x7f0c002c;
    /** Theme without display. */
    public static final int Theme_NoDisplay  = 0x7f0c002d;
    /** Window title style */
    public static final int WindowTitle  = 0x7f0c0031;
    /** Screen style. */
    public static final int Screen  = 0x7f0c0032;
    /**
     * TextView, Button and the Button_ styles share no value with Widget_TextView or
     * Widget_Button; they are separate styles, each chosen by its own ID.
     */
    public static final int TextView  = 0x7f0c0035;
    public static final int Button  = 0x7f0c0036;
    /**
     * Android forms these underscore names from dotted style names, so Button_GoBack is the style
     * Button.GoBack. By the dotted-name rule it inherits Button when its resource sets no explicit
     * parent, so renaming Button would break that link.
     */
    public static final int Button_GoBack  = 0x7f0c0037;
    public static final int Button_BackToMap  = 0x7f0c0038;
    public static final int Button_Quit  = 0x7f0c0039;
    /** Screen title style. */
    public static final int ScreenTitle  = 0x7f0c0033;
    public static final int ScreenContent  = 0x7f0c0034;
    public static final int TextAppearance  = 0x7f0c001c;
    public static final int TextAppearance_Large  = 0x7f0c001e;
    public static final int TextAppearance_Medium  = 0x7f0c001f;
    public static final int TextAppearance_Small  = 0x7f0c0020;
    public static final int TextAppearance_Large_Inverse  = 0x7f0c0021;
    public static final int TextAppearance_Medium_Inverse  = 0x7f0c0022;
    public static final int TextAppearance_Small_Inverse  = 0x7f0c0023;
    /**
     * TextAppearance_Inverse is declared last in its group although its value lies between
     * TextAppearance and TextAppearance_Large; declaration order has no effect on lookup.
     */
    public static final int TextAppearance_Inverse  = 0x7f0c001d;
    public static final int Widget  = 0x7f0c0008;
    /** Text view widget style. */
    public static final int Widget_TextView  = 0x7f0c0009;
    public static final int Widget_Button  = 0x7f0c000a;
    public static final int Widget_Button_Borderless  = 0x7f0c000b;
    public static final int Widget_Button_Toggle  = 0x7f0c000c;
    public static final int Widget_Button_TitleExtra  = 0x7f0c000d;
    public static final int Widget_Button_Action  = 0x7f0c000e;
    public static final int Widget_Button_Action_Float  = 0x7f0c000f;
    public static final int Widget_Button_Action_Compact  = 0x7f0c0010;
    public static final int Widget_ImageButton_Action  = 0x7f0c0012;
    public static final int Widget_ImageButton_Action_Compact  = 0x7f0c0013;
    public static final int Widget_EditText  = 0x7f0c0015;
    public static final int Widget_ListView  = 0x7f0c0014;
    public static final int Widget_AutoCompleteTextView  = 0x7f0c0016;
    public static final int Widget_CompoundButton_RadioButton  = 0x7f0c0017;
    public static final int Widget_CompoundButton_CheckBox  = 0x7f0c0018;
    public static final int Widget_ProgressBar  = 0x7f0c0019;
    public static final int Widget_ProgressBar_Horizontal  = 0x7f0c001a;
    public static final int Widget_SeekBar  = 0x7f0c001b;
    public static final int ScrollIndicator  = 0x7f0c0024;
    public static final int Widget_ImageButton  = 0x7f0c0011;
    /**
     * A style ID, which is the kind PopupWindow.setAnimationStyle expects, not an ID from R$anim.
     */
    public static final int Animation_PopupPanel  = 0x7f0c003a;
    /**
     * Shares its name with R$styleable.SoftKey, which is an array of attribute IDs; this field is
     * a single style ID, so the two cannot stand in for each other in obtainStyledAttributes.
     */
    public static final int SoftKey  = 0x7f0c0000;
    public static final int SoftKey_Button  = 0x7f0c0001;
    public static final int SoftKey_ImageButton  = 0x7f0c0002;
    public static final int CandidateItem  = 0x7f0c0005;
    public static final int SoftKeyRow  = 0x7f0c0003;
    /** Input method picker theme. */
    public static final int Theme_InputMethodPicker  = 0x7f0c0004;
}
