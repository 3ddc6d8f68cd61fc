package com.autonavi.xm.navi.setting.fragment;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keys must match the ARGUMENT_ constants that SettingAlertDialog reads in onViewCreated.
 */
public class SettingAlertDialog$Builder {
    Bundle mArguments;

    public SettingAlertDialog$Builder()
    {
        mArguments = new Bundle();
    }

    void apply(SettingAlertDialog dialog)
    {
        dialog.setDialogArguments(mArguments);
    }

    public SettingAlertDialog create()
    {
        SettingAlertDialog dialog = new SettingAlertDialog();
        apply(dialog);
        return dialog;
    }

    public SettingAlertDialog$Builder setChoiceModel(int choiceModel)
    {
        mArguments.putInt("choice_model", choiceModel);
        return this;
    }

    /**
     * Items must be Parcelable; the dialog reads them back as SettingItem.
     */
    public SettingAlertDialog$Builder setContent(ArrayList content)
    {
        mArguments.putParcelableArrayList("content", content);
        return this;
    }

    /**
     * Needs at least one entry per content item, because rows index it by position.
     */
    public SettingAlertDialog$Builder setMultipleChecked(boolean multipleChecked[])
    {
        mArguments.putBooleanArray("multiple_check_booleans", multipleChecked);
        return this;
    }

    public SettingAlertDialog$Builder setNumColumn(int numcolumns)
    {
        mArguments.putInt("num_column", numcolumns);
        return this;
    }

    public SettingAlertDialog$Builder setSingleCheckedId(int checkId)
    {
        mArguments.putInt("single_check_id", checkId);
        return this;
    }

    public SettingAlertDialog$Builder setTitle(int title)
    {
        mArguments.putInt("title", title);
        return this;
    }

    public SettingAlertDialog$Builder setTitle(CharSequence title)
    {
        mArguments.putCharSequence("title", title);
        return this;
    }
}
