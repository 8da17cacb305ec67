/*
 * Declares a block of int ID constants, one public static final field per name, with no methods
 * and no state beyond the fields. The values rise by one per field in declaration order, from
 * 0x7f0a08c9 to 0x7f0a0a77, so all 431 IDs are distinct. The fields are ordered by the character
 * codes of their names, not by meaning, so related names can sit far apart. Each initializer is a
 * compile-time constant, so the compiler copies the value into any class that reads it. A changed
 * value therefore only reaches callers that are recompiled.
 */
package com.car.lanrovia;

// Generated resource IDs for views and other layout elements.
public final class R$id {
  /**
   * This first value is the base for the rest of the block. Every later field equals 0x7f0a08c9
   * plus its position, counting from zero here. In decimal the base is 2131364041, which is the
   * form such an int takes when it is printed or logged.
   */
  public static final int switch_compat = 0x7f0a08c9;

  /**
   * Position 1 gives 0x7f0a08c9 + 1 = 0x7f0a08ca. Because no two fields share a value, these
   * constants can serve as case labels in one switch statement without a duplicate-label compile
   * error.
   */
  public static final int switch_icon = 0x7f0a08ca;

  public static final int switch_identity = 0x7f0a08cb;

  /**
   * Fields with a shared prefix stay together only while their names sort together. switch_version
   * at 0x08cc and switch_version_root at 0x08cd are adjacent because the shorter name is a prefix
   * of the longer one, and a prefix sorts first.
   */
  public static final int switch_version = 0x7f0a08cc;

  public static final int switch_version_root = 0x7f0a08cd;

  /**
   * switchbtn follows switch_version_root because the names first differ at the character after
   * "switch". There the underscore (code 95) sorts below 'b' (code 98). Position 5 gives 0x08c9 +
   * 5 = 0x08ce.
   */
  public static final int switchbtn = 0x7f0a08ce;

  /**
   * switcher follows switchbtn because 'e' sorts after 'b' at the first differing character. The
   * value is 0x08cf.
   */
  public static final int switcher = 0x7f0a08cf;

  /**
   * The increment carries across a hex digit here: 0x08cf + 1 = 0x08d0. The value is position 7
   * from the base, and nothing in the block skips a number at such boundaries.
   */
  public static final int system_information_recycler_view = 0x7f0a08d0;

  public static final int system_message_root = 0x7f0a08d1;

  /**
   * tabMode comes before every tab_ field because capital 'M' (code 77) sorts below the underscore
   * (code 95). This is plain character-code order, not the order of the underlying words. Position
   * 9 gives 0x08c9 + 9 = 0x08d2.
   */
  public static final int tabMode = 0x7f0a08d2;

  public static final int tab_center = 0x7f0a08d3;

  public static final int tab_center_count = 0x7f0a08d4;

  public static final int tab_center_type = 0x7f0a08d5;

  public static final int tab_layout = 0x7f0a08d6;

  public static final int tab_left = 0x7f0a08d7;

  public static final int tab_left_count = 0x7f0a08d8;

  public static final int tab_left_icon = 0x7f0a08d9;

  public static final int tab_left_title = 0x7f0a08da;

  public static final int tab_left_type = 0x7f0a08db;

  /**
   * Position 19 gives 0x08c9 + 19 = 0x08dc. The tab_mine_coupon fields sit between tab_left and
   * tab_right only because 'm' falls between 'l' and 'r'.
   */
  public static final int tab_mine_coupon = 0x7f0a08dc;

  public static final int tab_mine_coupon_count = 0x7f0a08dd;

  public static final int tab_mine_coupon_type = 0x7f0a08de;

  public static final int tab_right = 0x7f0a08df;

  public static final int tab_right_count = 0x7f0a08e0;

  public static final int tab_right_icon = 0x7f0a08e1;

  public static final int tab_right_title = 0x7f0a08e2;

  public static final int tab_right_type = 0x7f0a08e3;

  public static final int tab_text = 0x7f0a08e4;

  /**
   * The tag group shows the ordering rule at work. tag, tag1 to tag4, tagIcon, tagText and then
   * the tag_ names follow one another because the empty end sorts first, then digits (48 to 57),
   * then capitals, then the underscore. Position 28 gives 0x08e5.
   */
  public static final int tag = 0x7f0a08e5;

