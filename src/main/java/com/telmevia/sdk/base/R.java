package com.telmevia.sdk.base;

/** A helper class to get resource by ID.
 */
public final class R {

	private R() {}

	/** A helper class to get drawable resource by ID.
	 */
	public static final class drawable {

		private drawable() {}

		public static final int yyh_sdk_tvbutton_bg = 2130771980;
		public static final int yyh_sdk_tvbutton_bg_zong = 2130771981;
		public static final int sdk_recharge_btn_return = 2130771971;
		public static final int yyh_sdk_anti_addiction_layout_bg = 2130771976;
	}

	/** A helper class to get layout resource by ID.
	 */
	public static final class layout {

		private layout() {}

		public static final int yyh_sdk_webview_activity = 2130903050;
		public static final int sdk_dialog_exit_game = 2130903041;
	}

	/** A helper class to get id resource by ID.
	 */
	public static final class id {

		private id() {}

		public static final int sdk_webview_activity = 2130837516;
		public static final int sdk_tvbutton_play_sometime  = 2130837513;
		public static final int yyh_sdk_img_close = 2130837523;
		public static final int sdk_tvbutton_exit_game = 2130837511;

	}
	
	
}
