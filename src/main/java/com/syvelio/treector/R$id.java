/*
 * Holds a flat table of named int constants, with no methods and no mutable state, so other code
 * can only read them as fixed numbers. The fields are sorted by name in plain character-code
 * order: digits sort before uppercase letters, uppercase before the underscore, and the underscore
 * before lowercase letters. Down that sorted list the values rise by one from 0x7f0a0000, so the
 * low 16 bits of each value equal the field's zero-based position, and no two values are equal.
 * Each field is a compile-time constant, so Java copies its number into every class that reads it.
 * A value changed here only reaches those classes once they are recompiled too.
 */
package com.syvelio.treector;

/**
 * Declared final, so it cannot be subclassed, and every field is static, so an instance would
 * carry nothing. Because all values are distinct constant expressions, any of them can serve as a
 * case label, and two of them can appear in the same switch without a duplicate-label compile
 * error.
 */
public final
class R$id {
  /**
   * First entry, at position zero, so its value is the base 0x7f0a0000 itself, or 2131361792 in
   * decimal. The names from here to TOP_START are all uppercase and sort ahead of every lowercase
   * name, because uppercase letters have lower character codes. Within this block BOTTOM_END comes
   * before BOTTOM_START, since E precedes S.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * First lowercase name, at 0x7f0a000e, which is position 14, since the fourteen uppercase names
   * above hold positions 0 to 13. Under the consecutive numbering, a new uppercase name would land
   * inside that block. It would push this value and every value below it up by one.
   */
  public static final int about_rb = 0x7f0a000e;

  public static final int accelerate = 0x7f0a000f;

  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  /**
   * Comes right after _1 and before _2, because the suffixes compare as text, one character at a
   * time, not as numbers. The suffix 10 starts with 1 and is longer, so it follows 1, and all of
   * _10 to _19 (0x7f0a0013 to 0x7f0a001c) come before _2. So adding n to _0 does not give _n: _0
   * is 0x7f0a0011, and adding 2 gives 0x7f0a0013, which is _10.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * Value 0x7f0a001d, one past _19 at 0x7f0a001c. The suffix 19 sorts before 2 because the first
   * characters, 1 and 2, already decide it. The same rule places _3 after _29 and _4 after _31
   * further down.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  /**
   * Follows _31 (0x7f0a002a) at 0x7f0a002b and ends the mix of one- and two-digit suffixes. From
   * here _4 to _9 run in numeric order, because each of those suffixes is a single character.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  /**
   * Sorts before action_bar because the digit 0 (0x30) has a lower character code than the
   * underscore (0x5F). Its value 0x7f0a0031 puts it at position 49.
   */
  public static final int action0 = 0x7f0a0031;

  public static final int action_bar = 0x7f0a0032;

  public static final int action_bar_activity_content = 0x7f0a0033;

  public static final int action_bar_container = 0x7f0a0034;

  public static final int action_bar_root = 0x7f0a0035;

  public static final int action_bar_spinner = 0x7f0a0036;

  public static final int action_bar_subtitle = 0x7f0a0037;

  public static final int action_bar_title = 0x7f0a0038;

  public static final int action_container = 0x7f0a0039;

  public static final int action_context_bar = 0x7f0a003a;

  public static final int action_divider = 0x7f0a003b;

  public static final int action_image = 0x7f0a003c;

  public static final int action_menu_divider = 0x7f0a003d;

  public static final int action_menu_presenter = 0x7f0a003e;

  public static final int action_mode_bar = 0x7f0a003f;

  public static final int action_mode_bar_stub = 0x7f0a0040;

  public static final int action_mode_close_button = 0x7f0a0041;

  public static final int action_text = 0x7f0a0042;

  /**
   * Comes after action_text rather than beside action0, because the underscore (0x5F) sorts below
   * lowercase s (0x73). Every name spelled action_ therefore falls between action0 and actions.
   */
  public static final int actions = 0x7f0a0043;

  public static final int activity_chooser_view_content = 0x7f0a0044;

  public static final int ad_full_id = 0x7f0a0045;

  public static final int ad_small_id = 0x7f0a0046;

  public static final int ad_time = 0x7f0a0047;

  public static final int add = 0x7f0a0048;

  public static final int add_head_master_ll = 0x7f0a0049;

  public static final int alertTitle = 0x7f0a004a;

  public static final int aligned = 0x7f0a004b;

  public static final int all = 0x7f0a004c;

  public static final int always = 0x7f0a004d;

  /**
   * Uppercase T (0x54) sorts below the underscore, so the camel-case names animateToEnd and
   * animateToStart come before animate_tv. The same rule puts startHorizontal before start_iv and
   * tvTitle before tv_current.
   */
  public static final int animateToEnd = 0x7f0a004e;

  public static final int animateToStart = 0x7f0a004f;

  public static final int animate_tv = 0x7f0a0050;

  public static final int app_video_brightness = 0x7f0a0051;

  public static final int app_video_brightness_box = 0x7f0a0052;

  public static final int app_video_brightness_icon = 0x7f0a0053;

  public static final int asConfigured = 0x7f0a0054;

  public static final int async = 0x7f0a0055;

  public static final int auto = 0x7f0a0056;