  public static final int tag1 = 0x7f0a08e6;

  public static final int tag2 = 0x7f0a08e7;

  public static final int tag3 = 0x7f0a08e8;

  public static final int tag4 = 0x7f0a08e9;

  /**
   * Position 33 gives 0x08c9 + 33 = 0x08ea. tagIcon precedes tagText because 'I' sorts below 'T'.
   */
  public static final int tagIcon = 0x7f0a08ea;

  public static final int tagText = 0x7f0a08eb;

  public static final int tag_accessibility_actions = 0x7f0a08ec;

  public static final int tag_accessibility_clickable_spans = 0x7f0a08ed;

  public static final int tag_accessibility_heading = 0x7f0a08ee;

  public static final int tag_accessibility_pane_title = 0x7f0a08ef;

  /**
   * Position 39 gives 0x08f0. All tag_ fields are plain int constants like the rest. Nothing in
   * this class links them to any particular API or gives them any other behaviour.
   */
  public static final int tag_container = 0x7f0a08f0;

  public static final int tag_on_apply_window_listener = 0x7f0a08f1;

  public static final int tag_on_receive_content_listener = 0x7f0a08f2;

  public static final int tag_on_receive_content_mime_types = 0x7f0a08f3;

  public static final int tag_screen_reader_focusable = 0x7f0a08f4;

  public static final int tag_state_description = 0x7f0a08f5;

  public static final int tag_transition_group = 0x7f0a08f6;

  public static final int tag_unhandled_key_event_manager = 0x7f0a08f7;

  public static final int tag_unhandled_key_listeners = 0x7f0a08f8;

  public static final int tag_window_insets_animation_callback = 0x7f0a08f9;

  /**
   * Use this name exactly as spelled. A lookup under any other spelling refers to a different
   * field or fails to compile. Position 49 gives 0x08fa.
   */
  public static final int take_pickture_view = 0x7f0a08fa;

  public static final int template_icon = 0x7f0a08fb;

  public static final int template_name = 0x7f0a08fc;

  public static final int test = 0x7f0a08fd;

  public static final int test_checkbox_android_button_tint = 0x7f0a08fe;

  /**
   * Position 54 gives 0x08ff, the last value before the third hex digit changes.
   */
  public static final int test_checkbox_app_button_tint = 0x7f0a08ff;

  /**
   * The increment carries from 0x08ff to 0x0900, which is position 55. The int rises by exactly
   * one, as everywhere else in the block.
   */
  public static final int test_layout = 0x7f0a0900;

  public static final int test_time = 0x7f0a0901;

  public static final int test_view = 0x7f0a0902;

  /**
   * Position 58 gives 0x0903. text, text1 and text2 stay adjacent because a bare prefix sorts
   * before the same prefix followed by a digit.
   */
  public static final int text = 0x7f0a0903;

  public static final int text1 = 0x7f0a0904;

  public static final int text2 = 0x7f0a0905;

  public static final int textEnd = 0x7f0a0906;

  public static final int textSpacerNoButtons = 0x7f0a0907;

  public static final int textSpacerNoTitle = 0x7f0a0908;

  public static final int textStart = 0x7f0a0909;

  /**
   * textView1, textView11, textView14, textView19, textView2 and textView20 are ordered character
   * by character, not by number. textView1 is position 65, giving 0x090a, and the next five take
   * 0x090b to 0x090f.
   */
  public static final int textView1 = 0x7f0a090a;

  public static final int textView11 = 0x7f0a090b;

  public static final int textView14 = 0x7f0a090c;

  public static final int textView19 = 0x7f0a090d;

  /**
   * textView2 gets 0x090e, a larger value than textView19 at 0x090d. The names first differ at '2'
   * against '1', and that decides the order before length is compared.
   */
  public static final int textView2 = 0x7f0a090e;

  public static final int textView20 = 0x7f0a090f;

  /**
   * textWatcher follows textView20 because 'W' sorts after 'V'. Position 71 gives 0x0910.
   */
  public static final int textWatcher = 0x7f0a0910;

  public static final int text_content = 0x7f0a0911;

