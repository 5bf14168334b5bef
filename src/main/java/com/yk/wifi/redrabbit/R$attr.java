/*
 * Lists the app's attribute resource IDs as int constants, in ascending value order. Custom views
 * read these attributes from XML through the int arrays in R$styleable. Each element of those
 * arrays is one of these values, and the index constants there give the slot it sits in; for
 * example, R$styleable.WaveProgress[15] equals value below. The class holds no state and cannot be
 * created, so all access is static.
 */
package com.yk.wifi.redrabbit;

public final class R$attr {
    public static final int animTime = 2130903083;
    /**
     * Index 0 of R$styleable.CircleProgressView. That array consists of animation1,
     * backgroundColor1, duratio1, endAngle1, isgradient, progressColor1, progressWidth1 and
     * startAngle1, ordered by ID.
     */
    public static final int animation1 = 2130903085;
    /**
     * First element of R$styleable.WaveProgress. That array's twenty entries come from the circle,
     * wave, hint and value attributes in this class.
     */
    public static final int antiAlias = 2130903087;
    public static final int arcColor1 = 2130903090;
    public static final int arcColor2 = 2130903091;
    public static final int arcColor3 = 2130903092;
    public static final int arcColors = 2130903093;
    public static final int arcWidth = 2130903095;
    /**
     * arrowGreenUp, arrowRedUp, aspect, btnNormal, btnTouched, circleGreen, circleNormal,
     * circleRed and line, nine IDs in ascending order, are the elements of
     * R$styleable.LockPatternView.
     */
    public static final int arrowGreenUp = 2130903096;
    public static final int arrowRedUp = 2130903098;
    public static final int aspect = 2130903100;
    public static final int backgroundColor1 = 2130903111;
    public static final int bgArcColor = 2130903140;
    public static final int bgCircleColor = 2130903141;
    /**
     * Index 0 of R$styleable.CustomNavigationBarView. That array also takes the isShow_, left_,
     * right_, text_color and title_ attributes.
     */
    public static final int bg_color = 2130903142;
    public static final int btnNormal = 2130903161;
    public static final int btnTouched = 2130903162;
    public static final int circleColor = 2130903215;
    public static final int circleGreen = 2130903216;
    public static final int circleNormal = 2130903217;
    public static final int circleRed = 2130903219;
    public static final int circleWidth = 2130903220;
    /**
     * The four civ_ attributes have consecutive IDs and make up R$styleable.CircleImageView in
     * this order, at indexes 0 to 3.
     */
    public static final int civ_border_color = 2130903222;
    public static final int civ_border_overlay = 2130903223;
    public static final int civ_border_width = 2130903224;
    public static final int civ_circle_background_color = 2130903225;
    /**
     * An attribute ID, distinct from R$color.colorAccent, which is a color resource with its own
     * value. Passing one where the other is expected looks up a different resource.
     */
    public static final int colorAccent = 2130903246;
    public static final int colorPrimary = 2130903259;
    public static final int darkWaveAnimTime = 2130903322;
    public static final int darkWaveColor = 2130903323;
    /**
     * Sits at index 2 of R$styleable.CircleProgressView, the slot named by
     * CircleProgressView_duratio1.
     */
    public static final int duratio1 = 2130903359;
    public static final int endAngle1 = 2130903368;
    public static final int hint = 2130903461;
    public static final int hintColor = 2130903463;
    public static final int hintSize = 2130903465;
    public static final int isShow_left_img = 2130903506;
    public static final int isShow_right_img1 = 2130903507;
    public static final int isShow_right_img2 = 2130903508;
    public static final int isShow_right_img3 = 2130903509;
    public static final int isShow_tab_layout = 2130903510;
    public static final int isgradient = 2130903513;
    public static final int left_img = 2130903612;
    public static final int left_textId = 2130903613;
    public static final int left_textStr = 2130903614;
    public static final int lightWaveAnimTime = 2130903617;
    public static final int lightWaveColor = 2130903618;
    public static final int lightWaveDirect = 2130903619;
    public static final int line = 2130903621;
    public static final int lockWave = 2130903640;
    public static final int maxValue = 2130903694;
    /**
     * The twelve msb_ attributes form R$styleable.MySeekBar. msb_background is at index 0 and
     * msb_progress_color at index 11.
     */
    public static final int msb_background = 2130903732;
    public static final int msb_circle_end = 2130903733;
    public static final int msb_circle_start = 2130903734;
    public static final int msb_circle_width = 2130903735;
    public static final int msb_gradient = 2130903736;
    public static final int msb_gradient_end_color = 2130903737;
    public static final int msb_gradient_orientation = 2130903738;
    public static final int msb_gradient_start_color = 2130903739;
    public static final int msb_max = 2130903740;
    public static final int msb_mode = 2130903741;
    public static final int msb_progress = 2130903742;
    public static final int msb_progress_color = 2130903743;
    public static final int precision = 2130903795;
    public static final int progressColor1 = 2130903803;
    public static final int progressWidth1 = 2130903804;
    public static final int right_img1 = 2130903819;
    public static final int right_img2 = 2130903820;
    public static final int right_img3 = 2130903821;
    public static final int right_textId = 2130903822;
    public static final int right_textStr = 2130903823;
    /**
     * RippleView takes rv_alpha, rv_centered, rv_color, rv_framerate, rv_rippleDuration,
     * rv_ripplePadding, rv_type and the three rv_zoom attributes. The Round* arrays take the
     * background, corner radius, flag and stroke attributes.
     */
    public static final int rv_alpha = 2130903827;
    public static final int rv_backgroundColor = 2130903828;
    public static final int rv_backgroundEndColor = 2130903829;
    public static final int rv_backgroundPressColor = 2130903830;
    public static final int rv_backgroundPressEndColor = 2130903831;
    public static final int rv_backgroundPressStartColor = 2130903832;
    public static final int rv_backgroundStartColor = 2130903833;
    public static final int rv_centered = 2130903834;
    public static final int rv_color = 2130903835;
    public static final int rv_cornerRadius = 2130903836;
    public static final int rv_cornerRadius_BL = 2130903837;
    public static final int rv_cornerRadius_BR = 2130903838;
    public static final int rv_cornerRadius_TL = 2130903839;
    public static final int rv_cornerRadius_TR = 2130903840;
    public static final int rv_framerate = 2130903841;
    public static final int rv_isRadiusHalfHeight = 2130903842;
    public static final int rv_isRippleEnable = 2130903843;
    public static final int rv_isWidthHeightEqual = 2130903844;
    public static final int rv_rippleDuration = 2130903845;
    public static final int rv_ripplePadding = 2130903846;
    public static final int rv_strokeColor = 2130903847;
    public static final int rv_strokeDashGap = 2130903848;
    public static final int rv_strokeDashWidth = 2130903849;
    public static final int rv_strokePressColor = 2130903850;
    public static final int rv_strokeWidth = 2130903851;
    /**
     * Only R$styleable.RoundTextView lists this attribute, as its last entry at index 19. The
     * other Round arrays end at rv_strokeWidth.
     */
    public static final int rv_textPressColor = 2130903852;
    public static final int rv_type = 2130903853;
    public static final int rv_zoom = 2130903854;
    public static final int rv_zoomDuration = 2130903855;
    public static final int rv_zoomScale = 2130903856;
    public static final int showLightWave = 2130903878;
    /**
     * A separate ID from startAngle1 just below. R$styleable.CircleProgressView contains only
     * startAngle1.
     */
    public static final int startAngle = 2130903965;
    public static final int startAngle1 = 2130903966;
    public static final int sweepAngle = 2130903994;
    public static final int textColorPrimary = 2130904054;
    public static final int textOffsetPercentInRadius = 2130904060;
    public static final int text_color = 2130904062;
    public static final int title_textId = 2130904096;
    public static final int title_textStr = 2130904097;
    public static final int unit = 2130904126;
    public static final int unitColor = 2130904127;
    public static final int unitSize = 2130904128;
    public static final int value = 2130904131;
    public static final int valueColor = 2130904132;
    public static final int valueSize = 2130904133;
    public static final int waveHeight = 2130904141;
    public static final int waveNum = 2130904142;

    /**
     * Private, so the class is never instantiated. As compile-time constants, these values are
     * copied into every class that reads them, so changing one here takes a rebuild of those
     * classes.
     */
    private R$attr() {
    }
}
