/*
 * Drives an InputMethodView laid out under an EditText in a real activity, the way a user would.
 * Helpers find the one visible soft keyboard, tap keys by Android key code and let the main looper
 * run after each tap, then read back the field's text, its composing span and the candidate bar.
 * Each test first saves the method connect() should restore, connects the view to the field and
 * may give it a PredictionAdapter. The tests cover Latin editing keys, first-letter input with
 * disabled keys, number and phone keyboards, symbols, pinyin composition, handwriting and
 * switching methods.
 */
package com.autonavi.xm.ime.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.autonavi.xm.ime.InputMethodManager;
import com.autonavi.xm.ime.InputMethodManager.InputMode;
import com.autonavi.xm.ime.R;
import com.autonavi.xm.ime.handwriting.HandwritingBoard;
import com.autonavi.xm.navi.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputMethodViewTest {

    /**
     * Key codes the tests use for the method-switch key, which cycles methods and opens the picker
     * on a long press, and for the symbol-keyboard toggle.
     */
    private static final int PICK = 1001;
    private static final int TOGGLE_SYMBOL = 1002;

    private Activity activity;
    private EditText editText;
    private InputMethodView ime;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(activity);
        ime = new InputMethodView(activity);
        root.addView(editText);
        // Full width and a fixed 400-pixel height under the field.
        root.addView(ime, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        editText.requestFocus();
        // Runs work posted to the main looper, so focus and layout settle before a test connects.
        Program.idle();
    }

    /** Makes the method the one connect() restores, as if it had been used last. */
    private void lastUsed(int inputMethodId) {
        activity.getSharedPreferences(InputMethodView.class.getName(), 0).edit()
                .putInt("LAST_INPUT_METHOD_ID", inputMethodId).commit();
    }

    private SoftKeyboard keyboard() {
        ViewGroup keyboards = ime.findViewById(R.id.soft_keyboards);
        SoftKeyboard shown = null;
        for (int i = 0; i < keyboards.getChildCount(); i++) {
            if (keyboards.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails if two keyboards are visible at once; if none is, the result is null.
                assertEquals(null, shown);
                shown = (SoftKeyboard) keyboards.getChildAt(i);
            }
        }
        return shown;
    }

    private View key(int keyCode) {
        View key = keyboard().findViewByKeyCode(keyCode);
        assertNotNull("no key " + keyCode, key);
        return key;
    }

    private void tap(int... keyCodes) {
        for (int keyCode : keyCodes) {
            View key = key(keyCode);
            assertTrue("key " + keyCode + " is disabled", key.isEnabled());
            key.performClick();
            // Idling after each click lets posted work run before the next key's enabled state is
            // checked.
            Program.idle();
        }
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            // Letter keys run upward from Android's KEYCODE_A = 29: 'H' is lowered to 'h', giving
            // 29 + 7 = 36.
            tap(29 + Character.toLowerCase(c) - 'a');
        }
    }

    private String text() {
        return editText.getText().toString();
    }

    private String composing() {
        Editable text = editText.getText();
        // A start of -1 means the text has no composing span, which is reported as null.
        int start = BaseInputConnection.getComposingSpanStart(text);
        return start < 0 ? null : text.subSequence(start, BaseInputConnection.getComposingSpanEnd(text)).toString();
    }

    /** Taps the candidate shown with this text in the shared candidate bar, paging on to it. */
    private void choose(String candidate) {
        ViewGroup list = ime.findViewById(R.id.candidates);
        // Scans the visible slots of each page and clicks nextPage until the text shows; a
        // disabled nextPage, or 50 pages, means the candidate is not offered.
        for (int page = 0; page < 50; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView slot = (TextView) list.getChildAt(i);
                if (slot.getVisibility() == View.VISIBLE && candidate.contentEquals(slot.getText())) {
                    slot.performClick();
                    Program.idle();
                    return;
                }
            }
            View next = ime.findViewById(R.id.nextPage);
            assertTrue("no candidate " + candidate, next.isEnabled());
            next.performClick();
        }
        throw new AssertionError("no candidate " + candidate);
    }

    @Test
    public void latinKeysTypeDeleteMoveTheCaretAndEnterPerformsTheAction() {
        lastUsed(R.id.input_method_latin);
        // The field asks for the search action, and the listener records each action id that the
        // Enter key delivers.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        List<Integer> actions = new ArrayList<>();
        editText.setOnEditorActionListener((v, actionId, event) -> actions.add(actionId));
        ime.connect(editText);

        type("hi");
        // 21 is DPAD_LEFT: the caret moves back between 'h' and 'i', so 'a' is inserted there and
        // the text becomes "hai".
        tap(21);
        type("a");
        assertEquals("hai", text());
        // 22 (DPAD_RIGHT) puts the caret after 'i', and 67 (DEL) deletes it, leaving "ha"; 66
        // (ENTER) then performs the field's action.
        tap(22, 67);
        assertEquals("ha", text());
        tap(66);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);
    }

    @Test
    public void firstLetterKeysTypeInitialsAndKeysThatCannotContinueAreDisabled() {
        String[] names = { "BJDX", "BJZ", "SHZ" };
        // Like KeySearcher: predictions for the text, and letter keys only where one continues.
        InputMethodManager.PredictionAdapter predictions = new InputMethodManager.PredictionAdapter() {
            @Override
            public int getMode() {
                return MODE_REPLACE;
            }

            @Override
            public String[] getPrediction(String text) {
                List<String> found = new ArrayList<>();
                for (String name : names) {
                    if (name.startsWith(text)) {
                        found.add(name);
                    }
                }
                return found.toArray(new String[0]);
            }
        };
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String[] next = predictions.getPrediction(s.toString());
                // A letter key is enabled only if some prediction has that letter right after the
                // typed text. For "B" the predictions are BJDX and BJZ, so only J stays on. For
                // "BJZ" the one prediction has nothing after it, so every letter key goes off.
                for (char c = 'A'; c <= 'Z'; c++) {
                    boolean continues = false;
                    for (String name : next) {
                        continues |= name.length() > s.length() && name.charAt(s.length()) == c;
                    }
                    ime.setSoftKeyEnabled(c + 29 - 'A', continues);
                }
            }
        });
        lastUsed(R.id.input_method_first_letter);
        ime.connect(editText);
        ime.setPredictionAdapter(predictions);
        // connect() restores a saved first-letter method.
        assertEquals(InputMode.FIRST_LETTER, ime.getCurrentInputMode());

        type("b");
        // The lowercase key code types an uppercase initial.
        assertEquals("B", text());
        assertTrue(key(29 + 'J' - 'A').isEnabled());
        assertFalse(key(29 + 'S' - 'A').isEnabled());
        type("jz");
        assertEquals("BJZ", text());
        assertFalse(key(29 + 'D' - 'A').isEnabled());
    }

    @Test
    public void numberAndPhoneFieldsOpenTheSymbolAndPhoneKeyboards() {
        lastUsed(R.id.input_method_latin);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ime.connect(editText);
        // 8, 9, 56 and 12 are KEYCODE_1, KEYCODE_2, KEYCODE_PERIOD and KEYCODE_5, on the keyboard
        // that a decimal number field brings up.
        tap(8, 9, 56, 12);
        assertEquals("12.5", text());
        // The field's keyboard is not a method: the remembered one stays.
        assertEquals(InputMode.LATIN, ime.getCurrentInputMode());

        ime.disconnect();
        editText.setText("");
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        ime.connect(editText);
        // 7, 16 and 69 are KEYCODE_0, KEYCODE_9 and KEYCODE_MINUS; -42 is the key that the
        // assertion shows typing '*'.
        tap(7, 16, -42, 69);
        assertEquals("09*-", text());
        // The phone keyboard has no method-switch key.
        assertEquals(null, keyboard().findViewByKeyCode(PICK));
    }

    @Test
    public void theSymbolKeyOpensSymbolsAndItsBackKeyReturns() {
        lastUsed(R.id.input_method_latin);
        ime.connect(editText);
        // The toggle opens the symbols, where -33 types '!', and tapping the toggle again returns
        // to the letters.
        tap(TOGGLE_SYMBOL, -33);
        tap(TOGGLE_SYMBOL);
        type("a");
        assertEquals("!a", text());
    }

    @Test
    public void pinyinComposesSyllablesAndCommitsTheChosenCharacters() {
        lastUsed(R.id.input_method_pinyin);
        ime.connect(editText);
        // MODE_APPEND, with a single prediction: "民" after "人".
        ime.setPredictionAdapter(new InputMethodManager.PredictionAdapter() {
            @Override
            public int getMode() {
                return MODE_APPEND;
            }

            @Override
            public String[] getPrediction(String text) {
                return "人".equals(text) ? new String[] { "民" } : null;
            }
        });
        assertEquals(View.VISIBLE, ime.findViewById(R.id.candidates_bar).getVisibility());

        type("zhongguoren");
        assertEquals("zhongguoren", composing());
        // The letters stay composing until candidates are chosen. Each choice replaces the leading
        // syllable with its character and keeps the rest composing, and choosing the last one
        // commits the whole text and ends the span.
        choose("中");
        assertEquals("中guoren", composing());
        choose("国");
        assertEquals("中国ren", composing());
        choose("人");
        assertEquals("中国人", text());
        assertEquals(null, composing());
        // After the commit the bar offers the prediction for "人", and choosing it appends "民".
        choose("民");
        assertEquals("中国人民", text());
    }

    @Test
    public void aPinyinPredictionInReplaceModeReplacesTheText() {
        lastUsed(R.id.input_method_pinyin);
        ime.connect(editText);
        ime.setPredictionAdapter(new InputMethodManager.PredictionAdapter() {
            @Override
            public int getMode() {
                return MODE_REPLACE;
            }

            @Override
            public String[] getPrediction(String text) {
                return "北".equals(text) ? new String[] { "北京大学" } : null;
            }
        });
        type("bei");
        choose("北");
        // In replace mode the chosen prediction replaces the committed "北" instead of following
        // it.
        choose("北京大学");
        assertEquals("北京大学", text());
    }

    @Test
    public void pinyinRefusesALetterNoSyllableTakesAndDeletesLetterByLetter() {
        lastUsed(R.id.input_method_pinyin);
        ime.connect(editText);
        // No pinyin syllable starts with "zhv", so the 'v' is refused and the composing text stays
        // "zh"; DEL then removes one letter, leaving "z".
        type("zhv");
        assertEquals("zh", composing());
        tap(67);
        assertEquals("z", composing());
        type("ai");
        choose("在");
        assertEquals("在", text());
    }

    @Test
    public void handwritingIsTheDefaultAndSendsStrokesAfterThePause() {
        // With no method saved, connect() falls back to handwriting.
        ime.connect(editText);
        assertEquals(InputMode.HANDWRITING, ime.getCurrentInputMode());
        HandwritingBoard board = findBoard(keyboard());
        long t = SystemClock.uptimeMillis();
        // One stroke of down, move and up on the board; idling 800 ms on the main looper moves the
        // clock past the pause after which strokes are sent.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 40, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // The stand-in recognises nothing: no text, no candidates, and space is a space.
        assertEquals("", text());
        assertFalse(keyboard().findViewById(R.id.candidate_1).isEnabled());
        tap(62);
        assertEquals(" ", text());

        // From handwriting, the method-switch key moves on to Latin, and the letter then follows
        // the space already typed.
        tap(PICK);
        assertEquals(InputMode.LATIN, ime.getCurrentInputMode());
        type("x");
        assertEquals(" x", text());
    }

    /**
     * A depth-first search that returns the first HandwritingBoard found, or null.
     */
    private static HandwritingBoard findBoard(View view) {
        if (view instanceof HandwritingBoard) {
            return (HandwritingBoard) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HandwritingBoard board = findBoard(((ViewGroup) view).getChildAt(i));
                if (board != null) {
                    return board;
                }
            }
        }
        return null;
    }

    @Test
    public void thePickKeyCyclesAndRemembersAndALongPressOpensThePicker() {
        lastUsed(R.id.input_method_pinyin);
        ime.connect(editText);
        // The switch key cycles pinyin, handwriting, Latin, and its label names the method now in
        // use.
        tap(PICK);
        assertEquals(InputMode.HANDWRITING, ime.getCurrentInputMode());
        tap(PICK);
        assertEquals(InputMode.LATIN, ime.getCurrentInputMode());
        assertEquals("英文/切换", ((TextView) key(PICK)).getText().toString());

        // A second view reads the same preference, so the last-used method carries over to it.
        InputMethodView other = new InputMethodView(activity);
        other.connect(editText);
        assertEquals(InputMode.LATIN, other.getCurrentInputMode());

        // A long press opens the picker popup; choosing an entry closes it and selects that
        // method.
        key(PICK).performLongClick();
        Program.idle();
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        picker.getContentView().findViewById(R.id.input_method_first_letter).performClick();
        Program.idle();
        assertFalse(picker.isShowing());
        assertEquals(InputMode.FIRST_LETTER, ime.getCurrentInputMode());
    }
}
