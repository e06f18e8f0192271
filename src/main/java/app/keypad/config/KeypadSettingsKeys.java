/*
 * Gathers the secure keypad's settings keys as constants: string keys that all begin with the mTK_
 * prefix, plus small int option values covering 0 to 14. As interface fields they are implicitly
 * public, static and final, so code can implement the interface or refer to the names directly.
 * They are compile-time constants, so their values are copied into calling code when it is
 * compiled, and changing one means rebuilding every user.
 */
package app.keypad.config;

/**
 * 보안키패드와 관련된 설정값들을 일괄 관리한다.
 */

public interface KeypadSettingsKeys {
    /**
     * Several option names share a value; optionNine and optionNineSecond are both 9, for example.
     * A switch cannot list two equal constants as separate cases, because duplicate case labels do
     * not compile.
     */
    int optionNine = 0x9;

    String titleLabel = "mTK_title_label";
    int optionTwo = 0x2;

    String minLength = "mTK_minLength";
    String hint = "mTK_setHint";
    String noticeMessage = "mTK_Notice_Message";
    String toastMinAlert = "mTK_toastMinAlert";
    String cipherDataEx = "mTK_cipherDataEx";
    int optionThree = 0x3;

    String supportSpeakPassword = "mTK_SupportSpeakPassword";
    String cryptAlgorithm = "mTK_cryptAlgorithm";
    String uniqueIdEx = "mTK_uniqueIdEx";
    /**
     * One of three Pbkdf_ keys, with pbkdfSalt and pbkdfInitialVector below; they are scattered
     * through the interface, not declared together.
     */
    String pbkdfRandkey = "mTK_Pbkdf_randkey";
    String keypadMaxWidthPixelPortrait = "mTK_keypad_max_width_pixel_portrait";
    String resultsArray = "mTK_ResultsArray";
    String qwertyUseCancelButton = "mTK_QwertyUseCancelBtn";
    /**
     * The key text reads mTK_Pbkdf_initalVector, spelled differently from the constant name; code
     * that matches the raw string must use that spelling.
     */
    String pbkdfInitialVector = "mTK_Pbkdf_initalVector";
    String cryptType = "mTK_cryptType";
    String disableSymbolMessage = "mTK_disableSymbolMessage";
    String pbkdfSalt = "mTK_Pbkdf_salt";
    String sameKeyEncrypt = "mTK_SameKeyEncrypt";
    String Language = "mTK_Language";
    /**
     * secureData and securedata further down hold keys that differ only in letter case,
     * mTK_secureData and mTK_securedata. Case-sensitive String comparison treats them as two
     * separate keys.
     */
    String secureData = "mTK_secureData";
    /**
     * Related keys are spread out rather than grouped: pattern_ keys appear here and again beside
     * patternUseVibration, patternMinLength and others.
     */
    String patternTitleDefaultColor = "mTK_pattern_title_default_color";
    int optionTen = 0xa;

    String patternUseDarkmode = "mTK_pattern_use_darkmode";
    String errorMessage = "mTK_errorMessage";
    String Dialog_Keypad_Width = "mTK_Dialog_Keypad_Width";
    String useClearButton = "mTK_Use_ClearButton";
    String keypadType = "mTK_keypadType";
    String patternDefaultLabel = "mTK_pattern_default_label";
    String error = "mTK_error";
    String Use_ATM_Mode = "mTK_Use_ATM_Mode";
    String ButtonEventListenerType = "mTK_ButtonEventListenerType";
    String numberHorizontalHeight = "mTK_number_horizontal_height";
    String keypadBgColor = "mTK_keypad_bg_color";
    String patternClearDelayMillis = "mTK_pattern_clear_delay_millis";
    String customNaviImagePrefix = "mTK_Custom_NaviImage_Prefix";
    String keypadMaxWidthPixelLandscape = "mTK_keypad_max_width_pixel_landscape";
    String label = "mTK_label";
    String Prevent_Capture = "mTK_Prevent_Capture";
    String ecc_data_format = "mTK_ecc_data_format";
    String qwertyButtonMargin = "mTK_qwerty_button_margin";
    String maxLengthMessage = "mTK_maxLengthMessage";
    String width_scale_portrait = "mTK_width_scale_portrait";
    String disableSpace = "mTK_disableSpace";
    String useNavibar = "mTK_Use_Navibar";
    String disableCompleteClose = "mTK_disable_complete_close";
    String uniqueId = "mTK_uniqueId";
    String keypadVibrationMilliseconds = "mTK_keypad_vibration_milliseconds";
    /**
     * optionZero is one of eleven names for 0, with suffixed copies from optionZeroSecond to
     * optionZeroEleventh. optionOne likewise has eleven names for 1.
     */
    int optionZero = 0x0;

