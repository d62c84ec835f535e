package com.britefen.yaoling;

public final class R {
	private R() {
	}

	public static final class xml {
		private xml() {
		}

		public static final int lebian_fp_paths = 2131230720;
		public static final int lebian_network_security_config = 2131230721;
		public static final int ouni_file_paths = 2131230723;
	}

	public final static class style {
		public static final int ActivityDialog = 2131165184;
		public static final int DialogAppTheme = 2131165185;
		public static final int LebianMainAppTheme = 2131165186;
		public static final int LebianNextChapterTheme = 2131165187;
		public static final int LebianNoActionBarFullscreenTheme = 2131165188;
		public static final int LebianNoActionBarNoAnimation = 2131165189;
		public static final int LebianPromptTheme = 2131165190;
		public static final int LebianTranslucentNoActionBarFullscreenTheme = 2131165191;
		public static final int LebianTranslucentNoActionBarNoAnimationTheme = 2131165192;
		public static final int LebianTranslucentNoActionBarTheme = 2131165193;
		public static final int YouXiangAppTheme = 2131165194;
		public static final int lebian_note_down_tv = 2131165195;

		private style() {
		}
	}

	public final static class string {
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

	public final static class raw {
		public static final int channel_params = 2131034112;
		public static final int lebian_keep = 2131034113;
		public static final int lebian_releaseid = 2131034114;

		private raw() {
		}
	}

	public static final class layout {
		public static final int dialog = 2130968576;
		public static final int dialog_custom = 2130968577;
		public static final int game_splash = 2130968578;
		public static final int lebian_dl_notification = 2130968579;
		public static final int lebian_vm_cata_choose_account_row = 2130968580;
		public static final int lebian_vm_cata_choose_account_type = 2130968581;
		public static final int lebian_vm_noti_layout_contentview = 2130968582;
		public static final int loading_alert = 2130968583;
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

