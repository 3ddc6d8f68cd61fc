package com.autonavi.xm.navi.setting.fragment;

import android.widget.CheckedTextView;

/**
 * Cached in the row's tag so recycled rows skip findViewById.
 */
class SettingAlertDialog$ViewHolder
{

    CheckedTextView ctv;

    SettingAlertDialog$ViewHolder()
    {
    }
}
