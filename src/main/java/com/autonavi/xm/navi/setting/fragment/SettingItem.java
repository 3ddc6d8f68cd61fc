/*
 * Holds one dialog choice: an int id and a text, carried in a Parcel.
 */
package com.autonavi.xm.navi.setting.fragment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a {@link SettingAlertDialog}: an id reported when it is checked, and its text.
 */
public class SettingItem implements Parcelable {

	private int mId;
	private String mContent;

	public SettingItem() {
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String content) {
		mContent = content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The fields are written as the id, then the text; createFromParcel must read them in this
		// same order.
		dest.writeInt(mId);
		dest.writeString(mContent);
	}

	public static final Parcelable.Creator<SettingItem> CREATOR = new Parcelable.Creator<SettingItem>() {
		@Override
		public SettingItem createFromParcel(Parcel source) {
			SettingItem item = new SettingItem();
			item.mId = source.readInt();
			// readString returns a null text if a null was written.
			item.mContent = source.readString();
			return item;
		}

		@Override
		public SettingItem[] newArray(int size) {
			return new SettingItem[size];
		}
	};
}
