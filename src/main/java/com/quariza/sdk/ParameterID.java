/*
 * Integer constants shared across the SDK: three status values, one string constant, and parameter
 * identifiers grouped into numeric ranges by name prefix. The class holds no state or logic. Each
 * identifier is a plain int, so the compiler does not stop a status value from being passed where
 * an identifier is expected.
 */
package com.quariza.sdk;

public class ParameterID {
    /**
     * Status values are -1 for an error, 0 for off and 1 for on; they overlap numerically with
     * identifiers such as ADF_ENABLE (0) and APPEND_CHAR (1), so the meaning of an int depends on
     * where it is passed.
     */
    public static final int ERROR = -1;
    public static final int DISABLE = 0;
    public static final int ENABLE = 1;

    /**
     * The only String constant in this class; every other constant is an int.
     */
    public final static String APP_NAME = "app";

    /**
     * Identifiers from here run contiguously from 0 through 48 in the order listed, one per line.
     */
    public final static int ADF_ENABLE = 0;

    public final static int APPEND_CHAR = 1;

    public final static int BROADCAST_ACTION = 2;

    public final static int BROADCAST_DATA = 3;


    public final static int BROADCAST_DECODE_TIME = 4;

    public final static int BROADCAST_TYPE = 5;

    public final static int CODE_ID_TYPE = 6;

    public final static int ECODE_TYPE = 7;

    public final static int EMULATE_OUTPUT_INTERVAL_TIME = 8;

    public final static int ESCAPE_CHAR_MODE = 9;

    public final static int FLOAT_BUTTON_ENABLE = 10;

    public final static int HEX_OUTPUT = 11;

    public final static int HW_CONFIGURE_WINDOWING = 12;

    public final static int HW_DECODE_WINDOW_LOWER_RIGHT_X = 13;

    public final static int HW_DECODE_WINDOW_LOWER_RIGHT_Y = 14;

    public final static int HW_DECODE_WINDOW_UPPER_LEFT_X = 15;

    public final static int HW_DECODE_WINDOW_UPPER_LEFT_Y = 16;

    public final static int HW_EXPOSUREMODESETTINGS = 17;

    public final static int HW_EXPOSURE_IMAGE_CONTRAST = 18;

    public final static int HW_EXPOSURE_MAX_EXPOSURE = 19;

    public final static int HW_EXPOSURE_MAX_GAIN = 20;

    public final static int HW_ILLUMINATIONINTENSITY = 21;

    public final static int HW_LIGHTSCONFIG = 22;

    public final static int HW_SCANNER_1D_INVERSE = 23;

    public final static int HW_SCANNER_FUZZY_1D_PROCESSING = 24;

    public final static int HW_SYM_DPM_MODE_CONFIG = 25;

    public final static int HW_SYM_DPM_SIZE_CONFIG = 26;

    public final static int HW_SYM_OCR_MODE_CONFIG = 27;

    public final static int HW_SYM_OCR_TEMPLATE_CONFIG = 28;

    public final static int HW_SYM_OCR_USER_TEMPLATE = 29;

    public final static int KEYBOARD_TYPE = 30;

    public final static int LAUNCH_BROWSER = 31;

    public final static int LIGHT_PROMPT = 32;

    public final static int MULTI_DECODE_COUNT = 33;

    public final static int MULTI_DECODE_ENABLE = 34;

    public final static int MULTI_DECODE_FIX_OUT = 35;

    public final static int OUT_PUT_RECOVERABLE = 36;

    public final static int PREFIX = 37;

    public final static int PREFIX_ENABLE = 38;

    public final static int RELACE_NEW = 39;

    public final static int RELACE_OLD = 40;

    public final static int REPEAT_DECODE_ENABLE = 41;

    public final static int REPEAT_DECODE_TIMEOUT = 42;

    public final static int REPLACE_ENABLE = 43;

    public final static int RET_OUT_MODE = 44;

    public final static int SCAN_CONTINUE_INTERVAL = 45;

    public final static int SCAN_COPY_ENABLE = 46;

    public final static int SCAN_MODE = 47;

    public final static int SCAN_TIMEOUT = 48;

    /**
     * Numbering resumes at 51, leaving 49 and 50 unassigned; this run continues without gaps to
     * 59.
     */
    public final static int SHOOT = 51;

    public final static int SOUND_PROMPT = 52;

    public final static int SUFFIX = 53;

    public final static int SUFFIX_ENABLE = 54;

    public final static int VIBRATE_PROMPT = 55;

    public final static int LABEL_SEPARATOR_ENABLE = 56;

