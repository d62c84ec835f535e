package com.ixlefen.commonsdk;

public final class R {

    public static final class id {
        public static final int close_img = 2130903041;
        public static final int detail_btn = 2130903042;
        public static final int id_card_edit = 2130903047;
        public static final int name_edit = 2130903099;
        public static final int ouni_auth_bottom_tip1 = 2130903101;
        public static final int ouni_auth_bottom_tip2 = 2130903102;
        public static final int ouni_auth_bottom_tip3 = 2130903103;
        public static final int ouni_auth_bottom_tip4 = 2130903104;
        public static final int ouni_auth_logo = 2130903105;
        public static final int ouni_auth_logolayout = 2130903106;
        public static final int ouni_auth_rootlayout = 2130903107;
        public static final int ouni_auth_tip1 = 2130903108;
        public static final int ouni_auth_tip2 = 2130903109;
        public static final int ouni_auth_tip3 = 2130903110;
        public static final int ouni_auth_tip4 = 2130903111;
        public static final int ouni_auth_tiplayout = 2130903112;
        public static final int ouni_auth_tiplayout_bottom = 2130903113;
        public static final int ouni_updata_content = 2130903114;
        public static final int ouni_updata_download = 2130903115;
        public static final int ouni_updata_loading_img = 2130903116;
        public static final int ouni_updata_real = 2130903117;
        public static final int ouni_updata_speed = 2130903118;
        public static final int ouni_updata_sum = 2130903119;
        public static final int ouni_upload_loading_iv = 2130903120;
        public static final int ouni_upload_loading_llay = 2130903121;
        public static final int ouni_upload_loading_tv = 2130903122;
        public static final int real_name_content_tv = 2130903124;
        public static final int scroll_view = 2130903125;
        public static final int submit_btn = 2130903126;
        public static final int tip_tv = 2130903130;
        public static final int title_tv = 2130903132;
        public static final int tv_msg = 2130903135;
        public static final int web_view = 2130903137;
        public static final int yw_splash_iv = 2130903139;

        private id() {
        }
    }

    public static final class layout {
        public static final int ouni_auth_layout = 2130968584;
        public static final int ouni_updata_layout = 2130968585;
        public static final int ouni_upload_loading_view = 2130968586;
        public static final int yw_game_real_name_detail_layout = 2130968587;
        public static final int yw_game_real_name_layout = 2130968588;
        public static final int yw_game_tip_layout = 2130968589;
        public static final int yw_splash_layout = 2130968590;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int yw_game_ad_tip = 2131099649;
        public static final int yw_game_real_name_ad_content = 2131099650;
        public static final int yw_game_real_name_ad_content_out_time = 2131099651;
        public static final int yw_game_real_name_content = 2131099652;
        public static final int yw_game_real_name_title = 2131099653;
        public static final int yw_game_tip = 2131099654;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityDialog = 2131165184;

        private style() {
        }
    }

    public static final class drawable {
        public static final int icon_yw_close = 2130837511;
        public static final int icon_yw_idcard = 2130837512;
        public static final int icon_yw_user = 2130837519;
        public static final int ouni_loading_01 = 2130837523;
        public static final int ouni_loading_02 = 2130837524;
        public static final int ouni_loading_03 = 2130837525;
        public static final int ouni_loading_04 = 2130837526;
        public static final int ouni_loading_05 = 2130837527;
        public static final int ouni_loading_06 = 2130837528;
        public static final int ouni_loading_07 = 2130837529;
        public static final int ouni_loading_08 = 2130837530;
        public static final int ouni_loading_09 = 2130837531;
        public static final int ouni_updata_background = 2130837532;
        public static final int ouni_updata_bt = 2130837533;
        public static final int ouni_updata_icon = 2130837534;
        public static final int ouni_updata_loading = 2130837535;
        public static final int ouni_updata_loading1 = 2130837536;
        public static final int ouni_updata_loading2 = 2130837537;
        public static final int ouni_upload_loading = 2130837538;
        public static final int ouni_upload_loading_bg = 2130837539;
        public static final int yw_btn_bg_disable = 2130837542;
        public static final int yw_btn_bg_normal = 2130837543;
        public static final int yw_edt_bg_normal = 2130837544;
        public static final int yw_game_dialog_shape = 2130837545;
        public static final int yw_splash = 2130837546;
        public static final int yw_tip_btn_bg_normal = 2130837547;

        private drawable() {
        }
    }

    public static final class raw {
        public static final int channel_params = 2131034112;

        private raw() {
        }
    }

    public static final class xml {
        public static final int ouni_file_paths = 2131230723;

        private xml() {
        }
    }

    private R() {
    }
}