    String patternUseVibration = "mTK_pattern_use_vibration";
    String minLengthMessage = "mTK_minLengthMessage";
    String qwertyHeight = "mTK_qwerty_height";
    String rsaDataFormat = "mTK_rsa_data_format";
    String newTypeKeyboard = "mTK_new_type_keyboard";
    String patternTitleWrongColor = "mTK_pattern_title_wrong_color";
    String keypadUseVibration = "mTK_keypad_use_vibration";
    String randomNumberChangeCompleteToRearrange = "mTK_random_number_change_complete_to_rearrange";
    String qwertyHorizontalHeight = "mTK_qwerty_horizontal_height";
    int optionTwoSecond = 0x2;

    String infoMessage = "mTK_InfoMessage";
    String patternDefaultColor = "mTK_pattern_default_color";
    String patternVibrationAmplitude = "mTK_pattern_vibration_amplitude";
    String useAutoFocusing = "mTK_use_auto_focusing";
    String useKeypadAnimation = "mTK_Use_Keypad_Animation";
    String setHintTextSize = "mTK_setHintTextSize";
    String patternWrongColor = "mTK_pattern_wrong_color";
    String useCustomDummyComplete = "mTK_use_custom_dummy_complete";
    int optionZeroSecond = 0x0;

    int optionFive = 0x5;

    String alertDialogTitle = "mTK_alertdialog_title";
    String cipherData = "mTK_cipherData";
    String setKeypadTopMargin = "mTK_SetKeypadTopMargin";
    String useCustomMaxAlert = "mTK_use_custom_max_alert";
    String rsaPublicKey = "mTK_rsa_public_key";
    String randomNumpad = "mTK_random_numpad";
    String showCursor = "mTK_showCursor";
    /**
     * The key text is mTK_querty_swap_symbol_rearrage, spelled differently from the constant name.
     */
    String qwertySwapSymbolRearrange = "mTK_querty_swap_symbol_rearrage";
    String inputType = "mTK_inputType";
    String leftRightMargin = "mTK_LeftRightMargin";
    int optionThreeSecond = 0x3;
    int optionEleven = 0xb;
    int optionOne = 0x1;
    String patternDotSizeRatio = "mTK_pattern_dot_size_ratio";
    String dummyData = "mTK_dummyData";
    String showComplete = "mTK_showComplete";
    String patternUseLogoAnimation = "mTK_pattern_use_logo_animation";
    String numpadUseCancelButton = "mTK_NumpadUseCancelBtn";
    String hideTimerDelay = "mTK_Hide_Timer_Delay";
    String useRandomNumpadCompleteButton = "mTK_use_random_numpad_complete_button";
    String eccPublicKey = "mTK_ecc_public_key";
    String licenseFileName = "mTK_license_file_name";
    /**
     * optionTwo has five names for 2, running up to optionTwoFifth; optionThree and optionFour
     * each have three.
     */
    int optionTwoThird = 0x2;

    String setKeypadHighestTopMargin = "mTK_SetKeypadHighestTopMargin";
    String useAnimationWaterEffect = "mTK_use_animation_water_effect";
    String useTalkBack = "mTK_UseTalkBack";
    String playResButtonSound = "mTK_PlayResButtonSound";
    int optionOneSecond = 0x1;

    int optionNineSecond = 0x9;

