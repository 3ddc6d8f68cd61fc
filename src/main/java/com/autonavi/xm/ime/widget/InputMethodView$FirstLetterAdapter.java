package com.autonavi.xm.ime.widget;

import android.view.KeyEvent;

/**
 * Commits one upper-case letter per key, with no candidates.
 */
class InputMethodView$FirstLetterAdapter extends InputMethodView$BaseInputAdapter {
    public InputMethodView$FirstLetterAdapter(InputMethodView view, CandidateListInterface candidateList) {
        super(view, candidateList);
    }

    @Override
    public boolean input(Object output) {
        // output must be a KeyEvent. 29 (KEYCODE_A) gives 'A' and 54 gives 'Z', space gives " ",
        // and other keys are not consumed.
        int keyCode = ((KeyEvent) output).getKeyCode();
        // Letter keys map to upper-case letters
        String text = (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_Z)
                ? keyCode == KeyEvent.KEYCODE_SPACE ? " " : null
                : String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A));
        if (text != null) {
            this.mInputMethodView.commitText(text);
            return true;
        }
        return false;
    }
}
