package org.calterio.danak;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_in_left = 2130772004;
        public static int slide_in_right = 2130772005;
        public static int slide_out_left = 2130772006;
        public static int slide_out_right = 2130772007;

        private anim() {
        }
    }

    public static final class array {
        public static int facts = 2130903040;
        public static int settings_questions = 2130903041;

        private array() {
        }
    }

    public static final class bool {
        public static int com_yandex_android_appmetrica_is_offline = 2131034114;
        public static int com_yandex_android_appmetrica_ndk_enable = 2131034115;

        private bool() {
        }
    }

    public static final class color {
        public static int blue = 2131099681;
        public static int gray = 2131099741;
        public static int green = 2131099742;
        public static int ic_launcher_background = 2131099745;
        public static int red = 2131100230;
        public static int white = 2131100248;
        public static int yellow = 2131100249;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int gradient_background = 2131230820;
        public static int ic_back = 2131230821;
        public static int ic_baseline_edit_24 = 2131230822;
        public static int ic_baseline_keyboard_arrow_down_24 = 2131230823;
        public static int ic_baseline_keyboard_arrow_up_24 = 2131230824;
        public static int ic_baseline_search_24 = 2131230825;
        public static int ic_baseline_settings_24 = 2131230826;
        public static int ic_delete = 2131230828;
        public static int ic_launcher_foreground = 2131230830;
        public static int ic_move = 2131230834;
        public static int ic_placeholder = 2131230839;
        public static int ic_share = 2131230840;
        public static int ic_tick = 2131230841;
        public static int red_button_color_state = 2131230883;
        public static int wallpaper = 2131230888;

        private drawable() {
        }
    }

    public static final class font {
        public static int amoozak_regular = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int OB_simplelistview = 2131361799;
        public static int VideoView = 2131361807;
        public static int aboutUsFragment = 2131361808;
        public static int action_exploreFragment_to_playZoneFragment = 2131361853;
        public static int action_global_aboutUsFragment = 2131361854;
        public static int action_global_assetManagementFragment = 2131361855;
        public static int action_global_batteryFragment = 2131361856;
        public static int action_global_exploreFragment = 2131361857;
        public static int action_global_inAppUpdateFragment = 2131361858;
        public static int action_global_inDatabaseSaveListsAndUnitsFragment = 2131361859;
        public static int action_global_listManagementFragment = 2131361860;
        public static int action_global_mediaManager = 2131361861;
        public static int action_global_nightFragment = 2131361862;
        public static int action_global_settingsFragment = 2131361863;
        public static int action_global_unitFragment = 2131361864;
        public static int action_global_userManagementFragment = 2131361865;
        public static int action_homeFragment_to_studyFragment = 2131361866;
        public static int action_playZoneFragment_to_libraryFragment = 2131361873;
        public static int action_reviewFragment_to_playZoneFragment = 2131361874;
        public static int action_settingsFragment_to_homeFragment = 2131361875;
        public static int action_settingsFragment_to_reviewFragment = 2131361876;
        public static int action_settingsFragment_to_settings_nav_graph = 2131361877;
        public static int action_simpleSettingsFragment_to_advancedSettingsFragment = 2131361878;
        public static int action_startupFragment_to_homeFragment = 2131361879;
        public static int action_startupFragment_to_reviewFragment = 2131361880;
        public static int action_studyFragment_to_reviewFragment = 2131361881;
        public static int action_userManagementFragment_to_addUserFragment = 2131361883;
        public static int action_userManagementFragment_to_editUserFragment = 2131361884;
        public static int action_userManagementFragment_to_recoverUserFragment = 2131361885;
        public static int addUserFragment = 2131361889;
        public static int add_user = 2131361890;
        public static int advancedSettingsFragment = 2131361891;
        public static int advanced_setting_title = 2131361892;
        public static int assetManagementFragment = 2131361902;
        public static int back_button = 2131361908;
        public static int batteryFragment = 2131361911;
        public static int bt_settings_submit = 2131361917;
        public static int btn_explorer = 2131361918;
        public static int btn_list_management_settings = 2131361919;
        public static int btn_media_manager = 2131361920;
        public static int btn_next_result = 2131361921;
        public static int btn_previous_result = 2131361922;
        public static int btn_settings = 2131361923;
        public static int btn_user_management_settings = 2131361924;
        public static int buildNumber = 2131361925;
        public static int button = 2131361926;
        public static int button2 = 2131361927;
        public static int cl_active_list = 2131361947;
        public static int cl_active_user = 2131361948;
        public static int crashButton = 2131361963;
        public static int diagnostics_button = 2131361979;
        public static int disableAdministratorButton = 2131361983;
        public static int div_1 = 2131361988;
        public static int div_2 = 2131361989;
        public static int download_apk_progress = 2131361990;
        public static int download_progressbar = 2131361991;
        public static int editUserFragment = 2131362004;
        public static int edit_user = 2131362006;
        public static int empty_list_txt = 2131362010;
        public static int error_textview = 2131362015;
        public static int et_advanced_settings_answer = 2131362016;
        public static int et_first_name = 2131362017;
        public static int et_last_name = 2131362018;
        public static int et_page_number = 2131362019;
        public static int et_recovery_phrase = 2131362020;
        public static int et_search = 2131362021;
        public static int exploreFragment = 2131362025;
        public static int facts_textview = 2131362026;
        public static int filename = 2131362028;
        public static int filterText = 2131362033;
        public static int finish_button = 2131362034;
        public static int finishing_installing_text_view = 2131362035;
        public static int form_error = 2131362045;
        public static int form_first_name = 2131362046;
        public static int form_last_name = 2131362047;
        public static int form_recover = 2131362048;
        public static int form_recovery_phrase = 2131362049;
        public static int form_save = 2131362050;
        public static int form_title = 2131362051;
        public static int frame_surface_view = 2131362053;
        public static int from_total_page_number_label = 2131362054;
        public static int hidden_box = 2131362066;
        public static int homeFragment = 2131362070;
        public static int inAppUpdateFragment = 2131362078;
        public static int inDatabaseSaveListsAndUnitsFragment = 2131362079;
        public static int killButton = 2131362087;
        public static int libraryFragment = 2131362092;
        public static int listManagementFragment = 2131362096;
        public static int listView = 2131362098;
        public static int list_completed_units_count = 2131362099;
        public static int list_continue_button = 2131362100;
        public static int list_percentage_progressbar = 2131362102;
        public static int list_percentage_text = 2131362103;
        public static int list_start_button = 2131362104;
        public static int list_start_over_button = 2131362105;
        public static int list_title = 2131362106;
        public static int lists_recycler = 2131362107;
        public static int loading_progressbar = 2131362108;
        public static int loopButton = 2131362110;
        public static int lpi_list_progress = 2131362111;
        public static int mediaManagerFragment = 2131362134;
        public static int mediaManager_delete = 2131362135;
        public static int mediaManager_image = 2131362136;
        public static int mediaManager_move = 2131362137;
        public static int mediaManager_share = 2131362138;
        public static int media_manager_progressBar = 2131362139;
        public static int media_manager_rv = 2131362140;
        public static int message_textview = 2131362142;
        public static int name = 2131362176;
        public static int nav_graph = 2131362178;
        public static int nav_host_fragment = 2131362179;
        public static int newdDayButton = 2131362189;
        public static int nextButton = 2131362190;
        public static int nightFragment = 2131362191;
        public static int offline_installation_button = 2131362199;
        public static int page_number_label = 2131362204;
        public static int percentage_textview = 2131362215;
        public static int playZoneFragment = 2131362217;
        public static int playzone = 2131362218;
        public static int positionText = 2131362220;
        public static int progress_circular = 2131362222;
        public static int progress_textview = 2131362224;
        public static int question_list = 2131362225;
        public static int rb_unit_id = 2131362228;
        public static int rb_unit_target = 2131362229;
        public static int recoverUserFragment = 2131362230;
        public static int recover_user = 2131362231;
        public static int refreshButton = 2131362233;
        public static int remedialUnits_list = 2131362234;
        public static int remind_tomorrow = 2131362235;
        public static int results = 2131362236;
        public static int retry_button = 2131362237;
        public static int reviewFragment = 2131362239;
        public static int rowTextView = 2131362245;
        public static int runTests_button = 2131362248;
        public static int runTests_progress = 2131362249;
        public static int runTests_remaining = 2131362250;
        public static int run_test = 2131362251;
        public static int search_options = 2131362269;
        public static int search_options_label = 2131362270;
        public static int settingsFragment = 2131362277;
        public static int settings_nav_graph = 2131362278;
        public static int settings_nav_host_fragment = 2131362279;
        public static int shutdownButton = 2131362284;
        public static int simpleSettingsFragment = 2131362285;
        public static int skipButton = 2131362287;
        public static int startupFragment = 2131362311;
        public static int status = 2131362314;
        public static int stop_button = 2131362316;
        public static int studyFragment = 2131362318;
        public static int textView = 2131362346;
        public static int textview = 2131362356;
        public static int til_advanced_settings_answer = 2131362357;
        public static int til_page_number = 2131362358;
        public static int til_search = 2131362359;
        public static int title = 2131362361;
        public static int topBar = 2131362366;
        public static int totalRuns_label = 2131362368;
        public static int totalRuns_slider = 2131362369;
        public static int totalRuns_value = 2131362370;
        public static int total_runs = 2131362371;
        public static int tw_active_list_name = 2131362381;
        public static int tw_active_user_name = 2131362382;
        public static int tw_list_progress = 2131362383;
        public static int txt_advance_setting_title = 2131362384;
        public static int txt_info = 2131362385;
        public static int unitFragment = 2131362388;
        public static int unitIndex_list = 2131362389;
        public static int update_now = 2131362392;
        public static int uploadBackup = 2131362393;
        public static int userManagementFragment = 2131362395;
        public static int user_form = 2131362396;
        public static int user_list = 2131362397;
        public static int user_name = 2131362398;
        public static int webView = 2131362406;
        public static int week = 2131362407;
        public static int week_label = 2131362408;
        public static int week_slider = 2131362409;
        public static int week_value = 2131362410;
        public static int wrongAnswers_label = 2131362415;
        public static int wrongAnwers_slider = 2131362416;
        public static int wrongAnwers_value = 2131362417;
        public static int wrong_questions = 2131362418;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_web = 2131558429;
        public static int diagnostics_console = 2131558446;
        public static int fragment_about_us = 2131558447;
        public static int fragment_add_user = 2131558448;
        public static int fragment_advanced_settings = 2131558449;
        public static int fragment_asset_management = 2131558450;
        public static int fragment_edit_user = 2131558451;
        public static int fragment_explore = 2131558452;
        public static int fragment_in_database_save_lists_and_units = 2131558453;
        public static int fragment_list_management = 2131558454;
        public static int fragment_media_manager = 2131558455;
        public static int fragment_recover_user = 2131558456;
        public static int fragment_settings = 2131558457;
        public static int fragment_simple_settings = 2131558458;
        public static int fragment_surface = 2131558459;
        public static int fragment_update_app = 2131558460;
        public static int fragment_user_management = 2131558461;
        public static int item_list = 2131558462;
        public static int item_media_list = 2131558463;
        public static int item_user = 2131558464;
        public static int layout_web = 2131558465;
        public static int list_menu = 2131558466;
        public static int simple_list_menu = 2131558524;
        public static int simplerow = 2131558525;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;
        public static int settings_nav_graph = 2131689473;

        private navigation() {
        }
    }

    public static final class raw {
        public static int ocm_tables = 2131820546;
        public static int tables = 2131820550;

        private raw() {
        }
    }

    public static final class string {
        public static int about_us = 2131886107;
        public static int acra_toast_text = 2131886108;
        public static int active = 2131886109;
        public static int add_user = 2131886110;
        public static int advanced_settings = 2131886111;
        public static int answer = 2131886113;
        public static int app_name = 2131886114;
        public static int assets_installation = 2131886116;
        public static int assets_installation_notification_channel_description = 2131886117;
        public static int assets_installation_stopped = 2131886118;
        public static int batch_folder_found_on_device = 2131886119;
        public static int checking_necessary_asset_files = 2131886125;
        public static int children_progress_report_sent = 2131886126;
        public static int com_yandex_android_appmetrica_build_id = 2131886129;
        public static int completion = 2131886130;
        public static int continue_list = 2131886131;
        public static int custom = 2131886132;
        public static int device_admin_description = 2131886134;
        public static int device_admin_label = 2131886135;
        public static int device_registered = 2131886136;
        public static int dialog_copy_try_again = 2131886137;
        public static int dialog_failed_copy_Title = 2131886138;
        public static int dialog_success_copy_Title = 2131886139;
        public static int dialog_time_Title = 2131886140;
        public static int dialog_time_msg = 2131886141;
        public static int dialog_time_negative = 2131886142;
        public static int dialog_time_positive = 2131886143;
        public static int dialog_view_copied_file = 2131886144;
        public static int downloading_apk_file = 2131886145;
        public static int edit = 2131886146;
        public static int edit_user = 2131886147;
        public static int empty_media_list = 2131886148;
        public static int enter_Advanced_settings = 2131886149;
        public static int error = 2131886150;
        public static int error_advance_user_progress = 2131886151;
        public static int error_change_active_study_list = 2131886152;
        public static int error_change_active_user = 2131886153;
        public static int error_check_assets_availability = 2131886154;
        public static int error_check_battery_level = 2131886155;
        public static int error_check_if_active_list_is_completed = 2131886156;
        public static int error_check_if_current_time_in_night_hours = 2131886157;
        public static int error_check_if_explorer_password_is_correct = 2131886158;
        public static int error_check_if_new_level_reached = 2131886159;
        public static int error_check_if_progress_password_is_correct = 2131886160;
        public static int error_check_if_study_work_day_is_complete = 2131886161;
        public static int error_check_offline_installation_availability = 2131886162;
        public static int error_check_should_show_about_us = 2131886163;
        public static int error_check_should_update_database_for_dev_flavor = 2131886164;
        public static int error_delete_play_zone_media = 2131886165;
        public static int error_disable_about_us = 2131886166;
        public static int error_get_active_study_list = 2131886167;
        public static int error_get_active_user = 2131886168;
        public static int error_get_all_users = 2131886169;
        public static int error_get_current_reached_level = 2131886170;
        public static int error_get_explore_units = 2131886171;
        public static int error_get_last_completed_unit_step = 2131886172;
        public static int error_get_library_units = 2131886173;
        public static int error_get_pages_count = 2131886174;
        public static int error_get_play_zone_media = 2131886175;
        public static int error_get_play_zone_units = 2131886176;
        public static int error_get_reviewed_unit_indexes = 2131886177;
        public static int error_get_session_level_count = 2131886178;
        public static int error_get_session_rect_colors = 2131886179;
        public static int error_get_session_star_colors = 2131886180;
        public static int error_get_session_study_units = 2131886181;
        public static int error_get_study_lists_with_Progress_status = 2131886182;
        public static int error_get_study_unit_index = 2131886183;
        public static int error_get_unit_detail = 2131886184;
        public static int error_get_user_progress_in_active_list = 2131886185;
        public static int error_getting_correct_time = 2131886186;
        public static int error_install_assets = 2131886188;
        public static int error_network_failed = 2131886189;
        public static int error_offline_zip_file_mismatch = 2131886190;
        public static int error_page_number_cannot_be_less_than_or_equal_to_zero = 2131886191;
        public static int error_page_number_cannot_be_more_than_pages_count = 2131886192;
        public static int error_page_number_must_be_numeric = 2131886193;
        public static int error_progress_cannot_be_empty = 2131886194;
        public static int error_progress_cannot_be_less_than_zero = 2131886195;
        public static int error_progress_cannot_be_more_than_list_size = 2131886196;
        public static int error_progress_must_be_numeric = 2131886197;
        public static int error_recovering_user = 2131886198;
        public static int error_recovery_phrase_invalid = 2131886199;
        public static int error_registering_device = 2131886200;
        public static int error_remove_user_progress = 2131886201;
        public static int error_reporting_users_progress = 2131886202;
        public static int error_retrieve_user_info = 2131886203;
        public static int error_save_play_zone_media = 2131886204;
        public static int error_save_user = 2131886205;
        public static int error_unit_not_found = 2131886206;
        public static int error_update_user_progress = 2131886207;
        public static int error_updating_app = 2131886208;
        public static int error_updating_units_and_lists_in_database = 2131886209;
        public static int error_user_already_exist = 2131886210;
        public static int error_wrong_answer = 2131886211;
        public static int explore_units = 2131886212;
        public static int finish_installation = 2131886216;
        public static int finishing_installation = 2131886217;
        public static int first_name = 2131886218;
        public static int from_total_pages = 2131886219;
        public static int in_app_update = 2131886222;
        public static int in_app_update_notification_channel_description = 2131886223;
        public static int info = 2131886224;
        public static int install_offline = 2131886225;
        public static int install_online = 2131886226;
        public static int installation_progress = 2131886227;
        public static int installing_assets = 2131886228;
        public static int installing_assets_offline = 2131886229;
        public static int installing_assets_online = 2131886230;
        public static int last_name = 2131886233;
        public static int loading = 2131886234;
        public static int manage_courses = 2131886250;
        public static int manage_users = 2131886251;
        public static int media_manager = 2131886272;
        public static int new_version_available = 2131886311;
        public static int new_version_available_do_you_want_to_update = 2131886312;
        public static int no_remind_tomorrow = 2131886313;
        public static int percentage = 2131886319;
        public static int permissions_needed = 2131886320;
        public static int please_wait = 2131886321;
        public static int recover = 2131886322;
        public static int recover_user = 2131886323;
        public static int recovering = 2131886324;
        public static int recovery_phrase = 2131886325;
        public static int report_children_progress = 2131886326;
        public static int report_notification_channel_description = 2131886327;
        public static int retry = 2131886328;
        public static int retry_online_installation = 2131886329;
        public static int save = 2131886330;
        public static int search = 2131886331;
        public static int search_with = 2131886333;
        public static int sending_children_progress_report = 2131886334;
        public static int settings_password = 2131886335;
        public static int start = 2131886336;
        public static int start_over = 2131886337;
        public static int stop = 2131886339;
        public static int submit = 2131886340;
        public static int the_page = 2131886341;
        public static int time_limit_disabled = 2131886342;
        public static int undefined = 2131886343;
        public static int unit_id = 2131886344;
        public static int unit_information = 2131886345;
        public static int unit_target = 2131886346;
        public static int user_created = 2131886347;
        public static int user_name = 2131886348;
        public static int user_recovered = 2131886349;
        public static int user_recovered_old_one_renamed = 2131886350;
        public static int user_updated = 2131886351;
        public static int yes = 2131886355;
        public static int yes_install_now = 2131886356;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951624;
        public static int Circular = 2131951889;

        private style() {
        }
    }

    public static final class xml {
        public static int device_admin_policies = 2132082688;
        public static int provider_paths = 2132082689;

        private xml() {
        }
    }
}
