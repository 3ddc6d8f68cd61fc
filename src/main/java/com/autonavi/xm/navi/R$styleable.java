/*
 * Holds the attribute-ID arrays for custom views, each paired with index constants. An index
 * constant gives the position of one attribute inside its array, and these positions are how the
 * values are read back from a styled-attribute lookup. An index is only valid for the array whose
 * name it starts with.
 */
package com.autonavi.xm.navi;

public final class R$styleable {
    public static final int SoftKey_keyCode = 0;
    /**
     * Single entry, so its only index, SoftKey_keyCode, is 0.
     */
    public static final int[] SoftKey = { 2130771969 };

    public static final int HandwritingBoard_strokeColor = 1;
    public static final int HandwritingBoard_strokeWidth = 0;
    /**
     * HandwritingBoard_strokeWidth is 0 and picks the first ID. HandwritingBoard_strokeColor is 1
     * and picks the second.
     */
    public static final int[] HandwritingBoard = { 2130771970, 2130771971 };
    public static final int CandidateListView_divider = 0;
    public static final int[] CandidateListView = { 2130771968 };

    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_cameraTargetLng = 2;
    public static final int MapAttrs_cameraBearing = 0;
    public static final int MapAttrs_zOrderOnTop = 15;
    public static final int MapAttrs_uiZoomControls = 8;
    public static final int MapAttrs_cameraTilt = 3;
    public static final int MapAttrs_cameraTargetLat = 1;
    public static final int MapAttrs_uiGpsAnnunciator = 7;
    public static final int MapAttrs_cameraZoom = 4;
    public static final int MapAttrs_uiRotateGestures = 13;
    public static final int MapAttrs_uiScrollGestures = 10;
    public static final int MapAttrs_uiZoomLevel = 9;
    public static final int MapAttrs_uiMapModeControls = 6;
    public static final int MapAttrs_cameraMapMode = 5;
    public static final int MapAttrs_uiTiltGestures = 12;
    public static final int MapAttrs_uiAllGestures = 14;
    /**
     * The sixteen MapAttrs_ indices above cover every value from 0 to 15 once. For example,
     * MapAttrs_cameraBearing is 0 and picks the first ID, and MapAttrs_zOrderOnTop is 15 and picks
     * the last.
     */
    public static final int [] MapAttrs = {
        2130771972, 2130771973, 2130771974, 2130771975,
        2130771976, 2130771977, 2130771978, 2130771979,
        2130771980, 2130771981, 2130771982, 2130771983,
        2130771984, 2130771985, 2130771986, 2130771987
    };
    public static final int StrokeTextView_borderColor = 1;
    public static final int StrokeTextView_borderWidth = 0;
    /**
     * StrokeTextView_borderWidth picks index 0 and StrokeTextView_borderColor picks index 1.
     */
    public static final int [] StrokeTextView = { 2130771988, 2130771989 };
};
