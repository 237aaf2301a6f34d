/*
 * Maps drawable names to fixed int resource IDs that code passes to Android APIs in place of the
 * drawable itself. Every field here holds a value with the same 0x7f08 prefix, and the values rise
 * strictly in declaration order, which is alphabetical by name. The class holds only static state
 * and has no methods, so no call order applies. Since the fields are plain static ints rather than
 * final constants, each read happens at runtime instead of being copied into the calling code at
 * compile time.
 */
package com.google.android.material;

import androidx.annotation.DrawableRes;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace for the static fields below. No field is final, so Java does not treat any
 * of them as a constant expression: a switch statement cannot use one as a case label and must use
 * an if-else chain on the ID instead.
 */
public final class R$drawable {
  @DrawableRes public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;
  
  @DrawableRes public static int abc_action_bar_item_background_material = 0x7f08002b;
  
  @DrawableRes public static int abc_btn_borderless_material = 0x7f08002c;
  
  @DrawableRes public static int abc_btn_check_material = 0x7f08002d;
  
  @DrawableRes public static int abc_btn_check_material_anim = 0x7f08002e;
  
  /**
   * The numeric name suffixes are not ID offsets: this entry and the next have suffixes 000 and
   * 015 but IDs 0x7f08002f and 0x7f080030, one apart. Code that builds a frame sequence must list
   * each field by name rather than compute one ID from another.
   */
  @DrawableRes public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;
  
  @DrawableRes public static int abc_btn_check_to_on_mtrl_015 = 0x7f080030;
  
  @DrawableRes public static int abc_btn_colored_material = 0x7f080031;
  
  @DrawableRes public static int abc_btn_default_mtrl_shape = 0x7f080032;
  
  @DrawableRes public static int abc_btn_radio_material = 0x7f080033;
  
  @DrawableRes public static int abc_btn_radio_material_anim = 0x7f080034;
  
  @DrawableRes public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;
  
  @DrawableRes public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;
  
  @DrawableRes public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;
  
  @DrawableRes public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;
  
  @DrawableRes public static int abc_cab_background_internal_bg = 0x7f080039;
  
  @DrawableRes public static int abc_cab_background_top_material = 0x7f08003a;
  
  @DrawableRes public static int abc_cab_background_top_mtrl_alpha = 0x7f08003b;
  
  @DrawableRes public static int abc_control_background_material = 0x7f08003c;
  
  @DrawableRes public static int abc_dialog_material_background = 0x7f08003d;
  
  @DrawableRes public static int abc_edit_text_material = 0x7f08003e;
  
  @DrawableRes public static int abc_ic_ab_back_material = 0x7f08003f;
  
  @DrawableRes public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;
  
  @DrawableRes public static int abc_ic_clear_material = 0x7f080041;
  
  @DrawableRes public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;
  
  @DrawableRes public static int abc_ic_go_search_api_material = 0x7f080043;
  
  @DrawableRes public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;
  
  @DrawableRes public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;
  
  @DrawableRes public static int abc_ic_menu_overflow_material = 0x7f080046;
  
  @DrawableRes public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;
  
  @DrawableRes public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;
  
  @DrawableRes public static int abc_ic_menu_share_mtrl_alpha = 0x7f080049;
  
  @DrawableRes public static int abc_ic_search_api_material = 0x7f08004a;
  
  @DrawableRes public static int abc_ic_voice_search_api_material = 0x7f08004b;
  
  @DrawableRes public static int abc_item_background_holo_dark = 0x7f08004c;
  
  @DrawableRes public static int abc_item_background_holo_light = 0x7f08004d;
  
  @DrawableRes public static int abc_list_divider_material = 0x7f08004e;
  
  @DrawableRes public static int abc_list_divider_mtrl_alpha = 0x7f08004f;
  
  @DrawableRes public static int abc_list_focused_holo = 0x7f080050;
  
  @DrawableRes public static int abc_list_longpressed_holo = 0x7f080051;
  
  @DrawableRes public static int abc_list_pressed_holo_dark = 0x7f080052;
  
  @DrawableRes public static int abc_list_pressed_holo_light = 0x7f080053;
  
  @DrawableRes public static int abc_list_selector_background_transition_holo_dark = 0x7f080054;
  
  @DrawableRes public static int abc_list_selector_background_transition_holo_light = 0x7f080055;
  
  @DrawableRes public static int abc_list_selector_disabled_holo_dark = 0x7f080056;
  
  @DrawableRes public static int abc_list_selector_disabled_holo_light = 0x7f080057;
  
  @DrawableRes public static int abc_list_selector_holo_dark = 0x7f080058;
  
  @DrawableRes public static int abc_list_selector_holo_light = 0x7f080059;
  