  /**
   * A name that is a prefix of another sorts first. So auto, autoComplete, autoCompleteToEnd and
   * autoCompleteToStart take the consecutive values 0x7f0a0056 to 0x7f0a0059.
   */
  public static final int autoComplete = 0x7f0a0057;

  public static final int autoCompleteToEnd = 0x7f0a0058;

  public static final int autoCompleteToStart = 0x7f0a0059;

  public static final int back = 0x7f0a005a;

  public static final int back_tiny = 0x7f0a005b;

  public static final int back_title_img = 0x7f0a005c;

  public static final int barrier = 0x7f0a005d;

  public static final int baseline = 0x7f0a005e;

  public static final int beginOnFirstDraw = 0x7f0a005f;

  public static final int beginning = 0x7f0a0060;

  public static final int blocking = 0x7f0a0061;

  public static final int bottom = 0x7f0a0062;

  public static final int bottom_progressbar = 0x7f0a0063;

  public static final int bounce = 0x7f0a0064;

  public static final int btnCancel = 0x7f0a0065;

  public static final int btnSubmit = 0x7f0a0066;

  public static final int buttonPanel = 0x7f0a0067;

  public static final int cache_measures = 0x7f0a0068;

  public static final int cancel_action = 0x7f0a0069;

  public static final int cancel_button = 0x7f0a006a;

  public static final int center = 0x7f0a006b;

  public static final int center_horizontal = 0x7f0a006c;

  public static final int center_vertical = 0x7f0a006d;

  public static final int chain = 0x7f0a006e;

  public static final int chains = 0x7f0a006f;

  public static final int checkbox = 0x7f0a0070;

  public static final int checked = 0x7f0a0071;

  public static final int child_iv = 0x7f0a0072;

  public static final int child_iv1 = 0x7f0a0073;

  /**
   * chip, chip1, chip2, chip3 and chip_group run from 0x7f0a0074 to 0x7f0a0078. The bare name
   * comes first because it is a prefix, then the digits, then the underscore. Here the digit
   * suffixes match numeric order because each is a single character: chip plus 2 is 0x7f0a0076,
   * which is chip2.
   */
  public static final int chip = 0x7f0a0074;

  public static final int chip1 = 0x7f0a0075;

  public static final int chip2 = 0x7f0a0076;

  public static final int chip3 = 0x7f0a0077;

  public static final int chip_group = 0x7f0a0078;

  public static final int chronometer = 0x7f0a0079;

  public static final int class_title_tv = 0x7f0a007a;

  public static final int clear_text = 0x7f0a007b;

  public static final int clip_horizontal = 0x7f0a007c;

  public static final int clip_vertical = 0x7f0a007d;

  public static final int close_iv = 0x7f0a007e;

  public static final int collapseActionView = 0x7f0a007f;

  public static final int confirm_button = 0x7f0a0080;

  public static final int container = 0x7f0a0081;

  public static final int content = 0x7f0a0082;

  public static final int contentPanel = 0x7f0a0083;

  public static final int content_container = 0x7f0a0084;

  public static final int coordinator = 0x7f0a0085;

  public static final int cos = 0x7f0a0086;

  public static final int current = 0x7f0a0087;

  public static final int custom = 0x7f0a0088;

  public static final int customPanel = 0x7f0a0089;

  public static final int cut = 0x7f0a008a;

  public static final int dataBinding = 0x7f0a008b;

  public static final int date_picker_actions = 0x7f0a008c;

  public static final int day = 0x7f0a008d;

  public static final int decelerate = 0x7f0a008e;

  public static final int decelerateAndComplete = 0x7f0a008f;

  public static final int decor_content_parent = 0x7f0a0090;

  public static final int default_activity_button = 0x7f0a0091;

  public static final int deltaRelative = 0x7f0a0092;

  public static final int dependency_ordering = 0x7f0a0093;

  public static final int design_bottom_sheet = 0x7f0a0094;

  public static final int design_menu_item_action_area = 0x7f0a0095;

  public static final int design_menu_item_action_area_stub = 0x7f0a0096;

  public static final int design_menu_item_text = 0x7f0a0097;

  public static final int design_navigation_view = 0x7f0a0098;

  public static final int dialog_button = 0x7f0a0099;

  public static final int dialog_pay_btn = 0x7f0a009a;

  public static final int dialog_pay_desc = 0x7f0a009b;

  public static final int dialog_root = 0x7f0a009c;

  public static final int diff_desc = 0x7f0a009d;

  public static final int diff_view = 0x7f0a009e;

  public static final int dimensions = 0x7f0a009f;

  public static final int direct = 0x7f0a00a0;

  public static final int disableHome = 0x7f0a00a1;

  public static final int disablePostScroll = 0x7f0a00a2;

  public static final int disableScroll = 0x7f0a00a3;

  public static final int door_text = 0x7f0a00a4;

  public static final int dragDown = 0x7f0a00a5;

  public static final int dragEnd = 0x7f0a00a6;

  public static final int dragLeft = 0x7f0a00a7;

  public static final int dragRight = 0x7f0a00a8;

  public static final int dragStart = 0x7f0a00a9;

  public static final int dragUp = 0x7f0a00aa;

  public static final int dropdown_menu = 0x7f0a00ab;

  public static final int duration_image_tip = 0x7f0a00ac;

  public static final int duration_progressbar = 0x7f0a00ad;

  public static final int easeIn = 0x7f0a00ae;