  public static final int text_download = 0x7f0a0912;

  public static final int text_input_end_icon = 0x7f0a0913;

  public static final int text_input_start_icon = 0x7f0a0914;

  public static final int text_left_1 = 0x7f0a0915;

  public static final int text_left_2 = 0x7f0a0916;

  public static final int text_load_fail = 0x7f0a0917;

  public static final int text_no_data = 0x7f0a0918;

  public static final int text_no_net = 0x7f0a0919;

  public static final int text_obd = 0x7f0a091a;

  public static final int text_right_1 = 0x7f0a091b;

  public static final int text_right_2 = 0x7f0a091c;

  public static final int text_title = 0x7f0a091d;

  /**
   * text_view at 0x091e and textview at 0x092b are separate fields whose names differ only by the
   * underscore. Referring to one never yields the other's value.
   */
  public static final int text_view = 0x7f0a091e;

  public static final int text_view_brand_name = 0x7f0a091f;

  public static final int text_view_crop = 0x7f0a0920;

  public static final int text_view_finish = 0x7f0a0921;

  public static final int text_view_get_code = 0x7f0a0922;

  public static final int text_view_next_step = 0x7f0a0923;

  public static final int text_view_rotate = 0x7f0a0924;

  public static final int text_view_scale = 0x7f0a0925;

  public static final int text_view_title = 0x7f0a0926;

  public static final int text_we_chat = 0x7f0a0927;

  /**
   * textinput_counter sorts after every text_ field even though its next letter is lowercase. The
   * underscore (code 95) is below 'i' (code 105). Position 95 gives 0x0928.
   */
  public static final int textinput_counter = 0x7f0a0928;

  public static final int textinput_error = 0x7f0a0929;

  public static final int textinput_helper_text = 0x7f0a092a;

  /**
   * Position 98 gives 0x08c9 + 98 = 0x092b, thirteen above text_view.
   */
  public static final int textview = 0x7f0a092b;

  public static final int third = 0x7f0a092c;

  /**
   * thirdLine lands between third and third_button because capital 'L' sorts above the end of the
   * name and below the underscore.
   */
  public static final int thirdLine = 0x7f0a092d;

  public static final int third_button = 0x7f0a092e;

  public static final int third_icon = 0x7f0a092f;

  public static final int third_text = 0x7f0a0930;

  public static final int third_title = 0x7f0a0931;

  public static final int ticket_top_layout = 0x7f0a0932;

  public static final int tikTokArrowImageView = 0x7f0a0933;

  public static final int tikTokImageView = 0x7f0a0934;

  public static final int tikTokLinearLayout = 0x7f0a0935;

  public static final int tikTokNameTextView = 0x7f0a0936;

  /**
   * Position 110 gives 0x0937. time, time_1 to time_3 and the other time_ names come before
   * timer_picker and times because, at the fifth character, the underscore sorts below 'r' and
   * 's'.
   */
  public static final int time = 0x7f0a0937;

  public static final int time_1 = 0x7f0a0938;

  public static final int time_2 = 0x7f0a0939;

  public static final int time_3 = 0x7f0a093a;

  public static final int time_and_mileage = 0x7f0a093b;

  public static final int time_and_mileage_layout = 0x7f0a093c;

  public static final int time_container = 0x7f0a093d;

  public static final int time_hour_view = 0x7f0a093e;

  public static final int time_layout = 0x7f0a093f;

  public static final int time_money_view = 0x7f0a0940;

  public static final int time_picker = 0x7f0a0941;

  public static final int time_recycler_view = 0x7f0a0942;

  public static final int time_setting = 0x7f0a0943;

  public static final int time_text = 0x7f0a0944;

  public static final int time_title = 0x7f0a0945;

  public static final int time_view = 0x7f0a0946;

  /**
   * timer_picker at 0x0947 and time_picker at 0x0941 are distinct fields six values apart. Using
   * one in place of the other gives a different int.
   */
  public static final int timer_picker = 0x7f0a0947;

  public static final int times = 0x7f0a0948;

  public static final int times_text = 0x7f0a0949;

