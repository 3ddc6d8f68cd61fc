/*
 * Base for the per-method input adapters: each takes keyboard output through input, follows editor
 * changes as a TextWatcher and feeds a candidate list as its adapter. The constructor registers
 * with the list only when getCandidateListType is not NONE. That override runs inside super(),
 * before subclass fields are set, so it should return a constant, as the shown subclasses do.
 */
package com.autonavi.xm.ime.widget;

import android.text.Editable;
import android.text.TextWatcher;

abstract class InputMethodView$BaseInputAdapter implements TextWatcher, CandidateListInterface.Adapter {
    public static final int CANDIDATE_LIST_TYPE_INNER = 2;
    public static final int CANDIDATE_LIST_TYPE_NONE = 0;
    public static final int CANDIDATE_LIST_TYPE_OUTER = 1;
    private final CandidateListInterface mCandidateList;
    final InputMethodView mInputMethodView;

    public InputMethodView$BaseInputAdapter(InputMethodView view, CandidateListInterface candidateList) {
        this.mInputMethodView = view;
        this.mCandidateList = candidateList;
        if (getCandidateListType() != CANDIDATE_LIST_TYPE_NONE) {
            this.mCandidateList.setAdapter(this);
        }
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public String getCandidate(int position) {
        return null;
    }

    @Override
    public int getCandidateCount() {
        return 0;
    }

    public int getCandidateListType() {
        return CANDIDATE_LIST_TYPE_NONE;
    }

    /**
     * Returns true when the output was consumed; the view returns this from onKey.
     */
    public abstract boolean input(Object output);

    /**
     * Resets the list this adapter was built with, after the candidates have changed.
     */
    protected void notifyCandidatesChanged() {
        this.mCandidateList.reset();
    }

    public void onCandidateSelected(int index, String candidate) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void release() {
    }

    public void reset() {
    }
}