  public static final int easeInOut = 0x7f0a00af;

  public static final int easeOut = 0x7f0a00b0;

  public static final int edit_query = 0x7f0a00b1;

  public static final int end = 0x7f0a00b2;

  public static final int end_padder = 0x7f0a00b3;

  public static final int enterAlways = 0x7f0a00b4;

  public static final int enterAlwaysCollapsed = 0x7f0a00b5;

  public static final int exitUntilCollapsed = 0x7f0a00b6;

  public static final int exo_ad_overlay = 0x7f0a00b7;

  public static final int exo_artwork = 0x7f0a00b8;

  public static final int exo_basic_controls = 0x7f0a00b9;

  public static final int exo_bottom_bar = 0x7f0a00ba;

  public static final int exo_buffering = 0x7f0a00bb;

  public static final int exo_center_controls = 0x7f0a00bc;

  public static final int exo_check = 0x7f0a00bd;

  public static final int exo_content_frame = 0x7f0a00be;

  public static final int exo_controller = 0x7f0a00bf;

  public static final int exo_controller_placeholder = 0x7f0a00c0;

  public static final int exo_controls_background = 0x7f0a00c1;

  public static final int exo_duration = 0x7f0a00c2;

  public static final int exo_error_message = 0x7f0a00c3;

  public static final int exo_extra_controls = 0x7f0a00c4;

  public static final int exo_extra_controls_scroll_view = 0x7f0a00c5;

  public static final int exo_ffwd = 0x7f0a00c6;

  public static final int exo_ffwd_with_amount = 0x7f0a00c7;

  public static final int exo_fullscreen = 0x7f0a00c8;

  public static final int exo_icon = 0x7f0a00c9;

  public static final int exo_main_text = 0x7f0a00ca;

  public static final int exo_minimal_controls = 0x7f0a00cb;

  public static final int exo_minimal_fullscreen = 0x7f0a00cc;

  public static final int exo_next = 0x7f0a00cd;

  public static final int exo_overflow_hide = 0x7f0a00ce;

  public static final int exo_overflow_show = 0x7f0a00cf;

  public static final int exo_overlay = 0x7f0a00d0;

  public static final int exo_pause = 0x7f0a00d1;

  /**
   * exo_pause, exo_play and exo_play_pause take 0x7f0a00d1 to 0x7f0a00d3. exo_pause comes first
   * because a precedes l in the fifth character, and exo_play precedes exo_play_pause because it
   * is a prefix of it. The values follow spelling, not any grouping by use.
   */
  public static final int exo_play = 0x7f0a00d2;

  public static final int exo_play_pause = 0x7f0a00d3;

  public static final int exo_position = 0x7f0a00d4;

  public static final int exo_prev = 0x7f0a00d5;

  public static final int exo_progress = 0x7f0a00d6;

  public static final int exo_progress_placeholder = 0x7f0a00d7;

  public static final int exo_repeat_toggle = 0x7f0a00d8;

  public static final int exo_rew = 0x7f0a00d9;

  public static final int exo_rew_with_amount = 0x7f0a00da;

  public static final int exo_settings = 0x7f0a00db;

  public static final int exo_settings_listview = 0x7f0a00dc;

  public static final int exo_shuffle = 0x7f0a00dd;

  public static final int exo_shutter = 0x7f0a00de;

  public static final int exo_sub_text = 0x7f0a00df;

  /**
   * exo_subtitle and exo_subtitles differ only by a trailing s and sit at 0x7f0a00e0 and
   * 0x7f0a00e1, the shorter name taking the lower value. Confusing the two in calling code still
   * compiles and yields a valid neighbouring number, so the compiler gives no warning.
   */
  public static final int exo_subtitle = 0x7f0a00e0;

  public static final int exo_subtitles = 0x7f0a00e1;

  public static final int exo_text = 0x7f0a00e2;

  public static final int exo_time = 0x7f0a00e3;

  public static final int exo_track_selection_view = 0x7f0a00e4;

  public static final int exo_vr = 0x7f0a00e5;

  public static final int expand_activities_button = 0x7f0a00e6;

  public static final int expanded_menu = 0x7f0a00e7;

  public static final int fade = 0x7f0a00e8;

  public static final int fill = 0x7f0a00e9;

  public static final int fill_horizontal = 0x7f0a00ea;

  public static final int fill_vertical = 0x7f0a00eb;

  public static final int filled = 0x7f0a00ec;

  public static final int fit = 0x7f0a00ed;

  public static final int fitToContents = 0x7f0a00ee;

  public static final int fixed = 0x7f0a00ef;

  public static final int fixed_height = 0x7f0a00f0;

  public static final int fixed_width = 0x7f0a00f1;

  /**
   * flashView0 to flashView4 take five consecutive values, 0x7f0a00f2 to 0x7f0a00f6. Unlike the
   * accessibility_custom_action names, adding k to flashView0 gives the matching name for k from 0
   * to 4, because no suffix has more than one digit. For example, flashView0 plus 3 is 0x7f0a00f5,
   * which is flashView3.
   */
  public static final int flashView0 = 0x7f0a00f2;

  public static final int flashView1 = 0x7f0a00f3;

  public static final int flashView2 = 0x7f0a00f4;

  public static final int flashView3 = 0x7f0a00f5;

  public static final int flashView4 = 0x7f0a00f6;