  @DrawableRes public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005a;
  
  @DrawableRes public static int abc_popup_background_mtrl_mult = 0x7f08005b;
  
  @DrawableRes public static int abc_ratingbar_indicator_material = 0x7f08005c;
  
  @DrawableRes public static int abc_ratingbar_material = 0x7f08005d;
  
  @DrawableRes public static int abc_ratingbar_small_material = 0x7f08005e;
  
  @DrawableRes public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005f;
  
  @DrawableRes public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080060;
  
  @DrawableRes public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080061;
  
  @DrawableRes public static int abc_scrubber_primary_mtrl_alpha = 0x7f080062;
  
  @DrawableRes public static int abc_scrubber_track_mtrl_alpha = 0x7f080063;
  
  @DrawableRes public static int abc_seekbar_thumb_material = 0x7f080064;
  
  @DrawableRes public static int abc_seekbar_tick_mark_material = 0x7f080065;
  
  @DrawableRes public static int abc_seekbar_track_material = 0x7f080066;
  
  @DrawableRes public static int abc_spinner_mtrl_am_alpha = 0x7f080067;
  
  @DrawableRes public static int abc_spinner_textfield_background_material = 0x7f080068;
  
  @DrawableRes public static int abc_star_black_48dp = 0x7f080069;
  
  @DrawableRes public static int abc_star_half_black_48dp = 0x7f08006a;
  
  @DrawableRes public static int abc_switch_thumb_material = 0x7f08006b;
  
  @DrawableRes public static int abc_switch_track_mtrl_alpha = 0x7f08006c;
  
  @DrawableRes public static int abc_tab_indicator_material = 0x7f08006d;
  
  @DrawableRes public static int abc_tab_indicator_mtrl_alpha = 0x7f08006e;
  
  @DrawableRes public static int abc_text_cursor_material = 0x7f08006f;
  
  @DrawableRes public static int abc_text_select_handle_left_mtrl = 0x7f080070;
  
  @DrawableRes public static int abc_text_select_handle_middle_mtrl = 0x7f080071;
  
  @DrawableRes public static int abc_text_select_handle_right_mtrl = 0x7f080072;
  
  @DrawableRes public static int abc_textfield_activated_mtrl_alpha = 0x7f080073;
  
  @DrawableRes public static int abc_textfield_default_mtrl_alpha = 0x7f080074;
  
  @DrawableRes public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080075;
  
  @DrawableRes public static int abc_textfield_search_default_mtrl_alpha = 0x7f080076;
  
  @DrawableRes public static int abc_textfield_search_material = 0x7f080077;
  
  /**
   * This entry closes an unbroken run: the 79 abc_ fields cover 0x7f08002a through 0x7f080078 with
   * no gaps, since 0x78 - 0x2a + 1 = 79.
   */
  @DrawableRes public static int abc_vector_test = 0x7f080078;
  
  /**
   * The ID jumps here from 0x7f080078 to 0x7f08007b, so adding 1 to the previous ID gives
   * 0x7f080079, a value no field in this class holds. Iterating across names by incrementing an ID
   * is only valid inside a run checked to be contiguous.
   */
  @DrawableRes public static int avd_hide_password = 0x7f08007b;
  
  @DrawableRes public static int avd_show_password = 0x7f08007c;
  
  /**
   * Another jump, from 0x7f08007c to 0x7f08008d; the eight btn_ entries from here to 0x7f080094
   * are consecutive among themselves.
   */
  @DrawableRes public static int btn_checkbox_checked_mtrl = 0x7f08008d;
  
  @DrawableRes public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008e;
  
  @DrawableRes public static int btn_checkbox_unchecked_mtrl = 0x7f08008f;
  
  @DrawableRes public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080090;
  
  @DrawableRes public static int btn_radio_off_mtrl = 0x7f080091;
  
  @DrawableRes public static int btn_radio_off_to_on_mtrl_animation = 0x7f080092;
  
  @DrawableRes public static int btn_radio_on_mtrl = 0x7f080093;
  
  @DrawableRes public static int btn_radio_on_to_off_mtrl_animation = 0x7f080094;
  
  /**
   * The five design_ entries run from 0x7f08009d to 0x7f0800a1 without gaps.
   */
  @DrawableRes public static int design_fab_background = 0x7f08009d;
  
  @DrawableRes public static int design_ic_visibility = 0x7f08009e;
  
  @DrawableRes public static int design_ic_visibility_off = 0x7f08009f;
  
  @DrawableRes public static int design_password_eye = 0x7f0800a0;
  
  @DrawableRes public static int design_snackbar_background = 0x7f0800a1;
  