  /**
   * tip, tipTextView, tip_layout and tip_view repeat the pattern of a bare name, then a capital,
   * then an underscore. tip is position 129, giving 0x094a.
   */
  public static final int tip = 0x7f0a094a;

  public static final int tipTextView = 0x7f0a094b;

  public static final int tip_layout = 0x7f0a094c;

  public static final int tip_view = 0x7f0a094d;

  public static final int tips = 0x7f0a094e;

  public static final int tips_content = 0x7f0a094f;

  public static final int tips_title = 0x7f0a0950;

  /**
   * Position 136 gives 0x08c9 + 136 = 0x0951. The capitalised title names run to titleTextView at
   * 0x0954, and the title_ names follow from 0x0955.
   */
  public static final int title = 0x7f0a0951;

  public static final int titleConstraintLayout = 0x7f0a0952;

  public static final int titleDividerNoCustom = 0x7f0a0953;

  public static final int titleTextView = 0x7f0a0954;

  public static final int title_appointment_arrive_time = 0x7f0a0955;

  public static final int title_appointment_customer = 0x7f0a0956;

  public static final int title_appointment_project = 0x7f0a0957;

  public static final int title_bar = 0x7f0a0958;

  public static final int title_bar_left_layout = 0x7f0a0959;

  public static final int title_bar_right_layout = 0x7f0a095a;

  public static final int title_bar_root = 0x7f0a095b;

  public static final int title_layout = 0x7f0a095c;

  public static final int title_select_bar = 0x7f0a095d;

  public static final int title_template = 0x7f0a095e;

  public static final int title_text_view = 0x7f0a095f;

  public static final int title_tv = 0x7f0a0960;

  public static final int title_view = 0x7f0a0961;

  /**
   * to_buy_icon sorts after every title name because 'o' is above 'i' at the second character.
   * Position 153 gives 0x0962.
   */
  public static final int to_buy_icon = 0x7f0a0962;

  public static final int to_left_1 = 0x7f0a0963;

  public static final int to_left_2 = 0x7f0a0964;

  public static final int to_left_3 = 0x7f0a0965;

  /**
   * toggle follows to_left_3 because the underscore sorts below 'g'. Position 157 gives 0x0966.
   */
  public static final int toggle = 0x7f0a0966;

  public static final int tool_font_format = 0x7f0a0967;

  public static final int tool_three_two_description_root = 0x7f0a0968;

  public static final int tool_three_two_detail = 0x7f0a0969;

  public static final int tool_three_two_info_arguments_description = 0x7f0a096a;

  public static final int tool_three_two_info_arguments_root = 0x7f0a096b;

  public static final int tool_three_two_info_information_description = 0x7f0a096c;

  public static final int tool_three_two_info_tips = 0x7f0a096d;

  public static final int tool_three_two_info_title_bar = 0x7f0a096e;

  public static final int tool_three_two_name = 0x7f0a096f;

  public static final int tool_three_two_result_description = 0x7f0a0970;

  public static final int tool_three_two_result_name_description = 0x7f0a0971;

  public static final int tool_three_two_result_title_bar = 0x7f0a0972;

  public static final int tool_three_two_select_file_recycler_view = 0x7f0a0973;

  public static final int tool_three_two_select_file_search_edit = 0x7f0a0974;

  public static final int tool_three_two_select_file_search_icon = 0x7f0a0975;

  public static final int tool_three_two_select_file_search_root = 0x7f0a0976;

  public static final int tool_three_two_select_file_title_bar = 0x7f0a0977;

  public static final int tool_three_two_tips = 0x7f0a0978;

  public static final int tool_three_two_title_bar = 0x7f0a0979;

  public static final int tool_version = 0x7f0a097a;

  /**
   * toolbar follows the tool_ fields, ending with tool_version, because the underscore sorts below
   * 'b'. Position 178 gives 0x097b.
   */
  public static final int toolbar = 0x7f0a097b;

  public static final int toolbar_title = 0x7f0a097c;

  /**
   * Position 180 gives 0x097d. top, then topBar, topLayout and topPanel, then top_background and
   * the other top_ names again follow bare, capital, underscore order.
   */
  public static final int top = 0x7f0a097d;

  public static final int topBar = 0x7f0a097e;

  public static final int topLayout = 0x7f0a097f;

