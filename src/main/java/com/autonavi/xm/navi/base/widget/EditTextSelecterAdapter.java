package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of earlier inputs (search keywords) to pick one from; a row shows its item's text and the
 * list's item click picks it. The caller's list is kept, not copied.
 */
public class EditTextSelecterAdapter extends BaseAdapter {

	private final Context mContext;
	private final Handler mHandler;
	private final ArrayList mList;

	public EditTextSelecterAdapter(Context context, Handler handler, ArrayList list) {
		mContext = context;
		mHandler = handler;
		mList = list != null ? list : new ArrayList();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1,
					parent, false);
		}
		Object item = mList.get(position);
		row.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
		return row;
	}
}
