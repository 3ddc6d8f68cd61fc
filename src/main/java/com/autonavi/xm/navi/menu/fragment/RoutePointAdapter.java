/*
 * Adapter that shows RouteEditor's destination list as rows. It reads mPoiList, mListView,
 * mInflater and mHost directly from the editor. Each row keeps a RoutePointAdapterViewHolder in
 * its tag, so a recycled view skips the findViewById lookups. Each delete button sends its click
 * to the editor's onClick and carries the row position in its tag. Positions here are destination
 * indexes, one less than list positions because of the editor's header.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navigation.res.ResUtils;

class RoutePointAdapter extends BaseAdapter {

    final RouteEditor routeEditor;
    RoutePointAdapter(RouteEditor routeEditor){
        this.routeEditor = routeEditor;
    }
    @Override
    public int getCount() {
        if (routeEditor.mPoiList != null) {
            return routeEditor.mPoiList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (routeEditor.mPoiList != null) {
            return routeEditor.mPoiList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row and its holder only when there is no recycled view; the delete listener is
     * attached once, at that point.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoutePointAdapterViewHolder vh;

        if (convertView == null) {
            convertView = routeEditor.mInflater.inflate(R.layout.route_point_view, parent, false);

            vh = new RoutePointAdapterViewHolder(this);

            vh.icon = (ImageView)convertView.findViewById(R.id.route_point_icon);
            vh.name = (TextView)convertView.findViewById(R.id.route_point_text);
            vh.delete = (Button)convertView.findViewById(R.id.route_point_delete);

            vh.delete.setOnClickListener(routeEditor);

            convertView.setTag(vh);
        } else {
            vh = (RoutePointAdapterViewHolder)convertView.getTag();
        }

        Poi poi = (Poi)routeEditor.mPoiList.get(position);
        // The checked list position counts the header, so this row is selected when that position
        // equals position + 1.
        boolean selected = (routeEditor.mListView.getCheckedItemPosition() == position + 1);

        // The highlighted background is used only for a selected, non-null entry.
        convertView.setBackgroundResource((poi == null || !selected) ? R.drawable.selector_route_des_back : R.drawable.selector_route_des_back_gray);

        // turning icons: 86 onwards for the destinations, 91 for the final one
        vh.icon.setImageResource(ResUtils.getTurningIconRes(routeEditor.mHost,
                position < getCount() - 1 ? 86 + position
                        : 91));
        vh.name.setText(poi != null ? poi.getName() : null);
        vh.name.setSelected(selected);

        // store position of this item in the tag
        vh.delete.setTag(position);
        // A null entry shows no delete button, since there is nothing to remove.
        vh.delete.setVisibility(poi != null ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