  public static final int topPanel = 0x7f0a0980;

  public static final int top_background = 0x7f0a0981;

  public static final int top_bar = 0x7f0a0982;

  public static final int top_bg = 0x7f0a0983;

  public static final int top_layout = 0x7f0a0984;

  public static final int top_line = 0x7f0a0985;

  public static final int top_title = 0x7f0a0986;

  public static final int top_view = 0x7f0a0987;

  public static final int total_consume = 0x7f0a0988;

  public static final int total_vo_num = 0x7f0a0989;

  public static final int touch_outside = 0x7f0a098a;

  public static final int transitionToEnd = 0x7f0a098b;

  public static final int transitionToStart = 0x7f0a098c;

  public static final int transition_current_scene = 0x7f0a098d;

  public static final int transition_layout_save = 0x7f0a098e;

  public static final int transition_position = 0x7f0a098f;

  public static final int transition_scene_layoutid_cache = 0x7f0a0990;

  public static final int transition_transform = 0x7f0a0991;

  /**
   * Position 201 gives 0x0992, just before tv.
   */
  public static final int triangle = 0x7f0a0992;

  /**
   * Position 202 gives 0x0993. tv comes first, then tvRichpushTitle at 0x0994, then every tv_
   * field from 0x0995 upward, for the same ordering reason as above.
   */
  public static final int tv = 0x7f0a0993;

  public static final int tvRichpushTitle = 0x7f0a0994;

  public static final int tv_account_label = 0x7f0a0995;

  public static final int tv_activate_qualification = 0x7f0a0996;

  public static final int tv_add_coupon = 0x7f0a0997;

  public static final int tv_add_coupon_cancel = 0x7f0a0998;

  public static final int tv_add_coupon_confirm = 0x7f0a0999;

  public static final int tv_add_new_appoint_ment = 0x7f0a099a;

  public static final int tv_add_project = 0x7f0a099b;

  public static final int tv_add_send_target = 0x7f0a099c;

  public static final int tv_add_type = 0x7f0a099d;

  public static final int tv_all = 0x7f0a099e;

  public static final int tv_all_account = 0x7f0a099f;

  public static final int tv_all_coupon = 0x7f0a09a0;

  public static final int tv_all_month_amount = 0x7f0a09a1;

  public static final int tv_all_project = 0x7f0a09a2;

  public static final int tv_all_recvice_amount = 0x7f0a09a3;

  public static final int tv_all_step = 0x7f0a09a4;

  public static final int tv_analysis_vin = 0x7f0a09a5;

  public static final int tv_arrive_account = 0x7f0a09a6;

  public static final int tv_arrive_status_five = 0x7f0a09a7;

  public static final int tv_arrive_status_four = 0x7f0a09a8;

  public static final int tv_arrive_status_one = 0x7f0a09a9;

  public static final int tv_arrive_status_three = 0x7f0a09aa;

  public static final int tv_arrive_status_two = 0x7f0a09ab;

  public static final int tv_available = 0x7f0a09ac;

  public static final int tv_back = 0x7f0a09ad;

  public static final int tv_book_time = 0x7f0a09ae;

  public static final int tv_bought_orders = 0x7f0a09af;

  public static final int tv_brand = 0x7f0a09b0;

  public static final int tv_brand_card_num = 0x7f0a09b1;

  public static final int tv_brand_card_num_label = 0x7f0a09b2;

  public static final int tv_brand_name = 0x7f0a09b3;

  public static final int tv_brand_star = 0x7f0a09b4;

  public static final int tv_brush = 0x7f0a09b5;

  public static final int tv_btn_back = 0x7f0a09b6;

  public static final int tv_button_content = 0x7f0a09b7;

  public static final int tv_can_use_date = 0x7f0a09b8;

  public static final int tv_can_use_start_label = 0x7f0a09b9;

  public static final int tv_cancel = 0x7f0a09ba;

  public static final int tv_car = 0x7f0a09bb;

  public static final int tv_car_brand_and_func_name = 0x7f0a09bc;

  public static final int tv_car_count = 0x7f0a09bd;

  public static final int tv_car_info = 0x7f0a09be;

  public static final int tv_car_model_error = 0x7f0a09bf;