  /**
   * From here through the ic_ entries the IDs are sparse: 0x7f0800aa, then 0x7f0800dd, 0x7f0800de
   * and 0x7f0800fc. Neighbouring names therefore say nothing about neighbouring values.
   */
  @DrawableRes public static int ic_arrow_back_black_24 = 0x7f0800aa;
  
  @DrawableRes public static int ic_clear_black_24 = 0x7f0800dd;
  
  @DrawableRes public static int ic_clock_black_24dp = 0x7f0800de;
  
  @DrawableRes public static int ic_keyboard_black_24dp = 0x7f0800fc;
  
  /**
   * The three ic_m3_chip_ entries take 0x7f08010a to 0x7f08010c, and the four ic_mtrl_ entries
   * below resume at 0x7f080112, so the two groups are not adjacent.
   */
  @DrawableRes public static int ic_m3_chip_check = 0x7f08010a;
  
  @DrawableRes public static int ic_m3_chip_checked_circle = 0x7f08010b;
  
  @DrawableRes public static int ic_m3_chip_close = 0x7f08010c;
  
  @DrawableRes public static int ic_mtrl_checked_circle = 0x7f080112;
  
  @DrawableRes public static int ic_mtrl_chip_checked_black = 0x7f080113;
  
  @DrawableRes public static int ic_mtrl_chip_checked_circle = 0x7f080114;
  
  @DrawableRes public static int ic_mtrl_chip_close_circle = 0x7f080115;
  
  @DrawableRes public static int ic_search_black_24 = 0x7f080128;
  
  /**
   * A long contiguous block starts here: the m3_, material_ and mtrl_ groups, plus
   * navigation_empty_icon, fill every value from 0x7f080154 to 0x7f08018e. That is 0x18e - 0x154 +
   * 1 = 59 entries, 11 of them m3_.
   */
  @DrawableRes public static int m3_avd_hide_password = 0x7f080154;
  
  @DrawableRes public static int m3_avd_show_password = 0x7f080155;
  
  @DrawableRes public static int m3_bottom_sheet_drag_handle = 0x7f080156;
  
  @DrawableRes public static int m3_password_eye = 0x7f080157;
  
  @DrawableRes public static int m3_popupmenu_background_overlay = 0x7f080158;
  
  @DrawableRes public static int m3_radiobutton_ripple = 0x7f080159;
  
  @DrawableRes public static int m3_selection_control_ripple = 0x7f08015a;
  
  @DrawableRes public static int m3_tabs_background = 0x7f08015b;
  
  @DrawableRes public static int m3_tabs_line_indicator = 0x7f08015c;
  
  @DrawableRes public static int m3_tabs_rounded_line_indicator = 0x7f08015d;
  
  @DrawableRes public static int m3_tabs_transparent_background = 0x7f08015e;
  
  /**
   * This continues straight on from m3_tabs_transparent_background at 0x7f08015e with no gap, even
   * though the prefix changes.
   */
  @DrawableRes public static int material_cursor_drawable = 0x7f08015f;
  
  @DrawableRes public static int material_ic_calendar_black_24dp = 0x7f080160;
  
  @DrawableRes public static int material_ic_clear_black_24dp = 0x7f080161;
  
  @DrawableRes public static int material_ic_edit_black_24dp = 0x7f080162;
  
  @DrawableRes public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080163;
  
  @DrawableRes public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080164;
  
  @DrawableRes public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080165;
  
  @DrawableRes public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080166;
  
  @DrawableRes public static int material_ic_menu_arrow_down_black_24dp = 0x7f080167;
  
  @DrawableRes public static int material_ic_menu_arrow_up_black_24dp = 0x7f080168;
  
  /**
   * The 37 mtrl_ fields occupy 0x7f080169 through 0x7f08018d, since 0x18d - 0x169 + 1 = 37,
   * directly after the last material_ entry at 0x7f080168.
   */
  @DrawableRes public static int mtrl_bottomsheet_drag_handle = 0x7f080169;
  
  @DrawableRes public static int mtrl_checkbox_button = 0x7f08016a;
  
  @DrawableRes public static int mtrl_checkbox_button_checked_unchecked = 0x7f08016b;
  
  @DrawableRes public static int mtrl_checkbox_button_icon = 0x7f08016c;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08016d;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08016e;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08016f;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080170;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080171;
  
  @DrawableRes public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080172;
  
  @DrawableRes public static int mtrl_checkbox_button_unchecked_checked = 0x7f080173;
  
  @DrawableRes public static int mtrl_dialog_background = 0x7f080174;
  
  @DrawableRes public static int mtrl_dropdown_arrow = 0x7f080175;
  
  @DrawableRes public static int mtrl_ic_arrow_drop_down = 0x7f080176;
  
