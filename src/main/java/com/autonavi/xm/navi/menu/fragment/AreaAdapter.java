/*
 * Backs AreaPicker's list of administrative areas. setData swaps in a new list and notifies the
 * view. Each row is a single TextView that shows the area name and is tagged with the AdminArea
 * itself, and row ids are admin codes. Until a list is set, the adapter reports zero rows.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.xm.navi.R;

import java.util.List;

class AreaAdapter extends BaseAdapter {

    final AreaPicker mPicker;

    private final LayoutInflater mLayoutInflater;

    /**
     * Raw list of AdminArea items. It is null until setData runs; getCount treats that as empty,
     * and getItemId returns -1.
     */
    private List mAreaInfos;

    public AreaAdapter(AreaPicker picker, Context context) {
        this.mPicker = picker;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mAreaInfos != null)
          return mAreaInfos.size();
        else
          return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mAreaInfos != null)
          return mAreaInfos.get(position);
        else
          return null;
    }

    @Override
    public long getItemId(int position) {
        if (mAreaInfos != null)
          return ((AdminArea)mAreaInfos.get(position)).adminCode;
        else
          return -1;
    }

    /**
     * Only called for positions below getCount, so mAreaInfos is non-null here. The layout root is
     * cast straight to TextView, so a recycled view is reused as is.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = mLayoutInflater.inflate(R.layout.layout_area_item, parent, false);
        }

        ((TextView) view).setText(((AdminArea)mAreaInfos.get(position)).name);
        view.setTag(mAreaInfos.get(position));

        return view;
    }

    public void setData(List areaInfos) {
        this.mAreaInfos = areaInfos;
        this.notifyDataSetChanged();
    }
}