  public static final int tv_car_model_name = 0x7f0a09c0;

  public static final int tv_car_model_name2 = 0x7f0a09c1;

  public static final int tv_car_name = 0x7f0a09c2;

  public static final int tv_car_number = 0x7f0a09c3;

  public static final int tv_car_star = 0x7f0a09c4;

  public static final int tv_car_style = 0x7f0a09c5;

  public static final int tv_car_time = 0x7f0a09c6;

  public static final int tv_car_to_bind = 0x7f0a09c7;

  public static final int tv_car_vin = 0x7f0a09c8;

  public static final int tv_cash_out_fail = 0x7f0a09c9;

  public static final int tv_cash_out_ing = 0x7f0a09ca;

  public static final int tv_cash_out_label = 0x7f0a09cb;

  public static final int tv_cash_out_num = 0x7f0a09cc;

  public static final int tv_cash_out_order = 0x7f0a09cd;

  public static final int tv_cash_out_tip = 0x7f0a09ce;

  public static final int tv_cash_out_tips = 0x7f0a09cf;

  public static final int tv_category_name_first = 0x7f0a09d0;

  public static final int tv_category_name_second = 0x7f0a09d1;

  public static final int tv_change_car = 0x7f0a09d2;

  public static final int tv_check_from = 0x7f0a09d3;

  public static final int tv_cid_left = 0x7f0a09d4;

  public static final int tv_cid_value = 0x7f0a09d5;

  public static final int tv_clear = 0x7f0a09d6;

  public static final int tv_collect_money = 0x7f0a09d7;

  public static final int tv_collect_money_bg = 0x7f0a09d8;

  public static final int tv_collect_see_detail = 0x7f0a09d9;

  public static final int tv_company = 0x7f0a09da;

  public static final int tv_company_name = 0x7f0a09db;

  public static final int tv_condition = 0x7f0a09dc;

  public static final int tv_condition_tips = 0x7f0a09dd;

  public static final int tv_confirm = 0x7f0a09de;

  public static final int tv_connect_status = 0x7f0a09df;

  public static final int tv_connect_time = 0x7f0a09e0;

  public static final int tv_consume_count = 0x7f0a09e1;

  public static final int tv_consume_type = 0x7f0a09e2;

  public static final int tv_consumer_tag = 0x7f0a09e3;

  public static final int tv_content = 0x7f0a09e4;

  public static final int tv_content_root = 0x7f0a09e5;

  public static final int tv_control_name = 0x7f0a09e6;

  public static final int tv_control_status = 0x7f0a09e7;

  public static final int tv_cost_num = 0x7f0a09e8;

  public static final int tv_cost_rate = 0x7f0a09e9;

  public static final int tv_cost_rate_num = 0x7f0a09ea;

  public static final int tv_count_down_1 = 0x7f0a09eb;

  public static final int tv_count_down_2 = 0x7f0a09ec;

  public static final int tv_count_down_3 = 0x7f0a09ed;

  public static final int tv_countdown = 0x7f0a09ee;

  public static final int tv_coupon = 0x7f0a09ef;

  public static final int tv_coupon_about = 0x7f0a09f0;

  public static final int tv_coupon_about_detail = 0x7f0a09f1;

  public static final int tv_coupon_marketing = 0x7f0a09f2;

  public static final int tv_coupon_project_first = 0x7f0a09f3;

  public static final int tv_coupon_star = 0x7f0a09f4;

  public static final int tv_coupon_time = 0x7f0a09f5;

  public static final int tv_coupon_title = 0x7f0a09f6;

  public static final int tv_create_new_poster = 0x7f0a09f7;

  public static final int tv_current_month = 0x7f0a09f8;

  public static final int tv_current_version = 0x7f0a09f9;

  public static final int tv_customer_car_model = 0x7f0a09fa;

  public static final int tv_customer_car_num = 0x7f0a09fb;

  public static final int tv_customer_coupon = 0x7f0a09fc;

  public static final int tv_customer_coupon_tuijian = 0x7f0a09fd;

  public static final int tv_customer_mobile = 0x7f0a09fe;

  public static final int tv_customer_name = 0x7f0a09ff;

