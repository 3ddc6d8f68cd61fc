package com.autonavi.xm.navi.setting.fragment;

public interface SettingAlertDialog$onSingleCheckedListener
{

    /**
     * checkedId is a SettingItem id, not a row position. Called only on confirm.
     */
    void onSingleChecked(int dialogId, int checkedId);
}
