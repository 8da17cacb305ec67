/*
 * Maps 581 names to fixed int values, so other code can refer to each identifier by name instead
 * of by its raw number. The code holds no logic and no changing state: every member is a public
 * static final int with a literal initializer, and the one constructor is private and empty. There
 * is no required call order. Any number of threads can read the fields, because none of them can
 * be reassigned after class initialization. The names are listed mostly in text order, uppercase
 * first, and the values rise down the list with gaps. The listing order is therefore a loose guide
 * to the value order, not a rule to compute from.
 */
package com.talmedex.core;

/**
 * Declared final and given only static members, so it cannot be subclassed and is used only as a
 * namespace: callers read R$id.someName and never hold an instance. Because every field is a
 * constant variable under the Java language rules (static, final, primitive and set from a
 * literal), a compiler copies the number straight into any class that reads it. That also lets
 * these names serve as case labels in a switch. The catch for a maintainer is that editing a value
 * here leaves already-compiled callers holding the old number until they are recompiled too.
 */
public final class R$id {
    /**
     * The uppercase names come first, BOTTOM_END through Translate, because uppercase letters sort
     * before lowercase ones in plain character order. Values still rise through this block:
     * BOTTOM_END is 2131296257, BOTTOM_START is 2131296258, and TOP_START, the next-to-last, is
     * 2131296282. BOTTOM_END and TOP_END are separate entries with unrelated values, so no
     * position value can be built by combining a vertical part with a horizontal part.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * These four BaseQuickAdapter_ constants take the consecutive values 2131296260 to 2131296263,
     * one step apart. They are the only such run near the top, because BOTTOM_START at 2131296258
     * and this block's first value are separated by an unused 2131296259. Consecutive values here
     * are a result of listing order, not a promise: code must not compute one of these from
     * another by adding an offset.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * FixedBehind, 2131296267, and FixedFront, 2131296268, are adjacent in both name order and
     * value. They differ in only one word, so a copy-paste slip between them compiles without
     * error and silently swaps which value is passed.
     */
    public static final int FixedBehind = 2131296267;
    public static final int FixedFront = 2131296268;
    public static final int MatchLayout = 2131296272;
    public static final int NO_DEBUG = 2131296273;
    public static final int SHOW_ALL = 2131296276;
    public static final int SHOW_PATH = 2131296277;
    public static final int SHOW_PROGRESS = 2131296278;
    /**
     * Scale, 2131296280, and the lowercase scale further down, 2131298243, are two distinct fields
     * because Java names are case-sensitive. Picking the wrong one compiles cleanly and hands over
     * a different number. The same holds for any future pair that differs only in case.
     */
    public static final int Scale = 2131296280;
    public static final int TOP_END = 2131296281;
    public static final int TOP_START = 2131296282;
    public static final int Translate = 2131296283;
    /**
     * The lowercase block starts here and the values keep climbing from the uppercase block:
     * Translate is 2131296283, and accelerate jumps to 2131296294. The skipped numbers between
     * them belong to no field in this class, so a lookup by value that lands in such a gap finds
     * no name here.
     */
    public static final int accelerate = 2131296294;
    public static final int accessibility_action_clickable_span = 2131296295;
    /**
     * Thirty-two constants, suffixes 0 to 31, with contiguous values from 2131296296 to
     * 2131296327. They are ordered by text, not by number, so accessibility_custom_action_10
     * follows _1, and _2 comes only after _19. As a worked case, _19 is 2131296307 and _2 is
     * 2131296308. So the value of accessibility_custom_action_N is not 2131296296 plus N, and code
     * that indexes these by adding N to the first value gets the wrong one for every suffix from 2
     * upward.
     */
    public static final int accessibility_custom_action_0 = 2131296296;
    public static final int accessibility_custom_action_1 = 2131296297;
    public static final int accessibility_custom_action_10 = 2131296298;
    public static final int accessibility_custom_action_11 = 2131296299;
    public static final int accessibility_custom_action_12 = 2131296300;
    public static final int accessibility_custom_action_13 = 2131296301;
    public static final int accessibility_custom_action_14 = 2131296302;
    public static final int accessibility_custom_action_15 = 2131296303;
    public static final int accessibility_custom_action_16 = 2131296304;
    public static final int accessibility_custom_action_17 = 2131296305;
    public static final int accessibility_custom_action_18 = 2131296306;
    public static final int accessibility_custom_action_19 = 2131296307;
    public static final int accessibility_custom_action_2 = 2131296308;
    public static final int accessibility_custom_action_20 = 2131296309;
    public static final int accessibility_custom_action_21 = 2131296310;
    public static final int accessibility_custom_action_22 = 2131296311;
    public static final int accessibility_custom_action_23 = 2131296312;
    public static final int accessibility_custom_action_24 = 2131296313;
    public static final int accessibility_custom_action_25 = 2131296314;
    public static final int accessibility_custom_action_26 = 2131296315;
    public static final int accessibility_custom_action_27 = 2131296316;
    public static final int accessibility_custom_action_28 = 2131296317;
    public static final int accessibility_custom_action_29 = 2131296318;
    public static final int accessibility_custom_action_3 = 2131296319;
    public static final int accessibility_custom_action_30 = 2131296320;
    public static final int accessibility_custom_action_31 = 2131296321;
    public static final int accessibility_custom_action_4 = 2131296322;
    public static final int accessibility_custom_action_5 = 2131296323;
    public static final int accessibility_custom_action_6 = 2131296324;
    public static final int accessibility_custom_action_7 = 2131296325;
    public static final int accessibility_custom_action_8 = 2131296326;
    public static final int accessibility_custom_action_9 = 2131296327;
    /**
     * Four account-manager names with consecutive values 2131296329 to 2131296332, one each for
     * the arrow image, the image, the linear layout and the name text. The same four suffixes,
     * ArrowImageView, ImageView, LinearLayout and NameTextView, recur for tikTok and weChat
     * further down, each group also consecutive. Code that handles the three groups in parallel
     * must read each group's own fields, since the groups start at unrelated bases.
     */
    public static final int accountManagerArrowImageView = 2131296329;
    public static final int accountManagerImageView = 2131296330;
    public static final int accountManagerLinearLayout = 2131296331;
    public static final int accountManagerNameTextView = 2131296332;
    /**
     * action0 is followed by actionDown, actionDownUp and actionUp. The names with an underscore,
     * action_bar onward, come after them because a capital letter sorts before an underscore in
     * character order. The jump from actionUp, 2131296339, to action_bar, 2131296341, skips one
     * value.
     */
    public static final int action0 = 2131296336;
    public static final int actionDown = 2131296337;
    public static final int actionDownUp = 2131296338;
    public static final int actionUp = 2131296339;
    /**
     * These action_ names run from action_bar, 2131296341, to action_text, 2131296357, with no
     * gap. The one break is action_mode_close_button to action_text, where 2131296356 is followed
     * by 2131296357, so the run stays unbroken. These are plain names with no structure in the
     * numbers: action_bar_title is not derived from action_bar.
     */
    public static final int action_bar = 2131296341;
    public static final int action_bar_activity_content = 2131296342;
    public static final int action_bar_container = 2131296343;
    public static final int action_bar_root = 2131296344;
    public static final int action_bar_spinner = 2131296345;
    public static final int action_bar_subtitle = 2131296346;
    public static final int action_bar_title = 2131296347;
    public static final int action_container = 2131296348;
    public static final int action_context_bar = 2131296349;
    public static final int action_divider = 2131296350;
    public static final int action_image = 2131296351;
    public static final int action_menu_divider = 2131296352;
    public static final int action_menu_presenter = 2131296353;
    public static final int action_mode_bar = 2131296354;
    public static final int action_mode_bar_stub = 2131296355;
    public static final int action_mode_close_button = 2131296356;
    public static final int action_text = 2131296357;
    public static final int actions = 2131296359;
    public static final int activity_chooser_view_content = 2131296360;
    /**
     * The gap widens from here: add is 2131296362 but after_sales is 2131296379, seventeen apart.
     * Such gaps mean the count of fields, 581, is far smaller than the span of values, from
     * 2131296257 to 2131299349. An array indexed by value minus the smallest value would therefore
     * be mostly empty.
     */
    public static final int add = 2131296362;
    public static final int after_sales = 2131296379;
    public static final int alertTitle = 2131296387;
    public static final int aligned = 2131296388;
    public static final int allStates = 2131296391;
    public static final int animateToEnd = 2131296401;
    public static final int animateToStart = 2131296402;
    public static final int antiClockwise = 2131296406;
    public static final int anticipate = 2131296407;
    public static final int asConfigured = 2131296433;
    public static final int async = 2131296453;
    public static final int auto = 2131296455;
    public static final int autoComplete = 2131296456;
    public static final int autoCompleteToEnd = 2131296457;
    public static final int autoCompleteToStart = 2131296458;
    public static final int background = 2131296464;
    public static final int baseline = 2131296484;
    public static final int bestChoice = 2131296492;
    public static final int blocking = 2131296503;
    public static final int bluetooth_permission_ll = 2131296507;
    public static final int bottom = 2131296509;
    public static final int bottom_layout = 2131296513;
    public static final int bounce = 2131296523;
    public static final int buttonPanel = 2131296552;
    public static final int button_go_to_login = 2131296554;
    public static final int button_refresh = 2131296556;
    public static final int callMeasure = 2131296565;
    public static final int cancel = 2131296569;
    public static final int cancelImageView = 2131296570;
    public static final int cancel_action = 2131296575;
    public static final int cancel_button = 2131296576;
    /**
     * carPlatformName and carPlatformNameText form a consecutive pair, 2131296580 and 2131296581,
     * and so do carVin and carVinText, 2131296584 and 2131296585. The Text suffix marks the second
     * member of each pair. The same pattern appears at the bottom of the list for
     * yearOfProduction. Each pair is kept in step only by the listing, not by any rule in the
     * code.
     */
    public static final int carPlatformName = 2131296580;
    public static final int carPlatformNameText = 2131296581;
    public static final int carVin = 2131296584;
    public static final int carVinText = 2131296585;
    public static final int carryVelocity = 2131296618;
    public static final int center = 2131296627;
    public static final int center_dialog_layout = 2131296628;
    public static final int center_left_tab = 2131296630;
    public static final int center_right_tab = 2131296632;
    public static final int center_tab = 2131296634;
    /**
     * chain and chain2 sit next to each other at 2131296636 and 2131296637. The 2 is part of the
     * name and does not mean a second copy of chain; the two are separate identifiers.
     */
    public static final int chain = 2131296636;
    public static final int chain2 = 2131296637;
    public static final int check = 2131296652;
    public static final int checkbox = 2131296660;
    public static final int checked = 2131296661;
    public static final int chip = 2131296663;
    public static final int chip_group = 2131296664;
    public static final int chronometer = 2131296666;
    public static final int clamp = 2131296668;
    public static final int clear_text = 2131296677;
    public static final int clockwise = 2131296682;
    public static final int closeIcon = 2131296684;
    public static final int closest = 2131296686;
    /**
     * confirm_button, 2131296702, and cancel_button, 2131296576, are far apart despite similar
     * names, because listing is alphabetical. Related names are spread across the file, so finding
     * a counterpart means searching by name, not looking at nearby lines.
     */
    public static final int confirm_button = 2131296702;
    public static final int constraint = 2131296710;
    public static final int container = 2131296728;
    public static final int content = 2131296730;
    public static final int contentPanel = 2131296731;
    public static final int content_layout = 2131296735;
    public static final int continuousVelocity = 2131296745;
    public static final int coordinator = 2131296749;
    public static final int cos = 2131296750;
    public static final int currentState = 2131296771;
    public static final int custom = 2131296774;
    public static final int customPanel = 2131296775;
    public static final int custom_root = 2131296784;
    public static final int cut = 2131296805;
    public static final int dataBinding = 2131296806;
    public static final int data_text = 2131296809;
    public static final int date_picker_actions = 2131296811;
    public static final int datepicker = 2131296812;
    public static final int decelerate = 2131296814;
    public static final int decelerateAndComplete = 2131296815;
    public static final int decor_content_parent = 2131296816;
    public static final int default_activity_button = 2131296819;
    public static final int deltaRelative = 2131296825;
    public static final int design_bottom_sheet = 2131296830;
    public static final int design_menu_item_action_area = 2131296831;
    public static final int design_menu_item_action_area_stub = 2131296832;
    public static final int design_menu_item_text = 2131296833;
    public static final int design_navigation_view = 2131296834;
    public static final int detail = 2131296835;
    public static final int dialogLayout = 2131296846;
    public static final int dialog_bottom_root = 2131296848;
    public static final int dialog_button = 2131296849;
    public static final int dialog_cancle = 2131296850;
    public static final int dialog_content = 2131296857;
    public static final int dialog_line = 2131296859;
    public static final int dialog_loading_view = 2131296860;
    public static final int dialog_sure = 2131296866;
    public static final int divider = 2131296884;
    public static final int divider_horizontal = 2131296886;
    public static final int divider_one = 2131296889;
    public static final int divider_two = 2131296893;
    /**
     * Eight drag directions with consecutive values 2131296900 to 2131296907, in text order:
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. The order is alphabetical, not
     * geometric, so opposite directions are not a fixed distance apart: dragLeft is 2131296904 and
     * dragRight is 2131296905, but dragUp, 2131296907, is five above dragDown.
     */
    public static final int dragAnticlockwise = 2131296900;
    public static final int dragClockwise = 2131296901;
    public static final int dragDown = 2131296902;
    public static final int dragEnd = 2131296903;
    public static final int dragLeft = 2131296904;
    public static final int dragRight = 2131296905;
    public static final int dragStart = 2131296906;
    public static final int dragUp = 2131296907;
    public static final int dropdown_menu = 2131296910;
    /**
     * easeIn, easeInOut and easeOut take consecutive values 2131296912 to 2131296914. easeInOut
     * sits between the other two only because In sorts before InOut and Out.
     */
    public static final int easeIn = 2131296912;
    public static final int easeInOut = 2131296913;
    public static final int easeOut = 2131296914;
    /**
     * east is one of four compass names, with north, south and west further down at 2131297797,
     * 2131298391 and 2131299297. They share no base or step: the gap from east to north is 882 and
     * from north to south is 594. Code that treats directions as a range of consecutive values
     * would break on these.
     */
    public static final int east = 2131296915;
    public static final int edit_query = 2131296923;
    public static final int edit_text_view = 2131296926;
    public static final int empty_content = 2131296950;
    public static final int empty_view = 2131296954;
    public static final int end = 2131296960;
    public static final int end_padder = 2131296961;
    public static final int expand_activities_button = 2131297000;
    public static final int expanded_menu = 2131297001;
    public static final int expire = 2131297002;
    public static final int fade = 2131297013;
    /**
     * The ordinal icon and text pairs, first to sixth, are each one apart wherever both members
     * are listed without a third name in between: fifth_icon 2131297028 and fifth_text 2131297029,
     * forth 2131297061 and 2131297062, second, sixth and third likewise. first is the exception,
     * because first_tab at 2131297048 falls between first_icon at 2131297046 and first_text at
     * 2131297049, so first_text is three above its icon, not one. The spelling forth is the name
     * as it stands and must be used exactly.
     */
    public static final int fifth_icon = 2131297028;
    public static final int fifth_text = 2131297029;
    public static final int fill = 2131297031;
    public static final int filled = 2131297035;
    public static final int filter_chip = 2131297037;
    public static final int first_icon = 2131297046;
    public static final int first_tab = 2131297048;
    public static final int first_text = 2131297049;
    public static final int fixed = 2131297052;
    public static final int flip = 2131297057;
    public static final int forever = 2131297059;
    public static final int forth_icon = 2131297061;
    public static final int forth_text = 2131297062;
    public static final int fragment_container_view_tag = 2131297063;
    public static final int frost = 2131297067;
    public static final int ghost_view = 2131297093;
    public static final int ghost_view_holder = 2131297094;
    public static final int glide_custom_view_target_tag = 2131297095;
    /**
     * gone, invisible and visible are spread apart: gone 2131297096, invisible 2131297255 and
     * visible 2131299274. They have no ordering link to one another, so comparing these values for
     * greater or less than carries no meaning.
     */
    public static final int gone = 2131297096;
    public static final int group_divider = 2131297100;
    public static final int hierarchy = 2131297127;
    public static final int home = 2131297129;
    public static final int honorRequest = 2131297136;
    public static final int horizontal = 2131297137;
    public static final int horizontal_line = 2131297138;
    public static final int horizontal_only = 2131297139;
    public static final int icon = 2131297155;
    public static final int icon_group = 2131297165;
    public static final int ignore = 2131297197;
    public static final int ignoreRequest = 2131297198;
    public static final int image = 2131297199;
    public static final int image_no_data = 2131297207;
    public static final int image_view = 2131297214;
    public static final int immediateStop = 2131297230;
    public static final int included = 2131297231;
    public static final int info = 2131297235;
    public static final int invisible = 2131297255;
    public static final int isexpand = 2131297258;
    public static final int italic = 2131297260;
    public static final int item_touch_helper_previous_elevation = 2131297338;
    public static final int items = 2131297340;
    public static final int iv_close = 2131297364;
    public static final int iv_fail = 2131297380;
    public static final int iv_fail_line = 2131297381;
    public static final int iv_fail_middle = 2131297382;
    public static final int iv_need_update_fj = 2131297400;
    public static final int iv_obd_update_bg = 2131297411;
    public static final int iv_obd_update_center = 2131297412;
    public static final int iv_result = 2131297419;
    public static final int jumpToEnd = 2131297468;
    public static final int jumpToStart = 2131297469;
    public static final int lLayout_bg = 2131297472;
    public static final int labeled = 2131297473;
    public static final int largeLabel = 2131297474;
    public static final int last = 2131297477;
    public static final int last_tab = 2131297482;
    public static final int layout = 2131297491;
    /**
     * The layout_ state names for load failed, loading, no data, no login and no network run from
     * 2131297515 to 2131297521, with gaps after layout_loading, 2131297516. The similar load_
     * names, load_filed through load_no_net, are a separate set with separate values and cannot
     * stand in for these.
     */
    public static final int layout_load_failed = 2131297515;
    public static final int layout_loading = 2131297516;
    public static final int layout_no_data = 2131297519;
    public static final int layout_no_login = 2131297520;
    public static final int layout_no_net = 2131297521;
    public static final int left = 2131297548;
    public static final int left_button = 2131297550;
    public static final int line = 2131297560;
    public static final int line1 = 2131297561;
    public static final int line3 = 2131297563;
    public static final int line_view = 2131297571;
    public static final int linear = 2131297572;
    public static final int listMode = 2131297583;
    public static final int list_item = 2131297584;
    public static final int listview = 2131297586;
    public static final int listview_line = 2131297587;
    public static final int ll_select = 2131297598;
    public static final int load_filed = 2131297601;
    public static final int load_loading = 2131297602;
    /**
     * Four load_more_ names hold the consecutive values 2131297603 to 2131297606, for complete,
     * end, fail and loading. They sit between load_loading, 2131297602, and load_no_data,
     * 2131297607, so these seven load_ values are unbroken from 2131297602 to 2131297608.
     */
    public static final int load_more_load_complete_view = 2131297603;
    public static final int load_more_load_end_view = 2131297604;
    public static final int load_more_load_fail_view = 2131297605;
    public static final int load_more_loading_view = 2131297606;
    public static final int load_no_data = 2131297607;
    public static final int load_no_net = 2131297608;
    public static final int loadingIcon = 2131297611;
    public static final int loadingIcon_car_name = 2131297612;
    public static final int loadingIcon_car_year = 2131297613;
    public static final int loadingIcon_vin = 2131297614;
    public static final int loading_progress = 2131297617;
    public static final int loading_text = 2131297618;
    public static final int loading_view = 2131297619;
    public static final int location_permission_ll = 2131297620;
    public static final int masked = 2131297666;
    public static final int match_constraint = 2131297667;
    public static final int match_parent = 2131297668;
    public static final int meal = 2131297670;
    public static final int media_actions = 2131297678;
    public static final int message = 2131297688;
    public static final int middle = 2131297693;
    public static final int middle_dividing_line = 2131297694;
    public static final int mileage = 2131297695;
    public static final int mini = 2131297705;
    public static final int mirror = 2131297707;
    public static final int month_grid = 2131297720;
    public static final int month_navigation_bar = 2131297722;
    public static final int month_navigation_fragment_toggle = 2131297723;
    public static final int month_navigation_next = 2131297724;
    public static final int month_navigation_previous = 2131297725;
    public static final int month_title = 2131297726;
    public static final int motion_base = 2131297729;
    /**
     * Twenty mtrl_ names form one unbroken run, from mtrl_calendar_day_selector_frame at
     * 2131297730 to mtrl_picker_title_text at 2131297749. Within the run the calendar names all
     * precede the card, child, internal and picker names because of text order.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131297730;
    public static final int mtrl_calendar_days_of_week = 2131297731;
    public static final int mtrl_calendar_frame = 2131297732;
    public static final int mtrl_calendar_main_pane = 2131297733;
    public static final int mtrl_calendar_months = 2131297734;
    public static final int mtrl_calendar_selection_frame = 2131297735;
    public static final int mtrl_calendar_text_input_frame = 2131297736;
    public static final int mtrl_calendar_year_selector_frame = 2131297737;
    public static final int mtrl_card_checked_layer_id = 2131297738;
    public static final int mtrl_child_content_container = 2131297739;
    public static final int mtrl_internal_children_alpha_tag = 2131297740;
    public static final int mtrl_picker_fullscreen = 2131297741;
    public static final int mtrl_picker_header = 2131297742;
    public static final int mtrl_picker_header_selection_text = 2131297743;
    public static final int mtrl_picker_header_title_and_selection = 2131297744;
    public static final int mtrl_picker_header_toggle = 2131297745;
    public static final int mtrl_picker_text_input_date = 2131297746;
    public static final int mtrl_picker_text_input_range_end = 2131297747;
    public static final int mtrl_picker_text_input_range_start = 2131297748;
    public static final int mtrl_picker_title_text = 2131297749;
    public static final int multiply = 2131297751;
    public static final int name = 2131297754;
    public static final int navigation_header_container = 2131297759;
    public static final int need_update_top_bg_layout = 2131297762;
    /**
     * neverCompleteToEnd and neverCompleteToStart at 2131297765 and 2131297766 mirror the
     * autoComplete names near the top, autoCompleteToEnd 2131296457 and autoCompleteToStart
     * 2131296458. Both pairs put End first, so within each pair End is the lower value.
     */
    public static final int neverCompleteToEnd = 2131297765;
    public static final int neverCompleteToStart = 2131297766;
    public static final int next = 2131297769;
    public static final int noState = 2131297785;
    public static final int none = 2131297795;
    public static final int normal = 2131297796;
    public static final int north = 2131297797;
    public static final int notification_background = 2131297798;
    public static final int notification_main_column = 2131297799;
    public static final int notification_main_column_container = 2131297800;
    public static final int num = 2131297802;
    public static final int obdConnectingTips = 2131297828;
    public static final int off = 2131297837;
    public static final int on = 2131297840;
    public static final int onAttachStateChangeListener = 2131297841;
    public static final int onDateChanged = 2131297842;
    public static final int only_progress_bar = 2131297847;
    public static final int outline = 2131297874;
    public static final int overshoot = 2131297875;
    public static final int packed = 2131297878;
    public static final int page_point = 2131297879;
    public static final int parallax = 2131297880;
    public static final int parent = 2131297881;
    public static final int parentPanel = 2131297882;
    public static final int parentRelative = 2131297883;
    public static final int parent_matrix = 2131297884;
    public static final int password_toggle = 2131297891;
    public static final int path = 2131297892;
    public static final int pathRelative = 2131297893;
    public static final int pb_loading = 2131297900;
    public static final int pb_sub = 2131297902;
    public static final int percent = 2131297904;
    public static final int pin = 2131297929;
    public static final int pop_view_container = 2131297932;
    public static final int pop_view_title = 2131297933;
    public static final int position = 2131297934;
    public static final int postLayout = 2131297938;
    public static final int progressBar1 = 2131297959;
    public static final int progress_bar = 2131297960;
    public static final int progress_bar_title = 2131297962;
    public static final int progress_circular = 2131297964;
    public static final int progress_horizontal = 2131297965;
    public static final int progress_lyt = 2131297966;
    public static final int progress_text = 2131297967;
    public static final int progress_tips = 2131297968;
    public static final int public_tips = 2131297989;
    public static final int radio = 2131298066;
    /**
     * Another wide gap: radio is 2131298066 and rectangles is 2131298096, thirty apart. A scan of
     * consecutive values from any starting point will hit many numbers with no matching field.
     */
    public static final int rectangles = 2131298096;
    public static final int recyclerView = 2131298098;
    public static final int recycler_view = 2131298113;
    public static final int repeat = 2131298172;
    public static final int result_content = 2131298188;
    public static final int result_image = 2131298190;
    public static final int result_lyt = 2131298191;
    public static final int retry_update_layout = 2131298195;
    public static final int reverseSawtooth = 2131298196;
    public static final int right = 2131298199;
    public static final int right_button = 2131298201;
    public static final int right_icon = 2131298202;
    public static final int right_side = 2131298205;
    public static final int roadside = 2131298214;
    public static final int root_view = 2131298219;
    public static final int rounded = 2131298225;
    public static final int save_non_transition_alpha = 2131298240;
    public static final int save_overlay_view = 2131298241;
    public static final int sawtooth = 2131298242;
    public static final int scale = 2131298243;
    public static final int screen = 2131298250;
    public static final int scrollIndicatorDown = 2131298256;
    public static final int scrollIndicatorUp = 2131298257;
    public static final int scrollView = 2131298258;
    public static final int scrollable = 2131298263;
    public static final int search_badge = 2131298273;
    public static final int search_bar = 2131298274;
    public static final int search_button = 2131298275;
    public static final int search_close_btn = 2131298276;
    public static final int search_edit_frame = 2131298278;
    public static final int search_go_btn = 2131298279;
    public static final int search_mag_icon = 2131298284;
    public static final int search_plate = 2131298285;
    public static final int search_src_text = 2131298288;
    public static final int search_voice_btn = 2131298291;
    public static final int second_icon = 2131298294;
    public static final int second_text = 2131298295;
    public static final int select_dialog_listview = 2131298311;
    public static final int select_image_view = 2131298315;
    /**
     * selectTag is listed after select_image_view, yet its value, 2131298306, is below
     * select_dialog_listview at 2131298311. So value order differs from listing order here. In
     * plain character order a capital T sorts before an underscore, which places selectTag's value
     * ahead of both underscore names even though the list puts it after them. Code that
     * binary-searches these values in listing order would miss selectTag.
     */
    public static final int selectTag = 2131298306;
    public static final int selected = 2131298319;
    public static final int server_center = 2131298326;
    public static final int sharedValueSet = 2131298346;
    public static final int sharedValueUnset = 2131298347;
    public static final int shortcut = 2131298351;
    public static final int sin = 2131298359;
    public static final int sixth_icon = 2131298363;
    public static final int sixth_text = 2131298364;
    public static final int size = 2131298365;
    public static final int skipped = 2131298367;
    public static final int slide = 2131298368;
    public static final int smallLabel = 2131298369;
    public static final int snackbar_action = 2131298384;
    public static final int snackbar_text = 2131298385;
    public static final int south = 2131298391;
    public static final int spacer = 2131298395;
    public static final int special_effects_controller_view_tag = 2131298399;
    public static final int spline = 2131298404;
    public static final int split_action_bar = 2131298405;
    public static final int spread = 2131298407;
    public static final int spread_inside = 2131298408;
    public static final int spring = 2131298409;
    public static final int square = 2131298410;
    public static final int src_atop = 2131298411;
    public static final int src_in = 2131298412;
    public static final int src_over = 2131298413;
    /**
     * srl_tag, 2131298414, falls just after the three src_ names, src_atop, src_in and src_over at
     * 2131298411 to 2131298413, so these four values are consecutive even though their names look
     * unrelated.
     */
    public static final int srl_tag = 2131298414;
    public static final int standard = 2131298416;
    public static final int start = 2131298418;
    public static final int startHorizontal = 2131298419;
    public static final int startVertical = 2131298420;
    public static final int staticLayout = 2131298435;
    public static final int staticPostLayout = 2131298436;
    public static final int status_bar_latest_event_content = 2131298440;
    public static final int stop = 2131298447;
    public static final int stretch = 2131298481;
    public static final int submenuarrow = 2131298486;
    public static final int submit_area = 2131298488;
    public static final int sure = 2131298496;
    public static final int sureText = 2131298497;
    public static final int tabMode = 2131298514;
    /**
     * Thirteen tag_ constants from 2131298540 to 2131298553, with one number, 2131298544, unused
     * between tag_accessibility_pane_title and tag_on_apply_window_listener. Apart from that
     * single gap the run is consecutive. The gap is one more reason not to compute any of these
     * from the first value.
     */
    public static final int tag_accessibility_actions = 2131298540;
    public static final int tag_accessibility_clickable_spans = 2131298541;
    public static final int tag_accessibility_heading = 2131298542;
    public static final int tag_accessibility_pane_title = 2131298543;
    public static final int tag_on_apply_window_listener = 2131298545;
    public static final int tag_on_receive_content_listener = 2131298546;
    public static final int tag_on_receive_content_mime_types = 2131298547;
    public static final int tag_screen_reader_focusable = 2131298548;
    public static final int tag_state_description = 2131298549;
    public static final int tag_transition_group = 2131298550;
    public static final int tag_unhandled_key_event_manager = 2131298551;
    public static final int tag_unhandled_key_listeners = 2131298552;
    public static final int tag_window_insets_animation_callback = 2131298553;
    public static final int test_checkbox_android_button_tint = 2131298558;
    public static final int test_checkbox_app_button_tint = 2131298559;
    public static final int text = 2131298563;
    public static final int text2 = 2131298565;
    public static final int textSpacerNoButtons = 2131298567;
    public static final int textSpacerNoTitle = 2131298568;
    public static final int textWatcher = 2131298576;
    public static final int text_input_end_icon = 2131298579;
    public static final int text_input_start_icon = 2131298580;
    public static final int text_load_fail = 2131298583;
    public static final int text_no_data = 2131298584;
    public static final int text_no_net = 2131298585;
    public static final int textinput_counter = 2131298600;
    public static final int textinput_error = 2131298601;
    public static final int textinput_helper_text = 2131298602;
    public static final int textview = 2131298603;
    public static final int third_icon = 2131298607;
    public static final int third_text = 2131298608;
    public static final int tikTokArrowImageView = 2131298611;
    public static final int tikTokImageView = 2131298612;
    public static final int tikTokLinearLayout = 2131298613;
    public static final int tikTokNameTextView = 2131298614;
    public static final int time = 2131298615;
    public static final int time_picker = 2131298625;
    public static final int tipTextView = 2131298635;
    public static final int tips_title = 2131298640;
    public static final int title = 2131298641;
    public static final int titleConstraintLayout = 2131298642;
    public static final int titleDividerNoCustom = 2131298643;
    public static final int titleTextView = 2131298644;
    public static final int title_template = 2131298654;
    public static final int top = 2131298685;
    public static final int topPanel = 2131298688;
    public static final int touch_outside = 2131298698;
    public static final int transition_current_scene = 2131298701;
    public static final int transition_layout_save = 2131298702;
    public static final int transition_position = 2131298703;
    public static final int transition_scene_layoutid_cache = 2131298704;
    public static final int transition_transform = 2131298705;
    public static final int triangle = 2131298706;
    /**
     * The tv_ names are scattered widely, from tv_all_step at 2131298724 to tv_try_update at
     * 2131299057, with large gaps. An example is tv_sub_title at 2131299036 following
     * tv_select_car at 2131298982. Treat each as its own constant and never assume a neighbour is
     * one above.
     */
    public static final int tv_all_step = 2131298724;
    public static final int tv_cancel = 2131298746;
    public static final int tv_car_model_error = 2131298751;
    public static final int tv_confirm = 2131298782;
    public static final int tv_content = 2131298788;
    public static final int tv_current_version = 2131298809;
    public static final int tv_detail = 2131298826;
    public static final int tv_download_tips = 2131298834;
    public static final int tv_fail = 2131298846;
    public static final int tv_fail_content = 2131298847;
    public static final int tv_fail_content_one = 2131298848;
    public static final int tv_fail_content_three = 2131298849;
    public static final int tv_fail_content_two = 2131298850;
    public static final int tv_jump = 2131298879;
    public static final int tv_new_version = 2131298909;
    public static final int tv_no_data = 2131298910;
    public static final int tv_no_net = 2131298913;
    public static final int tv_open_bluetooth_permission = 2131298920;
    public static final int tv_open_location_permission = 2131298921;
    public static final int tv_prompt = 2131298961;
    public static final int tv_purchase_tips = 2131298963;
    public static final int tv_select_car = 2131298982;
    public static final int tv_sub_title = 2131299036;
    public static final int tv_tip = 2131299044;
    public static final int tv_title = 2131299046;
    public static final int tv_try_update = 2131299057;
    public static final int unchecked = 2131299100;
    public static final int uniform = 2131299101;
    public static final int unlabeled = 2131299105;
    public static final int up = 2131299111;
    /**
     * Four utv icon views, Bottom, Left, Right and Top, take consecutive values 2131299144 to
     * 2131299147 in alphabetical order. As with the drag names, opposite sides are not a fixed
     * distance apart: Bottom and Top are three apart, Left and Right one apart.
     */
    public static final int utvBottomIconView = 2131299144;
    public static final int utvLeftIconView = 2131299145;
    public static final int utvRightIconView = 2131299146;
    public static final int utvTopIconView = 2131299147;
    public static final int vertical = 2131299160;
    public static final int vertical_line = 2131299161;
    public static final int vertical_only = 2131299162;
    /**
     * vertical_progress_bar and its _detail and _title forms are consecutive at 2131299163 to
     * 2131299165, and the base name comes first because it is a prefix of the other two.
     */
    public static final int vertical_progress_bar = 2131299163;
    public static final int vertical_progress_bar_detail = 2131299164;
    public static final int vertical_progress_bar_title = 2131299165;
    public static final int view_close = 2131299181;
    public static final int view_code_loading = 2131299182;
    public static final int view_code_result_fail = 2131299183;
    public static final int view_code_result_success = 2131299184;
    public static final int view_detail_layout = 2131299193;
    /**
     * The view_fail_content names interleave each item with its _layout partner: one 2131299197
     * and 2131299198, three 2131299199 and 2131299200, two 2131299201 and 2131299202. Alphabetical
     * order puts three before two, so the value order runs one, three, two, not one, two, three.
     */
    public static final int view_fail_content_one = 2131299197;
    public static final int view_fail_content_one_layout = 2131299198;
    public static final int view_fail_content_three = 2131299199;
    public static final int view_fail_content_three_layout = 2131299200;
    public static final int view_fail_content_two = 2131299201;
    public static final int view_fail_content_two_layout = 2131299202;
    public static final int view_offset_helper = 2131299224;
    public static final int view_root = 2131299235;
    public static final int view_transition = 2131299256;
    public static final int view_tree_lifecycle_owner = 2131299257;
    public static final int view_tree_saved_state_registry_owner = 2131299258;
    public static final int view_tree_view_model_store_owner = 2131299259;
    public static final int viewpager = 2131299263;
    public static final int visible = 2131299274;
    public static final int visible_removing_fragment_view_tag = 2131299275;
    public static final int weChatArrowImageView = 2131299285;
    public static final int weChatImageView = 2131299286;
    public static final int weChatLinearLayout = 2131299287;
    public static final int weChatNameTextView = 2131299288;
    public static final int west = 2131299297;
    public static final int wrap = 2131299336;
    public static final int wrap_content = 2131299337;
    public static final int wrap_content_constrained = 2131299338;
    public static final int x_left = 2131299345;
    public static final int x_right = 2131299346;
    /**
     * The last pair, yearOfProduction at 2131299348 and yearOfProductionText at 2131299349,
     * follows the same Text-suffix pattern as the carPlatformName and carVin pairs. 2131299349 is
     * also the largest value in the class.
     */
    public static final int yearOfProduction = 2131299348;
    public static final int yearOfProductionText = 2131299349;

    /**
     * The only constructor is private and empty, so no code outside the class can create an
     * instance. Together with final on the class, this keeps R$id a holder of constants only.
     * Removing it would let the compiler add a public default constructor.
     */
    private R$id() {
    }
}
