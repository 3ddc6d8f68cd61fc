/*
 * A circular list whose rows are caller-supplied Action objects. Each row shows the action's own
 * View, and a click reports the action's ID to a single listener. The inner adapter holds the
 * action list and a set of disabled IDs. setActionEnabled edits that set and refreshes the list,
 * and getView copies the enabled state onto the action view and its direct children.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ActionListView extends CircularListView implements
		OnItemClickListener {

	public interface Action {
		public int getId();

		public View getView();
	}

	public interface OnActionListener {

		void onAction(int actionId);
	}

	class ActionAdapter extends BaseAdapter {

		private ArrayList mActions;
		private HashSet mDisabledIds;

		ActionAdapter() {
			mDisabledIds = new HashSet();
		}

		/**
		 * Linear search that returns the first action with a matching ID. It returns null when no
		 * list has been set or no action matches, and when IDs repeat the earlier action wins.
		 */
		public Action getAction(final int actionId) {

			if (mActions == null) {
				return null;
			}
			Iterator iterator = mActions.iterator();
			Action action;
			do {
				if (!iterator.hasNext()) {
					return null;
				}
				action = (Action) iterator.next();
			} while (action.getId() != actionId);

			return action;
		}

		public int getCount() {
			if (mActions == null) {
				return 0;
			} else {
				return mActions.size();
			}
		}

		/**
		 * Unlike getCount, this does not check for null. It relies on positions staying below
		 * getCount, which is 0 while no list is set.
		 */
		public Object getItem(final int i) {
			return mActions.get(i);
		}

		/**
		 * The row ID is the action's ID, and onItemClick passes it to the listener.
		 */
		public long getItemId(final int i) {
			return ((Action) mActions.get(i)).getId();
		}

		public View getView(final int i, final View view,
				final ViewGroup viewGroup) {

			// convertView is ignored, so each position always returns the View instance owned by
			// its Action.
			final View actionView = ((Action) mActions.get(i)).getView();
			boolean isEnabled = isEnabled(i);
			actionView.setEnabled(isEnabled);
			// Only direct children are updated; views nested deeper keep their own enabled state.
			if (actionView instanceof ViewGroup) {
				for (int j = 0; j < ((ViewGroup) actionView).getChildCount(); j++) {
					((ViewGroup) actionView).getChildAt(j)
							.setEnabled(isEnabled);
				}
			}
			return actionView;
		}

		public boolean isEnabled(final int i) {
			return !mDisabledIds.contains(((Action) mActions.get(i)).getId());
		}

		/**
		 * State is keyed by action ID, not position, so it survives setActions. An ID can be
		 * disabled before any action with that ID is added.
		 */
		public void setActionEnabled(final int actionId, final boolean flag) {
			if (flag) {
				mDisabledIds.remove(actionId);
			} else {
				mDisabledIds.add(actionId);
			}
			notifyDataSetChanged();
		}

		public void setActions(final ArrayList actions) {
			// The list is stored by reference, and later outside changes are picked up only on the
			// next notifyDataSetChanged.
			mActions = actions;
			notifyDataSetChanged();
		}
	}

	private ActionAdapter mActionAdapter;
	private OnActionListener mOnActionListener;

	public ActionListView(final Context context) {
		this(context, null, 0);
	}

	public ActionListView(final Context context, final AttributeSet attrSet) {
		this(context, attrSet, 0);
	}

	public ActionListView(final Context context, final AttributeSet attrSet,
			final int defStyle) {
		super(context, attrSet, defStyle);
		// Registering itself is what routes clicks to mOnActionListener. Another
		// setOnItemClickListener call would bypass it.
		setOnItemClickListener(this);
		mActionAdapter = new ActionAdapter();
		setAdapter(mActionAdapter);
	}

	public Action getAction(final int actionId) {
		return mActionAdapter.getAction(actionId);
	}

	public void onItemClick(final AdapterView adapterView,
			final View currentView, final int itemNum, final long id) {
		if (mOnActionListener != null) {
			// id is the action ID from getItemId, not the row position.
			mOnActionListener.onAction((int) id);
		}
	}

	public void setActionEnabled(final int actionId, final boolean enable) {
		mActionAdapter.setActionEnabled(actionId, enable);
	}

	public void setActions(ArrayList actions) {
		mActionAdapter.setActions(actions);
	}

	public void setOnActionListener(final OnActionListener onActionListener) {
		mOnActionListener = onActionListener;
	}
}
