package com.autonavi.xm.ime.widget;

import android.view.KeyEvent;

/**
 * Commits one digit, punctuation mark or space per key. Used for both the symbol and the phone
 * keyboards.
 */
class InputMethodView$SymbolAdapter extends InputMethodView$BaseInputAdapter {
    public InputMethodView$SymbolAdapter(InputMethodView view, CandidateListInterface candidateList) {
        super(view, candidateList);
    }

    @Override
    public boolean input(Object obj) {
        boolean z = false;
        // obj must be a KeyEvent. Keys 7 to 16 give '0' to '9' and 69 gives '-'; -35 gives '#'.
        // Other keys, including Enter, are not consumed.
        int keyCode = ((KeyEvent) obj).getKeyCode();
        // Negative key codes carry the character code directly
        int charCode = (keyCode < 7 || keyCode > 16) ? keyCode == 55 ? 44 : keyCode == 56 ? 46 : keyCode == 75 ? 39 : keyCode == 77 ? 64 : keyCode == 76 ? 47 : keyCode == 69 ? 45 : 62 == keyCode ? 32 : keyCode < 0 ? -keyCode : 0 : (keyCode + 48) - 7;
        String valueOf = charCode > 0 ? String.valueOf((char) charCode) : null;
        if (valueOf != null) {
            this.mInputMethodView.commitText(valueOf);
            z = true;
        }
        return z;
    }
}
