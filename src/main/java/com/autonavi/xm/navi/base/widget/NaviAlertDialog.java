/*
 * Shows a two-button alert as a dialog fragment whose button labels and icons travel in the
 * fragment's argument Bundle. Builder fills that Bundle and hands it over through
 * setDialogArguments in create, and onViewCreated later reads the same keys to label the buttons
 * and attach mOnClickListener. A click on either button reports the matching DialogInterface
 * button constant through onDialogClick and then dismisses the dialog, so a button reacts to
 * clicks only if the Builder set its text.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navigation.app.NaviDialogFragment;

/**
 * Customized class of AlertDialog.
 * 
 */
public class NaviAlertDialog extends NaviDialogFragment {

    /**
     * Bundle keys that Builder writes and onViewCreated reads; Builder sets a text key and its
     * icon key together, but they are read separately.
     */
    private static final String ARGUMENT_POSITIVE_BUTTON_ICON = "positive_button_icon";
    private static final String ARGUMENT_POSITIVE_BUTTON_TEXT = "positive_button_text";
    private static final String ARGUMENT_NEGATIVE_BUTTON_ICON = "negative_button_icon";
    private static final String ARGUMENT_NEGATIVE_BUTTON_TEXT = "negative_button_text";
    /**
     * Both buttons share this listener and it tells them apart by view id; a click on any other id
     * does nothing, not even dismiss.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_positive) {
                onDialogClick(DialogInterface.BUTTON_POSITIVE);
                // The report comes first, so onDialogClick runs before the dialog closes.
                NaviAlertDialog.this.dismiss();
            } else if (id == R.id.btn_negative) {
                onDialogClick(DialogInterface.BUTTON_NEGATIVE);
                NaviAlertDialog.this.dismiss();
            }
        }

    };

    public static class Builder {

        /**
         * Boxed so that null means setCancelable was never called, in which case apply leaves the
         * fragment's own cancelable default untouched.
         */
        private Boolean mCancelable;

        Bundle mArguments = new Bundle();

        void apply(NaviAlertDialog dialog) {
            dialog.setDialogArguments(mArguments);
            if (mCancelable != null)
                dialog.setCancelable(mCancelable);
        }

        public NaviAlertDialog create() {
            NaviAlertDialog dialog = new NaviAlertDialog();
            apply(dialog);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        /**
         * Both ints are resource ids; a later call overwrites the earlier pair in the same Bundle.
         */
        public Builder setNegativeButton(int text, int icon) {
            mArguments.putInt(ARGUMENT_NEGATIVE_BUTTON_TEXT, text);
            mArguments.putInt(ARGUMENT_NEGATIVE_BUTTON_ICON, icon);
            return this;
        }

        public Builder setPositiveButton(int text, int icon) {
            mArguments.putInt(ARGUMENT_POSITIVE_BUTTON_TEXT, text);
            mArguments.putInt(ARGUMENT_POSITIVE_BUTTON_ICON, icon);
            return this;
        }

    }

    /**
     * The route to the fragment's arguments for Builder.apply. The public setArguments is left
     * for the framework restoring saved state.
     */
    void setDialogArguments(Bundle arguments) {
        super.setArguments(arguments);
    }

    /**
     * Use {@link NaviAlertDialog.Builder} to create instance.
     * 
     * @deprecated
     */
    @Override
    @Deprecated
    public final void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before DialogFragment builds the dialog, which happens after
        // onCreate, so it is done here.
        setStyle(STYLE_NORMAL, R.style.NaviAlertDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_dialog_layout, container);
        view.setFocusable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Never null for a dialog made by Builder.create, since apply always passes mArguments.
        Bundle arguments = getArguments();
        // With neither text key present the whole block is skipped, so both buttons keep the
        // layout defaults and get no listener, even if an icon key is set.
        if (arguments.containsKey(ARGUMENT_POSITIVE_BUTTON_TEXT)
                || arguments.containsKey(ARGUMENT_NEGATIVE_BUTTON_TEXT)) {
            if (arguments.containsKey(ARGUMENT_POSITIVE_BUTTON_TEXT)) {
                view.findViewById(R.id.btn_positive).setOnClickListener(mOnClickListener);
                // Read as Object so either a string resource id (Integer) or a CharSequence is
                // accepted; any other type leaves the layout text unchanged.
                Object text = arguments.get(ARGUMENT_POSITIVE_BUTTON_TEXT);
                if (text instanceof Integer)
                    ((TextView) view.findViewById(R.id.btnPosText)).setText((Integer) text);
                else if (text instanceof CharSequence)
                    ((TextView) view.findViewById(R.id.btnPosText)).setText((CharSequence) text);
            }
            // Checked independently of the text key, so an icon is shown even for a button whose
            // text was not set.
            if (arguments.containsKey(ARGUMENT_POSITIVE_BUTTON_ICON)) {
                int icon = arguments.getInt(ARGUMENT_POSITIVE_BUTTON_ICON);
                ((ImageView) view.findViewById(R.id.btnPosIcon)).setImageResource(icon);
            }
            if (arguments.containsKey(ARGUMENT_NEGATIVE_BUTTON_TEXT)) {
                view.findViewById(R.id.btn_negative).setOnClickListener(mOnClickListener);
                Object text = arguments.get(ARGUMENT_NEGATIVE_BUTTON_TEXT);
                if (text instanceof Integer)
                    ((TextView) view.findViewById(R.id.btnNegText)).setText((Integer) text);
                else if (text instanceof CharSequence)
                    ((TextView) view.findViewById(R.id.btnNegText)).setText((CharSequence) text);
            }
            if (arguments.containsKey(ARGUMENT_NEGATIVE_BUTTON_ICON)) {
                int icon = arguments.getInt(ARGUMENT_NEGATIVE_BUTTON_ICON);
                ((ImageView) view.findViewById(R.id.btnNegIcon)).setImageResource(icon);
            }
        }
    }

}