  public static final int flip = 0x7f0a00f7;

  public static final int floating = 0x7f0a00f8;

  public static final int forever = 0x7f0a00f9;

  public static final int fragment_address_layout_confirm = 0x7f0a00fa;

  public static final int fragment_address_tv_cancel = 0x7f0a00fb;

  public static final int fragment_address_tv_confirm = 0x7f0a00fc;

  public static final int fragment_address_tv_edit = 0x7f0a00fd;

  public static final int fragment_container_view_tag = 0x7f0a00fe;

  public static final int fragment_fl = 0x7f0a00ff;

  public static final int fragment_service_door = 0x7f0a0100;

  public static final int fragment_service_lay_door = 0x7f0a0101;

  public static final int fragment_userinfo_birthday = 0x7f0a0102;

  public static final int fragment_userinfo_layout_confirm = 0x7f0a0103;

  public static final int fragment_userinfo_name = 0x7f0a0104;

  public static final int fragment_userinfo_phone = 0x7f0a0105;

  public static final int fragment_userinfo_renew = 0x7f0a0106;

  public static final int fragment_userinfo_sex = 0x7f0a0107;

  public static final int fragment_userinfo_tv_address = 0x7f0a0108;

  public static final int fragment_userinfo_tv_cancel = 0x7f0a0109;

  public static final int fragment_userinfo_tv_confirm = 0x7f0a010a;

  public static final int fragment_userinfo_tv_edit = 0x7f0a010b;

  public static final int fragment_userinfo_vipdate = 0x7f0a010c;

  public static final int full_id = 0x7f0a010d;

  public static final int fullscreen = 0x7f0a010e;

  public static final int game_frame = 0x7f0a010f;

  public static final int game_score_img = 0x7f0a0110;

  public static final int ghost_view = 0x7f0a0111;

  public static final int ghost_view_holder = 0x7f0a0112;

  public static final int glide_custom_view_target_tag = 0x7f0a0113;

  public static final int gone = 0x7f0a0114;

  public static final int graph = 0x7f0a0115;

  public static final int graph_wrap = 0x7f0a0116;

  public static final int group_divider = 0x7f0a0117;

  public static final int grouping = 0x7f0a0118;

  public static final int groups = 0x7f0a0119;

  public static final int guardian_image = 0x7f0a011a;

  public static final int guardian_name = 0x7f0a011b;

  public static final int hideable = 0x7f0a011c;

  public static final int home = 0x7f0a011d;

  public static final int homeAsUp = 0x7f0a011e;

  public static final int home_child_list = 0x7f0a011f;

  public static final int home_list = 0x7f0a0120;

  public static final int home_right_image = 0x7f0a0121;

  public static final int home_right_view = 0x7f0a0122;

  public static final int home_text_name = 0x7f0a0123;

  public static final int home_text_vip = 0x7f0a0124;

  public static final int home_view_guardian = 0x7f0a0125;

  public static final int honorRequest = 0x7f0a0126;

  public static final int hook_view = 0x7f0a0127;

  public static final int hour = 0x7f0a0128;

  public static final int icon = 0x7f0a0129;

  public static final int icon_group = 0x7f0a012a;

  public static final int ifRoom = 0x7f0a012b;

  public static final int ignore = 0x7f0a012c;

  public static final int ignoreRequest = 0x7f0a012d;

  public static final int image = 0x7f0a012e;

  public static final int indicator_iv = 0x7f0a012f;

  public static final int info = 0x7f0a0130;

  public static final int info_rb = 0x7f0a0131;

  public static final int invisible = 0x7f0a0132;

  public static final int italic = 0x7f0a0133;

  public static final int item_choose_img = 0x7f0a0134;

  public static final int item_home_card = 0x7f0a0135;

  public static final int item_home_card_frame = 0x7f0a0136;

  public static final int item_home_card_name = 0x7f0a0137;

  public static final int item_home_card_star = 0x7f0a0138;

  public static final int item_home_card_title = 0x7f0a0139;

  public static final int item_home_child_header_image = 0x7f0a013a;

  public static final int item_home_date = 0x7f0a013b;

  public static final int item_home_locked_star = 0x7f0a013c;

  public static final int item_home_locked_title = 0x7f0a013d;

  public static final int item_home_pay = 0x7f0a013e;

  public static final int item_home_pay_star = 0x7f0a013f;

  public static final int item_home_pay_title = 0x7f0a0140;

  public static final int item_home_star = 0x7f0a0141;

  public static final int item_order_layout_shop_name = 0x7f0a0142;

  public static final int item_order_shop_amount = 0x7f0a0143;

  public static final int item_order_shop_date = 0x7f0a0144;

  public static final int item_order_shop_name = 0x7f0a0145;

  public static final int item_pay_amount = 0x7f0a0146;

  public static final int item_pay_name = 0x7f0a0147;

  public static final int item_pay_original = 0x7f0a0148;

  public static final int item_source_drag = 0x7f0a0149;

  public static final int item_template_drag_target = 0x7f0a014a;

  public static final int item_template_img_target = 0x7f0a014b;

  public static final int item_touch_helper_previous_elevation = 0x7f0a014c;

  public static final int jumpToEnd = 0x7f0a014d;

  public static final int jumpToStart = 0x7f0a014e;

