/*
 * Lists string resource ids as int literals under readable names, for any API that takes a string
 * resource id. Unlike AnimRes, the values are written out rather than read from R, so they stay
 * fixed if the generated ids move and must then be changed by hand. Every value shares the high
 * half 0x7f11, and values rise in the alphabetical order of the names.
 */
package app.res;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant that javac
 * copies into calling classes. After changing a value, every caller must be recompiled or it keeps
 * the old number.
 */
public final class StringRes {
	/**
	 * The first 27 entries are consecutive, from 0x7f110000 through 0x7f11001a.
	 */
	public static final int abc_action_bar_home_description =
			0x7f110000;
	public static final int abc_action_bar_up_description =
			0x7f110001;
	public static final int abc_action_menu_overflow_description =
			0x7f110002;
	public static final int abc_action_mode_done = 0x7f110003;
	public static final int abc_activity_chooser_view_see_all =
			0x7f110004;
	public static final int
			abc_activitychooserview_choose_application = 0x7f110005;
	public static final int abc_capital_off = 0x7f110006;
	public static final int abc_capital_on = 0x7f110007;
	public static final int abc_menu_alt_shortcut_label =
			0x7f110008;
	public static final int abc_menu_ctrl_shortcut_label =
			0x7f110009;
	public static final int abc_menu_delete_shortcut_label =
			0x7f11000a;
	public static final int abc_menu_enter_shortcut_label =
			0x7f11000b;
	public static final int abc_menu_function_shortcut_label =
			0x7f11000c;
	public static final int abc_menu_meta_shortcut_label =
			0x7f11000d;
	public static final int abc_menu_shift_shortcut_label =
			0x7f11000e;
	public static final int abc_menu_space_shortcut_label =
			0x7f11000f;
	public static final int abc_menu_sym_shortcut_label =
			0x7f110010;
	public static final int abc_prepend_shortcut_label = 0x7f110011;
	public static final int abc_search_hint = 0x7f110012;
	public static final int abc_searchview_description_clear =
			0x7f110013;
	public static final int abc_searchview_description_query =
			0x7f110014;
	public static final int abc_searchview_description_search =
			0x7f110015;
	public static final int abc_searchview_description_submit =
			0x7f110016;
	public static final int abc_searchview_description_voice =
			0x7f110017;
	public static final int abc_shareactionprovider_share_with =
			0x7f110018;
	public static final int
			abc_shareactionprovider_share_with_application = 0x7f110019;
	public static final int abc_toolbar_collapse_description =
			0x7f11001a;
	/**
	 * The values jump from 0x7f11001a to 0x7f110035, so not every id in the range has a name here.
	 * An id cannot be found by adding an offset to a neighbour's.
	 */
	public static final int allow_permission = 0x7f110035;
	public static final int app_name = 0x7f110041;
	public static final int appbar_scrolling_view_behavior = 0x7f110045;
	public static final int bottom_sheet_behavior = 0x7f110052;
	public static final int cancel = 0x7f11006d;
	public static final int character_counter_content_description =
			0x7f110078;
	public static final int
			character_counter_overflowed_content_description = 0x7f110079;
	public static final int character_counter_pattern = 0x7f11007a;
	public static final int chip_text = 0x7f11008a;
	public static final int clear_text_end_icon_content_description =
			0x7f11008b;
	public static final int common_google_play_services_unknown_issue =
			0x7f110095;
	public static final int confirm = 0x7f1100a3;
	public static final int data_empty = 0x7f1100ae;
	public static final int error_icon_content_description =
			0x7f1100cb;
	public static final int exposed_dropdown_menu_content_description =
			0x7f1100cf;
	public static final int fab_transformation_scrim_behavior =
			0x7f1100d0;
	public static final int fab_transformation_sheet_behavior =
			0x7f1100d1;
	public static final int get_location_failed_msg = 0x7f1100e1;
	public static final int hide_bottom_view_on_scroll_behavior =
			0x7f1100f1;
	public static final int icon_content_description = 0x7f1100f5;
	public static final int location_service_off_msg = 0x7f11010e;
	/**
	 * After 0x7f110132 and 0x7f110133 comes 0x7f110135; 0x7f110134 has no name in this class.
	 */
	public static final int mtrl_badge_numberless_content_description =
			0x7f110132;
	public static final int mtrl_chip_close_icon_content_description =
			0x7f110133;
	public static final int mtrl_exceed_max_badge_number_suffix =
			0x7f110135;
	/**
	 * The 31 picker entries starting here run without gaps, from 0x7f110136 through 0x7f110154.
	 */
	public static final int mtrl_picker_a11y_next_month = 0x7f110136;
	public static final int mtrl_picker_a11y_prev_month = 0x7f110137;
	public static final int
			mtrl_picker_announce_current_selection = 0x7f110138;
	public static final int mtrl_picker_cancel = 0x7f110139;
	public static final int mtrl_picker_confirm = 0x7f11013a;
	public static final int mtrl_picker_date_header_selected =
			0x7f11013b;
	public static final int mtrl_picker_date_header_title = 0x7f11013c;
	public static final int mtrl_picker_date_header_unselected =
			0x7f11013d;
	public static final int mtrl_picker_day_of_week_column_header =
			0x7f11013e;
	public static final int mtrl_picker_invalid_format = 0x7f11013f;
	public static final int mtrl_picker_invalid_format_example =
			0x7f110140;
	public static final int mtrl_picker_invalid_format_use =
			0x7f110141;
	public static final int mtrl_picker_invalid_range = 0x7f110142;
	public static final int mtrl_picker_navigate_to_year_description =
			0x7f110143;
	public static final int mtrl_picker_out_of_range = 0x7f110144;
	public static final int mtrl_picker_range_header_only_end_selected =
			0x7f110145;
	public static final int
			mtrl_picker_range_header_only_start_selected = 0x7f110146;
	public static final int mtrl_picker_range_header_selected =
			0x7f110147;
	public static final int mtrl_picker_range_header_title = 0x7f110148;
	public static final int mtrl_picker_range_header_unselected =
			0x7f110149;
	public static final int mtrl_picker_save = 0x7f11014a;
	public static final int mtrl_picker_text_input_date_hint =
			0x7f11014b;
	public static final int
			mtrl_picker_text_input_date_range_end_hint = 0x7f11014c;
	public static final int
			mtrl_picker_text_input_date_range_start_hint = 0x7f11014d;
	public static final int mtrl_picker_text_input_day_abbr =
			0x7f11014e;
	public static final int mtrl_picker_text_input_month_abbr =
			0x7f11014f;
	public static final int mtrl_picker_text_input_year_abbr =
			0x7f110150;
	public static final int
			mtrl_picker_toggle_to_calendar_input_mode = 0x7f110151;
	public static final int
			mtrl_picker_toggle_to_day_selection = 0x7f110152;
	public static final int
			mtrl_picker_toggle_to_text_input_mode = 0x7f110153;
	public static final int mtrl_picker_toggle_to_year_selection =
			0x7f110154;
	public static final int network_unavailable = 0x7f11015b;
	public static final int password_toggle_content_description =
			0x7f11016f;
	/**
	 * The four path_password entries are consecutive, from 0x7f110170 to 0x7f110173.
	 */
	public static final int path_password_eye = 0x7f110170;
	public static final int path_password_eye_mask_strike_through =
			0x7f110171;
	public static final int path_password_eye_mask_visible = 0x7f110172;
	public static final int path_password_strike_through = 0x7f110173;
	/**
	 * The six permission_name entries run from 0x7f11017c to 0x7f110181. The request message and
	 * title follow after a gap, at 0x7f110185 and 0x7f110186.
	 */
	public static final int permission_name_camera = 0x7f11017c;
	public static final int permission_name_coarse_location = 0x7f11017d;
	public static final int permission_name_fine_location = 0x7f11017e;
	public static final int permission_name_microphone = 0x7f11017f;
	public static final int permission_name_modify_storage = 0x7f110180;
	public static final int permission_name_read_storage = 0x7f110181;
	public static final int permission_request_msg = 0x7f110185;
	public static final int permission_request_title = 0x7f110186;
	public static final int search_menu_title = 0x7f1101b9;
	public static final int setting = 0x7f1101c6;
	public static final int status_bar_notification_info_overflow =
			0x7f1101e9;
	/**
	 * The last and highest value in the class, 0x7f1101eb, which ends the rising, name-ordered
	 * sequence.
	 */
	public static final int take_photo_permission_request_for_gallery =
			0x7f1101eb;
}
