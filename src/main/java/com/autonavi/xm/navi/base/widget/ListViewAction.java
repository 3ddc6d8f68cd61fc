/*
 * Builds a row for an ActionListView from an id, an icon resource and a text resource; the row is
 * reported by its id.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of an {@link ActionListView}: an icon and a text, reported by its id when clicked.
 */
public class ListViewAction implements ActionListView.Action {

	private final int mId;
	private final View mView;

	public ListViewAction(Context context, int id, int iconRes, int textRes) {
		mId = id;
		// The view is inflated once, and getView hands out this same instance every time.
		mView = LayoutInflater.from(context).inflate(android.R.layout.activity_list_item, null);
		ImageView icon = (ImageView) mView.findViewById(android.R.id.icon);
		// A resource id of 0 hides the icon; a text id of 0 leaves the text as the layout gives
		// it.
		if (iconRes != 0) {
			icon.setImageResource(iconRes);
		} else {
			icon.setVisibility(View.GONE);
		}
		TextView text = (TextView) mView.findViewById(android.R.id.text1);
		if (textRes != 0) {
			text.setText(textRes);
		}
	}

	@Override
	public int getId() {
		return mId;
	}

	@Override
	public View getView() {
		return mView;
	}
}