  public static final int jump_ad = 0x7f0a014f;

  public static final int labeled = 0x7f0a0150;

  public static final int largeLabel = 0x7f0a0151;

  public static final int later_btn = 0x7f0a0152;

  public static final int lay_progress = 0x7f0a0153;

  public static final int layout = 0x7f0a0154;

  public static final int layout_bottom = 0x7f0a0155;

  public static final int layout_controller_seek = 0x7f0a0156;

  public static final int layout_parent_bg = 0x7f0a0157;

  public static final int layout_top = 0x7f0a0158;

  public static final int left = 0x7f0a0159;

  public static final int left_rg = 0x7f0a015a;

  public static final int lesson_ll = 0x7f0a015b;

  /**
   * line1, line3, line_left_ll, line_right_ll and linear fill 0x7f0a015c to 0x7f0a0160, positions
   * 348 to 352. They run digits first, then the underscore, then lowercase a, following the
   * character codes 0x31, 0x33, 0x5F and 0x61. No line2 is declared, so line1 and line3 differ by
   * one, not two.
   */
  public static final int line1 = 0x7f0a015c;

  public static final int line3 = 0x7f0a015d;

  public static final int line_left_ll = 0x7f0a015e;

  public static final int line_right_ll = 0x7f0a015f;

  public static final int linear = 0x7f0a0160;

  public static final int listMode = 0x7f0a0161;

  public static final int list_item = 0x7f0a0162;

  public static final int ll = 0x7f0a0163;

  public static final int loading = 0x7f0a0164;

  public static final int loading_bar_ll = 0x7f0a0165;

  public static final int loading_progress_bar = 0x7f0a0166;

  public static final int lock_screen = 0x7f0a0167;

  public static final int login_btn_verify = 0x7f0a0168;

  public static final int login_edit_phone = 0x7f0a0169;

  public static final int login_edit_title = 0x7f0a016a;

  public static final int login_edit_verify = 0x7f0a016b;

  public static final int login_layout_phone = 0x7f0a016c;

  public static final int login_text_phone = 0x7f0a016d;

  public static final int logoff_btn = 0x7f0a016e;

  public static final int masked = 0x7f0a016f;

  public static final int match_question_ll = 0x7f0a0170;

  public static final int media_actions = 0x7f0a0171;

  public static final int media_controller_compat_view_tag = 0x7f0a0172;

  public static final int message = 0x7f0a0173;

  public static final int message_tv = 0x7f0a0174;

  public static final int middle = 0x7f0a0175;

  public static final int min = 0x7f0a0176;

  public static final int mini = 0x7f0a0177;

  public static final int mini_logo = 0x7f0a0178;

  public static final int month = 0x7f0a0179;

  public static final int month_grid = 0x7f0a017a;

  public static final int month_navigation_bar = 0x7f0a017b;

  public static final int month_navigation_fragment_toggle = 0x7f0a017c;

  public static final int month_navigation_next = 0x7f0a017d;

  public static final int month_navigation_previous = 0x7f0a017e;

  public static final int month_title = 0x7f0a017f;

  public static final int motion_base = 0x7f0a0180;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0181;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0182;

  public static final int mtrl_calendar_frame = 0x7f0a0183;

  public static final int mtrl_calendar_main_pane = 0x7f0a0184;

  public static final int mtrl_calendar_months = 0x7f0a0185;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0186;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0187;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0188;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0189;

  public static final int mtrl_child_content_container = 0x7f0a018a;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a018b;

  public static final int mtrl_motion_snapshot_view = 0x7f0a018c;

  public static final int mtrl_picker_fullscreen = 0x7f0a018d;

  public static final int mtrl_picker_header = 0x7f0a018e;

  public static final int mtrl_picker_header_selection_text = 0x7f0a018f;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0190;

  public static final int mtrl_picker_header_toggle = 0x7f0a0191;

  public static final int mtrl_picker_text_input_date = 0x7f0a0192;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0193;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0194;

  public static final int mtrl_picker_title_text = 0x7f0a0195;

  public static final int multiply = 0x7f0a0196;

  public static final int navigation_header_container = 0x7f0a0197;

  public static final int negative_btn = 0x7f0a0198;

  public static final int negative_view = 0x7f0a0199;

  public static final int never = 0x7f0a019a;

  public static final int new_version_title = 0x7f0a019b;

  public static final int noScroll = 0x7f0a019c;

  public static final int none = 0x7f0a019d;

  public static final int normal = 0x7f0a019e;

  public static final int notification_background = 0x7f0a019f;

  public static final int notification_main_column = 0x7f0a01a0;

  public static final int notification_main_column_container = 0x7f0a01a1;

  public static final int numberTxt1 = 0x7f0a01a2;

  public static final int numberTxt2 = 0x7f0a01a3;

  public static final int off = 0x7f0a01a4;

  public static final int on = 0x7f0a01a5;

  public static final int onAttachStateChangeListener = 0x7f0a01a6;

  public static final int onDateChanged = 0x7f0a01a7;

  public static final int one = 0x7f0a01a8;

  public static final int options1 = 0x7f0a01a9;

  public static final int options2 = 0x7f0a01aa;

  public static final int options3 = 0x7f0a01ab;

  public static final int optionspicker = 0x7f0a01ac;

  public static final int order_list = 0x7f0a01ad;