    public final static int LABEL_FORMAT_SEPARATOR_CHAR = 57;

    public final static int CHARACTER_DELAY = 58;

    public final static int PSENSOR_TRIGGER_ENABLE = 59;

    /**
     * A separate block starting at 100 and running without gaps through 106.
     */
    public final static int ZEBRA_ILLUMINATION = 100;

    public final static int ZEBRA_LIGHTSCONFIG = 101;

    public final static int ZEBRA_PICKLIST = 102;

    public final static int ZEBRA_QUIET_ZONE = 103;

    public final static int ZEBRA_SCANNER_1D_INVERSE = 104;

    public final static int ZEBRA_SCANNER_FUZZY_1D_PROCESSING = 105;

    public final static int ZEBRA_SCANNER_OCR_SETTING = 106;

    /**
     * Another block, 200 through 206, with no gaps.
     */
    public final static int NLS_EXPOSURE_EFFECT_ENABLE = 200;

    public final static int NLS_FOCUS_DECODE_CALIBRATE = 201;

    public final static int NLS_FOCUS_DECODE_ENABLE = 202;

    public final static int NLS_ILLUMINATION_ENABLE = 203;

    public final static int NLS_ILLUMINATION_EXPOSURE = 204;

    public final static int NLS_ILLUMINATION_GAIN = 205;

    public final static int NLS_ILLUMINATION_INTENSITY = 206;

    /**
     * 300 starts a block whose members are declared out of numeric order: the next two lines use
     * 78 and 77, which fall in the unused range between 59 and 100, and 301 to 305 follow them.
     */
    public final static int HE_DECODE_CENTERING_MODE = 300;

    public final static int HW_DECODE_CENTERING_MODE = 78;

    public final static int HW_READER_SECURITY_LEVEL = 77;

    public final static int HE_DECODE_WINDOW_LOWER_RIGHT_X = 301;

    public final static int HE_DECODE_WINDOW_LOWER_RIGHT_Y = 302;

    public final static int HE_DECODE_WINDOW_UPPER_LEFT_X = 303;

    public final static int HE_DECODE_WINDOW_UPPER_LEFT_Y = 304;

    public final static int HE_LIGHTSCONFIG = 305;

    /**
     * From 306 the numbering continues without gaps to 324, so the next identifier in this run
     * would be 325; 322 sits among these entries under a different prefix.
     */
    public final static int DEV_SCREEN_HEAT = 306;

    public final static int DEV_SCAN_HEAD_LENS_HEAT = 307;

    public final static int DEV_NFC_ENABLE = 308;

    public final static int DEV_DEFAULT_INPUTMETHOD = 309;

    public final static int DEV_SYSTEM_LANGUAGE = 310;

    public final static int DEV_BLUETOOTH_ENABLE = 311;

    public final static int DEV_GPS_ENABLE = 312;

    public final static int DEV_CAMERA_ENABLE = 313;

    public final static int DEV_ADB_ENABLE = 314;

    public final static int DEV_USB_CONFIG_ENABLE = 315;

    public final static int DEV_ME30K_QSPANEL_NOTIFICATIONS_ONLY = 316;

    public final static int DEV_ME30K_QUICKQSPANEL_BRIGHTNESS_SETTING_ONLY = 317;

    public final static int DEV_SCREEN_HEAT_ON_TIME = 318;

    public final static int DEV_SCREEN_HEAT_OFF_TIME = 319;

    public final static int DEV_SCAN_HEAD_LENS_HEAT_ON_TIME = 320;

    public final static int DEV_SCAN_HEAD_LENS_HEAT_OFF_TIME = 321;

    public final static int SCANNER_ALL_SYMBOL_ENABLE = 322;

    public final static int DEV_SCREEN_TEMPERATURE = 323;

    public final static int DEV_CPU_TEMPERATURE = 324;

    /**
     * The final block runs from 600 to 607, and 603 has no constant.
     */
    public final static int HE_DECODE_FUZZY_1D_PROCESSING = 600;

    public final static int HE_DECODE_FUZZY_1D_INVERSE = 601;

    public final static int HE_DECODE_LIGHTS_INTENSITY = 602;

    public final static int HE_DECODE_DPM_MODE_CONFIG = 604;

    public final static int HE_DECODE_DPM_SIZE_CONFIG = 605;

    public final static int HE_DECODE_LOW_CONTRAST = 606;

    /**
     * 607 is the highest value defined here; nothing checks for duplicates, so a new identifier
     * must avoid every value listed above.
     */
    public final static int HE_DECODE_SECURITY_LEVEL = 607;
}
