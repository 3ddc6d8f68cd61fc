/*
 * Pairs each attribute group, an int[] of attribute ids, with int indexes into that array. Each
 * hex element equals an R$attr value, e.g. 0x7f010000 = 2130771968 = R$attr.divider, and
 * HandwritingBoard_strokeColor = 1 selects 0x7f010003 = 2130771971 = R$attr.strokeColor.
 */
package com.autonavi.xm.navigation.res;

public final class R$styleable 
{
  public static final int[] CandidateListView = {
    0x7f010000
  };
  public static final int CandidateListView_divider = 0;

  public static final int[] SoftKey = {
    0x7f010001
  };
  public static final int SoftKey_keyCode = 0;

  public static final int[] HandwritingBoard = new int[] { 
	  0x7f010002, 0x7f010003
  };

  /**
   * Index 0 of HandwritingBoard is 0x7f010002 = 2130771970, which is R$attr.strokeWidth.
   */
  public static final int HandwritingBoard_strokeWidth = 0;

  public static final int HandwritingBoard_strokeColor = 1;
  
  public static final int[] StrokeTextView = new int[] {
	  0x7f010014, 0x7f010015
	};
  /**
   * StrokeTextView's elements are 0x7f010014 = 2130771988 (R$attr.borderWidth) and 0x7f010015 =
   * 2130771989 (R$attr.borderColor), matching these indexes.
   */
  public static final int StrokeTextView_borderWidth = 0;
  public static final int StrokeTextView_borderColor = 1;
}
