/*
 * Holds the icon, name and delete button of one destination row, so RoutePointAdapter.getView can
 * rebind a recycled view without looking them up again.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class RoutePointAdapterViewHolder {

    public ImageView icon;
    public TextView name;
    public Button delete;
    
    final RoutePointAdapter adapter;
    
    RoutePointAdapterViewHolder(RoutePointAdapter adapter){
        this.adapter = adapter;
    }
}
