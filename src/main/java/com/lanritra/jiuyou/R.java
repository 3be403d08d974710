package com.lanritra.jiuyou;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int bg_loading_view = 0x7f010000;
        public static final int dialog_window_bg = 0x7f010001;
        public static final int sdk_init_loading = 0x7f010002;
        public static final int sdk_recharge_btn_return = 0x7f010003;
        public static final int yyh_group = 0x7f010004;
        public static final int yyh_realname_bg = 0x7f010005;
        public static final int yyh_realname_bt_h = 0x7f010006;
        public static final int yyh_realname_bt_n = 0x7f010007;
        public static final int yyh_sdk_anti_addiction_layout_bg = 0x7f010008;
        public static final int yyh_sdk_border_btn_bg = 0x7f010009;
        public static final int yyh_sdk_btn_bg = 0x7f01000a;
        public static final int yyh_sdk_realname_bt = 0x7f01000b;
        public static final int yyh_sdk_tvbutton_bg = 0x7f01000c;
        public static final int yyh_sdk_tvbutton_bg_zong = 0x7f01000d;
        public static final int yyh_user_icon = 0x7f01000e;

        private drawable() {}
    }

    public static final class id {
        public static final int health_info = 0x7f020000;
        public static final int iv_icon = 0x7f020001;
        public static final int ll_content = 0x7f020002;
        public static final int real_name_user_icon = 0x7f020003;
        public static final int real_number_user_icon = 0x7f020004;
        public static final int sdk_et_user_cardnumber = 0x7f020005;
        public static final int sdk_et_user_realname = 0x7f020006;
        public static final int sdk_tvbutton_exit_game = 0x7f020007;
        public static final int sdk_tvbutton_open_setting = 0x7f020008;
        public static final int sdk_tvbutton_play_sometime = 0x7f020009;
        public static final int sdk_tvbutton_realname_commit = 0x7f02000a;
        public static final int sdk_tvbutton_to_open_jurisdiction = 0x7f02000b;
        public static final int sdk_webview_activity = 0x7f02000c;
        public static final int tv_text = 0x7f02000d;
        public static final int yyh_sdk_agree = 0x7f02000e;
        public static final int yyh_sdk_bot = 0x7f02000f;
        public static final int yyh_sdk_confirm = 0x7f020010;
        public static final int yyh_sdk_context = 0x7f020011;
        public static final int yyh_sdk_exit = 0x7f020012;
        public static final int yyh_sdk_img_close = 0x7f020013;
        public static final int yyh_sdk_refuse = 0x7f020014;
        public static final int yyh_sdk_splash = 0x7f020015;
        public static final int yyh_sdk_text_child = 0x7f020016;
        public static final int yyh_sdk_text_indulge = 0x7f020017;
        public static final int yyh_sdk_text_policy = 0x7f020018;
        public static final int yyh_sdk_text_price = 0x7f020019;
        public static final int yyh_sdk_text_share = 0x7f02001a;

        private id() {}
    }

    public static final class layout {
        public static final int loading_view = 0x7f030000;
        public static final int sdk_dialog_exit_game = 0x7f030001;
        public static final int sdk_dialog_get_permission_faild = 0x7f030002;
        public static final int yyh_blank_layout = 0x7f030003;
        public static final int yyh_sdk_activity_splash = 0x7f030004;
        public static final int yyh_sdk_dialog_get_permission_tip = 0x7f030005;
        public static final int yyh_sdk_dialog_health_tip = 0x7f030006;
        public static final int yyh_sdk_dialog_real_name_certification = 0x7f030007;
        public static final int yyh_sdk_initdialog = 0x7f030008;
        public static final int yyh_sdk_initdialog_screen = 0x7f030009;
        public static final int yyh_sdk_webview_activity = 0x7f03000a;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f040000;

        private string() {}
    }

    public static final class style {
        public static final int YYH_Dialog = 0x7f050000;
        public static final int YYH_Dialog_Common = 0x7f050001;
        public static final int YYH_Dialog_Loading = 0x7f050002;

        private style() {}
    }

    public static final class xml {
        public static final int sdk_file_paths = 0x7f060000;

        private xml() {}
    }
}
