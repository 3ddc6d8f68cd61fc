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
    public boolean input(Object obj) {
        // obj must be a KeyEvent. 29 (KEYCODE_A) gives 'A' and 54 gives 'Z', space gives " ", and
        // other keys are not consumed.
        int keyCode = ((KeyEvent) obj).getKeyCode();
        // Letter keys map to upper-case letters
        String valueOf = (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_Z) ? keyCode == KeyEvent.KEYCODE_SPACE ? " " : null : String.valueOf((char) ('A' + keyCode - KeyEvent.KEYCODE_A));
        if (valueOf != null) {
            this.mInputMethodView.commitText(valueOf);
            return true;
        }
        return false;
    }
}
