/*
 * Hosts the soft keyboards, a candidate bar and an input-method picker for an EditText. connect
 * opens an InputConnection to the editor, picks a keyboard from its input type or the remembered
 * method, and makes that method's adapter current. Keyboard output arrives in onOutput, which
 * handles Enter, delete, cursor and mode keys itself and hands everything else to the adapter;
 * editor text changes and candidate taps go to the same adapter. Adapters are built once per
 * method and cached until release. The preferred size comes from the maximum size and the
 * adapter's candidate list type.
 */
package com.autonavi.xm.ime.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.autonavi.xm.ime.InputMethodManager;
import com.autonavi.xm.ime.R;
import com.autonavi.xm.ime.handwriting.WritingPath;

public class InputMethodView extends LinearLayout implements TextWatcher, OnKeyListener, CandidateListInterface.Callback, InputMethodPicker.OnInputMethodPickedListener, SoftKeyboard.OnOutputListener {
    /**
     * Method ids in the order the pick key cycles through them, loaded from
     * R.array.input_method_ids each time a view is created.
     */
    private static int[] INPUT_METHODS;
    /**
     * Maps a method id to its keyboard layout, where 0 marks an unknown id. Pinyin and Latin map
     * to one layout, so they share one keyboard view.
     */
    private static final SparseIntArray SOFT_KEYBOARD_LAYOUTS = new SparseIntArray();
    /**
     * Label shown on the pick key for each method; phone has 0.
     */
    private static final SparseIntArray INPUT_METHOD_LABELS = new SparseIntArray();
    private static final String PREF_KEY_LAST_INPUT_METHOD_ID = "LAST_INPUT_METHOD_ID";
    private CandidateListInterface mCandidateList;
    private InputMethodView$BaseInputAdapter mCurrentInputAdapter;
    /**
     * -1 until connect loads the remembered method; afterwards it is the last method shown other
     * than symbol or phone.
     */
    private int mCurrentInputMethod = -1;
    private SoftKeyboard mCurrentKeyboard;
    private EditText mEditText;
    private EditorInfo mEditorInfo;
    /**
     * Adapters keyed by method id, created in setSoftKeyboard and dropped in release.
     */
    private SparseArray mInputAdapters;
    /**
     * Package-visible so adapters can batch edits; null while disconnected, which every helper
     * here checks.
     */
    InputConnection mInputConnection;
    private InputMethodPicker mInputMethodPicker;
    private boolean mIsSymbolMode = false;
    private FrameLayout mLayoutSoftKeyboards;
    private int mMaxHeight;
    private int mMaxWidth;
    private InputMethodManager.OnInputModeChangedListener mOnInputModeChangedListener;
    private InputMethodView$OnPreferSizeChangedListener mOnPreferSizeChangedListener;
    /**
     * Package-visible so adapters can fetch predictions; cleared by disconnect.
     */
    InputMethodManager.PredictionAdapter mPredictionAdapter;
    private int mPreferHeight;
    private int mPreferWidth;

