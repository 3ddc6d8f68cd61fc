package com.autonavi.xm.navi.setting.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * Binds SettingItem rows to CheckedTextViews, taking the choice mode and check state from the
 * dialog.
 */
class SettingAlertDialog$SettingAdapter extends BaseAdapter {
    private boolean[] mBooleans;
    private ArrayList mContentList = new ArrayList();
    private long mSingleCheckedId;
    private final LayoutInflater mlayoutInflater;
    final SettingAlertDialog dialog;

    public SettingAlertDialog$SettingAdapter(SettingAlertDialog dialog, Context context) {
        this.dialog = dialog;
        mlayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null content list shows no rows.
        return mContentList == null ? 0 : mContentList.size();
    }

    @Override
    public Object getItem(int position) {
        return mContentList == null ? null
                : (SettingItem) mContentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 when there is no list, which is never a SettingItem id match in practice only
        // if ids avoid -1.
        return mContentList == null ? -1
                : ((SettingItem) mContentList.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingAlertDialog$ViewHolder viewHolder;
        View view = convertView;
        if (convertView == null) {
            viewHolder = new SettingAlertDialog$ViewHolder();
            view = mlayoutInflater.inflate(
                    2130903093, null);
            viewHolder.ctv = (CheckedTextView) view
                    .findViewById(R.id.navi_setting_alert_listview_item_check);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SettingAlertDialog$ViewHolder) view.getTag();
        }
        viewHolder.ctv.setText(((SettingItem) mContentList.get(position))
                .getContent());
        // The check mark comes from the dialog's array, while mBooleans seeds the selection set;
        // both refer to the array given in onViewCreated.
        if (dialog.mChoiceModel == SettingAlertDialog.MULTIPLE_CHOICE) {

            viewHolder.ctv
                    .setChecked(dialog.mMultipleBooleans[position] ? true
                            : false);

            // Preselected rows join the selection set as they are bound. Because it is a set,
            // rebinding adds no duplicates.
            if (mBooleans[position]) {
                dialog.mSelectds.add(position);
            }

        } else if (dialog.mChoiceModel == SettingAlertDialog.SINGLE_CHOICE) {
            // Matches by item id, so the checked row follows its item whatever its position.
            if (getItemId(position) == mSingleCheckedId) {
                viewHolder.ctv.setChecked(true);
            } else {
                viewHolder.ctv.setChecked(false);
            }
        }

        return view;
    }

    public void setDataSource(ArrayList list) {
        mContentList = list;
        this.notifyDataSetChanged();
    }

    public void setMultipleChecked(boolean[] multipleChecked) {
        mBooleans = multipleChecked;
        this.notifyDataSetChanged();
    }

    public void setSingleCheckedId(long checkedId) {
        mSingleCheckedId = checkedId;
        this.notifyDataSetChanged();
    }
}
