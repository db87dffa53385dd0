package rs.device.configurator;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int scheme_server = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int alert_dialog_background_color = 2131099675;
        public static final int alert_dialog_btn_color = 2131099676;
        public static final int backup_client_card_color = 2131099683;
        public static final int backup_toolbar_title_color = 2131099684;
        public static final int black = 2131099685;
        public static final int main_background = 2131100185;
        public static final int main_menu_header_color = 2131100186;
        public static final int menu_text_color = 2131100351;
        public static final int purple_200 = 2131100417;
        public static final int purple_500 = 2131100418;
        public static final int purple_700 = 2131100419;
        public static final int settings_text_color = 2131100426;
        public static final int sub_settings_text_color = 2131100427;
        public static final int switch_off_color = 2131100428;
        public static final int switch_on_color = 2131100429;
        public static final int tab_indicator_color = 2131100439;
        public static final int tab_line_indicator_color = 2131100440;
        public static final int tab_text_color = 2131100441;
        public static final int teal_200 = 2131100442;
        public static final int teal_700 = 2131100443;
        public static final int toolbar_title_color = 2131100444;
        public static final int white = 2131100449;

        private color() {
        }
    }

    public static final class dimen {
        public static final int backup_client_cam_btn_padding_horizontal = 2131165266;
        public static final int backup_client_cam_btn_padding_vertical = 2131165267;
        public static final int backup_client_card_padding_horizontal = 2131165268;
        public static final int backup_client_card_padding_vertical = 2131165269;
        public static final int backup_client_card_radius = 2131165270;
        public static final int backup_device_icon_size = 2131165271;
        public static final int backup_fragment_title_text_size = 2131165272;
        public static final int backup_image_icon_margin = 2131165273;
        public static final int backup_server_barcode_container_margin_horizontal = 2131165274;
        public static final int backup_server_barcode_container_margin_vertical = 2131165275;
        public static final int backup_server_progress_bar_size = 2131165276;
        public static final int backup_server_toolbar_padding_size = 2131165277;
        public static final int backup_settings_text_size = 2131165278;
        public static final int backup_toolbar_title_size = 2131165279;
        public static final int file_dialog_horizontal_margin = 2131165345;
        public static final int file_dialog_item_margin = 2131165346;
        public static final int file_dialog_vertical_margin = 2131165347;
        public static final int folder_icons_size = 2131165348;
        public static final int folder_item_padding = 2131165349;
        public static final int folder_name_margin = 2131165350;
        public static final int horizontal_item_margin = 2131165358;
        public static final int input_edit_padding_horizontal = 2131165359;
        public static final int input_edit_padding_vertical = 2131165360;
        public static final int layout_padding = 2131165364;
        public static final int main_menu_header_label_font_size = 2131165753;
        public static final int main_menu_header_label_line = 2131165754;
        public static final int menu_arrow_size = 2131165792;
        public static final int settings_text_size = 2131166006;
        public static final int setup_dialog_horizontal_margin = 2131166007;
        public static final int setup_dialog_vertical_margin = 2131166008;
        public static final int sub_menu_padding = 2131166009;
        public static final int tab_content_padding = 2131166013;
        public static final int tab_title_spacing_vertical = 2131166014;
        public static final int text_vertical_item_margin = 2131166015;
        public static final int toggle_menu_height = 2131166016;
        public static final int toggle_menu_width = 2131166017;
        public static final int toolbar_title_size = 2131166018;
        public static final int toolbar_title_start_padding = 2131166019;
        public static final int vertical_item_margin = 2131166028;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow = 2131230841;
        public static final int backup_barcode_background = 2131230846;
        public static final int backup_client = 2131230847;
        public static final int backup_client_btn = 2131230848;
        public static final int backup_server = 2131230851;
        public static final int barcode_setup = 2131230855;
        public static final int cam = 2131230864;
        public static final int circular_progressbar = 2131230866;
        public static final int dialog_et_main = 2131230875;
        public static final int folder = 2131230879;
        public static final int ic_background = 2131230881;
        public static final int ic_launcher_background = 2131230891;
        public static final int ic_launcher_foreground = 2131230892;
        public static final int notification_mini_logo = 2131230969;
        public static final int tab_background = 2131230978;

        private drawable() {
        }
    }

    public static final class font {
        public static final int inter = 2131296270;

        private font() {
        }
    }

    public static final class id {
        public static final int app_password = 2131361867;
        public static final int auto_import_settings_switch = 2131361875;
        public static final int background_install_switch = 2131361876;
        public static final int backup_barcode_container = 2131361877;
        public static final int backup_client_desc_header = 2131361878;
        public static final int backup_client_finish_btn = 2131361879;
        public static final int backup_client_progress = 2131361880;
        public static final int backup_client_select_cam_setting = 2131361881;
        public static final int backup_client_state_header = 2131361882;
        public static final int backup_client_toolbar = 2131361883;
        public static final int backup_fragment_container_view = 2131361884;
        public static final int backup_server_progress_block = 2131361885;
        public static final int backup_server_root_view = 2131361886;
        public static final int backup_server_setup_barcode = 2131361887;
        public static final int backup_server_toolbar = 2131361888;
        public static final int backup_state_tv = 2131361889;
        public static final int barcode_setup_device_btn = 2131361890;
        public static final int cert_setting_apply = 2131361905;
        public static final int cert_setting_stage_tv = 2131361906;
        public static final int clone_device_setting = 2131361917;
        public static final int crypt_app_switch = 2131361931;
        public static final int crypt_setting = 2131361932;
        public static final int default_progress_setting_apply = 2131361941;
        public static final int default_setting_apply = 2131361942;
        public static final int desc_value_selected = 2131361944;
        public static final int export_app_setting = 2131361980;
        public static final int export_with_backup_btn = 2131361981;
        public static final int folder_is_empty = 2131361995;
        public static final int folder_list_block = 2131361996;
        public static final int folder_name = 2131361997;
        public static final int folder_type_icon = 2131361998;
        public static final int ftp_address_block = 2131362001;
        public static final int ftp_address_title = 2131362002;
        public static final int ftp_address_view = 2131362003;
        public static final int ftp_block = 2131362004;
        public static final int ftp_child_block = 2131362005;
        public static final int ftp_label = 2131362006;
        public static final int ftp_password = 2131362007;
        public static final int ftp_password_block = 2131362008;
        public static final int ftp_password_title = 2131362009;
        public static final int ftp_port_block = 2131362010;
        public static final int ftp_port_title = 2131362011;
        public static final int ftp_port_view = 2131362012;
        public static final int ftp_user = 2131362013;
        public static final int ftp_user_block = 2131362014;
        public static final int ftp_user_title = 2131362015;
        public static final int http_address_block = 2131362032;
        public static final int http_address_title = 2131362033;
        public static final int http_address_view = 2131362034;
        public static final int http_block = 2131362035;
        public static final int http_label = 2131362036;
        public static final int http_port = 2131362037;
        public static final int http_port_block = 2131362038;
        public static final int http_port_title = 2131362039;
        public static final int import_app_setting = 2131362046;
        public static final int import_with_p2p_backup = 2131362047;
        public static final int input_file_name_block = 2131362050;
        public static final int lock_app_child_block = 2131362069;
        public static final int lv_folders = 2131362070;
        public static final int main_root_scroll = 2131362072;
        public static final int main_tab_layout = 2131362073;
        public static final int main_view_pager = 2131362074;
        public static final int name_one = 2131362133;
        public static final int name_two = 2131362134;
        public static final int protect_app_switch = 2131362186;
        public static final int protect_setting_apply_switch = 2131362187;
        public static final int remove_file_setting_switch = 2131362191;
        public static final int server_block = 2131362223;
        public static final int server_check_interval = 2131362224;
        public static final int server_check_interval_label = 2131362225;
        public static final int server_interval_block = 2131362226;
        public static final int setting_file_name = 2131362227;
        public static final int setting_stage_tv = 2131362228;
        public static final int settings_lock_child_block = 2131362229;
        public static final int settings_lock_password = 2131362230;
        public static final int setup_with_camera = 2131362231;
        public static final int silent_install_switch = 2131362236;
        public static final int state_cert_stage_visibility = 2131362259;
        public static final int use_ftp_server_switch = 2131362320;
        public static final int use_http_server_switch = 2131362321;
        public static final int use_server_switch = 2131362322;
        public static final int value_et = 2131362323;
        public static final int value_picker = 2131362324;
        public static final int value_two_et = 2131362325;

        private id() {
        }
    }

    public static final class integer {
        public static final int main_menu_header_label_weight = 2131427367;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_backup = 2131558428;
        public static final int activity_lock_screen = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int barcode_setup_dialog = 2131558431;
        public static final int dialog_main = 2131558448;
        public static final int dialog_setting_apply = 2131558449;
        public static final int file_chooser = 2131558450;
        public static final int file_chooser_item = 2131558451;
        public static final int fragment_backup_client = 2131558452;
        public static final int fragment_backup_main = 2131558453;
        public static final int fragment_backup_server = 2131558454;
        public static final int fragment_experimental_settings = 2131558455;
        public static final int fragment_main_settings = 2131558456;
        public static final int fragment_server_settings = 2131558457;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_cert_chapter_warn_dublicate = 2131886107;
        public static final int add_cert_saved = 2131886108;
        public static final int address_dialog_title = 2131886109;
        public static final int app_copy_stage = 2131886111;
        public static final int app_disabled_stage = 2131886112;
        public static final int app_name = 2131886113;
        public static final int app_notify_stage = 2131886114;
        public static final int app_setting_header_label = 2131886115;
        public static final int auth = 2131886119;
        public static final int auto_import_settings = 2131886122;
        public static final int auto_import_settings_path = 2131886123;
        public static final int background_install_settings = 2131886124;
        public static final int background_install_settings_desc = 2131886125;
        public static final int backup_client_apply_settings = 2131886128;
        public static final int backup_client_cam_scan_label = 2131886129;
        public static final int backup_client_download_settings = 2131886130;
        public static final int backup_client_end_configure = 2131886131;
        public static final int backup_client_end_configure_desc = 2131886132;
        public static final int backup_client_finish_btn_label = 2131886133;
        public static final int backup_client_header_label = 2131886134;
        public static final int backup_client_label = 2131886135;
        public static final int backup_client_p2p_connect = 2131886136;
        public static final int backup_client_p2p_disconnect = 2131886137;
        public static final int backup_client_p2p_get_connect = 2131886138;
        public static final int backup_client_receive_setting = 2131886139;
        public static final int backup_client_title_dialog = 2131886140;
        public static final int backup_client_wait_for_settings = 2131886141;
        public static final int backup_client_wait_server = 2131886142;
        public static final int backup_client_wait_server_desc = 2131886143;
        public static final int backup_dialog_back_pressed_settings = 2131886144;
        public static final int backup_dialog_back_pressed_title_settings = 2131886145;
        public static final int backup_generate_qr_device_label = 2131886146;
        public static final int backup_header_desc = 2131886147;
        public static final int backup_info_desc = 2131886148;
        public static final int backup_prepare_device_label = 2131886150;
        public static final int backup_server_app_stage_dialog = 2131886153;
        public static final int backup_server_p2p_stage_dialog = 2131886154;
        public static final int backup_server_scan_desc = 2131886158;
        public static final int backup_server_socket_stage_dialog = 2131886159;
        public static final int backup_server_title_dialog = 2131886161;
        public static final int backup_setup_new_device_label = 2131886163;
        public static final int backup_setup_new_qr_device_label = 2131886164;
        public static final int backup_toolbar_label = 2131886165;
        public static final int bt_state_stage = 2131886173;
        public static final int camera_setting_flash_light_on = 2131886182;
        public static final int cancel_str = 2131886185;
        public static final int cert_temp_contains_confirm_btn_message = 2131886186;
        public static final int cert_temp_contains_dismiss_btn_message = 2131886187;
        public static final int cert_temp_contains_hide_label = 2131886188;
        public static final int cert_temp_contains_message = 2131886189;
        public static final int cert_temp_contains_title = 2131886190;
        public static final int channel_service_description = 2131886191;
        public static final int channel_service_name = 2131886192;
        public static final int channel_service_version_name = 2131886193;
        public static final int clone_device_settings = 2131886198;
        public static final int clone_device_settings_desc = 2131886199;
        public static final int close = 2131886200;
        public static final int code = 2131886203;
        public static final int configure_cert_device_message = 2131886204;
        public static final int configure_device = 2131886205;
        public static final int configure_device_message = 2131886206;
        public static final int configuring_device_completed_message = 2131886207;
        public static final int configuring_device_null_settings_message = 2131886208;
        public static final int configuring_device_report_title = 2131886209;
        public static final int configuring_device_stage_label = 2131886210;
        public static final int configuring_device_title = 2131886211;
        public static final int confirm_str = 2131886212;
        public static final int crypt_app_settings = 2131886216;
        public static final int crypt_app_settings_desc = 2131886217;
        public static final int crypt_app_size_settings_desc = 2131886218;
        public static final int crypt_settings = 2131886222;
        public static final int crypt_settings_desc = 2131886223;
        public static final int default_server_interval = 2131886226;
        public static final int default_setting_name = 2131886227;
        public static final int demo_dialog_text = 2131886231;
        public static final int demo_dialog_title = 2131886232;
        public static final int downloading_msg = 2131886234;
        public static final int enter = 2131886238;
        public static final int enter_file_name_export_setting = 2131886239;
        public static final int error_parse_line = 2131886243;
        public static final int experimental_settings = 2131886244;
        public static final int export_app_settings = 2131886245;
        public static final int export_app_settings_desc = 2131886246;
        public static final int export_settings = 2131886247;
        public static final int export_with_backup_btn = 2131886248;
        public static final int folder_exit_dialog_text = 2131886257;
        public static final int folder_is_empty_text = 2131886258;
        public static final int general_settings = 2131886261;
        public static final int hour_label = 2131886263;
        public static final int import_app_settings = 2131886265;
        public static final int import_app_settings_desc = 2131886266;
        public static final int import_export_settings = 2131886267;
        public static final int import_settings = 2131886268;
        public static final int import_settings_app_err_not_found = 2131886269;
        public static final int import_settings_app_err_syntax = 2131886270;
        public static final int import_settings_success = 2131886271;
        public static final int keys_disabled_stage = 2131886276;
        public static final int keys_remap_stage = 2131886277;
        public static final int license_accept_button = 2131886287;
        public static final int license_reject_button = 2131886288;
        public static final int license_text = 2131886289;
        public static final int license_title = 2131886290;
        public static final int line_size_is_not_correct = 2131886291;
        public static final int locate_providers_stage = 2131886294;
        public static final int locate_state_stage = 2131886295;
        public static final int lock_app_settings = 2131886298;
        public static final int lock_app_settings_desc = 2131886299;
        public static final int lock_apply_settings = 2131886300;
        public static final int lock_apply_settings_desc = 2131886301;
        public static final int main_setting_header_label = 2131886378;
        public static final int mins_str = 2131886401;
        public static final int minute_label = 2131886402;
        public static final int nfc_state_stage = 2131886466;
        public static final int ok_str = 2131886468;
        public static final int password_description = 2131886471;
        public static final int password_incorrect = 2131886472;
        public static final int password_repeat_text = 2131886474;
        public static final int password_text = 2131886475;
        public static final int passwords_empty = 2131886477;
        public static final int passwords_not_match = 2131886478;
        public static final int remove_file_setting = 2131886485;
        public static final int remove_file_setting_desc = 2131886486;
        public static final int save_str = 2131886492;
        public static final int scan_settings_stage = 2131886496;
        public static final int scanner_setting_apply = 2131886497;
        public static final int screeen_adaptive_stage = 2131886498;
        public static final int screen_brightness_stage = 2131886499;
        public static final int screen_dpi_stage = 2131886500;
        public static final int screen_font_size_stage = 2131886501;
        public static final int screen_night_mode_stage = 2131886502;
        public static final int screen_rotate_stage = 2131886503;
        public static final int screen_sleep_stage = 2131886504;
        public static final int screen_theme_stage = 2131886505;
        public static final int second_label = 2131886510;
        public static final int security_admin_stage = 2131886513;
        public static final int security_pass_stage = 2131886514;
        public static final int server_address = 2131886516;
        public static final int server_address_default = 2131886517;
        public static final int server_ftp = 2131886518;
        public static final int server_ftp_description = 2131886519;
        public static final int server_http = 2131886520;
        public static final int server_http_description = 2131886521;
        public static final int server_interval_check = 2131886522;
        public static final int server_port = 2131886527;
        public static final int server_port_default = 2131886528;
        public static final int server_settings = 2131886529;
        public static final int server_user = 2131886530;
        public static final int server_user_description = 2131886531;
        public static final int setup_device_with_barcode_dialog_title = 2131886534;
        public static final int setup_device_with_barcode_menu_title = 2131886535;
        public static final int setup_device_with_barcode_text_info = 2131886536;
        public static final int setup_with_nfc = 2131886537;
        public static final int setup_with_nfc_active = 2131886538;
        public static final int setup_with_qr = 2131886539;
        public static final int setup_with_qr_active = 2131886540;
        public static final int silent_install_settings = 2131886545;
        public static final int silent_install_settings_desc = 2131886546;
        public static final int sound_all_stage = 2131886547;
        public static final int system_adb_stage = 2131886553;
        public static final int system_airplane_stage = 2131886554;
        public static final int system_camera_api_stage = 2131886555;
        public static final int system_current_time_stage = 2131886556;
        public static final int system_keyboard_stage = 2131886557;
        public static final int system_launcher_stage = 2131886558;
        public static final int system_locale_stage = 2131886559;
        public static final int system_lock_sdcard_stage = 2131886560;
        public static final int system_mobile_data_stage = 2131886561;
        public static final int system_nav_stage = 2131886562;
        public static final int system_ntp_server_stage = 2131886563;
        public static final int system_ota_stage = 2131886564;
        public static final int system_safe_mode_stage = 2131886565;
        public static final int system_statusbar_stage = 2131886566;
        public static final int system_sync_date_stage = 2131886567;
        public static final int system_sync_time_stage = 2131886568;
        public static final int system_time_format_stage = 2131886569;
        public static final int system_time_zone_stage = 2131886570;
        public static final int system_usb_stage = 2131886571;
        public static final int use_server_setting = 2131886582;
        public static final int use_server_sub_setting = 2131886583;
        public static final int wifi_band_stage = 2131886585;
        public static final int wifi_channels_stage = 2131886586;
        public static final int wifi_country_stage = 2131886587;
        public static final int wifi_networks_stage = 2131886588;
        public static final int wifi_sleep_stage = 2131886589;
        public static final int wifi_stage = 2131886590;
        public static final int wifi_throttling_stage = 2131886591;
        public static final int wifi_values_stage = 2131886592;

        private string() {
        }
    }

    public static final class style {
        public static final int AppFullScreenTheme = 2131951627;
        public static final int BackupClientMenuFontStyle = 2131951628;
        public static final int BackupClientToolBarTextStyle = 2131951629;
        public static final int BackupServerToolBarTextStyle = 2131951630;
        public static final int DialogButtonStyle = 2131951911;
        public static final int DialogEditStyle = 2131951912;
        public static final int DialogTheme = 2131951913;
        public static final int InputEditText = 2131951919;
        public static final int MainHeaderLabel = 2131951920;
        public static final int MenuBackupFontStyle = 2131951941;
        public static final int MenuFontStyle = 2131951942;
        public static final int SubMenuBackupFontStyle = 2131952036;
        public static final int SubMenuFontStyle = 2131952037;
        public static final int Theme_DeviceConfigurator = 2131952187;
        public static final int Theme_Transparent = 2131952266;
        public static final int ToolBarTextStyle = 2131952381;

        private style() {
        }
    }
}
