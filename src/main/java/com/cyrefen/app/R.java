package com.cyrefen.app;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
    public static final class xml {
        public static final int lebian_fp_paths=0x7f080000;
        public static final int lebian_network_security_config=0x7f080001;
        public static final int network_security_config=0x7f080002;
        public static final int ouni_file_paths=0x7f080003;
    }
    public static final class style {
        public static final int ActivityDialog=0x7f070000;
        public static final int DialogAppTheme=0x7f070001;
        public static final int LebianMainAppTheme=0x7f070002;
        public static final int LebianNextChapterTheme=0x7f070003;
        public static final int LebianNoActionBarFullscreenTheme=0x7f070004;
        public static final int LebianNoActionBarNoAnimation=0x7f070005;
        public static final int LebianPromptTheme=0x7f070006;
        public static final int LebianTranslucentNoActionBarFullscreenTheme=0x7f070007;
        public static final int LebianTranslucentNoActionBarNoAnimationTheme=0x7f070008;
        public static final int LebianTranslucentNoActionBarTheme=0x7f070009;
        public static final int YouXiangAppTheme=0x7f07000a;
        public static final int lebian_note_down_tv=0x7f07000b;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int yw_game_ad_tip=0x7f060001;
        public static final int yw_game_real_name_ad_content=0x7f060002;
        public static final int yw_game_real_name_ad_content_out_time=0x7f060003;
        public static final int yw_game_real_name_content=0x7f060004;
        public static final int yw_game_real_name_title=0x7f060005;
        public static final int yw_game_tip=0x7f060006;
    }
    public static final class raw {
        public static final int channel_params=0x7f050000;
        public static final int lebian_keep=0x7f050001;
        public static final int lebian_releaseid=0x7f050002;
    }
    public static final class layout {
        public static final int dialog=0x7f040000;
        public static final int dialog_custom=0x7f040001;
        public static final int game_splash=0x7f040002;
        public static final int lebian_dl_notification=0x7f040003;
        public static final int lebian_vm_cata_choose_account_row=0x7f040004;
        public static final int lebian_vm_cata_choose_account_type=0x7f040005;
        public static final int lebian_vm_noti_layout_contentview=0x7f040006;
        public static final int loading_alert=0x7f040007;
        public static final int ouni_auth_layout=0x7f040008;
        public static final int ouni_updata_layout=0x7f040009;
        public static final int ouni_upload_loading_view=0x7f04000a;
        public static final int yw_game_real_name_detail_layout=0x7f04000b;
        public static final int yw_game_real_name_layout=0x7f04000c;
        public static final int yw_game_tip_layout=0x7f04000d;
        public static final int yw_splash_layout=0x7f04000e;
    }
    public static final class id {
        public static final int btn_confirm=0x7f030000;
        public static final int close_img=0x7f030001;
        public static final int detail_btn=0x7f030002;
        public static final int edit_view=0x7f030003;
        public static final int font1=0x7f030004;
        public static final int font2=0x7f030005;
        public static final int font3=0x7f030006;
        public static final int id_card_edit=0x7f030007;
        public static final int lebian_note_down_stop=0x7f030008;
        public static final int lebian_note_down_tv=0x7f030009;
        public static final int lebian_note_down_type=0x7f03000a;
        public static final int lebian_note_download_pb=0x7f03000b;
        public static final int lebian_note_image=0x7f03000c;
        public static final int lebian_note_progress_layout=0x7f03000d;
        public static final int lebian_note_progress_text=0x7f03000e;
        public static final int lebian_vm_cata_id_account_row_icon=0x7f03000f;
        public static final int lebian_vm_cata_id_account_row_text=0x7f030010;
        public static final int lebian_vm_noti_id_button_0=0x7f030011;
        public static final int lebian_vm_noti_id_button_1=0x7f030012;
        public static final int lebian_vm_noti_id_button_2=0x7f030013;
        public static final int lebian_vm_noti_id_button_3=0x7f030014;
        public static final int lebian_vm_noti_id_button_4=0x7f030015;
        public static final int lebian_vm_noti_id_button_5=0x7f030016;
        public static final int lebian_vm_noti_id_button_6=0x7f030017;
        public static final int lebian_vm_noti_id_button_7=0x7f030018;
        public static final int lebian_vm_noti_id_button_8=0x7f030019;
        public static final int lebian_vm_noti_id_button_9=0x7f03001a;
        public static final int lebian_vm_noti_id_button_content_0=0x7f03001b;
        public static final int lebian_vm_noti_id_button_content_1=0x7f03001c;
        public static final int lebian_vm_noti_id_button_content_2=0x7f03001d;
        public static final int lebian_vm_noti_id_button_content_3=0x7f03001e;
        public static final int lebian_vm_noti_id_button_content_4=0x7f03001f;
        public static final int lebian_vm_noti_id_button_content_5=0x7f030020;
        public static final int lebian_vm_noti_id_button_content_6=0x7f030021;
        public static final int lebian_vm_noti_id_button_content_7=0x7f030022;
        public static final int lebian_vm_noti_id_button_content_8=0x7f030023;
        public static final int lebian_vm_noti_id_button_content_9=0x7f030024;
        public static final int lebian_vm_noti_id_button_leftpadding_0=0x7f030025;
        public static final int lebian_vm_noti_id_button_leftpadding_1=0x7f030026;
        public static final int lebian_vm_noti_id_button_leftpadding_2=0x7f030027;
        public static final int lebian_vm_noti_id_button_leftpadding_3=0x7f030028;
        public static final int lebian_vm_noti_id_button_leftpadding_4=0x7f030029;
        public static final int lebian_vm_noti_id_button_leftpadding_5=0x7f03002a;
        public static final int lebian_vm_noti_id_button_leftpadding_6=0x7f03002b;
        public static final int lebian_vm_noti_id_button_leftpadding_7=0x7f03002c;
        public static final int lebian_vm_noti_id_button_leftpadding_8=0x7f03002d;
        public static final int lebian_vm_noti_id_button_leftpadding_9=0x7f03002e;
        public static final int lebian_vm_noti_id_button_toppading_0=0x7f03002f;
        public static final int lebian_vm_noti_id_button_toppading_1=0x7f030030;
        public static final int lebian_vm_noti_id_button_toppading_2=0x7f030031;
        public static final int lebian_vm_noti_id_button_toppading_3=0x7f030032;
        public static final int lebian_vm_noti_id_button_toppading_4=0x7f030033;
        public static final int lebian_vm_noti_id_button_toppading_5=0x7f030034;
        public static final int lebian_vm_noti_id_button_toppading_6=0x7f030035;
        public static final int lebian_vm_noti_id_button_toppading_7=0x7f030036;
        public static final int lebian_vm_noti_id_button_toppading_8=0x7f030037;
        public static final int lebian_vm_noti_id_button_toppading_9=0x7f030038;
        public static final int lebian_vm_noti_id_fullcontent=0x7f030039;
        public static final int lebian_vm_noti_id_origcontent=0x7f03003a;
        public static final int name_edit=0x7f03003b;
        public static final int no=0x7f03003c;
        public static final int ouni_auth_bottom_tip1=0x7f03003d;
        public static final int ouni_auth_bottom_tip2=0x7f03003e;
        public static final int ouni_auth_bottom_tip3=0x7f03003f;
        public static final int ouni_auth_bottom_tip4=0x7f030040;
        public static final int ouni_auth_logo=0x7f030041;
        public static final int ouni_auth_logolayout=0x7f030042;
        public static final int ouni_auth_rootlayout=0x7f030043;
        public static final int ouni_auth_tip1=0x7f030044;
        public static final int ouni_auth_tip2=0x7f030045;
        public static final int ouni_auth_tip3=0x7f030046;
        public static final int ouni_auth_tip4=0x7f030047;
        public static final int ouni_auth_tiplayout=0x7f030048;
        public static final int ouni_auth_tiplayout_bottom=0x7f030049;
        public static final int ouni_updata_content=0x7f03004a;
        public static final int ouni_updata_download=0x7f03004b;
        public static final int ouni_updata_loading_img=0x7f03004c;
        public static final int ouni_updata_real=0x7f03004d;
        public static final int ouni_updata_speed=0x7f03004e;
        public static final int ouni_updata_sum=0x7f03004f;
        public static final int ouni_upload_loading_iv=0x7f030050;
        public static final int ouni_upload_loading_llay=0x7f030051;
        public static final int ouni_upload_loading_tv=0x7f030052;
        public static final int progress=0x7f030053;
        public static final int real_name_content_tv=0x7f030054;
        public static final int scroll_view=0x7f030055;
        public static final int submit_btn=0x7f030056;
        public static final int text1=0x7f030057;
        public static final int text2=0x7f030058;
        public static final int text3=0x7f030059;
        public static final int tip_tv=0x7f03005a;
        public static final int title=0x7f03005b;
        public static final int title_tv=0x7f03005c;
        public static final int tv_cancel=0x7f03005d;
        public static final int tv_content=0x7f03005e;
        public static final int tv_msg=0x7f03005f;
        public static final int tv_title=0x7f030060;
        public static final int web_view=0x7f030061;
        public static final int yes=0x7f030062;
        public static final int yw_splash_iv=0x7f030063;
    }
    public static final class drawable {
        public static final int btn_bg=0x7f020000;
        public static final int btn_close=0x7f020001;
        public static final int btn_normal=0x7f020002;
        public static final int btn_pressed=0x7f020003;
        public static final int btn_webview_close=0x7f020004;
        public static final int dialog_bg=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int icon_yw_close=0x7f020007;
        public static final int icon_yw_idcard=0x7f020008;
        public static final int icon_yw_real_name_bg=0x7f020009;
        public static final int icon_yw_real_name_detail_bg=0x7f02000a;
        public static final int icon_yw_real_name_edit_bg=0x7f02000b;
        public static final int icon_yw_real_name_submit_bg=0x7f02000c;
        public static final int icon_yw_tip_bg=0x7f02000d;
        public static final int icon_yw_tip_btn_bg=0x7f02000e;
        public static final int icon_yw_user=0x7f02000f;
        public static final int lebian_download_cancel=0x7f020010;
        public static final int lebian_download_pause=0x7f020011;
        public static final int lebian_download_resume=0x7f020012;
        public static final int ouni_loading_01=0x7f020013;
        public static final int ouni_loading_02=0x7f020014;
        public static final int ouni_loading_03=0x7f020015;
        public static final int ouni_loading_04=0x7f020016;
        public static final int ouni_loading_05=0x7f020017;
        public static final int ouni_loading_06=0x7f020018;
        public static final int ouni_loading_07=0x7f020019;
        public static final int ouni_loading_08=0x7f02001a;
        public static final int ouni_loading_09=0x7f02001b;
        public static final int ouni_updata_background=0x7f02001c;
        public static final int ouni_updata_bt=0x7f02001d;
        public static final int ouni_updata_icon=0x7f02001e;
        public static final int ouni_updata_loading=0x7f02001f;
        public static final int ouni_updata_loading1=0x7f020020;
        public static final int ouni_updata_loading2=0x7f020021;
        public static final int ouni_upload_loading=0x7f020022;
        public static final int ouni_upload_loading_bg=0x7f020023;
        public static final int select_btn=0x7f020024;
        public static final int tiaoguojuqing=0x7f020025;
        public static final int yw_btn_bg_disable=0x7f020026;
        public static final int yw_btn_bg_normal=0x7f020027;
        public static final int yw_edt_bg_normal=0x7f020028;
        public static final int yw_game_dialog_shape=0x7f020029;
        public static final int yw_splash=0x7f02002a;
        public static final int yw_tip_btn_bg_normal=0x7f02002b;
    }
    public static final class attr {
        public static final int lebian_color=0x7f010000;
    }
}
