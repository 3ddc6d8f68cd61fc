/*
 * Backs CategorySearcherFragment's list of POI categories, showing each category's name and icon.
 * It reads the fragment's mIsSubCate to choose sub-category or top-level icons. setData uses the
 * same flag to decide whether a leading "全部" entry is dropped, so the flag must be set before
 * setData is called.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.search.PoiIconUtils;

class CategoryAdapter extends BaseAdapter {

    final CategorySearcherFragment mFragment;

    private final LayoutInflater mLayoutInflater;

    private PoiCategory[] mPoiCategories;

    public CategoryAdapter(CategorySearcherFragment fragment, Context context) {
        mFragment = fragment;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mPoiCategories != null)
          return mPoiCategories.length;
        else
          return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mPoiCategories != null)
          return mPoiCategories[position];
        else
          return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the category id, or 0 while no data is set.
        if (mPoiCategories != null)
          return mPoiCategories[position].id;
        else
          return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.layout_search_category_item, parent, false);
        }

        TextView tx = (TextView) convertView.findViewById(R.id.category_text);
        tx.setText(mPoiCategories[position].name);

        int iconResId = 0;
        ImageView iconImg = (ImageView) convertView.findViewById(R.id.category_icon);
        if (mFragment.mIsSubCate) {
            iconResId = PoiIconUtils.getPoiSubCategoryIconRes(mFragment.mHost, mPoiCategories[position].id);
        } else {
            iconResId = PoiIconUtils.getPoiCategoryIconRes(mFragment.mHost, mPoiCategories[position].id);
        }
        iconImg.setBackgroundResource(iconResId);

        // Each bound row pulls focus to the list if the list lacks it.
        if (!mFragment.mListView.isFocused()) {
            mFragment.mListView.requestFocus();
        }

        return convertView;
    }

    public void setData(PoiCategory[] items) {
        // Top level only: a first entry named "全部" is removed by copying the rest down one slot,
        // so five items become four. items must hold at least one element.
        if (!mFragment.mIsSubCate) {
            if (items[0] != null && items[0].name.equals("全部")) {

                this.mPoiCategories = new PoiCategory[items.length - 1];
                for (int i = 1; i < items.length; i++) {
                    this.mPoiCategories[i - 1] = items[i];
                }
            } else {
                this.mPoiCategories = items;
            }
        } else {
            this.mPoiCategories = items;
        }

        this.notifyDataSetChanged();
    }
}
