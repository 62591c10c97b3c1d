package com.syvono.sdk;

public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}

		public static int jz_color_00C0FF = 2130772123;
		public static int jz_color_333333 = 2130772124;
		public static int jz_color_666666 = 2130772125;
		public static int jz_color_DDDDDD = 2130772126;
		public static int jz_color_FDBD00 = 2130772127;
		public static int jz_color_FF8500 = 2130772128;
		public static int jz_color_FF8B01 = 2130772129;
		public static int jz_color_transparent = 2130772130;
		public static int jz_color_white = 2130772131;
		public static int jz_common_black = 2130772132;
		public static int jz_title_color = 2130772133;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int jz_common_item_height = 2131230786;
		public static int jz_common_large = 2131230787;
		public static int jz_common_larger = 2131230788;
		public static int jz_common_little = 2131230789;
		public static int jz_common_medium = 2131230790;
		public static int jz_common_small = 2131230791;
	}

	public static final class drawable {
		private drawable() {
		}

		public static int jz_dialog_bg = 2130837666;
		public static int jz_dialog_title_default_bg = 2130837667;
		public static int jz_et_input = 2130837668;
		public static int jz_ic_alipay_logo = 2130837669;
		public static int jz_ic_back = 2130837670;
		public static int jz_ic_wechat_logo = 2130837671;
		public static int jz_layer_progress = 2130837672;
		public static int jz_selector_dialog_button = 2130837673;
	}

	public static final class id {
		private id() {
		}

		public static int jz_btn_pay = 2130903266;
		public static int jz_common_dialog_bottom_bar = 2130903267;
		public static int jz_common_dialog_btn_cancel = 2130903268;
		public static int jz_common_dialog_btn_divider = 2130903269;
		public static int jz_common_dialog_btn_ok = 2130903270;
		public static int jz_common_dialog_content = 2130903271;

		public static int jz_common_dialog_title_bar = 2130903272;
		public static int jz_common_dialog_title_text = 2130903273;
		public static int jz_common_title_bar = 2130903274;
		public static int jz_et_password = 2130903275;
		public static int jz_et_username = 2130903276;
		public static int jz_fragment_container = 2130903277;
		public static int jz_layer_back_image = 2130903278;
		public static int jz_layer_title_text = 2130903279;
		public static int jz_progress = 2130903280;
		public static int jz_tv_alipay = 2130903281;
		public static int jz_tv_dialog_message = 2130903282;
		public static int jz_tv_goto_login = 2130903283;
		public static int jz_tv_goto_register = 2130903284;
		public static int jz_tv_pay_intro = 2130903285;
		public static int jz_tv_pay_money = 2130903286;
		public static int jz_tv_use_test_account = 2130903287;
		public static int jz_tv_wechat = 2130903288;
		public static int jz_v_status_bar = 2130903289;
		public static int jz_webView = 2130903290;
	}

	public static final class layout {
		private layout() {
		}

		public static int jz_activity_debug_pay = 2130968665;
		public static int jz_common_dialog = 2130968666;
		public static int jz_common_dialog_text = 2130968667;
		public static int jz_common_title_bar = 2130968668;
		public static int jz_dialog_debug_login = 2130968669;
		public static int jz_dialog_debug_register = 2130968670;
		public static int jz_dialog_pay_select = 2130968671;
		public static int jz_fragment_container_base = 2130968672;
		public static int jz_fragment_web = 2130968673;
	}

	public static final class raw {
		private raw() {
		}

		public static int jz_union_version = 2131296256;
	}

	public static final class string {
		private string() {
		}

		public static int jz_dialog_cancel = 2131099800;
		public static int jz_dialog_ensure = 2131099801;
		public static int jz_dialog_title = 2131099802;
		public static int jz_goto_login = 2131099803;
		public static int jz_goto_register = 2131099804;
		public static int jz_input_password = 2131099805;
		public static int jz_input_username = 2131099806;
		public static int jz_password = 2131099807;
		public static int jz_pay_alipay = 2131099808;
		public static int jz_pay_select = 2131099809;
		public static int jz_pay_wechat = 2131099810;
		public static int jz_use_test_account = 2131099811;
		public static int jz_username = 2131099812;
	}

	public static final class style {
		private style() {
		}

		public static int JzSDKUnion = 2131165199;
		public static int JzSDKUnionDialog = 2131165205;
		public static int JzSDKUnion_Divider = 2131230729;
		public static int JzSDKUnion_Divider_Horizontal = 2131230730;
		public static int JzSDKUnion_Divider_Vertical = 2131230731;
		public static int JzSDKUnion_Permission = 2131230732;
		public static int JzSDKUnion_TranslucentStatus = 2131230733;
	}
}