	public final static class id {
		public static final int btn_confirm = 2130903040;
		public static final int close_img = 2130903041;
		public static final int detail_btn = 2130903042;
		public static final int edit_view = 2130903043;
		public static final int font1 = 2130903044;
		public static final int font2 = 2130903045;
		public static final int font3 = 2130903046;
		public static final int id_card_edit = 2130903047;
		public static final int lebian_note_down_stop = 2130903048;
		public static final int lebian_note_down_tv = 2130903049;
		public static final int lebian_note_down_type = 2130903050;
		public static final int lebian_note_download_pb = 2130903051;
		public static final int lebian_note_image = 2130903052;
		public static final int lebian_note_progress_layout = 2130903053;
		public static final int lebian_note_progress_text = 2130903054;
		public static final int lebian_vm_cata_id_account_row_icon = 2130903055;
		public static final int lebian_vm_cata_id_account_row_text = 2130903056;
		public static final int lebian_vm_noti_id_button_0 = 2130903057;
		public static final int lebian_vm_noti_id_button_1 = 2130903058;
		public static final int lebian_vm_noti_id_button_2 = 2130903059;
		public static final int lebian_vm_noti_id_button_3 = 2130903060;
		public static final int lebian_vm_noti_id_button_4 = 2130903061;
		public static final int lebian_vm_noti_id_button_5 = 2130903062;
		public static final int lebian_vm_noti_id_button_6 = 2130903063;
		public static final int lebian_vm_noti_id_button_7 = 2130903064;
		public static final int lebian_vm_noti_id_button_8 = 2130903065;
		public static final int lebian_vm_noti_id_button_9 = 2130903066;
		public static final int lebian_vm_noti_id_button_content_0 = 2130903067;
		public static final int lebian_vm_noti_id_button_content_1 = 2130903068;
		public static final int lebian_vm_noti_id_button_content_2 = 2130903069;
		public static final int lebian_vm_noti_id_button_content_3 = 2130903070;
		public static final int lebian_vm_noti_id_button_content_4 = 2130903071;
		public static final int lebian_vm_noti_id_button_content_5 = 2130903072;
		public static final int lebian_vm_noti_id_button_content_6 = 2130903073;
		public static final int lebian_vm_noti_id_button_content_7 = 2130903074;
		public static final int lebian_vm_noti_id_button_content_8 = 2130903075;
		public static final int lebian_vm_noti_id_button_content_9 = 2130903076;
		public static final int lebian_vm_noti_id_button_leftpadding_0 = 2130903077;
		public static final int lebian_vm_noti_id_button_leftpadding_1 = 2130903078;
		public static final int lebian_vm_noti_id_button_leftpadding_2 = 2130903079;
		public static final int lebian_vm_noti_id_button_leftpadding_3 = 2130903080;
		public static final int lebian_vm_noti_id_button_leftpadding_4 = 2130903081;
		public static final int lebian_vm_noti_id_button_leftpadding_5 = 2130903082;
		public static final int lebian_vm_noti_id_button_leftpadding_6 = 2130903083;
		public static final int lebian_vm_noti_id_button_leftpadding_7 = 2130903084;
		public static final int lebian_vm_noti_id_button_leftpadding_8 = 2130903085;
		public static final int lebian_vm_noti_id_button_leftpadding_9 = 2130903086;
		public static final int lebian_vm_noti_id_button_toppading_0 = 2130903087;
		public static final int lebian_vm_noti_id_button_toppading_1 = 2130903088;
		public static final int lebian_vm_noti_id_button_toppading_2 = 2130903089;
		public static final int lebian_vm_noti_id_button_toppading_3 = 2130903090;
		public static final int lebian_vm_noti_id_button_toppading_4 = 2130903091;
		public static final int lebian_vm_noti_id_button_toppading_5 = 2130903092;
		public static final int lebian_vm_noti_id_button_toppading_6 = 2130903093;
		public static final int lebian_vm_noti_id_button_toppading_7 = 2130903094;
		public static final int lebian_vm_noti_id_button_toppading_8 = 2130903095;
		public static final int lebian_vm_noti_id_button_toppading_9 = 2130903096;
		public static final int lebian_vm_noti_id_fullcontent = 2130903097;
		public static final int lebian_vm_noti_id_origcontent = 2130903098;
		public static final int name_edit = 2130903099;
		public static final int no = 2130903100;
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
		public static final int progress = 2130903123;
		public static final int real_name_content_tv = 2130903124;
		public static final int scroll_view = 2130903125;
		public static final int submit_btn = 2130903126;
		public static final int text1 = 2130903127;
		public static final int text2 = 2130903128;
		public static final int text3 = 2130903129;
		public static final int tip_tv = 2130903130;
		public static final int title = 2130903131;
		public static final int title_tv = 2130903132;
		public static final int tv_cancel = 2130903133;
		public static final int tv_content = 2130903134;
		public static final int tv_msg = 2130903135;
		public static final int tv_title = 2130903136;
		public static final int web_view = 2130903137;
		public static final int yes = 2130903138;
		public static final int yw_splash_iv = 2130903139;

		private id() {
		}
	}

	public static final class drawable {
		public static final int btn_bg = 2130837504;
		public static final int btn_close = 2130837505;
		public static final int btn_normal = 2130837506;
		public static final int btn_pressed = 2130837507;
		public static final int btn_webview_close = 2130837508;
		public static final int dialog_bg = 2130837509;
		public static final int icon = 2130837510;
		public static final int icon_yw_close = 2130837511;
		public static final int icon_yw_idcard = 2130837512;
		public static final int icon_yw_real_name_bg = 2130837513;
		public static final int icon_yw_real_name_detail_bg = 2130837514;
		public static final int icon_yw_real_name_edit_bg = 2130837515;
		public static final int icon_yw_real_name_submit_bg = 2130837516;
		public static final int icon_yw_tip_bg = 2130837517;
		public static final int icon_yw_tip_btn_bg = 2130837518;
		public static final int icon_yw_user = 2130837519;
		public static final int lebian_download_cancel = 2130837520;
		public static final int lebian_download_pause = 2130837521;
		public static final int lebian_download_resume = 2130837522;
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
		public static final int select_btn = 2130837540;
		public static final int tiaoguojuqing = 2130837541;
		public static final int yw_btn_bg_disable = 2130837542;
		public static final int yw_btn_bg_normal = 2130837543;
		public static final int yw_edt_bg_normal = 2130837544;
		public static final int yw_game_dialog_shape = 2130837545;
		public static final int yw_splash = 2130837546;
		public static final int yw_tip_btn_bg_normal = 2130837547;

		private drawable() {
		}
	}

	public static final class attr {
		public static final int lebian_color = 2130771968;

		private attr() {
		}
	}
}
