/*
 * Holds integer identifiers for string resources: the abc_ entries name toolbar, menu-shortcut and
 * search-view texts, and the ucrop_ entries name crop-screen labels and error hints. Code passes
 * one of these values to an Android lookup such as Context.getString to get the text for the
 * current locale; the class itself holds no text and no state.
 */
package com.yalantis.ucrop;

/**
 * Only static constants are declared here, so nothing needs ordering or setup before a field is
 * read.
 */
public final class R$string {
    /**
     * Each field is a static final int initialised with a literal, so the compiler inlines it into
     * callers, and changing a value here has no effect on classes compiled earlier.
     */
    public static final int abc_action_bar_home_description = 0x7f100001;
    public static final int abc_action_bar_up_description = 0x7f100002;
    public static final int abc_action_menu_overflow_description = 0x7f100003;
    public static final int abc_action_mode_done = 0x7f100004;
    public static final int abc_activity_chooser_view_see_all = 0x7f100005;
    public static final int abc_activitychooserview_choose_application = 0x7f100006;
    public static final int abc_capital_off = 0x7f100007;
    public static final int abc_capital_on = 0x7f100008;
    public static final int abc_menu_alt_shortcut_label = 0x7f100009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f10000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f10000c;
    public static final int abc_menu_function_shortcut_label = 0x7f10000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f10000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f10000f;
    public static final int abc_menu_space_shortcut_label = 0x7f100010;
    public static final int abc_menu_sym_shortcut_label = 0x7f100011;
    public static final int abc_prepend_shortcut_label = 0x7f100012;
    public static final int abc_search_hint = 0x7f100013;
    public static final int abc_searchview_description_clear = 0x7f100014;
    public static final int abc_searchview_description_query = 0x7f100015;
    public static final int abc_searchview_description_search = 0x7f100016;
    public static final int abc_searchview_description_submit = 0x7f100017;
    public static final int abc_searchview_description_voice = 0x7f100018;
    public static final int abc_shareactionprovider_share_with = 0x7f100019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;
    public static final int abc_toolbar_collapse_description = 0x7f10001b;
    /**
     * Values keep rising in declaration order but skip ranges, so they are not consecutive
     * indexes.
     */
    public static final int search_menu_title = 0x7f1003a0;
    public static final int status_bar_notification_info_overflow = 0x7f1003d7;
    public static final int ucrop_crop = 0x7f100423;
    public static final int ucrop_error_input_data_is_absent = 0x7f100424;
    public static final int ucrop_label_edit_photo = 0x7f100425;
    public static final int ucrop_label_original = 0x7f100426;
    public static final int ucrop_menu_crop = 0x7f100427;
    public static final int ucrop_mutate_exception_hint = 0x7f100428;
    public static final int ucrop_rotate = 0x7f100429;
    public static final int ucrop_scale = 0x7f10042a;

    /**
     * The private constructor, together with final on the class, means the type is never
     * instantiated or subclassed.
     */
    private R$string() {
    }
}
