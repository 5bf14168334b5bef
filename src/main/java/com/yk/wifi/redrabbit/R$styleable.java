/*
 * Groups attribute IDs from R$attr into one int array per custom view, plus index constants giving
 * each attribute's slot in its array. A view passes an array to obtainStyledAttributes and reads
 * each value from the returned TypedArray at the matching index. For example,
 * CircleImageView_civ_border_width (2) reads CircleImageView[2], which is R$attr.civ_border_width.
 * Each array is in ascending ID order with indexes counting from 0, so changing elements without
 * the constants, or the reverse, makes reads return another attribute's value.
 */
package com.yk.wifi.redrabbit;

public final class R$styleable {
    /**
     * Elements are R$attr.civ_border_color (2130903222) through civ_circle_background_color
     * (2130903225), four consecutive IDs. The index constants 0 to 3 line up with them one for
     * one.
     */
    public static final int[] CircleImageView = {2130903222, 2130903223, 2130903224, 2130903225};
    /**
     * Eight entries, ordered by ID rather than by name. isgradient (2130903513) sits at index 4
     * between endAngle1 and progressColor1. startAngle1 is last at index 7, while
     * R$attr.startAngle has no slot here.
     */
    public static final int[] CircleProgressView = {2130903085, 2130903111, 2130903359, 2130903368, 2130903513, 2130903803, 2130903804, 2130903966};
    /**
     * Seventeen entries. text_color (2130904062) is at index 14, and the two title attributes
     * close the array at 15 and 16, matching the constants below.
     */
    public static final int[] CustomNavigationBarView = {2130903142, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903612, 2130903613, 2130903614, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130904062, 2130904096, 2130904097};
    /**
     * An index into CircleImageView, not an attribute ID. Use it only with a TypedArray obtained
     * from that array.
     */
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    /**
     * For example, CircleProgressView_progressWidth1 = 6 selects 2130903804, which is
     * R$attr.progressWidth1.
     */
    public static final int CircleProgressView_animation1 = 0;
    public static final int CircleProgressView_backgroundColor1 = 1;
    public static final int CircleProgressView_duratio1 = 2;
    public static final int CircleProgressView_endAngle1 = 3;
    public static final int CircleProgressView_isgradient = 4;
    public static final int CircleProgressView_progressColor1 = 5;
    public static final int CircleProgressView_progressWidth1 = 6;
    public static final int CircleProgressView_startAngle1 = 7;
    /**
     * left_img at 6 reads 2130903612 and left_textStr at 8 reads 2130903614, matching the R$attr
     * values of those names.
     */
    public static final int CustomNavigationBarView_bg_color = 0;
    public static final int CustomNavigationBarView_isShow_left_img = 1;
    public static final int CustomNavigationBarView_isShow_right_img1 = 2;
    public static final int CustomNavigationBarView_isShow_right_img2 = 3;
    public static final int CustomNavigationBarView_isShow_right_img3 = 4;
    public static final int CustomNavigationBarView_isShow_tab_layout = 5;
    public static final int CustomNavigationBarView_left_img = 6;
    public static final int CustomNavigationBarView_left_textId = 7;
    public static final int CustomNavigationBarView_left_textStr = 8;
    public static final int CustomNavigationBarView_right_img1 = 9;
    public static final int CustomNavigationBarView_right_img2 = 10;
    public static final int CustomNavigationBarView_right_img3 = 11;
    public static final int CustomNavigationBarView_right_textId = 12;
    public static final int CustomNavigationBarView_right_textStr = 13;
    public static final int CustomNavigationBarView_text_color = 14;
    public static final int CustomNavigationBarView_title_textId = 15;
    public static final int CustomNavigationBarView_title_textStr = 16;
    /**
     * The LockPatternView array is declared further down. These indexes are compile-time
     * constants, so their position relative to the array has no effect. LockPatternView_line = 8
     * reads the last element, 2130903621.
     */
    public static final int LockPatternView_arrowGreenUp = 0;
    public static final int LockPatternView_arrowRedUp = 1;
    public static final int LockPatternView_aspect = 2;
    public static final int LockPatternView_btnNormal = 3;
    public static final int LockPatternView_btnTouched = 4;
    public static final int LockPatternView_circleGreen = 5;
    public static final int LockPatternView_circleNormal = 6;
    public static final int LockPatternView_circleRed = 7;
    public static final int LockPatternView_line = 8;
    /**
     * MySeekBar_msb_max = 8 reads MySeekBar[8], 2130903740, which is R$attr.msb_max.
     */
    public static final int MySeekBar_msb_background = 0;
    public static final int MySeekBar_msb_circle_end = 1;
    public static final int MySeekBar_msb_circle_start = 2;
    public static final int MySeekBar_msb_circle_width = 3;
    public static final int MySeekBar_msb_gradient = 4;
    public static final int MySeekBar_msb_gradient_end_color = 5;
    public static final int MySeekBar_msb_gradient_orientation = 6;
    public static final int MySeekBar_msb_gradient_start_color = 7;
    public static final int MySeekBar_msb_max = 8;
    public static final int MySeekBar_msb_mode = 9;
    public static final int MySeekBar_msb_progress = 10;
    public static final int MySeekBar_msb_progress_color = 11;
    /**
     * RippleView_rv_type = 6 reads RippleView[6] = 2130903853, which is R$attr.rv_type. The rv_
     * IDs skipped between this array's entries belong to the Round* arrays.
     */
    public static final int RippleView_rv_alpha = 0;
    public static final int RippleView_rv_centered = 1;
    public static final int RippleView_rv_color = 2;
    public static final int RippleView_rv_framerate = 3;
    public static final int RippleView_rv_rippleDuration = 4;
    public static final int RippleView_rv_ripplePadding = 5;
    public static final int RippleView_rv_type = 6;
    public static final int RippleView_rv_zoom = 7;
    public static final int RippleView_rv_zoomDuration = 8;
    public static final int RippleView_rv_zoomScale = 9;
    /**
     * All four Round*Layout groups and RoundTextView use 0 to 18 for the same attributes, because
     * their arrays hold the same nineteen IDs in the same order. For example, rv_cornerRadius = 6
     * reads 2130903836 in each.
     */
    public static final int RoundConstraintLayout_rv_backgroundColor = 0;
    public static final int RoundConstraintLayout_rv_backgroundEndColor = 1;
    public static final int RoundConstraintLayout_rv_backgroundPressColor = 2;
    public static final int RoundConstraintLayout_rv_backgroundPressEndColor = 3;
    public static final int RoundConstraintLayout_rv_backgroundPressStartColor = 4;
    public static final int RoundConstraintLayout_rv_backgroundStartColor = 5;
    public static final int RoundConstraintLayout_rv_cornerRadius = 6;
    public static final int RoundConstraintLayout_rv_cornerRadius_BL = 7;
    public static final int RoundConstraintLayout_rv_cornerRadius_BR = 8;
    public static final int RoundConstraintLayout_rv_cornerRadius_TL = 9;
    public static final int RoundConstraintLayout_rv_cornerRadius_TR = 10;
    public static final int RoundConstraintLayout_rv_isRadiusHalfHeight = 11;
    public static final int RoundConstraintLayout_rv_isRippleEnable = 12;
    public static final int RoundConstraintLayout_rv_isWidthHeightEqual = 13;
    public static final int RoundConstraintLayout_rv_strokeColor = 14;
    public static final int RoundConstraintLayout_rv_strokeDashGap = 15;
    public static final int RoundConstraintLayout_rv_strokeDashWidth = 16;
    public static final int RoundConstraintLayout_rv_strokePressColor = 17;
    public static final int RoundConstraintLayout_rv_strokeWidth = 18;
    /**
     * Same numbers as the RoundConstraintLayout indexes, applied to a TypedArray from
     * RoundFrameLayout.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0;
    public static final int RoundFrameLayout_rv_backgroundEndColor = 1;
    public static final int RoundFrameLayout_rv_backgroundPressColor = 2;
    public static final int RoundFrameLayout_rv_backgroundPressEndColor = 3;
    public static final int RoundFrameLayout_rv_backgroundPressStartColor = 4;
    public static final int RoundFrameLayout_rv_backgroundStartColor = 5;
    public static final int RoundFrameLayout_rv_cornerRadius = 6;
    public static final int RoundFrameLayout_rv_cornerRadius_BL = 7;
    public static final int RoundFrameLayout_rv_cornerRadius_BR = 8;
    public static final int RoundFrameLayout_rv_cornerRadius_TL = 9;
    public static final int RoundFrameLayout_rv_cornerRadius_TR = 10;
    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 11;
    public static final int RoundFrameLayout_rv_isRippleEnable = 12;
    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 13;
    public static final int RoundFrameLayout_rv_strokeColor = 14;
    public static final int RoundFrameLayout_rv_strokeDashGap = 15;
    public static final int RoundFrameLayout_rv_strokeDashWidth = 16;
    public static final int RoundFrameLayout_rv_strokePressColor = 17;
    public static final int RoundFrameLayout_rv_strokeWidth = 18;
    /**
     * Same numbers again, for a TypedArray from RoundLinearLayout.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 0;
    public static final int RoundLinearLayout_rv_backgroundEndColor = 1;
    public static final int RoundLinearLayout_rv_backgroundPressColor = 2;
    public static final int RoundLinearLayout_rv_backgroundPressEndColor = 3;
    public static final int RoundLinearLayout_rv_backgroundPressStartColor = 4;
    public static final int RoundLinearLayout_rv_backgroundStartColor = 5;
    public static final int RoundLinearLayout_rv_cornerRadius = 6;
    public static final int RoundLinearLayout_rv_cornerRadius_BL = 7;
    public static final int RoundLinearLayout_rv_cornerRadius_BR = 8;
    public static final int RoundLinearLayout_rv_cornerRadius_TL = 9;
    public static final int RoundLinearLayout_rv_cornerRadius_TR = 10;
    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 11;
    public static final int RoundLinearLayout_rv_isRippleEnable = 12;
    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 13;
    public static final int RoundLinearLayout_rv_strokeColor = 14;
    public static final int RoundLinearLayout_rv_strokeDashGap = 15;
    public static final int RoundLinearLayout_rv_strokeDashWidth = 16;
    public static final int RoundLinearLayout_rv_strokePressColor = 17;
    public static final int RoundLinearLayout_rv_strokeWidth = 18;
    /**
     * Same numbers again, for a TypedArray from RoundRelativeLayout.
     */
    public static final int RoundRelativeLayout_rv_backgroundColor = 0;
    public static final int RoundRelativeLayout_rv_backgroundEndColor = 1;
    public static final int RoundRelativeLayout_rv_backgroundPressColor = 2;
    public static final int RoundRelativeLayout_rv_backgroundPressEndColor = 3;
    public static final int RoundRelativeLayout_rv_backgroundPressStartColor = 4;
    public static final int RoundRelativeLayout_rv_backgroundStartColor = 5;
    public static final int RoundRelativeLayout_rv_cornerRadius = 6;
    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 7;
    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 8;
    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 9;
    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 10;
    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 11;
    public static final int RoundRelativeLayout_rv_isRippleEnable = 12;
    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 13;
    public static final int RoundRelativeLayout_rv_strokeColor = 14;
    public static final int RoundRelativeLayout_rv_strokeDashGap = 15;
    public static final int RoundRelativeLayout_rv_strokeDashWidth = 16;
    public static final int RoundRelativeLayout_rv_strokePressColor = 17;
    public static final int RoundRelativeLayout_rv_strokeWidth = 18;
    /**
     * Indexes 0 to 18 match the other Round groups. Index 19 (rv_textPressColor) exists only here
     * and has no matching slot in the nineteen-entry layout arrays.
     */
    public static final int RoundTextView_rv_backgroundColor = 0;
    public static final int RoundTextView_rv_backgroundEndColor = 1;
    public static final int RoundTextView_rv_backgroundPressColor = 2;
    public static final int RoundTextView_rv_backgroundPressEndColor = 3;
    public static final int RoundTextView_rv_backgroundPressStartColor = 4;
    public static final int RoundTextView_rv_backgroundStartColor = 5;
    public static final int RoundTextView_rv_cornerRadius = 6;
    public static final int RoundTextView_rv_cornerRadius_BL = 7;
    public static final int RoundTextView_rv_cornerRadius_BR = 8;
    public static final int RoundTextView_rv_cornerRadius_TL = 9;
    public static final int RoundTextView_rv_cornerRadius_TR = 10;
    public static final int RoundTextView_rv_isRadiusHalfHeight = 11;
    public static final int RoundTextView_rv_isRippleEnable = 12;
    public static final int RoundTextView_rv_isWidthHeightEqual = 13;
    public static final int RoundTextView_rv_strokeColor = 14;
    public static final int RoundTextView_rv_strokeDashGap = 15;
    public static final int RoundTextView_rv_strokeDashWidth = 16;
    public static final int RoundTextView_rv_strokePressColor = 17;
    public static final int RoundTextView_rv_strokeWidth = 18;
    public static final int RoundTextView_rv_textPressColor = 19;
    /**
     * Nine IDs, ascending from 2130903096 to 2130903621, read with the LockPatternView_ indexes
     * above.
     */
    public static final int[] LockPatternView = {2130903096, 2130903098, 2130903100, 2130903161, 2130903162, 2130903216, 2130903217, 2130903219, 2130903621};
    /**
     * Twelve consecutive IDs, 2130903732 to 2130903743, so in this array index i holds
     * msb_background's ID plus i.
     */
    public static final int[] MySeekBar = {2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743};
    /**
     * Ten IDs from R$attr.rv_alpha to rv_zoomScale, read with the RippleView_ indexes above.
     */
    public static final int[] RippleView = {2130903827, 2130903834, 2130903835, 2130903841, 2130903845, 2130903846, 2130903853, 2130903854, 2130903855, 2130903856};
    /**
     * The same nineteen IDs as RoundFrameLayout, RoundLinearLayout and RoundRelativeLayout. Each
     * is a separate array object, so every view class reads its own.
     */
    public static final int[] RoundConstraintLayout = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838, 2130903839, 2130903840, 2130903842, 2130903843, 2130903844, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851};
    public static final int[] RoundFrameLayout = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838, 2130903839, 2130903840, 2130903842, 2130903843, 2130903844, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851};
    public static final int[] RoundLinearLayout = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838, 2130903839, 2130903840, 2130903842, 2130903843, 2130903844, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851};
    public static final int[] RoundRelativeLayout = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838, 2130903839, 2130903840, 2130903842, 2130903843, 2130903844, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851};
    /**
     * The nineteen shared IDs plus 2130903852 (R$attr.rv_textPressColor) at index 19. That keeps
     * the array ascending, because it is larger than rv_strokeWidth's 2130903851.
     */
    public static final int[] RoundTextView = {2130903828, 2130903829, 2130903830, 2130903831, 2130903832, 2130903833, 2130903836, 2130903837, 2130903838, 2130903839, 2130903840, 2130903842, 2130903843, 2130903844, 2130903847, 2130903848, 2130903849, 2130903850, 2130903851, 2130903852};
    /**
     * Twenty IDs. value (2130904131) is at index 15, with its color and size at 16 and 17, and
     * waveHeight and waveNum close the array at 18 and 19.
     */
    public static final int[] WaveProgress = {2130903087, 2130903141, 2130903215, 2130903220, 2130903322, 2130903323, 2130903461, 2130903463, 2130903465, 2130903617, 2130903618, 2130903619, 2130903640, 2130903694, 2130903878, 2130904131, 2130904132, 2130904133, 2130904141, 2130904142};
    /**
     * For example, WaveProgress_maxValue = 13 reads 2130903694 (R$attr.maxValue) and
     * WaveProgress_lockWave = 12 reads 2130903640.
     */
    public static final int WaveProgress_antiAlias = 0;
    public static final int WaveProgress_bgCircleColor = 1;
    public static final int WaveProgress_circleColor = 2;
    public static final int WaveProgress_circleWidth = 3;
    public static final int WaveProgress_darkWaveAnimTime = 4;
    public static final int WaveProgress_darkWaveColor = 5;
    public static final int WaveProgress_hint = 6;
    public static final int WaveProgress_hintColor = 7;
    public static final int WaveProgress_hintSize = 8;
    public static final int WaveProgress_lightWaveAnimTime = 9;
    public static final int WaveProgress_lightWaveColor = 10;
    public static final int WaveProgress_lightWaveDirect = 11;
    public static final int WaveProgress_lockWave = 12;
    public static final int WaveProgress_maxValue = 13;
    public static final int WaveProgress_showLightWave = 14;
    public static final int WaveProgress_value = 15;
    public static final int WaveProgress_valueColor = 16;
    public static final int WaveProgress_valueSize = 17;
    public static final int WaveProgress_waveHeight = 18;
    public static final int WaveProgress_waveNum = 19;

    /**
     * Private, so the class is never created. The arrays are final references, but their elements
     * can still be written, and every index constant above assumes the elements stay as listed.
     */
    private R$styleable() {
    }
}