  public static final int order_rb = 0x7f0a01ae;

  public static final int outline = 0x7f0a01af;

  public static final int outmost_container = 0x7f0a01b0;

  public static final int packed = 0x7f0a01b1;

  public static final int parallax = 0x7f0a01b2;

  public static final int parent = 0x7f0a01b3;

  public static final int parentPanel = 0x7f0a01b4;

  public static final int parentRelative = 0x7f0a01b5;

  public static final int parent_matrix = 0x7f0a01b6;

  public static final int password_toggle = 0x7f0a01b7;

  public static final int path = 0x7f0a01b8;

  public static final int pathRelative = 0x7f0a01b9;

  public static final int pay_list = 0x7f0a01ba;

  public static final int peekHeight = 0x7f0a01bb;

  public static final int percent = 0x7f0a01bc;

  public static final int pin = 0x7f0a01bd;

  /**
   * pin_btn_0 to pin_btn_9 hold ten consecutive values from 0x7f0a01be, so pin_btn_0 plus a single
   * digit d gives pin_btn_d. For example, plus 7 is 0x7f0a01c5, which is pin_btn_7. pin_btn_del
   * follows at 0x7f0a01c8, because every digit sorts below lowercase d.
   */
  public static final int pin_btn_0 = 0x7f0a01be;

  public static final int pin_btn_1 = 0x7f0a01bf;

  public static final int pin_btn_2 = 0x7f0a01c0;

  public static final int pin_btn_3 = 0x7f0a01c1;

  public static final int pin_btn_4 = 0x7f0a01c2;

  public static final int pin_btn_5 = 0x7f0a01c3;

  public static final int pin_btn_6 = 0x7f0a01c4;

  public static final int pin_btn_7 = 0x7f0a01c5;

  public static final int pin_btn_8 = 0x7f0a01c6;

  public static final int pin_btn_9 = 0x7f0a01c7;

  public static final int pin_btn_del = 0x7f0a01c8;

  public static final int pin_et_pwd = 0x7f0a01c9;

  public static final int pin_lin = 0x7f0a01ca;

  public static final int pin_tv_pwd_text = 0x7f0a01cb;

  public static final int play_audio_view = 0x7f0a01cc;

  public static final int play_sound_img = 0x7f0a01cd;

  public static final int position = 0x7f0a01ce;

  public static final int positive_btn = 0x7f0a01cf;

  public static final int positive_view = 0x7f0a01d0;

  public static final int postLayout = 0x7f0a01d1;

  public static final int preview_layout = 0x7f0a01d2;

  public static final int pri_message_tv = 0x7f0a01d3;

  public static final int pri_negative_btn = 0x7f0a01d4;

  public static final int pri_positive_btn = 0x7f0a01d5;

  public static final int private_btn = 0x7f0a01d6;

  public static final int progress = 0x7f0a01d7;

  public static final int progress_circular = 0x7f0a01d8;

  public static final int progress_horizontal = 0x7f0a01d9;

  public static final int qr_img = 0x7f0a01da;

  public static final int radar_rl = 0x7f0a01db;

  public static final int radio = 0x7f0a01dc;

  public static final int ratio = 0x7f0a01dd;

  /**
   * re_record_btn and re_record_btn1 sort ahead of record_audio_iv. After the shared re, the
   * underscore (0x5F) is lower than c (0x63). The suffix 1 puts re_record_btn1 exactly one past
   * its base name.
   */
  public static final int re_record_btn = 0x7f0a01de;

  public static final int re_record_btn1 = 0x7f0a01df;

  public static final int record_audio_iv = 0x7f0a01e0;

  public static final int record_none_iv = 0x7f0a01e1;

  public static final int record_play_view = 0x7f0a01e2;

  public static final int rectangles = 0x7f0a01e3;

  public static final int reg_edit_name = 0x7f0a01e4;

  public static final int reg_layout_age = 0x7f0a01e5;

  public static final int reg_layout_name = 0x7f0a01e6;

  public static final int reg_rb_boy = 0x7f0a01e7;

  public static final int reg_rb_girl = 0x7f0a01e8;

  public static final int reg_rg_gender = 0x7f0a01e9;

  public static final int reg_text_age = 0x7f0a01ea;

  public static final int reg_text_name = 0x7f0a01eb;

  public static final int reg_text_sex = 0x7f0a01ec;

  public static final int reg_tv_age = 0x7f0a01ed;

  public static final int register_btn = 0x7f0a01ee;

  public static final int register_close_tv = 0x7f0a01ef;

  /**
   * resultTxt0 to resultTxt5 run from 0x7f0a01f0 to 0x7f0a01f5, so resultTxt0 plus n is the name
   * ending in n for n from 0 to 5. That lasts only while no other name sorts between them.
   */
  public static final int resultTxt0 = 0x7f0a01f0;

  public static final int resultTxt1 = 0x7f0a01f1;

  public static final int resultTxt2 = 0x7f0a01f2;

  public static final int resultTxt3 = 0x7f0a01f3;

  public static final int resultTxt4 = 0x7f0a01f4;

  public static final int resultTxt5 = 0x7f0a01f5;

  public static final int reverseSawtooth = 0x7f0a01f6;

  public static final int right = 0x7f0a01f7;

  public static final int right_icon = 0x7f0a01f8;

  public static final int right_ll = 0x7f0a01f9;

