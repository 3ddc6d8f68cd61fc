/*
 * Shows each element of a list as the label of a Button in an inflated row. A ViewHolder kept in
 * the row's tag lets recycled rows reuse the looked-up Button.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

public class CityKeyListAdapter extends BaseAdapter {

	class ViewHolder {
		Button btnView;
	}

	private ArrayList list = new ArrayList<String>();
	private Context mContext = null;
	private final Handler handler;

	public CityKeyListAdapter(Context context, Handler handler,
			ArrayList list) {
		this.mContext = context;
		this.handler = handler;
		// Replaces the default empty list with the caller's list by reference. A null list makes
		// getCount throw.
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Row IDs are simply positions.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(this.mContext);
			convertView = inflater.inflate(
					2130903053, null);
			viewHolder.btnView = (Button) convertView
					.findViewById(2131230851);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Each element is cast to CharSequence, so a non-text element throws ClassCastException.
		viewHolder.btnView.setText((CharSequence) list.get(position));
		viewHolder.btnView.setOnClickListener(null);
		// setOnClickListener makes a view clickable again if it was not, so clickability must be
		// cleared after the listener is removed.
		viewHolder.btnView.setClickable(false);
		return convertView;
	}
}
