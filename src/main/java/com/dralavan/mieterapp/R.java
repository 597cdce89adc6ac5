package com.dralavan.mieterapp;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_action_next_item = 2131165294;
        public static int ic_action_previous_item = 2131165295;
        public static int ic_action_remove = 2131165296;
        public static int ic_cdv_splashscreen = 2131165297;
        public static int ic_launcher = 2131165298;
        public static int ic_launcher_background = 2131165299;
        public static int ic_launcher_foreground = 2131165300;
        public static int ic_launcher_playstore = 2131165301;
        public static int ic_launcher_transparent = 2131165302;
        public static int ic_stat_name = 2131165303;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_background = 2131492865;
        public static int ic_launcher_foreground = 2131492866;
        public static int ic_launcher_monochrome = 2131492867;
        public static int ic_launcher_round = 2131492868;

        private mipmap() {
        }
    }

    public static final class string {
        public static int activity_name = 2131623963;
        public static int app_name = 2131623965;
        public static int default_notification_channel_id = 2131623984;
        public static int default_web_client_id = 2131623985;
        public static int gcm_defaultSenderId = 2131623987;
        public static int google_api_key = 2131623988;
        public static int google_app_id = 2131623989;
        public static int google_crash_reporting_api_key = 2131623990;
        public static int google_storage_bucket = 2131623991;
        public static int launcher_name = 2131623992;
        public static int project_id = 2131623993;

        private string() {
        }
    }

    public static final class color {
        public static int cdv_splashscreen_background = 2131034153;
        public static int transparent = 2131034212;

        private color() {
        }
    }

    public static final class xml {
        public static int camera_provider_paths = 2131820544;
        public static int cdv_core_file_provider_paths = 2131820545;
        public static int config = 2131820546;
        public static int documentviewer_file_paths = 2131820547;
        public static int localnotification_provider_paths = 2131820548;
        public static int opener_paths = 2131820549;

        private xml() {
        }
    }

    public static final class style {
        public static int CustomAlertDialogStyle = 2131689640;
        public static int SpinnerPluginTransparentDialog = 2131689668;
        public static int Theme_App_SplashScreen = 2131689730;
        public static int Theme_App_SplashScreen2 = 2131689731;

        private style() {
        }
    }
}
