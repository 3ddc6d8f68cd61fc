package com.autonavi.xm.ime.widget;

import android.view.KeyEvent;

/**
 * Commits one character per key, with no candidates.
 */
class InputMethodView$LatinAdapter extends InputMethodView$BaseInputAdapter {
    public InputMethodView$LatinAdapter(InputMethodView view, CandidateListInterface candidateList) {
        super(view, candidateList);
    }

    @Override
    public boolean input(Object obj) {
        boolean z = false;
        // obj must be a KeyEvent. For example, 30 gives 'b', 8 gives '1', 55 ',', 56 '.', 75 an
        // apostrophe, 77 '@', 76 '/', Enter a newline and space ' '. Other keys are not consumed.
        int keyCode = ((KeyEvent) obj).getKeyCode();
        // Map key codes to lower-case letters, digits and punctuation
        int charCode = (keyCode < 29 || keyCode > 54) ? (keyCode < 7 || keyCode > 16) ? keyCode == 55 ? 44 : keyCode == 56 ? 46 : keyCode == 75 ? 39 : keyCode == 77 ? 64 : keyCode == 76 ? 47 : 66 == keyCode ? 10 : 62 == keyCode ? 32 : 0 : (keyCode + 48) - 7 : (keyCode + 97) - 29;
        String valueOf = charCode > 0 ? String.valueOf((char) charCode) : null;
        if (valueOf != null) {
            this.mInputMethodView.commitText(valueOf);
            z = true;
        }
        return z;
    }
}
