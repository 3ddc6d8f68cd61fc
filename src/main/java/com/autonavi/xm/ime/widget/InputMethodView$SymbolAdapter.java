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
    public boolean input(Object output) {
        boolean consumed = false;
        // output must be a KeyEvent. Keys 7 to 16 give '0' to '9' and 69 gives '-'; -35 gives '#'.
        // Other keys, including Enter, are not consumed.
        int keyCode = ((KeyEvent) output).getKeyCode();
        // Negative key codes carry the character code directly
        int charCode = (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9)
                ? keyCode == KeyEvent.KEYCODE_COMMA ? ',' : keyCode == KeyEvent.KEYCODE_PERIOD ? '.'
                : keyCode == KeyEvent.KEYCODE_APOSTROPHE ? '\'' : keyCode == KeyEvent.KEYCODE_AT ? '@'
                : keyCode == KeyEvent.KEYCODE_SLASH ? '/' : keyCode == KeyEvent.KEYCODE_MINUS ? '-'
                : KeyEvent.KEYCODE_SPACE == keyCode ? ' ' : keyCode < 0 ? -keyCode : 0
                : (keyCode + '0') - KeyEvent.KEYCODE_0;
        String text = charCode > 0 ? String.valueOf((char) charCode) : null;
        if (text != null) {
            this.mInputMethodView.commitText(text);
            consumed = true;
        }
        return consumed;
    }
}
