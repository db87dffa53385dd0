package rs.master.ui;

public final class R {
  private R() { }
  public static final class drawable {
    private drawable() { }
    public static final int android_device = 0x7f080078;
    public static final int arrow = 0x7f080079;
    public static final int arrow_left = 0x7f08007a;
    public static final int arrow_right = 0x7f08007b;
    public static final int backup_receive = 0x7f080081;
    public static final int backup_send = 0x7f080082;
    public static final int backup_transfer = 0x7f080084;
    public static final int barcode = 0x7f080085;
    public static final int barcode_menu = 0x7f080086;
    public static final int camera_button = 0x7f080091;
    public static final int config_icon = 0x7f080095;
    public static final int file = 0x7f08009c;
    public static final int file_server_icon = 0x7f08009d;
    public static final int fodler = 0x7f08009e;
    public static final int ic_launcher_background = 0x7f0800ab;
    public static final int setting_icon = 0x7f080101;
  }
  public static final class color {
    private color() { }
    public static final int black = 0x7f060025;
    public static final int ic_launcher_background = 0x7f060064;
    public static final int ic_quariza_launcher_background = 0x7f060065;
    public static final int purple_200 = 0x7f060301;
    public static final int purple_500 = 0x7f060302;
    public static final int purple_700 = 0x7f060303;
    public static final int teal_200 = 0x7f06031a;
    public static final int teal_700 = 0x7f06031b;
    public static final int white = 0x7f060321;
  }
  public static final class font {
    private font() { }
    public static final int fgtree_italic = 0x7f090000;
    public static final int figtree_black = 0x7f090001;
    public static final int figtree_black_italic = 0x7f090002;
    public static final int figtree_bold = 0x7f090003;
    public static final int figtree_bold_italic = 0x7f090004;
    public static final int figtree_extra_bold = 0x7f090005;
    public static final int figtree_extra_bold_talic = 0x7f090006;
    public static final int figtree_light = 0x7f090007;
    public static final int figtree_light_talic = 0x7f090008;
    public static final int figtree_medium = 0x7f090009;
    public static final int figtree_medium_italic = 0x7f09000a;
    public static final int figtree_regular = 0x7f09000b;
    public static final int figtree_semi_bold = 0x7f09000c;
    public static final int figtree_semi_bold_talic = 0x7f09000d;
    public static final int inter = 0x7f09000e;
    public static final int mulish_black = 0x7f09000f;
    public static final int mulish_black_italic = 0x7f090010;
    public static final int mulish_bold = 0x7f090011;
    public static final int mulish_bold_italic = 0x7f090012;
    public static final int mulish_extra_bold = 0x7f090013;
    public static final int mulish_extra_bold_italic = 0x7f090014;
    public static final int mulish_extra_light = 0x7f090015;
    public static final int mulish_extra_light_italic = 0x7f090016;
    public static final int mulish_italic = 0x7f090017;
    public static final int mulish_light = 0x7f090018;
    public static final int mulish_light_italic = 0x7f090019;
    public static final int mulish_medium = 0x7f09001a;
    public static final int mulish_medium_italic = 0x7f09001b;
    public static final int mulish_regular = 0x7f09001c;
    public static final int mulish_semi_bold = 0x7f09001d;
    public static final int mulish_semi_bold_italic = 0x7f09001e;
  }
  public static final class mipmap {
    private mipmap() { }
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_foreground = 0x7f0f0001;
    public static final int ic_launcher_round = 0x7f0f0002;
    public static final int ic_quariza_launcher = 0x7f0f0003;
    public static final int ic_quariza_launcher_foreground = 0x7f0f0004;
    public static final int ic_quariza_launcher_round = 0x7f0f0005;
  }
  public static final class string {
    private string() { }
    public static final int app_copy_stage = 0x7f12001f;
    public static final int app_disabled_stage = 0x7f120020;
    public static final int app_name = 0x7f120021;
    public static final int app_notify_stage = 0x7f120022;
    public static final int app_setting_label = 0x7f120024;
    public static final int auto_import_setting_description = 0x7f120028;
    public static final int auto_import_setting_label = 0x7f120029;
    public static final int background_setting_description = 0x7f12002e;
    public static final int background_setting_label = 0x7f12002f;
    public static final int backup_initialization_label = 0x7f120045;
    public static final int backup_receive = 0x7f120047;
    public static final int backup_send = 0x7f120048;
    public static final int backup_server_p2p_staging = 0x7f12004b;
    public static final int backup_server_prepare_label = 0x7f12004c;
    public static final int backup_server_prepare_staging = 0x7f12004d;
    public static final int backup_server_title_description = 0x7f120050;
    public static final int backup_server_title_label = 0x7f120052;
    public static final int barcode_server_backup_prepare = 0x7f120056;
    public static final int bt_state_stage = 0x7f12005d;
    public static final int bytes_label = 0x7f12005e;
    public static final int camera_setting_flash_light_on = 0x7f120066;
    public static final int can_write_external_storage_error_message = 0x7f120067;
    public static final int cancel = 0x7f120068;
    public static final int close = 0x7f120078;
    public static final int copy_data = 0x7f120085;
    public static final int crypt_app_by_pass_description = 0x7f120086;
    public static final int crypt_app_by_pass_label = 0x7f120087;
    public static final int crypt_file_setting_description = 0x7f12008b;
    public static final int crypt_file_setting_label = 0x7f12008c;
    public static final int crypt_secure_key_label = 0x7f12008d;
    public static final int delete_temp_files_setting_description = 0x7f120095;
    public static final int delete_temp_files_setting_label = 0x7f120096;
    public static final int demo_period_time_label = 0x7f120099;
    public static final int enable_crypt_file_verification_question = 0x7f12009c;
    public static final int enable_password_verification_question = 0x7f12009d;
    public static final int enter_login_form_button_label = 0x7f1200a0;
    public static final int file_picker_extension_label = 0x7f1200ac;
    public static final int file_save_path_label = 0x7f1200ad;
    public static final int file_server_setting_label = 0x7f1200ae;
    public static final int file_uploaded = 0x7f1200af;
    public static final int filed_is_not_empty = 0x7f1200b0;
    public static final int g_bytes_label = 0x7f1200b3;
    public static final int general_setting_label = 0x7f1200b4;
    public static final int import_settings_success = 0x7f1200bf;
    public static final int k_bytes_label = 0x7f1200c3;
    public static final int keys_disabled_stage = 0x7f1200c4;
    public static final int keys_remap_stage = 0x7f1200c5;
    public static final int load_app_setting_description = 0x7f1200d4;
    public static final int load_app_setting_label = 0x7f1200d5;
    public static final int locate_providers_stage = 0x7f1200d6;
    public static final int locate_state_stage = 0x7f1200d7;
    public static final int lock_app_by_pass_description = 0x7f1200d8;
    public static final int lock_app_by_pass_label = 0x7f1200d9;
    public static final int login_form_dialog_description = 0x7f1200de;
    public static final int login_form_dialog_title = 0x7f1200df;
    public static final int m_bytes_label = 0x7f120129;
    public static final int nfc_state_stage = 0x7f120182;
    public static final int ok_str = 0x7f120184;
    public static final int password = 0x7f120185;
    public static final int password_are_different = 0x7f120186;
    public static final int password_incorrect = 0x7f120188;
    public static final int password_input_is_empty = 0x7f120189;
    public static final int repeat_crypt_secure_key_label = 0x7f120197;
    public static final int repeat_password = 0x7f120198;
    public static final int save = 0x7f120199;
    public static final int save_app_setting_description = 0x7f12019a;
    public static final int save_app_setting_label = 0x7f12019b;
    public static final int scan_alternative_setting_message = 0x7f12019d;
    public static final int scan_setting_label = 0x7f12019e;
    public static final int scan_setting_message = 0x7f12019f;
    public static final int scan_settings_stage = 0x7f1201a0;
    public static final int screeen_adaptive_stage = 0x7f1201a2;
    public static final int screen_brightness_stage = 0x7f1201a3;
    public static final int screen_dpi_stage = 0x7f1201a4;
    public static final int screen_font_size_stage = 0x7f1201a5;
    public static final int screen_night_mode_stage = 0x7f1201a6;
    public static final int screen_rotate_stage = 0x7f1201a7;
    public static final int screen_sleep_stage = 0x7f1201a8;
    public static final int screen_theme_stage = 0x7f1201a9;
    public static final int secure_file_setting_description = 0x7f1201af;
    public static final int secure_file_setting_label = 0x7f1201b0;
    public static final int security_admin_stage = 0x7f1201b1;
    public static final int security_pass_stage = 0x7f1201b2;
    public static final int server_interval_content_message = 0x7f1201bb;
    public static final int server_interval_description = 0x7f1201bc;
    public static final int server_interval_info_label = 0x7f1201bd;
    public static final int server_interval_label = 0x7f1201be;
    public static final int setting_transfer_description = 0x7f1201c4;
    public static final int setting_transfer_label = 0x7f1201c5;
    public static final int silent_configure_setting_description = 0x7f1201cf;
    public static final int silent_configure_setting_label = 0x7f1201d0;
    public static final int sound_all_stage = 0x7f1201d3;
    public static final int system_adb_stage = 0x7f1201d9;
    public static final int system_airplane_stage = 0x7f1201da;
    public static final int system_camera_api_stage = 0x7f1201db;
    public static final int system_current_time_stage = 0x7f1201dc;
    public static final int system_keyboard_stage = 0x7f1201dd;
    public static final int system_launcher_stage = 0x7f1201de;
    public static final int system_locale_stage = 0x7f1201df;
    public static final int system_lock_sdcard_stage = 0x7f1201e0;
    public static final int system_mobile_data_stage = 0x7f1201e1;
    public static final int system_nav_stage = 0x7f1201e2;
    public static final int system_ntp_server_stage = 0x7f1201e3;
    public static final int system_ota_stage = 0x7f1201e4;
    public static final int system_safe_mode_stage = 0x7f1201e5;
    public static final int system_statusbar_stage = 0x7f1201e6;
    public static final int system_sync_date_stage = 0x7f1201e7;
    public static final int system_sync_time_stage = 0x7f1201e8;
    public static final int system_time_format_stage = 0x7f1201e9;
    public static final int system_time_zone_stage = 0x7f1201ea;
    public static final int system_usb_stage = 0x7f1201eb;
    public static final int t_bytes_label = 0x7f1201ec;
    public static final int use_ftp_server_description = 0x7f1201f1;
    public static final int use_ftp_server_label = 0x7f1201f2;
    public static final int use_ftp_user_server_label = 0x7f1201f3;
    public static final int use_http_server_description = 0x7f1201f4;
    public static final int use_http_server_label = 0x7f1201f5;
    public static final int value_is_not_empty = 0x7f1201f8;
    public static final int wifi_band_stage = 0x7f1201f9;
    public static final int wifi_channels_stage = 0x7f1201fa;
    public static final int wifi_country_stage = 0x7f1201fb;
    public static final int wifi_networks_stage = 0x7f1201fc;
    public static final int wifi_sleep_stage = 0x7f1201fd;
    public static final int wifi_stage = 0x7f1201fe;
    public static final int wifi_throttling_stage = 0x7f1201ff;
    public static final int wifi_values_stage = 0x7f120200;
  }
  public static final class style {
    private style() { }
    public static final int Theme_RSMasterUI = 0x7f130289;
  }
  public static final class xml {
    private xml() { }
    public static final int backup_rules = 0x7f150000;
    public static final int data_extraction_rules = 0x7f150001;
  }
}
