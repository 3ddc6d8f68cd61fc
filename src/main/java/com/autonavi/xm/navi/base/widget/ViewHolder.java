/*
 * Package-private holder carrying one TextView field, set and read by code in the same package.
 */
package com.autonavi.xm.navi.base.widget;

import android.widget.TextView;

class ViewHolder {

    TextView textView;
}