  @DrawableRes public static int mtrl_ic_arrow_drop_up = 0x7f080177;
  
  @DrawableRes public static int mtrl_ic_cancel = 0x7f080178;
  
  @DrawableRes public static int mtrl_ic_check_mark = 0x7f080179;
  
  @DrawableRes public static int mtrl_ic_checkbox_checked = 0x7f08017a;
  
  @DrawableRes public static int mtrl_ic_checkbox_unchecked = 0x7f08017b;
  
  @DrawableRes public static int mtrl_ic_error = 0x7f08017c;
  
  @DrawableRes public static int mtrl_ic_indeterminate = 0x7f08017d;
  
  @DrawableRes public static int mtrl_navigation_bar_item_background = 0x7f08017e;
  
  @DrawableRes public static int mtrl_popupmenu_background = 0x7f08017f;
  
  @DrawableRes public static int mtrl_popupmenu_background_overlay = 0x7f080180;
  
  /**
   * Each mtrl_switch_thumb variant has its own ID, and state pairs written in both orders are
   * distinct: pressed_checked is 0x7f080186 while checked_pressed is 0x7f080183. Comparing IDs for
   * equality therefore treats them as different drawables.
   */
  @DrawableRes public static int mtrl_switch_thumb = 0x7f080181;
  
  @DrawableRes public static int mtrl_switch_thumb_checked = 0x7f080182;
  
  @DrawableRes public static int mtrl_switch_thumb_checked_pressed = 0x7f080183;
  
  @DrawableRes public static int mtrl_switch_thumb_checked_unchecked = 0x7f080184;
  
  @DrawableRes public static int mtrl_switch_thumb_pressed = 0x7f080185;
  
  @DrawableRes public static int mtrl_switch_thumb_pressed_checked = 0x7f080186;
  
  @DrawableRes public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080187;
  
  @DrawableRes public static int mtrl_switch_thumb_unchecked = 0x7f080188;
  
  @DrawableRes public static int mtrl_switch_thumb_unchecked_checked = 0x7f080189;
  
  @DrawableRes public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08018a;
  
  @DrawableRes public static int mtrl_switch_track = 0x7f08018b;
  
  @DrawableRes public static int mtrl_switch_track_decoration = 0x7f08018c;
  
  @DrawableRes public static int mtrl_tabs_default_indicator = 0x7f08018d;
  
  /**
   * This entry, 0x7f08018e, is the last value of the contiguous block that began at
   * m3_avd_hide_password.
   */
  @DrawableRes public static int navigation_empty_icon = 0x7f08018e;
  
  /**
   * The run breaks here: the ID steps from 0x7f08018e to 0x7f080190. The notification_ entries
   * that follow are consecutive up to 0x7f080197.
   */
  @DrawableRes public static int notification_action_background = 0x7f080190;
  
  @DrawableRes public static int notification_bg = 0x7f080191;
  
  @DrawableRes public static int notification_bg_low = 0x7f080192;
  
  @DrawableRes public static int notification_bg_low_normal = 0x7f080193;
  
  @DrawableRes public static int notification_bg_low_pressed = 0x7f080194;
  
  @DrawableRes public static int notification_bg_normal = 0x7f080195;
  
  @DrawableRes public static int notification_bg_normal_pressed = 0x7f080196;
  
  @DrawableRes public static int notification_icon_background = 0x7f080197;
  
  /**
   * Another single-value jump, from 0x7f080197 to 0x7f080199. Any code that counts notification_
   * entries by subtracting the first ID from the last would count one too many.
   */
  @DrawableRes public static int notification_template_icon_bg = 0x7f080199;
  
  @DrawableRes public static int notification_template_icon_low_bg = 0x7f08019a;
  
  @DrawableRes public static int notification_tile_bg = 0x7f08019b;
  
  @DrawableRes public static int notify_panel_notification_icon_bg = 0x7f08019c;
  
  /**
   * The IDs jump from 0x7f08019c to 0x7f0801b2 before the last three fields.
   */
  @DrawableRes public static int test_level_drawable = 0x7f0801b2;
  
  @DrawableRes public static int tooltip_frame_dark = 0x7f0801b3;
  
  /**
   * This is the largest value in the class, 0x7f0801b4. Counting by hand gives 180 fields between
   * 0x7f08002a and this one, so the span of 395 values shows how sparse the assignment is outside
   * the contiguous runs.
   */
  @DrawableRes public static int tooltip_frame_light = 0x7f0801b4;

  /**
   * Private and empty, so `new` is impossible outside the class and the static fields are reached
   * only through the class name. Reflection could still call this constructor, but any instance
   * would carry no state, because every field is static.
   */
  private R$drawable() {}
}
