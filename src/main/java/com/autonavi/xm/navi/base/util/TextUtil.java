/*
 * Updates a TextView only when the shown text would actually change, and treats null as empty
 * text.
 */
package com.autonavi.xm.navi.base.util;

import android.widget.TextView;

public class TextUtil {

	public static void setText(TextView view, CharSequence value) {
		if (value == null) {
			if (view.getText() != null && view.getText().length() != 0) {
				view.setText("");
			}
		} else {
			if (!value.equals(view.getText())) {
				view.setText(value);
			}
		}
	}
}
