/*
 * Converts typed letters into Chinese text through a PinyinDecoder. mInputText holds the letters
 * the decoder accepted. mComposingText is what the editor shows: characters chosen for the first
 * mLastFixed syllables, then the letters still open. Letters extend the search, space or a list
 * tap chooses a candidate, and a composing span that shrinks in afterTextChanged undoes the last
 * letter. Once every syllable is fixed the text is committed, and predictions for the choice fill
 * the list until the next letter.
 */
package com.autonavi.xm.ime.widget;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import com.autonavi.xm.ime.InputMethodManager;
import com.autonavi.xm.ime.pinyin.PinyinDecoder;

class InputMethodView$PinyinAdapter extends InputMethodView$BaseInputAdapter {
    /**
     * Decoder candidate count for the current letters; zero means the list shows predictions from
     * mCandidates instead.
     */
    private int mCandidataNum;
    /**
     * Predictions, listed only while mCandidataNum is zero.
     */
    private String[] mCandidates;
    private final StringBuilder mComposingText;
    /**
     * The dictionary path comes from a system property, or is empty when the property is unset;
     * prepare runs in the constructor before any search.
     */
    private final PinyinDecoder mDecoder = new PinyinDecoder(System.getProperty("PATH_OF_PINYIN_BIN", ""), "");
    private final StringBuilder mInputText = new StringBuilder();
    /**
     * Number of syllables fixed by earlier choices, which is also the number of leading characters
     * in mComposingText that came from those choices.
     */
    private int mLastFixed;

    public InputMethodView$PinyinAdapter(InputMethodView view, CandidateListInterface candidateList) {
        super(view, candidateList);
        this.mComposingText = new StringBuilder();
        this.mLastFixed = 0;
        this.mCandidataNum = 0;
        this.mDecoder.prepare();
    }

    private void finishPinyin() {
        this.mInputMethodView.finishComposingText();
        this.mInputText.setLength(0);
        this.mComposingText.setLength(0);
        this.mLastFixed = 0;
        this.mDecoder.reset();
        this.mCandidataNum = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = this.mComposingText.length();
        if (length <= 0) {
            // With nothing composing and no decoder candidates, the list shows predictions for the
            // whole editor text.
            if (this.mCandidataNum == 0 && this.mInputMethodView.mPredictionAdapter != null) {
                this.mCandidates = this.mInputMethodView.mPredictionAdapter.getPrediction(editable.toString());
                notifyCandidatesChanged();
                return;
            }
            return;
        }
        int composingSpanStart = BaseInputConnection.getComposingSpanStart(editable);
        int composingSpanEnd = BaseInputConnection.getComposingSpanEnd(editable);
        // The composing span is gone, so all pinyin state is dropped.
        if (composingSpanStart == -1 || composingSpanEnd == -1) {
            reset();
            return;
        }
        CharSequence composing = composingSpanStart >= 0
                ? editable.subSequence(composingSpanStart, composingSpanEnd) : null;
        // The composing text got shorter: drop the last typed pinyin letter
        if (composing.length() < length) {
            // The decoder deletes at the index of the removed letter and returns the new candidate
            // count.
            int lastIndex = this.mInputText.length() - 1;
            this.mInputText.deleteCharAt(lastIndex);
            this.mCandidataNum = this.mDecoder.delSearch(lastIndex, false, true);
            int[] startPostions = this.mDecoder.getStartPostions();
            int fixedCount = this.mDecoder.getFixedCount();
            // If the deletion undid earlier choices, their characters are swapped back for the
            // letters from the first open syllable on.
            if (fixedCount < this.mLastFixed) {
                this.mComposingText.replace(fixedCount, this.mLastFixed, this.mInputText.substring(startPostions[fixedCount], this.mInputText.length()));
                this.mLastFixed = fixedCount;
            }
            this.mComposingText.deleteCharAt(this.mComposingText.length() - 1);
            this.mInputMethodView.setComposingText(this.mComposingText, 1);
            // An empty composing text is finished so the editor keeps no empty span.
            if (this.mComposingText.length() <= 0) {
                this.mInputMethodView.finishComposingText();
            }
            notifyCandidatesChanged();
        }
    }

    @Override
    public String getCandidate(int position) {
        String candidate;
        if (this.mCandidataNum > 0) {
            candidate = this.mDecoder.getCandidate(position);
            // Only the first candidate is trimmed, and only when 0 < mLastFixed < its length: it
            // loses its first mLastFixed characters. Example: a 4-character candidate with
            // mLastFixed 1 returns its last 3.
            if (position != 0 || this.mLastFixed <= 0 || this.mLastFixed >= candidate.length()) {
                return candidate;
            }
            return candidate.substring(this.mLastFixed);
        } else if (this.mCandidates != null && this.mCandidates.length > 0 && position >= 0
                && position < this.mCandidates.length) {
            return this.mCandidates[position];
        }
        return null;
    }