    String patternWrongLabel = "mTK_pattern_wrong_label";
    String patternCallbackListener = "mTK_pattern_callback_listener";
    String secureKey = "mTK_secureKey";
    String disableDragEffect = "mTK_disable_drag_effect";
    int optionSeven = 0x7;

    String disableSymbol = "mTK_disableSymbol";
    String useCustomMinAlert = "mTK_use_custom_min_alert";
    String numberButtonMargin = "mTK_number_button_margin";
    int optionSevenSecond = 0x7;

    String supportOrientation = "mTK_support_orientation";
    int optionOneThird = 0x1;

    String patternVibrationMilliseconds = "mTK_pattern_vibration_milliseconds";
    String dataLength = "mTK_dataLength";
    int optionThirteen = 0xd;

    String keypadVibrationAmplitude = "mTK_keypad_vibration_amplitude";
    String useShiftOption = "mTK_UseShiftOption";
    String patternLineSizeRatio = "mTK_pattern_line_size_ratio";
    String sequencialKey = "mTK_sequencialkey";
    int optionZeroThird = 0x0;
    String numberHeight = "mTK_number_height";
    String setKeypadMargin = "mTK_SetKeypadMargin";
    String useForceLandscapeImage = "mTK_use_force_landscape_image";
    String useDummyString = "mTK_use_dummy_string";
    int optionThreeThird = 0x3;

    /**
     * The constant name differs from its key text, mTK_pattern_use_stealth_mode; search by key
     * text when tracing stored values.
     */
    String stealthModeEnabled = "mTK_pattern_use_stealth_mode";
    String maxLength = "mTK_maxLength";
    int optionFour = 0x4;

    int optionOneFourth = 0x1;
    int optionTenSecond = 0xa;

    int optionZeroFourth = 0x0;

    String useCustomDummy = "mTK_use_custom_dummy";
    int optionSix = 0x6;

    String useCustomCursor = "mTK_use_custom_cursor";
    String toastMaxAlert = "mTK_toastMaxAlert";
    int optionZeroFifth = 0x0;

    String patternLineColor = "mTK_pattern_line_color";
    String useFullscreenTheme = "mTK_use_fullscreen_theme";
    String paramsArray = "mTK_ParamsArray";
    String securedata = "mTK_securedata";
    int optionZeroSixth = 0x0;

    int optionOneFifth = 0x1;
    int optionFiveSecond = 0x5;

    String patternMinLength = "mTK_pattern_min_length";
    int optionFourSecond = 0x4;

    String numberSwapBackspaceComplete = "mTK_number_swap_backspace_complete";
    int optionTwelve = 0xc;

    /**
     * The key text is mTK_popover_inputLabel_hide, a hide form, while the constant name begins
     * with show.
     */
    String showPopoverInputLabel = "mTK_popover_inputLabel_hide";
    String useLandscapeScale = "mTK_use_landscape_scale";
    int optionSixSecond = 0x6;

    int optionEight = 0x8;

    int optionEightSecond = 0x8;

    int optionOneSixth = 0x1;

    int optionZeroSeventh = 0x0;

    int optionZeroEighth = 0x0;

    int optionOneSeventh = 0x1;

    int optionOneEighth = 0x1;

    int optionFourteen = 0xe;

    /**
     * The constant's key text is mTK_cipherDataExPadding, which starts with the same text as the
     * cipherDataEx key but is a separate string.
     */
    String convertDbKey = "mTK_cipherDataExPadding";
    int optionTwoFourth = 0x2;

    int optionZeroNinth = 0x0;

    int optionOneNinth = 0x1;

    int optionZeroTenth = 0x0;

    int optionZeroEleventh = 0x0;

    int optionOneTenth = 0x1;

    String setEditCharReduceRate = "mTK_SetEditCharReduceRate";
    int optionTwoFifth = 0x2;

    int optionOneEleventh = 0x1;
    int optionFourThird = 0x4;
    String disableButtonEffect = "mTK_DisableButtonEffect";
    String setBankMode = "mTK_set_busan_bank";
}
