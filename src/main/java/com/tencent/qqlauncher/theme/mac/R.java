package com.tencent.qqlauncher.theme.mac;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int cn_miren_browser_ui_browseractivity = 2130837504;
        public static final int com_android_alarmclock_alarmclock = 2130837505;
        public static final int com_android_browser_browseractivity = 2130837506;
        public static final int com_android_browser_ui_browseractivity = 2130837507;
        public static final int com_android_calculator2_calculator = 2130837508;
        public static final int com_android_calendar_launchactivity = 2130837509;
        public static final int com_android_camera_camera = 2130837510;
        public static final int com_android_contacts_dialtactsactivity = 2130837511;
        public static final int com_android_contacts_dialtactscontactsentryactivity = 2130837512;
        public static final int com_android_contacts_twelvekeydialer = 2130837513;
        public static final int com_android_deskclock_deskclock = 2130837514;
        public static final int com_android_email_activity_welcome = 2130837515;
        public static final int com_android_gallery_ui_mainactivity = 2130837516;
        public static final int com_android_mms_ui_conversationlist = 2130837517;
        public static final int com_android_mms_ui_mmstabactivity = 2130837518;
        public static final int com_android_music_musicbrowseractivity = 2130837519;
        public static final int com_android_settings_settings = 2130837520;
        public static final int com_android_vending_assetbrowseractivity = 2130837521;
        public static final int com_cooliris_media_gallery = 2130837522;
        public static final int com_google_android_gm_conversationlistactivitygmail = 2130837523;
        public static final int com_google_android_maps_mapsactivity = 2130837524;
        public static final int com_google_android_talk_signinginactivity = 2130837525;
        public static final int com_google_android_voicesearch_recognitionactivity = 2130837526;
        public static final int com_miui_camera_camera = 2130837527;
        public static final int com_miui_player_draweractivitygroup_mainactivitygroup = 2130837528;
        public static final int com_sonyericsson_android_camera_cameraactivity = 2130837529;
        public static final int com_sonyericsson_android_camera_cameraactivityforcaputureonly = 2130837530;
        public static final int com_sonyericsson_android_mediascape_refactor_activity_getcontentimageactivity = 2130837531;
        public static final int com_sonyericsson_android_socialphonebook_dialerentryactivity = 2130837532;
        public static final int com_sonyericsson_android_socialphonebook_socialphonebookactivity = 2130837533;
        public static final int com_sonyericsson_conversations_ui_conversationlistactivity = 2130837534;
        public static final int com_tencent_android_ui_localsoftmanageactivity = 2130837535;
        public static final int com_tencent_module_theme_themesettingactivity = 2130837536;
        public static final int com_tencent_qq_splashactivity = 2130837537;
        public static final int com_tencent_sc_activity_splashactivity = 2130837538;
        public static final int com_tencent_wblog_activity_wblogfirstrun = 2130837539;
        public static final int folder_bg = 2130837540;
        public static final int folder_shade_close = 2130837541;
        public static final int folder_shade_open = 2130837542;
        public static final int icon = 2130837543;
        public static final int nav_item_img = 2130837544;
        public static final int nav_item_img_nor = 2130837545;
        public static final int nav_item_img_select = 2130837546;
        public static final int theme_apply_bg = 2130837547;
        public static final int theme_apply_bg_nor = 2130837548;
        public static final int theme_apply_bg_press = 2130837549;
        public static final int theme_back = 2130837550;
        public static final int theme_buttom_bar_bg = 2130837551;
        public static final int theme_button_bg = 2130837552;
        public static final int theme_button_bg_nor = 2130837553;
        public static final int theme_button_bg_press = 2130837554;
        public static final int theme_delete = 2130837555;
        public static final int theme_delete_nor = 2130837556;
        public static final int theme_delete_press = 2130837557;
        public static final int theme_icon_bg_2 = 2130837558;
        public static final int theme_icon_bg_3 = 2130837559;
        public static final int theme_icon_bg_4 = 2130837560;
        public static final int theme_icon_bg_5 = 2130837561;
        public static final int theme_item_bg = 2130837562;
        public static final int theme_pre_default_img = 2130837563;
        public static final int theme_preview_0 = 2130837564;
        public static final int theme_preview_1 = 2130837565;
        public static final int theme_preview_2 = 2130837566;
        public static final int theme_preview_3 = 2130837567;
        public static final int theme_thumb = 2130837568;
        public static final int theme_title_bg = 2130837569;
        public static final int theme_wallpaper = 2130837570;
    }

    public static final class id {
        public static final int ProgressBar = 2131099648;
        public static final int textView1 = 2131099649;
        public static final int theme_apply = 2131099654;
        public static final int theme_delete = 2131099651;
        public static final int theme_gallery = 2131099652;
        public static final int theme_navigation = 2131099653;
        public static final int theme_preview_item = 2131099655;
        public static final int theme_title = 2131099650;
    }

    public static final class layout {
        public static final int applying_theme = 2130903040;
        public static final int main = 2130903041;
        public static final int nav_item = 2130903042;
        public static final int theme_pre_item = 2130903043;
    }

    public static final class string {
        public static final int app_name = 2130968577;
        public static final int apply_theme_failed = 2130968586;
        public static final int applying = 2130968587;
        public static final int cancel = 2130968585;
        public static final int drawer_color_bg = 2130968589;
        public static final int hello = 2130968576;
        public static final int install_qqlauncher = 2130968583;
        public static final int ok = 2130968584;
        public static final int qqlauncher = 2130968581;
        public static final int qqlauncher_no_install = 2130968582;
        public static final int theme_apply = 2130968578;
        public static final int theme_apply_time_out = 2130968588;
        public static final int theme_author = 2130968591;
        public static final int theme_delete = 2130968579;
        public static final int theme_description = 2130968592;
        public static final int theme_name = 2130968590;
        public static final int theme_support_version = 2130968594;
        public static final int theme_version = 2130968593;
        public static final int update_qqlauncher = 2130968580;
    }

    public static final class style {
        public static final int FullHeightDialog = 2131034112;
    }
}
