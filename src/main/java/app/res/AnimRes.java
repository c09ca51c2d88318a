/*
 * Collects animation resource ids under fixed names, each copied from the R.anim field of the same
 * name, so code can reach them through one class. The values are read from R rather than written
 * out, so they follow whatever ids the resource build produces. Renaming or deleting an animation
 * resource makes its line here fail to compile. Entries are in alphabetical order, grouped by
 * prefix.
 */
package app.res;

import cn.obderel.gps.R;

/**
 * Holds only static constants and has nothing to instantiate.
 */
public final class AnimRes {
	/**
	 * Each name matches its R.anim field exactly, so looking one up by name needs no mapping.
	 */
	public static final int abc_fade_in = R.anim.abc_fade_in;
	public static final int abc_fade_out = R.anim.abc_fade_out;
	public static final int abc_grow_fade_in_from_bottom =
			R.anim.abc_grow_fade_in_from_bottom;
	public static final int abc_popup_enter = R.anim.abc_popup_enter;
	public static final int abc_popup_exit = R.anim.abc_popup_exit;
	public static final int
			abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
	public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
	public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
	public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
	public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
	public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
	public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
	/**
	 * The to-checked and to-unchecked checkbox sets each have three entries but name different
	 * parts: outer box versus check path. A name on one side does not guarantee a counterpart on
	 * the other.
	 */
	public static final int
			btn_checkbox_to_checked_box_inner_merged_animation =
					R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
	public static final int
			btn_checkbox_to_checked_box_outer_merged_animation =
					R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
	public static final int
			btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
	public static final int
			btn_checkbox_to_unchecked_box_inner_merged_animation =
					R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
	public static final int
			btn_checkbox_to_unchecked_check_path_merged_animation =
					R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
	public static final int
			btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
	/**
	 * Radio entries come in matching off and on triples: dot group, outer ring and outer ring
	 * path.
	 */
	public static final int btn_radio_to_off_mtrl_dot_group_animation =
			R.anim.btn_radio_to_off_mtrl_dot_group_animation;
	public static final int
			btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
	public static final int
			btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
	public static final int
			btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
	public static final int
			btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
	public static final int
			btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
	/**
	 * Bottom sheet slide in and out exist under both the design_ and mtrl_ prefixes as separate
	 * resources.
	 */
	public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
	public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
	public static final int design_snackbar_in = R.anim.design_snackbar_in;
	public static final int design_snackbar_out = R.anim.design_snackbar_out;
	public static final int fast_fade_in = R.anim.fast_fade_in;
	public static final int fast_fade_out = R.anim.fast_fade_out;
	public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;
	public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;
	public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;
	/**
	 * The six slide entries move in from the left, right and up, and out to down, left and right.
	 * There is no slide_in_down or slide_out_up.
	 */
	public static final int slide_in_left = R.anim.slide_in_left;
	public static final int slide_in_right = R.anim.slide_in_right;
	public static final int slide_in_up = R.anim.slide_in_up;
	public static final int slide_out_down = R.anim.slide_out_down;
	public static final int slide_out_left = R.anim.slide_out_left;
	public static final int slide_out_right = R.anim.slide_out_right;
}
