package com.telmevia.sdk.manager;

/** A helper class to get resource by ID.
 */
public final class R {

    private R() {}

    /** A helper class to get drawable resource by ID.
     */
    public static final class drawable {

        private drawable() {}

        public static final int yyh_sdk_realname_bt = 2130771979;
        public static final int yyh_realname_bt_n = 2130771975;
        public static final int yyh_realname_bg = 2130771973;
        public static final int yyh_sdk_border_btn_bg = 2130771977;
        public static final int yyh_user_icon = 2130771982;
        public static final int sdk_recharge_btn_return = 2130771971;
        public static final int yyh_realname_bt_h = 2130771974;
        public static final int yyh_group = 2130771972;
        public static final int yyh_sdk_tvbutton_bg_zong = 2130771981;
        public static final int dialog_window_bg = 2130771969;
        public static final int yyh_sdk_anti_addiction_layout_bg = 2130771976;
        public static final int yyh_sdk_tvbutton_bg = 2130771980;
        public static final int yyh_sdk_btn_bg = 2130771978;
    }

    /** A helper class to get layout resource by ID.
     */
    public static final class layout {

        private layout() {}

        public static final int yyh_sdk_dialog_get_permission_tip = 2130903045;
        public static final int yyh_sdk_webview_activity = 2130903050;
        public static final int sdk_dialog_exit_game = 2130903041;
        public static final int yyh_blank_layout = 2130903043;
        public static final int yyh_sdk_dialog_real_name_certification = 2130903047;
        public static final int yyh_sdk_initdialog = 2130903048;
        public static final int sdk_dialog_get_permission_faild = 2130903042;
        public static final int yyh_sdk_dialog_health_tip = 2130903046;
        public static final int yyh_sdk_activity_splash = 2130903044;
        public static final int yyh_sdk_initdialog_screen = 2130903049;
    }

    /** A helper class to get id resource by ID.
     */
    public static final class id {

        private id() {}
        
        public static final int sdk_webview_activity = 2130837516;
        public static final int sdk_tvbutton_open_setting = 2130837512;
        public static final int sdk_tvbutton_play_sometime  = 2130837513;
        public static final int real_number_user_icon = 2130837508;
        public static final int yyh_sdk_img_close = 2130837523;
        public static final int yyh_sdk_text_price = 2130837529;
        public static final int yyh_sdk_confirm = 2130837520;
        public static final int health_info = 2130837504;
        public static final int sdk_tvbutton_to_open_jurisdiction = 2130837515;
        public static final int sdk_tvbutton_realname_commit = 2130837514;
        public static final int yyh_sdk_bot = 2130837519;
        public static final int yyh_sdk_text_policy = 2130837528;
        public static final int sdk_et_user_realname = 2130837510;
        public static final int real_name_user_icon = 2130837507;
        public static final int yyh_sdk_context = 2130837521;
        public static final int sdk_et_user_cardnumber = 2130837509;
        public static final int yyh_sdk_exit = 2130837522;
        public static final int sdk_tvbutton_exit_game = 2130837511;
        public static final int yyh_sdk_refuse = 2130837524;
        public static final int yyh_sdk_agree = 2130837518;
        public static final int yyh_sdk_text_share = 2130837530;
        public static final int yyh_sdk_splash = 2130837525;
        public static final int yyh_sdk_text_child = 2130837526;
        public static final int yyh_sdk_text_indulge = 2130837527;
    }
    
    /** A helper class to get style resource by ID.
     */
	public static final class style {

		private style() {
		}

		public static final int YYH_Dialog = 0x7f050000;
		public static final int YYH_Dialog_Common = 0x7f050001;
		public static final int YYH_Dialog_Loading = 0x7f050002;
	}    
}
