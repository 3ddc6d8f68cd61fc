/*
 * Shows a dialog with a grid of checkable setting items in single-choice or multiple-choice mode.
 * The nested Builder fills a Bundle of arguments, and onViewCreated reads it to set the title, the
 * mode, the initial checks and the column count. SettingAdapter reads the dialog's mode and arrays
 * directly when it binds each row, and in multiple mode it adds initially checked positions to the
 * shared mSelectds set. Item clicks change that set or the checked id. The confirm button reports
 * the result to the target fragment if it implements the matching listener, then dismisses; cancel
 * only dismisses.
 */
package com.autonavi.xm.navi.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.TextView;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navigation.app.NaviDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;

public class SettingAlertDialog extends NaviDialogFragment implements OnClickListener,
        OnItemClickListener {

    /**
     * When choice_model is present, any value other than MULTIPLE_CHOICE (1) is treated as single
     * choice, so 2 is not the only value that selects single mode.
     */
    public static final int SINGLE_CHOICE = 2;
    public static final int MULTIPLE_CHOICE = 1;
    /**
     * The Builder writes these same keys as string literals, so renaming a key here also means
     * changing the literal there.
     */
    public static final String ARGUMENT_MULTIPLE_CHECKED_BOOLEANS = "multiple_check_booleans";
    public static final String ARGUMENT_CHOICE_MODEL = "choice_model";
    public static final String ARGUMENT_TITLE = "title";
    public static final String ARGUMENT_SINGLE_CHECKED_ID = "single_check_id";
    public static final String ARGUMENT_CONTENT = "content";
    public static final String ARGUMENT_POSITIVE_BUTTON = "positive_button";
    public static final String ARGUMENT_NEGATIVE_BUTTON = "negative_button";
    public static final String ARGUMENT_NEUTRAL_BUTTON = "neutral_button";
    public static final String ARGUMENT_NUM_COLUMN = "num_column";

    private SettingAdapter mSettingAdapter;
    /**
     * Stays single choice if the arguments carry no choice_model.
     */
    int mChoiceModel = SINGLE_CHOICE;

    /**
     * Replaced by the supplied array in multiple mode; its length, not the item count, sets the
     * length of the array that handleCheckStatu reports.
     */
    boolean mMultipleBooleans[] = new boolean[8];
    /**
     * Holds boxed Integer positions selected in multiple mode; both handleMultiple and
     * SettingAdapter.getView write to it.
     */
    final HashSet mSelectds = new HashSet();
    private int mPreSinglePosition;
    private int mCurrentSinglePosition;
    private onSingleCheckedListener mOnSingleCheckedListener;
    private onMultipleCheckedListener mOnMultipleCheckedListener;
    /**
     * The SettingItem id of the checked row in single mode, not its position; the default is 0
     * when no argument is given.
     */
    private int mSingleCheckedId = 0;
    /**
     * Set only in multiple mode with content present; for four items it is 3, and for an empty
     * list it is -1, so the loops in handleMultiple do not run.
     */
    private int mLastPosition;
    private int mNumColumns = 2;

    public SettingAlertDialog() {
    }

    /**
     * getChildAt counts only attached child views, so the position is offset by the first visible
     * position. A row that is not attached gets a stand-in view holding its selection state.
     */
    private CheckedTextView getCheckedTextView(AdapterView adapterView,
            int position) {
        View child = adapterView.getChildAt(position
                - adapterView.getFirstVisiblePosition());
        if (child == null) {
            CheckedTextView detached = new CheckedTextView(adapterView.getContext());
            detached.setChecked(mSelectds.contains(position));
            return detached;
        }
        return (CheckedTextView) child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, 2131492911);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(2130903102,
                container);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The target may implement either listener, both or neither; with neither, confirm only
        // dismisses.
        if (getTargetFragment() instanceof onMultipleCheckedListener) {
            mOnMultipleCheckedListener = (onMultipleCheckedListener) getTargetFragment();
        }
        if (getTargetFragment() instanceof onSingleCheckedListener) {
            mOnSingleCheckedListener = (onSingleCheckedListener) getTargetFragment();
        }
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so the dialog has to be made through
        // Builder.create or otherwise given arguments first.
        if (bundle.containsKey(ARGUMENT_TITLE)) {
            TextView title = (TextView) view
                    .findViewById(R.id.navi_setting_alert_title);
            Object titleObject = bundle.get(ARGUMENT_TITLE);
            // An Integer title comes from setTitle(int) and is used as a string resource; a value
            // of any other type leaves the title view unchanged.
            if (titleObject instanceof Integer) {
                title.setText((int) (Integer) titleObject);
            } else if (titleObject instanceof CharSequence) {
                title.setText((CharSequence) titleObject);
            }
        }

        if (bundle.containsKey(ARGUMENT_CHOICE_MODEL)) {
            int choiceModel = bundle.getInt(ARGUMENT_CHOICE_MODEL);
            if (choiceModel == MULTIPLE_CHOICE) {
                mChoiceModel = MULTIPLE_CHOICE;
                if (bundle.containsKey(ARGUMENT_MULTIPLE_CHECKED_BOOLEANS)) {
                    // getView indexes this array by row position, so it needs at least one entry
                    // per content item.
                    mMultipleBooleans = bundle
                            .getBooleanArray(ARGUMENT_MULTIPLE_CHECKED_BOOLEANS);
                }
                if (bundle.containsKey(ARGUMENT_NUM_COLUMN)) {
                    mNumColumns = bundle.getInt(ARGUMENT_NUM_COLUMN);
                }
            } else {
                if (bundle.containsKey(ARGUMENT_SINGLE_CHECKED_ID)) {
                    mSingleCheckedId = bundle
                            .getInt(ARGUMENT_SINGLE_CHECKED_ID);
                }
                mChoiceModel = SINGLE_CHOICE;
            }
        }

        if (bundle.containsKey(ARGUMENT_CONTENT)) {
            // Without content no adapter is created, the grid stays empty and mLastPosition stays
            // 0.
            @SuppressWarnings("unchecked")
            ArrayList<SettingItem> list = (ArrayList<SettingItem>) bundle
                    .get(ARGUMENT_CONTENT);

            GridView gridView = (GridView) view
                    .findViewById(R.id.navi_setting_alert_gridview);
            gridView.setFocusable(false);
            mSettingAdapter = new SettingAdapter(this, getActivity());
            mSettingAdapter.setDataSource(list);
            if (mChoiceModel == MULTIPLE_CHOICE) {
                // The adapter receives the same array object as mMultipleBooleans, so both refer
                // to one array until confirm assigns a new one to the field.
                mSettingAdapter.setMultipleChecked(mMultipleBooleans);
                gridView.setNumColumns(mNumColumns);
                mLastPosition = list.size() - 1;
            } else if (mChoiceModel == SINGLE_CHOICE) {
                mSettingAdapter.setSingleCheckedId(mSingleCheckedId);
                gridView.setNumColumns(1);
            }

            gridView.setAdapter(mSettingAdapter);

            gridView.setOnItemClickListener(this);

        }
        view.findViewById(R.id.navi_setting_dialog_button).requestFocus();
        view.findViewById(R.id.navi_setting_dialog_button)
                .setOnClickListener(this);

        view.findViewById(R.id.navi_setting_dialog_cancel).setOnClickListener(
                this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            int windowsWidth = getActivity().getWindow().getDecorView()
                    .getWidth();
            // getFraction scales the decor width by a fraction resource; for example, a 50%
            // fraction on a 1280 px wide window gives a 640 px dialog.
            int dialogWidth = (int) getResources().getFraction(
                    2131165198, windowsWidth,
                    windowsWidth);
            getDialog().getWindow().setLayout(dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.navi_setting_dialog_button:
            if (mChoiceModel == MULTIPLE_CHOICE) {
                // The reported array is rebuilt from mSelectds; with length 4 and selections {0,
                // 2} it is [true, false, true, false].
                mMultipleBooleans = handleCheckStatu(mSelectds);
                if (mOnMultipleCheckedListener != null) {
                    mOnMultipleCheckedListener
                            .onMultipleChecked(mMultipleBooleans);
                }
            } else if (mChoiceModel == SINGLE_CHOICE) {
                if (mOnSingleCheckedListener != null) {
                    // Reports the item id chosen in onItemClick, not a row position, together with
                    // getDialogId().
                    mOnSingleCheckedListener.onSingleChecked(
                            getDialogId(), mSingleCheckedId);
                }
            }
            dismiss();
            break;
        case R.id.navi_setting_dialog_cancel:
            dismiss();
            break;
        }
    }

    /**
     * Maps each index below mMultipleBooleans.length to whether the set contains it; set members
     * at or beyond that length are dropped.
     */
    private boolean[] handleCheckStatu(HashSet  selecteds) {
        boolean[] tempBooleans=new boolean[mMultipleBooleans.length];
        for (int i = 0; i < mMultipleBooleans.length; i++) {
            if (selecteds.contains(i)) {
                tempBooleans[i] = true;
            } else {
                tempBooleans[i] = false;
            }
        }
        return tempBooleans;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (mChoiceModel == MULTIPLE_CHOICE) {
            handleMultiple(parent, view, position, id);
        } else if (mChoiceModel == SINGLE_CHOICE) {
            // The id comes from SettingAdapter.getItemId, which is SettingItem.getId(); the rebind
            // then checks only the row with that id.
            mSingleCheckedId = (int) id;
            mSettingAdapter.setSingleCheckedId(mSingleCheckedId);
            mCurrentSinglePosition = position;
            mSettingAdapter.notifyDataSetChanged();
        }
    }

    // The last item excludes all others: checking it clears them, it replaces
    // them once they are all checked, and it is checked when nothing else is.
    private void handleMultiple(AdapterView<?> parent, View view,
            int position, long id) {

        // Example with four items (last is 3): with {0, 1} checked, clicking 2 finds 0 to 2 all
        // checked, so the set becomes {3}; with {0} checked, clicking 3 clears 0, leaving {3}.
        if (!mSelectds.contains(position)) {
            mSelectds.add(position);
            getCheckedTextView(parent, position).setChecked(true);
            if (position == mLastPosition) {
                for (int i = 0; i <= mLastPosition-1; i++) {
                    if (getCheckedTextView(parent, i).isChecked()) {
                        getCheckedTextView(parent, i).setChecked(false);
                        mSelectds.remove(i);
                    }
                }
            } else {
                boolean ischecked = false;
                for (int i = 0; i <= mLastPosition - 1; i++) {
                    // Checked state is read from the row views, which fall back to mSelectds for
                    // rows that are not attached.
                    if (!getCheckedTextView(parent, i).isChecked()) {
                        ischecked = false;
                        break;
                    }
                    ischecked = true;
                }
                if (ischecked) {
                    getCheckedTextView(parent, mLastPosition).setChecked(true);
                    mSelectds.add(mLastPosition);

                    for (int i = 0; i <= mLastPosition-1; i++) {
                        if (getCheckedTextView(parent, i).isChecked()) {
                            getCheckedTextView(parent, i).setChecked(false);
                            mSelectds.remove(i);
                        }
                    }
                } else {
                    getCheckedTextView(parent, mLastPosition).setChecked(false);
                    mSelectds.remove(mLastPosition);
                }
            }
        } else {
            mSelectds.remove(position);
            getCheckedTextView(parent, position).setChecked(false);
            // Unchecking the only selected item, even the last item itself, re-checks the last
            // item, so the set never ends up empty.
            if (mSelectds.size() == 0) {
                getCheckedTextView(parent, mLastPosition).setChecked(true);
                mSelectds.add(mLastPosition);
            }
        }
    }

    /**
     * Builder.apply uses this to attach its Bundle before the dialog is shown.
     */
    final void setDialogArguments(Bundle args) {
        super.setArguments(args);
    }

    /**
     * Collects arguments under the keys above; each call to create makes a new dialog that is
     * given this builder's mArguments.
     */
    public static class Builder {
        Bundle mArguments;

        public Builder()
        {
            mArguments = new Bundle();
        }

        void apply(SettingAlertDialog dialog)
        {
            dialog.setDialogArguments(mArguments);
        }

        public SettingAlertDialog create()
        {
            SettingAlertDialog dialog = new SettingAlertDialog();
            apply(dialog);
            return dialog;
        }

        public Builder setChoiceModel(int choiceModel)
        {
            mArguments.putInt("choice_model", choiceModel);
            return this;
        }

        public Builder setContent(ArrayList content)
        {
            // Each element should be a SettingItem, because SettingAdapter casts every entry to
            // that type.
            mArguments.putParcelableArrayList("content", content);
            return this;
        }

        public Builder setMultipleChecked(boolean multipleChecked[])
        {
            mArguments.putBooleanArray("multiple_check_booleans", multipleChecked);
            return this;
        }

        public Builder setNumColumn(int numcolumns)
        {
            mArguments.putInt("num_column", numcolumns);
            return this;
        }

        public Builder setSingleCheckedId(int checkId)
        {
            mArguments.putInt("single_check_id", checkId);
            return this;
        }

        /**
         * Both setTitle overloads write the same key, so the last call wins.
         */
        public Builder setTitle(int title)
        {
            mArguments.putInt("title", title);
            return this;
        }

        public Builder setTitle(CharSequence title)
        {
            mArguments.putCharSequence("title", title);
            return this;
        }
    }

    /**
     * Binds SettingItem text into CheckedTextView rows and takes the check state from the dialog's
     * fields according to its choice mode.
     */
    static class SettingAdapter extends BaseAdapter {
        private boolean[] mBooleans;
        private ArrayList mContentList = new ArrayList();
        private long mSingleCheckedId;
        private final LayoutInflater mlayoutInflater;
        final SettingAlertDialog dialog;

        public SettingAdapter(SettingAlertDialog dialog, Context context) {
            this.dialog = dialog;
            mlayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so getView, which does not check for null, is not asked
            // for any rows.
            return mContentList == null ? 0 : mContentList.size();
        }

        @Override
        public Object getItem(int position) {
            return mContentList == null ? null
                    : (SettingItem) mContentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns -1 only for a null list; otherwise the id is SettingItem.getId(), which
            // single mode compares with mSingleCheckedId.
            return mContentList == null ? -1
                    : ((SettingItem) mContentList.get(position)).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            // A recycled view keeps its ViewHolder as a tag, so findViewById runs only when a new
            // row is inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = mlayoutInflater.inflate(
                        2130903093, null);
                viewHolder.ctv = (CheckedTextView) view
                        .findViewById(R.id.navi_setting_alert_listview_item_check);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.ctv.setText(((SettingItem) mContentList.get(position))
                    .getContent());
            if (dialog.mChoiceModel == SettingAlertDialog.MULTIPLE_CHOICE) {

                // Multiple mode shows the dialog's mMultipleBooleans, while mSelectds is seeded
                // from mBooleans; the two start as the same array.
                viewHolder.ctv
                        .setChecked(dialog.mMultipleBooleans[position] ? true
                                : false);

                if (mBooleans[position]) {
                    // A preset position enters mSelectds only when its row is first bound, and set
                    // semantics make later rebinds harmless.
                    dialog.mSelectds.add(position);
                }

            } else if (dialog.mChoiceModel == SettingAlertDialog.SINGLE_CHOICE) {
                if (getItemId(position) == mSingleCheckedId) {
                    viewHolder.ctv.setChecked(true);
                } else {
                    viewHolder.ctv.setChecked(false);
                }
            }

            return view;
        }

        /**
         * Each setter calls notifyDataSetChanged so that the grid rebinds with the new data.
         */
        public void setDataSource(ArrayList list) {
            mContentList = list;
            this.notifyDataSetChanged();
        }

        public void setMultipleChecked(boolean[] multipleChecked) {
            mBooleans = multipleChecked;
            this.notifyDataSetChanged();
        }

        public void setSingleCheckedId(long checkedId) {
            mSingleCheckedId = checkedId;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's CheckedTextView so that reused views avoid findViewById.
     */
    static class ViewHolder
    {

        CheckedTextView ctv;

        ViewHolder()
        {
        }
    }

    public interface onMultipleCheckedListener
    {

        /**
         * result is indexed by item position and has the length of the dialog's checked array.
         */
        void onMultipleChecked(boolean[] result);
    }

    public interface onSingleCheckedListener
    {

        /**
         * checkedId is the chosen item's id; dialogId comes from getDialogId().
         */
        void onSingleChecked(int dialogId, int checkedId);
    }
}
