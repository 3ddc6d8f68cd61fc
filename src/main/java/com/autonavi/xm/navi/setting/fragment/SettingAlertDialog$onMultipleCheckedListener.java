package com.autonavi.xm.navi.setting.fragment;

public interface SettingAlertDialog$onMultipleCheckedListener
{

    /**
     * One flag per position, sized like the dialog's checked array. Called only on confirm.
     */
    void onMultipleChecked(boolean[] result);
}