  /**
   * The increment carries into a new third hex digit here. Position 311 gives 2249 + 311 = 2560,
   * which is 0x0a00.
   */
  public static final int tv_customer_projects = 0x7f0a0a00;

  public static final int tv_customer_time = 0x7f0a0a01;

  public static final int tv_customer_trajectory = 0x7f0a0a02;

  public static final int tv_customer_trajectory_tuijian = 0x7f0a0a03;

  public static final int tv_customer_type_one = 0x7f0a0a04;

  public static final int tv_customer_type_three = 0x7f0a0a05;

  public static final int tv_customer_type_two = 0x7f0a0a06;

  public static final int tv_days = 0x7f0a0a07;

  public static final int tv_delete = 0x7f0a0a08;

  public static final int tv_desc = 0x7f0a0a09;

  public static final int tv_detail = 0x7f0a0a0a;

  public static final int tv_detail_content = 0x7f0a0a0b;

  public static final int tv_detail_first = 0x7f0a0a0c;

  public static final int tv_discount = 0x7f0a0a0d;

  public static final int tv_discount_money = 0x7f0a0a0e;

  public static final int tv_discount_num = 0x7f0a0a0f;

  public static final int tv_discount_text = 0x7f0a0a10;

  public static final int tv_discount_text_line = 0x7f0a0a11;

  public static final int tv_download_tips = 0x7f0a0a12;

  public static final int tv_dtc_code = 0x7f0a0a13;

  public static final int tv_dtc_count = 0x7f0a0a14;

  public static final int tv_dtc_explain = 0x7f0a0a15;

  public static final int tv_dtc_status = 0x7f0a0a16;

  public static final int tv_ecu_name = 0x7f0a0a17;

  public static final int tv_edit = 0x7f0a0a18;

  public static final int tv_edit_project_type = 0x7f0a0a19;

  public static final int tv_ems = 0x7f0a0a1a;

  public static final int tv_end_line = 0x7f0a0a1b;

  public static final int tv_error_count = 0x7f0a0a1c;

  public static final int tv_explain = 0x7f0a0a1d;

  public static final int tv_fail = 0x7f0a0a1e;

  public static final int tv_fail_content = 0x7f0a0a1f;

  public static final int tv_fail_content_one = 0x7f0a0a20;

  public static final int tv_fail_content_three = 0x7f0a0a21;

  public static final int tv_fail_content_two = 0x7f0a0a22;

  public static final int tv_fast_function = 0x7f0a0a23;

  public static final int tv_fault_code = 0x7f0a0a24;

  public static final int tv_feedback = 0x7f0a0a25;

  public static final int tv_finish = 0x7f0a0a26;

  public static final int tv_first = 0x7f0a0a27;

  public static final int tv_free = 0x7f0a0a28;

  public static final int tv_free_coupon = 0x7f0a0a29;

  public static final int tv_func_group_name = 0x7f0a0a2a;

  public static final int tv_func_list_join_number = 0x7f0a0a2b;

  public static final int tv_func_list_title = 0x7f0a0a2c;

  public static final int tv_function_background_path = 0x7f0a0a2d;

  public static final int tv_function_name = 0x7f0a0a2e;

  public static final int tv_function_path = 0x7f0a0a2f;

  public static final int tv_go_to_buy = 0x7f0a0a30;

  public static final int tv_has_buy = 0x7f0a0a31;

  public static final int tv_has_jihuo = 0x7f0a0a32;

  public static final int tv_has_n0_jihuo = 0x7f0a0a33;

  public static final int tv_help = 0x7f0a0a34;

  public static final int tv_history_project = 0x7f0a0a35;

  public static final int tv_history_project_first = 0x7f0a0a36;

  public static final int tv_history_project_second = 0x7f0a0a37;

  public static final int tv_history_project_time_first = 0x7f0a0a38;

  public static final int tv_history_project_time_second = 0x7f0a0a39;

  public static final int tv_history_project_tuijian = 0x7f0a0a3a;

  public static final int tv_icon = 0x7f0a0a3b;

  public static final int tv_input_length = 0x7f0a0a3c;

  public static final int tv_is_sale = 0x7f0a0a3d;

  public static final int tv_is_show_top = 0x7f0a0a3e;

