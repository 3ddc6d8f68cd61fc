package com.autonavi.xm.ime.widget;

/**
 * A key of a SoftKeyboard. The keyboard listens to every key whose code is not 0 and reports a
 * click as a KeyEvent with this code. Layouts set the code with the keyCode attribute.
 */
public interface SoftKey {

    int getKeyCode();
}
