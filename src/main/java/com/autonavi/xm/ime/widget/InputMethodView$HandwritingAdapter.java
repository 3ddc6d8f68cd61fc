/*
 * Turns handwriting strokes into text. Each WritingPath is recognised into candidates, the first
 * is shown as composing text, and the list is refreshed; space picks the first candidate or types
 * a space. After a choice, or when the text changes with an empty list, the view's prediction
 * adapter fills the list instead, and mIsFromPredictionAdapter records which source is listed,
 * which changes what space and selection do. The recognition mode is set from the locale on the
 * first stroke after each reset.
 */
package com.autonavi.xm.ime.widget;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import com.autonavi.xm.ime.InputMethodManager;
import com.autonavi.xm.ime.handwriting.HwRecognizer;
import com.autonavi.xm.ime.handwriting.WritingPath;

import java.util.Locale;

class InputMethodView$HandwritingAdapter extends InputMethodView$BaseInputAdapter {
    private String[] mCandidates;
    private final HwRecognizer mHwRecognizer = new HwRecognizer();
    /**
     * True while mCandidates holds predictions rather than recognition results; then space types a
     * plain space, and in replace mode a selection replaces the whole text.
     */
    private boolean mIsFromPredictionAdapter = false;
    /**
     * Cleared by reset so the locale is read again on the next stroke.
     */
    private boolean mIsRecognizeModeConfirmed = false;

    public InputMethodView$HandwritingAdapter(InputMethodView view, CandidateListInterface candidateList) {
        super(view, candidateList);
    }

    private void setRecognizeMode() {
        // Default for locales that are not Chinese; Chinese gets one of two other values, chosen
        // by whether the country matches that of Locale.TRADITIONAL_CHINESE.
        int mode = 7936;
        Locale locale = this.mInputMethodView.getResources().getConfiguration().locale;
        if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            mode = Locale.TRADITIONAL_CHINESE.getCountry().equals(locale.getCountry()) ? 8012 : 7971;
        }
        this.mHwRecognizer.setMode(mode);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int composingSpanStart = BaseInputConnection.getComposingSpanStart(editable);
        int composingSpanEnd = BaseInputConnection.getComposingSpanEnd(editable);
        // With no composing span the recognised text has been committed or removed, so the pending
        // state is dropped before predictions are looked up.
        if (composingSpanStart == -1 || composingSpanEnd == -1) {
            reset();
        }
        // Predictions are fetched only when the list is empty, so recognition results stay listed
        // while they are being composed. Example: right after reset mCandidates is null, so
        // predictions for the whole editor text are loaded.
        if ((this.mCandidates == null || this.mCandidates.length == 0) && this.mInputMethodView.mPredictionAdapter != null) {
            this.mIsFromPredictionAdapter = true;
            this.mCandidates = this.mInputMethodView.mPredictionAdapter.getPrediction(editable.toString());
            notifyCandidatesChanged();
        }
    }

    @Override
    public String getCandidate(int position) {
        if (this.mCandidates == null || this.mCandidates.length <= 0 || position < 0
                || position >= this.mCandidates.length) {
            return null;
        }
        return this.mCandidates[position];
    }

    @Override
    public int getCandidateCount() {
        if (this.mCandidates != null) {
            return this.mCandidates.length;
        }
        return 0;
    }

    @Override
    public int getCandidateListType() {
        return CANDIDATE_LIST_TYPE_INNER;
    }

    @Override
    public boolean input(Object output) {
        if (output instanceof KeyEvent) {
            // Space is the only key consumed; any other key is returned unconsumed.
            if (((KeyEvent) output).getKeyCode() != KeyEvent.KEYCODE_SPACE) {
                return false;
            }
            if (getCandidateCount() <= 0 || this.mIsFromPredictionAdapter) {
                this.mInputMethodView.commitSpaceCharacter();
            } else {
                // Space commits the top recognition result, as if the first entry had been tapped.
                onCandidateSelected(0, getCandidate(0));
            }
        } else if (output instanceof WritingPath) {
            if (!this.mIsRecognizeModeConfirmed) {
                setRecognizeMode();
                this.mIsRecognizeModeConfirmed = true;
            }
            this.mIsFromPredictionAdapter = false;
            this.mCandidates = this.mHwRecognizer.recognize((WritingPath) output);
            // The previous stroke's composing text is fixed in place before the new best guess is
            // shown as composing.
            this.mInputMethodView.finishComposingText();
            if (this.mCandidates != null && this.mCandidates.length > 0) {
                this.mInputMethodView.setComposingText(this.mCandidates[0], 1);
            }
            notifyCandidatesChanged();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onCandidateSelected(int index, String candidate) {
        // The batch groups the delete, commit and list change so the editor sees one update.
        this.mInputMethodView.mInputConnection.beginBatchEdit();
        // In prediction mode MODE_REPLACE, choosing a prediction first deletes all text around the
        // cursor, so the prediction replaces the whole content.
        if (!(this.mInputMethodView.mPredictionAdapter == null || !this.mIsFromPredictionAdapter
                || this.mInputMethodView.mPredictionAdapter.getMode()
                != InputMethodManager.PredictionAdapter.MODE_REPLACE)) {
            this.mInputMethodView.deleteSurroundingText(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        this.mInputMethodView.commitText(candidate);
        // Cleared first so that, without a prediction adapter, the list is empty after a choice.
        this.mCandidates = null;
        if (this.mInputMethodView.mPredictionAdapter != null) {
            this.mIsFromPredictionAdapter = true;
            this.mCandidates = this.mInputMethodView.mPredictionAdapter.getPrediction(candidate);
        }
        notifyCandidatesChanged();
        this.mInputMethodView.mInputConnection.endBatchEdit();
    }

    @Override
    public void release() {
        this.mHwRecognizer.release();
    }

    @Override
    public void reset() {
        // Finishing keeps any composing text in the editor rather than discarding it.
        this.mInputMethodView.finishComposingText();
        this.mIsRecognizeModeConfirmed = false;
        this.mCandidates = null;
        notifyCandidatesChanged();
    }
}