  public static final int tv_jump = 0x7f0a0a3f;

  public static final int tv_key = 0x7f0a0a40;

  public static final int tv_left = 0x7f0a0a41;

  public static final int tv_loading = 0x7f0a0a42;

  public static final int tv_log = 0x7f0a0a43;

  public static final int tv_long_distance_create = 0x7f0a0a44;

  public static final int tv_long_distance_enter = 0x7f0a0a45;

  public static final int tv_long_distance_finish = 0x7f0a0a46;

  public static final int tv_long_distance_prepare = 0x7f0a0a47;

  public static final int tv_market = 0x7f0a0a48;

  public static final int tv_marketing_tools = 0x7f0a0a49;

  public static final int tv_men = 0x7f0a0a4a;

  public static final int tv_menu_item_name = 0x7f0a0a4b;

  public static final int tv_middle = 0x7f0a0a4c;

  public static final int tv_mine_store_add_book = 0x7f0a0a4d;

  public static final int tv_mine_store_book = 0x7f0a0a4e;

  public static final int tv_mine_store_book_line = 0x7f0a0a4f;

  public static final int tv_mine_store_date = 0x7f0a0a50;

  public static final int tv_mine_store_pick_car = 0x7f0a0a51;

  public static final int tv_mine_store_pick_car_line = 0x7f0a0a52;

  public static final int tv_mine_store_pick_car_tab = 0x7f0a0a53;

  public static final int tv_money_year = 0x7f0a0a54;

  public static final int tv_name = 0x7f0a0a55;

  public static final int tv_name_length = 0x7f0a0a56;

  /**
   * tv_name_mobile and tv_name_moblie, the next field, are separate constants with adjacent values
   * 0x0a57 and 0x0a58, positions 398 and 399. Code that names one never matches an ID stored under
   * the other.
   */
  public static final int tv_name_mobile = 0x7f0a0a57;

  public static final int tv_name_moblie = 0x7f0a0a58;

  public static final int tv_name_star = 0x7f0a0a59;

  public static final int tv_network_desc = 0x7f0a0a5a;

  public static final int tv_network_left = 0x7f0a0a5b;

  public static final int tv_network_speed = 0x7f0a0a5c;

  public static final int tv_new_version = 0x7f0a0a5d;

  public static final int tv_no_data = 0x7f0a0a5e;

  public static final int tv_no_market = 0x7f0a0a5f;

  public static final int tv_no_more = 0x7f0a0a60;

  public static final int tv_no_net = 0x7f0a0a61;

  public static final int tv_no_obd = 0x7f0a0a62;

  public static final int tv_nopay_defalut = 0x7f0a0a63;

  public static final int tv_number = 0x7f0a0a64;

  public static final int tv_obd_name = 0x7f0a0a65;

  public static final int tv_obd_version = 0x7f0a0a66;

  public static final int tv_one = 0x7f0a0a67;

  public static final int tv_open_bluetooth_permission = 0x7f0a0a68;

  public static final int tv_open_location_permission = 0x7f0a0a69;

  public static final int tv_operate = 0x7f0a0a6a;

  public static final int tv_operation_order = 0x7f0a0a6b;

  public static final int tv_order_left = 0x7f0a0a6c;

  public static final int tv_order_money = 0x7f0a0a6d;

  public static final int tv_order_money_icon = 0x7f0a0a6e;

  public static final int tv_order_money_tips = 0x7f0a0a6f;

  public static final int tv_order_number = 0x7f0a0a70;

  public static final int tv_order_sn = 0x7f0a0a71;

  public static final int tv_order_status = 0x7f0a0a72;

  public static final int tv_order_time = 0x7f0a0a73;

  public static final int tv_order_value = 0x7f0a0a74;

  public static final int tv_out_data = 0x7f0a0a75;

  public static final int tv_over = 0x7f0a0a76;

  /**
   * This is the final field, position 430: 0x08c9 + 430 = 0x0a77, or 2131364471 in decimal. That
   * is below the int maximum of 2147483647, so every value in the block is a positive int. A field
   * added after this one would need a value other than the 431 already used to keep the IDs
   * distinct.
   */
  public static final int tv_package_name = 0x7f0a0a77;
}
