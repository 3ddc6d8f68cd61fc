/*
 * Arrays of attribute IDs to pass to obtainStyledAttributes, with index constants giving each
 * attribute's slot in the returned TypedArray. HandwritingBoard lists 0x7f010002
 * (R$attr.strokeWidth) then 0x7f010003, so HandwritingBoard_strokeColor = 1 reads the stroke
 * color. Each index must match its array position.
 */
package com.autonavi.xm.navigation.lib;

public final class R$styleable {
    /** Attributes for the candidate list view */
    public static final int[] CandidateListView = {
            0x7f010000
    };
    public static final int CandidateListView_divider = 0;
    /** Attributes for soft key */
    public static final int[] SoftKey = {
            0x7f010001
    };
    public static final int SoftKey_keyCode = 0;
    public static final int[] HandwritingBoard = {
            0x7f010002, 0x7f010003
    };
    public static final int HandwritingBoard_strokeWidth = 0;
    public static final int HandwritingBoard_strokeColor = 1;
    /** Attributes for StrokeTextView */
    public static final int[] StrokeTextView = {
            0x7f010014, 0x7f010015
    };
    public static final int StrokeTextView_borderWidth = 0;
    public static final int StrokeTextView_borderColor = 1;
}
