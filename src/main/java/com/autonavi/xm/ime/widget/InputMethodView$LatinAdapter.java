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
    public boolean input(Object output) {
        boolean consumed = false;
        // output must be a KeyEvent. For example, 30 gives 'b', 8 gives '1', 55 ',', 56 '.', 75 an
        // apostrophe, 77 '@', 76 '/', Enter a newline and space ' '. Other keys are not consumed.
        int keyCode = ((KeyEvent) output).getKeyCode();
        // Map key codes to lower-case letters, digits and punctuation
        int charCode = (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_Z)
                ? (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9)
                ? keyCode == KeyEvent.KEYCODE_COMMA ? ',' : keyCode == KeyEvent.KEYCODE_PERIOD ? '.'
                : keyCode == KeyEvent.KEYCODE_APOSTROPHE ? '\'' : keyCode == KeyEvent.KEYCODE_AT ? '@'
                : keyCode == KeyEvent.KEYCODE_SLASH ? '/' : KeyEvent.KEYCODE_ENTER == keyCode ? '\n'
                : KeyEvent.KEYCODE_SPACE == keyCode ? ' ' : 0
                : (keyCode + '0') - KeyEvent.KEYCODE_0 : (keyCode + 'a') - KeyEvent.KEYCODE_A;
        String text = charCode > 0 ? String.valueOf((char) charCode) : null;
        if (text != null) {
            this.mInputMethodView.commitText(text);
            consumed = true;
        }
        return consumed;
    }
}