    @Override
    public int getCandidateCount() {
        return this.mCandidataNum > 0 ? this.mCandidataNum : this.mCandidates != null ? this.mCandidates.length : 0;
    }

    @Override
    public int getCandidateListType() {
        return CANDIDATE_LIST_TYPE_OUTER;
    }

    @Override
    public boolean input(Object output) {
        int keyCode = ((KeyEvent) output).getKeyCode();
        char c;
        // KEYCODE_A (29) gives 'a', KEYCODE_Z gives 'z'.
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            c = (char) ('a' + keyCode - KeyEvent.KEYCODE_A);
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space chooses the first decoder candidate, or types a space when there are none.
            if (this.mCandidataNum > 0) {
                onCandidateSelected(0, getCandidate(0));
            } else {
                this.mInputMethodView.commitSpaceCharacter();
            }
            return true;
        } else {
            // Returning false leaves the key to the editor; afterTextChanged removes the raw letter.
            c = '\0';
        }
        if (c <= '\0') {
            return false;
        }
        this.mInputText.append(c);
        String inputText = this.mInputText.toString();
        this.mCandidataNum = this.mDecoder.search(inputText);
        // Reject the letter if the decoder cannot form a valid pinyin with it
        if (!inputText.equals(this.mDecoder.getPinyin(true))) {
            // The letter is removed from mInputText but still reported as consumed, so nothing
            // reaches the editor.
            this.mInputText.deleteCharAt(this.mInputText.length() - 1);
            return true;
        }
        this.mComposingText.append(c);
        // A cursor position of 1 puts the caret after the composing text.
        this.mInputMethodView.setComposingText(this.mComposingText, 1);
        notifyCandidatesChanged();
        return true;
    }

    @Override
    public void onCandidateSelected(int index, String candidate) {
        if (candidate == null) {
            // Null becomes "" so replace and the prediction lookup get a string.
            candidate = "";
        }
        // With no decoder candidates the choice is a prediction; in replace mode it takes the
        // place of the whole text, as in handwriting.
        if (this.mCandidataNum <= 0 && this.mInputMethodView.mPredictionAdapter != null && this.mInputMethodView.mPredictionAdapter.getMode() == InputMethodManager.PredictionAdapter.MODE_REPLACE) {
            this.mInputMethodView.deleteSurroundingText(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
        // The decoder returns the new candidate count and updates the fixed count and start
        // positions read next.
        this.mCandidataNum = this.mDecoder.chooseCandidate(index);
        int[] startPostions = this.mDecoder.getStartPostions();
        int length = startPostions.length;
        // Example: if startPostions were {0, 2} for "nihao" with mLastFixed 0, a one-syllable
        // choice gives fixedCount 1, so letters 0 to 2 become the candidate, leaving it followed
        // by "hao". A second choice gives fixedCount 2, equal to length, so the rest is replaced
        // and committed.
        int fixedCount = this.mDecoder.getFixedCount();
        // The chosen text replaces the pinyin span after the earlier choices. The composing text
        // holds one character per earlier choice, then the letters from the first open syllable,
        // so letter positions are shifted by that syllable's start.
        this.mComposingText.replace(this.mLastFixed, fixedCount < length && this.mLastFixed < length
                ? this.mLastFixed + startPostions[fixedCount] - startPostions[this.mLastFixed]
                : this.mComposingText.length(), candidate);
        // Every syllable is fixed: the composed text is committed, the decoder is reset, and
        // predictions for the last chosen part fill the list.
        if (length == fixedCount) {
            this.mInputMethodView.commitText(this.mComposingText);
            finishPinyin();
            if (this.mInputMethodView.mPredictionAdapter != null) {
                this.mCandidates = this.mInputMethodView.mPredictionAdapter.getPrediction(candidate);
            }
            notifyCandidatesChanged();
            return;
        }
        // Some syllables are still open, so the text stays composing and the list shows the
        // remaining candidates.
        this.mLastFixed = fixedCount;
        this.mInputMethodView.setComposingText(this.mComposingText, 1);
        notifyCandidatesChanged();
    }

    @Override
    public void release() {
        this.mDecoder.release();
    }

    @Override
    public void reset() {
        // Unlike finishPinyin alone, this also drops predictions and refreshes the list.
        finishPinyin();
        this.mCandidates = null;
        notifyCandidatesChanged();
    }
}