  public static final int right_side = 0x7f0a01fa;

  public static final int root_cl = 0x7f0a01fb;

  public static final int root_detail_rl = 0x7f0a01fc;

  public static final int rounded = 0x7f0a01fd;

  public static final int row_index_key = 0x7f0a01fe;

  public static final int rv_topbar = 0x7f0a01ff;

  public static final int save_non_transition_alpha = 0x7f0a0200;

  public static final int save_overlay_view = 0x7f0a0201;

  public static final int sawtooth = 0x7f0a0202;

  public static final int scale = 0x7f0a0203;

  public static final int screen = 0x7f0a0204;

  public static final int scroll = 0x7f0a0205;

  public static final int scrollIndicatorDown = 0x7f0a0206;

  public static final int scrollIndicatorUp = 0x7f0a0207;

  public static final int scrollView = 0x7f0a0208;

  public static final int scrollable = 0x7f0a0209;

  public static final int search_badge = 0x7f0a020a;

  public static final int search_bar = 0x7f0a020b;

  public static final int search_button = 0x7f0a020c;

  public static final int search_close_btn = 0x7f0a020d;

  public static final int search_edit_frame = 0x7f0a020e;

  public static final int search_go_btn = 0x7f0a020f;

  public static final int search_mag_icon = 0x7f0a0210;

  public static final int search_plate = 0x7f0a0211;

  public static final int search_src_text = 0x7f0a0212;

  public static final int search_voice_btn = 0x7f0a0213;

  public static final int second = 0x7f0a0214;

  public static final int select_dialog_listview = 0x7f0a0215;

  public static final int selected = 0x7f0a0216;

  public static final int services_rb = 0x7f0a0217;

  public static final int sex_ll = 0x7f0a0218;

  public static final int share_desc_tv = 0x7f0a0219;

  public static final int share_download_tv = 0x7f0a021a;

  public static final int share_ll = 0x7f0a021b;

  public static final int share_name_tv = 0x7f0a021c;

  public static final int share_radar_view = 0x7f0a021d;

  public static final int share_time_tv = 0x7f0a021e;

  public static final int share_title_tv = 0x7f0a021f;

  public static final int share_wechat_tv = 0x7f0a0220;

  public static final int share_wecircle_tv = 0x7f0a0221;

  public static final int shortcut = 0x7f0a0222;

  public static final int showCustom = 0x7f0a0223;

  public static final int showHome = 0x7f0a0224;

  public static final int showTitle = 0x7f0a0225;

  public static final int show_ll = 0x7f0a0226;

  public static final int show_teacher_ll = 0x7f0a0227;

  public static final int sin = 0x7f0a0228;

  public static final int skipCollapsed = 0x7f0a0229;

  public static final int slide = 0x7f0a022a;

  public static final int smallLabel = 0x7f0a022b;

  public static final int small_close = 0x7f0a022c;

  public static final int small_id = 0x7f0a022d;

  public static final int snackbar_action = 0x7f0a022e;

  public static final int snackbar_text = 0x7f0a022f;

  public static final int snap = 0x7f0a0230;

  public static final int snapMargins = 0x7f0a0231;

  public static final int sort_question_ll = 0x7f0a0232;

  public static final int spacer = 0x7f0a0233;

  public static final int spherical_gl_surface_view = 0x7f0a0234;

  public static final int spline = 0x7f0a0235;

  public static final int split_action_bar = 0x7f0a0236;

  public static final int spread = 0x7f0a0237;

  public static final int spread_inside = 0x7f0a0238;

  public static final int square = 0x7f0a0239;

  public static final int src_atop = 0x7f0a023a;

  public static final int src_in = 0x7f0a023b;

  public static final int src_over = 0x7f0a023c;

  public static final int standard = 0x7f0a023d;

  /**
   * start is followed by startHorizontal and startVertical, and only then by the start_ names from
   * 0x7f0a0241 onward. This is because H and V (0x48 and 0x56) are below the underscore (0x5F).
   */
  public static final int start = 0x7f0a023e;

  public static final int startHorizontal = 0x7f0a023f;

  public static final int startVertical = 0x7f0a0240;

  public static final int start_iv = 0x7f0a0241;

  public static final int start_logo = 0x7f0a0242;

  public static final int start_title1 = 0x7f0a0243;

  public static final int start_title2 = 0x7f0a0244;

  public static final int staticLayout = 0x7f0a0245;

  public static final int staticPostLayout = 0x7f0a0246;

  public static final int status_bar_latest_event_content = 0x7f0a0247;

  public static final int stop = 0x7f0a0248;

  public static final int stretch = 0x7f0a0249;

  public static final int submenuarrow = 0x7f0a024a;

  public static final int submit_area = 0x7f0a024b;

  public static final int surface_container = 0x7f0a024c;

  public static final int surface_view = 0x7f0a024d;

  public static final int tabMode = 0x7f0a024e;

  public static final int tag_accessibility_actions = 0x7f0a024f;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0250;

  public static final int tag_accessibility_heading = 0x7f0a0251;

  public static final int tag_accessibility_pane_title = 0x7f0a0252;

  public static final int tag_screen_reader_focusable = 0x7f0a0253;

  public static final int tag_transition_group = 0x7f0a0254;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0255;

  public static final int tag_unhandled_key_listeners = 0x7f0a0256;

