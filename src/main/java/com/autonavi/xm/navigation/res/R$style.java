/*
 * Holds compile-time int ids of style and theme resources, named with underscores between parts.
 * Values range from 2131492864 to 2131492936, with no two constants sharing one. Declaration order
 * is alphabetical, while values follow separate runs, e.g. SoftKey entries at the bottom and
 * Theme_Dialog_Settings at the top, so a style id cannot be worked out from a related one.
 */
package com.autonavi.xm.navigation.res;

public final class R$style {
		/**
		 * Animation_PopupPanel (2131492922) sits in the run that holds Button and its three
		 * subtypes (2131492918 to 2131492921).
		 */
		public static final int Animation_PopupPanel=2131492922;
		public static final int BaseTheme=2131492901;
		/**
		 * Button here (2131492918) and Widget_Button (2131492874) are different ids despite the
		 * shared word.
		 */
		public static final int Button=2131492918;
		public static final int Button_BackToMap=2131492920;
		public static final int Button_GoBack=2131492919;
		public static final int Button_Quit=2131492921;
		/**
		 * CandidateItem is 2131492869, one above Theme_InputMethodPicker (2131492868), which sits
		 * among the SoftKey ids rather than with the other Theme_ entries.
		 */
		public static final int CandidateItem=2131492869;
		public static final int DialogWindowTitle=2131492923;
		public static final int Screen=2131492914;
		public static final int ScreenContent=2131492916;
		public static final int ScreenTitle=2131492915;
		public static final int ScrollIndicator=2131492900;
		/**
		 * SoftKey is the lowest style id, 2131492864; R$styleable.SoftKey has the same simple name
		 * but is an int[] of attribute ids, so the two cannot be confused at compile time.
		 */
		public static final int SoftKey=2131492864;
		/**
		 * SoftKeyRow (2131492867) is numbered after SoftKey_Button and SoftKey_ImageButton
		 * although it sorts before them.
		 */
		public static final int SoftKeyRow=2131492867;
		public static final int SoftKey_Button=2131492865;
		public static final int SoftKey_ImageButton=2131492866;
		/**
		 * The TextAppearance ids run 2131492892 to 2131492899, but the Inverse variants come after
		 * all three sizes in value, e.g. TextAppearance_Small is 2131492896 and
		 * TextAppearance_Large_Inverse 2131492897.
		 */
		public static final int TextAppearance=2131492892;
		public static final int TextAppearance_Inverse=2131492893;
		public static final int TextAppearance_Large=2131492894;
		public static final int TextAppearance_Large_Inverse=2131492897;
		public static final int TextAppearance_Medium=2131492895;
		public static final int TextAppearance_Medium_Inverse=2131492898;
		public static final int TextAppearance_Small=2131492896;
		public static final int TextAppearance_Small_Inverse=2131492899;
		/**
		 * TextView is 2131492917, while the TextView_ variants below take 2131492929 to 2131492935
		 * in an order unlike their names, e.g. TextView_Clearer 2131492929 and TextView_BtnDisable
		 * 2131492933.
		 */
		public static final int TextView=2131492917;
		public static final int TextView_BtnDisable=2131492933;
		public static final int TextView_Clearer=2131492929;
		public static final int TextView_CommonUse=2131492934;
		public static final int TextView_GpsInfo=2131492935;
		public static final int TextView_SettingItemPrimary=2131492930;
		public static final int TextView_SettingItemSecondary=2131492931;
		public static final int TextView_VersionInfo=2131492932;
		/**
		 * The Theme ids run 2131492902 to 2131492912, except Theme_Dialog_Settings, which holds
		 * the class's highest value, 2131492936.
		 */
		public static final int Theme=2131492902;
		public static final int Theme_Dialog=2131492910;
		/**
		 * Theme_Dialog_NoTitleBar (2131492911) is numbered one below Theme_Dialog_NoFrame
		 * (2131492912) despite being declared after it.
		 */
		public static final int Theme_Dialog_NoFrame=2131492912;
		public static final int Theme_Dialog_NoTitleBar=2131492911;
		public static final int Theme_Dialog_Settings=2131492936;
		public static final int Theme_InputMethodPicker=2131492868;
		public static final int Theme_NoDisplay=2131492909;
		public static final int Theme_NoTitleBar=2131492903;
		public static final int Theme_NoTitleBar_Fullscreen=2131492904;
		public static final int Theme_Panel=2131492905;
		public static final int Theme_Translucent=2131492906;
		public static final int Theme_Translucent_NoTitleBar=2131492907;
		public static final int Theme_Translucent_NoTitleBar_Fullscreen=2131492908;
		/**
		 * Widget and its first subtypes run 2131492872 to 2131492891; Widget_Button_Bottom,
		 * _FavCate, _Operation, _Simulation and Widget_TextView_Secondary sit much higher, at
		 * 2131492924 to 2131492928.
		 */
		public static final int Widget=2131492872;
		public static final int Widget_AutoCompleteTextView=2131492886;
		public static final int Widget_Button=2131492874;
		/**
		 * Widget_Button_Action_Float (2131492879) is numbered below Widget_Button_Action_Compact
		 * (2131492880), the reverse of their declaration order.
		 */
		public static final int Widget_Button_Action=2131492878;
		public static final int Widget_Button_Action_Compact=2131492880;
		public static final int Widget_Button_Action_Float=2131492879;
		public static final int Widget_Button_Borderless=2131492875;
		public static final int Widget_Button_Bottom=2131492926;
		public static final int Widget_Button_FavCate=2131492927;
		public static final int Widget_Button_Operation=2131492925;
		public static final int Widget_Button_Simulation=2131492928;
		public static final int Widget_Button_TitleExtra=2131492877;
		public static final int Widget_Button_Toggle=2131492876;
		public static final int Widget_CompoundButton_CheckBox=2131492888;
		public static final int Widget_CompoundButton_RadioButton=2131492887;
		public static final int Widget_EditText=2131492885;
		public static final int Widget_ImageButton=2131492881;
		public static final int Widget_ImageButton_Action=2131492882;
		public static final int Widget_ImageButton_Action_Compact=2131492883;
		public static final int Widget_ListView=2131492884;
		public static final int Widget_ProgressBar=2131492889;
		public static final int Widget_ProgressBar_Horizontal=2131492890;
		public static final int Widget_SeekBar=2131492891;
		public static final int Widget_TextView=2131492873;
		public static final int Widget_TextView_Secondary=2131492924;
		public static final int WindowTitle=2131492913;
	}