    static {
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_pinyin, R.layout.soft_keyboard_simple);
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_handwriting, R.layout.soft_keyboard_handwriting);
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_latin, R.layout.soft_keyboard_simple);
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_symbol, R.layout.soft_keyboard_symbol);
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_first_letter, R.layout.soft_keyboard_first_letter);
        SOFT_KEYBOARD_LAYOUTS.append(R.id.input_method_phone, R.layout.soft_keyboard_phone);
        INPUT_METHOD_LABELS.append(R.id.input_method_pinyin, R.string.input_method_pinyin_label);
        INPUT_METHOD_LABELS.append(R.id.input_method_handwriting, R.string.input_method_handwriting_label);
        INPUT_METHOD_LABELS.append(R.id.input_method_latin, R.string.input_method_latin_label);
        INPUT_METHOD_LABELS.append(R.id.input_method_symbol, R.string.input_method_symbol_label);
        INPUT_METHOD_LABELS.append(R.id.input_method_first_letter, R.string.input_method_first_letter_label);
        INPUT_METHOD_LABELS.append(R.id.input_method_phone, 0);
    }

    public InputMethodView(Context context) {
        super(context);
        onCreate(context, null, 0);
    }

    public InputMethodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        onCreate(context, attributeSet, 0);
    }

    @TargetApi(11)
    public InputMethodView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        onCreate(context, attributeSet, defStyle);
    }

    /**
     * The width is always the max width; the height is a fraction of the max height. Example: a
     * max height of 600 gives 400 for NONE, 500 for OUTER and 545 for INNER (6000 / 11 rounded
     * down). An unknown type keeps the old height but still notifies.
     */
    private void computePreferSize(int candidateListType) {
        this.mPreferWidth = this.mMaxWidth;
        switch (candidateListType) {
            case InputMethodView$BaseInputAdapter.CANDIDATE_LIST_TYPE_NONE:
                this.mPreferHeight = (this.mMaxHeight * 4) / 6;
                break;
            case InputMethodView$BaseInputAdapter.CANDIDATE_LIST_TYPE_OUTER:
                this.mPreferHeight = (this.mMaxHeight * 5) / 6;
                break;
            case InputMethodView$BaseInputAdapter.CANDIDATE_LIST_TYPE_INNER:
                this.mPreferHeight = (this.mMaxHeight * 10) / 11;
                break;
            default:
                break;
        }
        notifyPreferSizeChanged(this.mPreferWidth, this.mPreferHeight);
    }

    private void dimissInputMethodPicker() {
        if (this.mInputMethodPicker != null) {
            this.mInputMethodPicker.dismiss();
        }
    }

    private void doBtnTextBackClicked() {
        // Only a down event for delete is sent, straight to the editor.
        this.mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    private int getLastInputMethodId() {
        // The preferences file is named after this class.
        int inputMethodId = getContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE)
                .getInt(PREF_KEY_LAST_INPUT_METHOD_ID, 0);
        // An unset value (0), or an id with no keyboard layout, falls back to handwriting.
        return (inputMethodId == 0 || SOFT_KEYBOARD_LAYOUTS.get(inputMethodId) == 0)
                ? R.id.input_method_handwriting : inputMethodId;
    }

    private void notifyInputModeChanged(int inputMethodId) {
        if (this.mOnInputModeChangedListener != null) {
            // The listener gets the mode for mCurrentInputMethod, which is null for ids outside
            // the four mapped methods.
            this.mOnInputModeChangedListener.onInputModeChanged(getCurrentInputMode());
        }
    }

    private void notifyPreferSizeChanged(int width, int height) {
        if (this.mOnPreferSizeChangedListener != null) {
            this.mOnPreferSizeChangedListener.onPreferSizeChanged(width, height);
        }
    }

    /**
     * Moves the caret by offset characters and collapses any selection. A move that would go before
     * the start or past the available text is ignored, and 0 does nothing.
     */
    private void offsetCursor(int offset) {
        int position;
        if (this.mInputConnection != null) {
            CharSequence textBeforeCursor = this.mInputConnection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
            if (offset < 0) {
                if (textBeforeCursor != null) {
                    // Example: 5 characters before the cursor with offset -1 give 4; offset -6
                    // gives -1 and nothing moves.
                    position = offset + textBeforeCursor.length();
                    if (position >= 0) {
                        this.mInputConnection.setSelection(position, position);
                    }
                }
            } else if (offset > 0) {
                CharSequence textAfterCursor = this.mInputConnection.getTextAfterCursor(offset, 0);
                // Moves right only when at least offset characters follow the cursor. For example,
                // 5 characters before the cursor and offset = 1 put the caret at 6.
                if (textAfterCursor != null && offset <= textAfterCursor.length()) {
                    position = (textBeforeCursor != null ? textBeforeCursor.length() : 0) + offset;
                    this.mInputConnection.setSelection(position, position);
                }
            }
        }
    }

    /**
     * Reads the cycle order, inflates the view's layout into this view, and wires the main
     * candidate list to call back here with its page buttons. It must run before setSoftKeyboard,
     * which needs mCandidateList and mLayoutSoftKeyboards.
     */
    private void onCreate(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray ids = context.getResources().obtainTypedArray(R.array.input_method_ids);
        int length = ids.length();
        INPUT_METHODS = new int[length];
        for (int index = 0; index < length; index++) {
            INPUT_METHODS[index] = ids.getResourceId(index, 0);
        }
        // The TypedArray is recycled once all ids are copied out.
        ids.recycle();
        setOrientation(LinearLayout.VERTICAL);
        View.inflate(context, R.layout.input_method_view, this);
        this.mCandidateList = (CandidateListInterface) findViewById(R.id.candidates);
        this.mCandidateList.setCallback(this);
        this.mCandidateList.setPageTurningView(findViewById(R.id.previousPage), findViewById(R.id.nextPage));
        this.mLayoutSoftKeyboards = (FrameLayout) findViewById(R.id.soft_keyboards);
    }

    private void performEditorAction() {
        // With imeOptions 0, Enter has no effect. Only the action is sent, without the flags
        // (navigate next/previous, no enter action) that the editor adds to imeOptions.
        if (this.mInputConnection != null && this.mEditorInfo != null && this.mEditorInfo.imeOptions != 0) {
            this.mInputConnection.performEditorAction(this.mEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }

    /**
     * Resets the current adapter, keyboard and main list; runs before every keyboard switch and on
     * disconnect, so any composing text is handled by the outgoing adapter.
     */
    private void reset() {
        if (this.mCurrentInputAdapter != null) {
            this.mCurrentInputAdapter.reset();
        }
        if (this.mCurrentKeyboard != null) {
            this.mCurrentKeyboard.reset();
        }
        this.mCandidateList.reset();
    }

    private void saveLastInputMethodId() {
        // commit writes the value synchronously.
        getContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE).edit()
                .putInt(PREF_KEY_LAST_INPUT_METHOD_ID, this.mCurrentInputMethod).commit();
    }

    /**
     * Shows the keyboard for inputMethodId and makes its adapter current. Symbol and phone are
     * shown without becoming the remembered method.
     */
    private void setSoftKeyboard(int inputMethodId) {
        // Runs while the outgoing adapter is still current.
        reset();
        int layoutId = SOFT_KEYBOARD_LAYOUTS.get(inputMethodId);
        FrameLayout frameLayout = this.mLayoutSoftKeyboards;
        // Keyboards are found by layout id, which becomes their view id after inflation, so each
        // layout is inflated only once.
        SoftKeyboard softKeyboard = (SoftKeyboard) frameLayout.findViewById(layoutId);
        if (softKeyboard == null) {
            softKeyboard = (SoftKeyboard) LayoutInflater.from(getContext())
                    .inflate(layoutId, frameLayout, false);
            frameLayout.addView(softKeyboard);
            softKeyboard.setId(layoutId);
            softKeyboard.setOnOutputListener(this);
        }
        InputMethodView$BaseInputAdapter baseInputAdapter;
        if (this.mInputAdapters != null) {
            baseInputAdapter = (InputMethodView$BaseInputAdapter) this.mInputAdapters.get(inputMethodId);
        } else {
            baseInputAdapter = null;
        }
        // The phone method uses the symbol adapter class but gets its own cached instance under
        // the phone id.
        if (baseInputAdapter == null) {
            if (inputMethodId == R.id.input_method_pinyin) {
                baseInputAdapter = new InputMethodView$PinyinAdapter(this, this.mCandidateList);
            } else if (inputMethodId == R.id.input_method_handwriting) {
                // The handwriting keyboard may carry its own candidate list
                CandidateListInterface candidateListInterface = (CandidateListInterface) softKeyboard.findViewById(R.id.candidates);
                if (candidateListInterface != null) {
                    candidateListInterface.setCallback(this);
                    candidateListInterface.setPageTurningView(softKeyboard.findViewById(R.id.previousPage), softKeyboard.findViewById(R.id.nextPage));
                } else {
                    candidateListInterface = this.mCandidateList;
                }
                baseInputAdapter = new InputMethodView$HandwritingAdapter(this, candidateListInterface);
            } else if (inputMethodId == R.id.input_method_latin) {
                baseInputAdapter = new InputMethodView$LatinAdapter(this, this.mCandidateList);
            } else if (inputMethodId == R.id.input_method_symbol) {
                baseInputAdapter = new InputMethodView$SymbolAdapter(this, this.mCandidateList);
            } else if (inputMethodId == R.id.input_method_first_letter) {
                baseInputAdapter = new InputMethodView$FirstLetterAdapter(this, this.mCandidateList);
            } else if (inputMethodId == R.id.input_method_phone) {
                baseInputAdapter = new InputMethodView$SymbolAdapter(this, this.mCandidateList);
            }
            if (this.mInputAdapters == null) {
                this.mInputAdapters = new SparseArray(6);
            }
            this.mInputAdapters.put(inputMethodId, baseInputAdapter);
        }
        // The pick key shows this method's label or, on the symbol keyboard, the label of the
        // method to return to.
        softKeyboard.setKeyText(getResources().getInteger(R.integer.keycode_pick_input_method),
                INPUT_METHOD_LABELS.get(inputMethodId != R.id.input_method_symbol
                        ? inputMethodId : this.mCurrentInputMethod));
        // Only the chosen keyboard stays visible; the others are GONE, so they take no space.
        for (int index = frameLayout.getChildCount() - 1; index >= 0; index--) {
            View child = frameLayout.getChildAt(index);
            child.setVisibility(child == softKeyboard ? View.VISIBLE : View.GONE);
        }
        this.mCurrentKeyboard = softKeyboard;
        this.mCurrentInputAdapter = baseInputAdapter;
        int candidateListType = this.mCurrentInputAdapter.getCandidateListType();
        // The candidate bar is shown only for OUTER lists, such as pinyin's; handwriting's inner
        // list lives in its keyboard.
        findViewById(R.id.candidates_bar).setVisibility(
                candidateListType == InputMethodView$BaseInputAdapter.CANDIDATE_LIST_TYPE_OUTER
                        ? View.VISIBLE : View.GONE);
        computePreferSize(candidateListType);
        // Symbol and phone are not remembered, so cycling and toggling back continue from the
        // previous method, and the mode listener is not told.
        if (!(inputMethodId == R.id.input_method_phone || inputMethodId == R.id.input_method_symbol)) {
            this.mCurrentInputMethod = inputMethodId;
            saveLastInputMethodId();
            notifyInputModeChanged(inputMethodId);
        }
    }

    private void showInputMethodPicker() {
        if (this.mInputMethodPicker == null) {
            this.mInputMethodPicker = new InputMethodPicker(getContext());
            this.mInputMethodPicker.setOnInputMethodPickedListener(this);
        }
        // The picker is anchored on the current keyboard's pick-method key.
        this.mInputMethodPicker.show(this.mCurrentKeyboard.findViewByKeyCode(getResources().getInteger(R.integer.keycode_pick_input_method)));
    }

    private void switchInputMethod() {
        int index = 0;
        // Finds the current method's slot, then moves to the next one, wrapping around. Example:
        // with 4 methods and the current one at index 3, index 0 is shown; if it is not found,
        // index ends at the length and entry 1 is chosen.
        while (index < INPUT_METHODS.length && INPUT_METHODS[index] != this.mCurrentInputMethod) {
            index++;
        }
        setSoftKeyboard(INPUT_METHODS[(index + 1) % INPUT_METHODS.length]);
    }

    public void afterTextChanged(Editable editable) {
        if (this.mCurrentInputAdapter != null) {
            this.mCurrentInputAdapter.afterTextChanged(editable);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.mCurrentInputAdapter != null) {
            this.mCurrentInputAdapter.beforeTextChanged(s, start, count, after);
        }
    }

    void commitSpaceCharacter() {
        commitText(" ");
    }

    void commitText(CharSequence text) {
        // A null text or a missing connection is ignored; a cursor position of 1 places the caret
        // after the text.
        if (this.mInputConnection != null && text != null) {
            this.mInputConnection.commitText(text, 1);
        }
    }

    public void connect(EditText editText) {
        this.mEditorInfo = new EditorInfo();
        this.mEditText = editText;
        // createInputConnection fills mEditorInfo, which the input type switch below reads.
        this.mInputConnection = editText.createInputConnection(this.mEditorInfo);
        editText.setImeTextWatcher(this);
        // The remembered method is loaded only on the first connect; later connects keep the
        // current one.
        if (this.mCurrentInputMethod < 0) {
            this.mCurrentInputMethod = getLastInputMethodId();
        }
        int inputMethodId = this.mCurrentInputMethod;
        // Pick the keyboard from the editor's input type class and variation
        switch (this.mEditorInfo.inputType & InputType.TYPE_MASK_CLASS) {
            // A number field opens the symbol keyboard. This leaves mCurrentInputMethod
            // unchanged and does not set mIsSymbolMode.
            case InputType.TYPE_CLASS_NUMBER:
                inputMethodId = R.id.input_method_symbol;
                break;
            case InputType.TYPE_CLASS_PHONE:
                inputMethodId = R.id.input_method_phone;
                break;
            default:
                // Any variation bit switches to first-letter.
                if ((this.mEditorInfo.inputType & InputType.TYPE_MASK_VARIATION) != 0) {
                    inputMethodId = R.id.input_method_first_letter;
                }
                break;
        }
        // Text changes in the editor reach the current adapter through this watcher from here on.
        setSoftKeyboard(inputMethodId);
    }

    void deleteSurroundingText(int beforeLength, int afterLength) {
        if (this.mInputConnection != null) {
            this.mInputConnection.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void disconnect() {
        // The editor and the cached adapters are kept, so the next connect reuses them.
        reset();
        dimissInputMethodPicker();
        this.mPredictionAdapter = null;
        this.mOnInputModeChangedListener = null;
        this.mInputConnection = null;
        this.mEditorInfo = null;
    }

    void finishComposingText() {
        if (this.mInputConnection != null) {
            this.mInputConnection.finishComposingText();
        }
    }

    public InputMethodManager.InputMode getCurrentInputMode() {
        // Returns null for symbol, phone, or -1 before any connect.
        return this.mCurrentInputMethod == R.id.input_method_handwriting ? InputMethodManager.InputMode.HANDWRITING : this.mCurrentInputMethod == R.id.input_method_first_letter ? InputMethodManager.InputMode.FIRST_LETTER : this.mCurrentInputMethod == R.id.input_method_pinyin ? InputMethodManager.InputMode.PINYIN : this.mCurrentInputMethod == R.id.input_method_latin ? InputMethodManager.InputMode.LATIN : null;
    }

    public int getPreferHeight() {
        return this.mPreferHeight;
    }

    public int getPreferWidth() {
        return this.mPreferWidth;
    }

    @Override
    public void onCandidateSelected(int index, String candidate) {
        if (this.mCurrentInputAdapter != null) {
            this.mCurrentInputAdapter.onCandidateSelected(index, candidate);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onInputMethodPicked(int inputMethodId) {
        setSoftKeyboard(inputMethodId);
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Hardware keys go straight to the adapter, and the key counts as handled only if it
        // consumed it.
        return this.mCurrentInputAdapter != null && this.mCurrentInputAdapter.input(keyEvent);
    }

    @Override
    public void onOutput(SoftKeyboard softKeyboard, Object output) {
        boolean handled = false;
        if (output instanceof KeyEvent) {
            KeyEvent keyEvent = (KeyEvent) output;
            int keyCode = keyEvent.getKeyCode();
            // Enter, delete, the arrows and the two mode keys are handled here and never reach the
            // adapter.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                performEditorAction();
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                doBtnTextBackClicked();
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                offsetCursor(-1);
                handled = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                offsetCursor(1);
                handled = true;
            } else if (keyCode == getResources().getInteger(R.integer.keycode_pick_input_method)) {
                // A long press opens the picker, while a short press cycles to the next method.
                if (keyEvent.isLongPress()) {
                    showInputMethodPicker();
                } else {
                    switchInputMethod();
                }
                handled = true;
            } else if (keyCode == getResources().getInteger(R.integer.keycode_toggle_symbol)) {
                // First records whether the symbol keyboard is showing, checked through its view
                // id, which is its layout id. If it is, the view returns to mCurrentInputMethod,
                // otherwise symbols are shown; the flag is then flipped to match the new state.
                this.mIsSymbolMode = this.mCurrentKeyboard != null && this.mCurrentKeyboard.getId() == SOFT_KEYBOARD_LAYOUTS.get(R.id.input_method_symbol);
                setSoftKeyboard(this.mIsSymbolMode ? this.mCurrentInputMethod : R.id.input_method_symbol);
                this.mIsSymbolMode = !this.mIsSymbolMode;
                handled = true;
            }
        }
        if (!handled && this.mCurrentInputAdapter != null) {
            // A WritingPath goes only to the handwriting adapter; any other output goes to
            // whichever adapter is current.
            if (!(output instanceof WritingPath)) {
                this.mCurrentInputAdapter.input(output);
            } else if (this.mCurrentInputAdapter instanceof InputMethodView$HandwritingAdapter) {
                this.mCurrentInputAdapter.input(output);
            }
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.mCurrentInputAdapter != null) {
            this.mCurrentInputAdapter.onTextChanged(s, start, before, count);
        }
    }

    public void release() {
        // Releases every cached adapter and drops the cache, so the next setSoftKeyboard builds
        // new adapters.
        if (this.mInputAdapters != null && this.mInputAdapters.size() > 0) {
            for (int index = this.mInputAdapters.size() - 1; index >= 0; index--) {
                ((InputMethodView$BaseInputAdapter) this.mInputAdapters.valueAt(index)).release();
            }
            this.mInputAdapters.clear();
            this.mInputAdapters = null;
        }
    }

    void setComposingRegion(int start, int end) {
        if (this.mInputConnection != null) {
            this.mInputConnection.setComposingRegion(start, end);
        }
    }

    void setComposingText(CharSequence text, int newCursorPosition) {
        if (this.mInputConnection != null) {
            this.mInputConnection.setComposingText(text, newCursorPosition);
        }
    }

    public void setMaxHeight(int maxHeight) {
        // Takes effect at the next computePreferSize, that is, the next keyboard switch.
        this.mMaxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.mMaxWidth = maxWidth;
    }

    public void setOnInputModeChangedListener(InputMethodManager.OnInputModeChangedListener onInputModeChangedListener) {
        this.mOnInputModeChangedListener = onInputModeChangedListener;
    }

    public void setOnPreferSizeChangedListener(InputMethodView$OnPreferSizeChangedListener onPreferSizeChangedListener) {
        this.mOnPreferSizeChangedListener = onPreferSizeChangedListener;
    }

    public void setPredictionAdapter(InputMethodManager.PredictionAdapter predictionAdapter) {
        this.mPredictionAdapter = predictionAdapter;
    }

    public void setSoftKeyEnabled(int keyCode, boolean enabled) {
        // Applies only to the keyboard showing now; keyboards shown later are not changed.
        if (this.mCurrentKeyboard != null) {
            this.mCurrentKeyboard.setSoftKeyEnabled(keyCode, enabled);
        }
    }
}