  public static final int test_checkbox_android_button_tint = 0x7f0a0257;

  public static final int test_checkbox_app_button_tint = 0x7f0a0258;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0259;

  public static final int test_radiobutton_app_button_tint = 0x7f0a025a;

  /**
   * From text at 0x7f0a025b (position 603) the names run through text2, textEnd,
   * textSpacerNoButtons, textSpacerNoTitle, textStart and textWatcher, then the two text_input_
   * names. Only then comes textinput_counter at 0x7f0a0264 (position 612). The order is digit,
   * then uppercase, then underscore, then lowercase, so names that look alike can sit nine places
   * apart.
   */
  public static final int text = 0x7f0a025b;

  public static final int text2 = 0x7f0a025c;

  public static final int textEnd = 0x7f0a025d;

  public static final int textSpacerNoButtons = 0x7f0a025e;

  public static final int textSpacerNoTitle = 0x7f0a025f;

  public static final int textStart = 0x7f0a0260;

  public static final int textWatcher = 0x7f0a0261;

  public static final int text_input_end_icon = 0x7f0a0262;

  public static final int text_input_start_icon = 0x7f0a0263;

  public static final int textinput_counter = 0x7f0a0264;

  public static final int textinput_error = 0x7f0a0265;

  public static final int textinput_helper_text = 0x7f0a0266;

  public static final int textinput_placeholder = 0x7f0a0267;

  public static final int textinput_prefix_text = 0x7f0a0268;

  public static final int textinput_suffix_text = 0x7f0a0269;

  public static final int texture_view = 0x7f0a026a;

  public static final int thumb = 0x7f0a026b;

  public static final int thumb_image = 0x7f0a026c;

  public static final int time = 0x7f0a026d;

  public static final int timepicker = 0x7f0a026e;

  public static final int tips1 = 0x7f0a026f;

  public static final int tips2 = 0x7f0a0270;

  public static final int title = 0x7f0a0271;

  public static final int titleDividerNoCustom = 0x7f0a0272;

  public static final int title_ll = 0x7f0a0273;

  public static final int title_template = 0x7f0a0274;

  public static final int title_tv = 0x7f0a0275;

  public static final int to_register_tv = 0x7f0a0276;

  public static final int toggle = 0x7f0a0277;

  public static final int top = 0x7f0a0278;

  public static final int topPanel = 0x7f0a0279;

  public static final int top_rl = 0x7f0a027a;

  public static final int total = 0x7f0a027b;

  public static final int touch_outside = 0x7f0a027c;

  public static final int transitionToEnd = 0x7f0a027d;

  public static final int transitionToStart = 0x7f0a027e;

  public static final int transition_current_scene = 0x7f0a027f;

  public static final int transition_layout_save = 0x7f0a0280;

  public static final int transition_position = 0x7f0a0281;

  public static final int transition_scene_layoutid_cache = 0x7f0a0282;

  public static final int transition_transform = 0x7f0a0283;

  public static final int tree_progress = 0x7f0a0284;

  public static final int triangle = 0x7f0a0285;

  /**
   * tvTitle precedes tv_current and tv_duration because uppercase T is below the underscore. The
   * tv_ names therefore start at 0x7f0a0287, one past tvTitle.
   */
  public static final int tvTitle = 0x7f0a0286;

  public static final int tv_current = 0x7f0a0287;

  public static final int tv_duration = 0x7f0a0288;

  public static final int unchecked = 0x7f0a0289;

  public static final int uniform = 0x7f0a028a;

  public static final int unlabeled = 0x7f0a028b;

  public static final int up = 0x7f0a028c;

  public static final int upgrade_btn = 0x7f0a028d;

  public static final int upgrade_msg_ll = 0x7f0a028e;

  public static final int upgrade_msg_tv = 0x7f0a028f;

  public static final int useLogo = 0x7f0a0290;

  public static final int version_text = 0x7f0a0291;

  public static final int video = 0x7f0a0292;

  public static final int video_decoder_gl_surface_view = 0x7f0a0293;

  public static final int view_offset_helper = 0x7f0a0294;

  public static final int visible = 0x7f0a0295;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0296;

  public static final int volume_progressbar = 0x7f0a0297;

  public static final int wave_loading = 0x7f0a0298;

  public static final int web_pbar = 0x7f0a0299;

  public static final int web_view = 0x7f0a029a;

  public static final int when_playing = 0x7f0a029b;

  public static final int widget_container = 0x7f0a029c;

  public static final int withText = 0x7f0a029d;

  public static final int withinBounds = 0x7f0a029e;

  public static final int wrap = 0x7f0a029f;

  public static final int wrap_content = 0x7f0a02a0;

  public static final int year = 0x7f0a02a1;

  public static final int zero_corner_chip = 0x7f0a02a2;

  /**
   * Last entry, at 0x7f0a02a3, which is position 675, so the table holds 676 values from
   * 0x7f0a0000 with no gaps. In decimal the top value is 2131362467, below Integer.MAX_VALUE, so
   * every value is positive. Under the consecutive numbering, a name sorting after zoom would take
   * 0x7f0a02a4 and move nothing. A name inserted anywhere above would shift every later value, and
   * all code holding the old inlined numbers would need recompiling.
   */
  public static final int zoom = 0x7f0a02a3;
}
