/*
 * Holds one public integer constant per resource name, with no methods or state, so that other
 * code can refer to each entry by name. The values run consecutively from 0x7f080000 to
 * 0x7f0800d6, 215 constants in all. Names are ordered by character code, which makes that sequence
 * also the alphabetical one. Because every field is a static final int with a constant
 * initializer, Java inlines each value into the code that reads it. Those readers must therefore
 * be recompiled whenever a value here changes.
 */
package app.res;

/**
 * 工程资源id持有的类
 */
public final class ResourceIds {
    /**
     * Uppercase names come before any lowercase name because uppercase letters have lower
     * character codes, so ALT takes the first value, 0x7f080000.
     */
    public static final int ALT = 0x7f080000;

    public static final int CTRL = 0x7f080001;

    public static final int FUNCTION = 0x7f080002;

    public static final int META = 0x7f080003;

    public static final int SHIFT = 0x7f080004;

    public static final int SYM = 0x7f080005;

    public static final int accessibility_action_clickable_span = 0x7f080006;

    public static final int accessibility_custom_action_0 = 0x7f080007;

    public static final int accessibility_custom_action_1 = 0x7f080008;

    /**
     * The ordering is by character, not by number: _10 (0x7f080009) follows _1, and _2 does not
     * appear until 0x7f080013, after _19.
     */
    public static final int accessibility_custom_action_10 = 0x7f080009;

    public static final int accessibility_custom_action_11 = 0x7f08000a;

    public static final int accessibility_custom_action_12 = 0x7f08000b;

    public static final int accessibility_custom_action_13 = 0x7f08000c;

    public static final int accessibility_custom_action_14 = 0x7f08000d;

    public static final int accessibility_custom_action_15 = 0x7f08000e;

    public static final int accessibility_custom_action_16 = 0x7f08000f;

    public static final int accessibility_custom_action_17 = 0x7f080010;

    public static final int accessibility_custom_action_18 = 0x7f080011;

    public static final int accessibility_custom_action_19 = 0x7f080012;

    /**
     * With the ordering above, _2 lands between _19 at 0x7f080012 and _20 at 0x7f080014.
     */
    public static final int accessibility_custom_action_2 = 0x7f080013;

    public static final int accessibility_custom_action_20 = 0x7f080014;

    public static final int accessibility_custom_action_21 = 0x7f080015;

    public static final int accessibility_custom_action_22 = 0x7f080016;

    public static final int accessibility_custom_action_23 = 0x7f080017;

    public static final int accessibility_custom_action_24 = 0x7f080018;

    public static final int accessibility_custom_action_25 = 0x7f080019;

    public static final int accessibility_custom_action_26 = 0x7f08001a;

    public static final int accessibility_custom_action_27 = 0x7f08001b;

    public static final int accessibility_custom_action_28 = 0x7f08001c;

    public static final int accessibility_custom_action_29 = 0x7f08001d;

    public static final int accessibility_custom_action_3 = 0x7f08001e;

    public static final int accessibility_custom_action_30 = 0x7f08001f;

    public static final int accessibility_custom_action_31 = 0x7f080020;

    public static final int accessibility_custom_action_4 = 0x7f080021;

    public static final int accessibility_custom_action_5 = 0x7f080022;

    public static final int accessibility_custom_action_6 = 0x7f080023;

    public static final int accessibility_custom_action_7 = 0x7f080024;

    public static final int accessibility_custom_action_8 = 0x7f080025;

    public static final int accessibility_custom_action_9 = 0x7f080026;

    /**
     * The action_ group shares a prefix, so its values form one run from 0x7f080027 to 0x7f080037,
     * followed by actions at 0x7f080038.
     */
    public static final int action_bar = 0x7f080027;

    public static final int action_bar_activity_content = 0x7f080028;

    public static final int action_bar_container = 0x7f080029;

    public static final int action_bar_root = 0x7f08002a;

    public static final int action_bar_spinner = 0x7f08002b;

    public static final int action_bar_subtitle = 0x7f08002c;

    public static final int action_bar_title = 0x7f08002d;

    public static final int action_container = 0x7f08002e;

    public static final int action_context_bar = 0x7f08002f;

    public static final int action_divider = 0x7f080030;

    public static final int action_image = 0x7f080031;

    public static final int action_menu_divider = 0x7f080032;

    public static final int action_menu_presenter = 0x7f080033;

    public static final int action_mode_bar = 0x7f080034;

    public static final int action_mode_bar_stub = 0x7f080035;

    public static final int action_mode_close_button = 0x7f080036;

    public static final int action_text = 0x7f080037;

    public static final int actions = 0x7f080038;

    public static final int activity_chooser_view_content = 0x7f080039;

    public static final int add = 0x7f08003a;

    public static final int alertTitle = 0x7f08003b;

    public static final int alignBounds = 0x7f08003c;

    public static final int alignMargins = 0x7f08003d;

    public static final int all = 0x7f08003e;

    public static final int always = 0x7f08003f;

    public static final int async = 0x7f080040;

    /**
     * The nine b-names hold the consecutive values 0x7f080041 through 0x7f080049.
     */
    public static final int b0 = 0x7f080041;

    public static final int b1 = 0x7f080042;

    public static final int b2 = 0x7f080043;

    public static final int b3 = 0x7f080044;

    public static final int b4 = 0x7f080045;

    public static final int b5 = 0x7f080046;

    public static final int b6 = 0x7f080047;

    public static final int b7 = 0x7f080048;

    public static final int b8 = 0x7f080049;

    public static final int barrier = 0x7f08004a;

    public static final int beginning = 0x7f08004b;

    public static final int blocking = 0x7f08004c;

    public static final int bottom = 0x7f08004d;

    public static final int btn_calc = 0x7f08004e;

    public static final int btn_clear = 0x7f08004f;

    public static final int btn_step = 0x7f080050;

    /**
     * buttonPanel (0x7f080051) sorts before button_clear (0x7f080052) because 'P' has a lower
     * character code than '_'.
     */
    public static final int buttonPanel = 0x7f080051;

    public static final int button_clear = 0x7f080052;

    public static final int center = 0x7f080053;

    public static final int center_horizontal = 0x7f080054;

    public static final int center_vertical = 0x7f080055;

    public static final int chains = 0x7f080056;

    public static final int checkbox = 0x7f080057;

    public static final int checked = 0x7f080058;

    public static final int chronometer = 0x7f080059;

    public static final int clip_horizontal = 0x7f08005a;

    public static final int clip_vertical = 0x7f08005b;

    public static final int collapseActionView = 0x7f08005c;

    public static final int content = 0x7f08005d;

    public static final int contentPanel = 0x7f08005e;

    public static final int custom = 0x7f08005f;

    public static final int customPanel = 0x7f080060;

    public static final int decor_content_parent = 0x7f080061;

    public static final int default_activity_button = 0x7f080062;

    public static final int dialog_button = 0x7f080063;

    public static final int dimensions = 0x7f080064;

    public static final int direct = 0x7f080065;

    public static final int disableHome = 0x7f080066;

    public static final int edit_query = 0x7f080067;

    public static final int end = 0x7f080068;

    public static final int expand_activities_button = 0x7f080069;

    public static final int expanded_menu = 0x7f08006a;

    public static final int fill = 0x7f08006b;

    public static final int fill_horizontal = 0x7f08006c;

    public static final int fill_vertical = 0x7f08006d;

    public static final int forever = 0x7f08006e;

    public static final int gone = 0x7f08006f;

    public static final int group_divider = 0x7f080070;

    public static final int groups = 0x7f080071;

    public static final int home = 0x7f080072;

    public static final int homeAsUp = 0x7f080073;

    public static final int horizontal = 0x7f080074;

    public static final int icon = 0x7f080075;

    public static final int icon_group = 0x7f080076;

    public static final int ifRoom = 0x7f080077;

    public static final int image = 0x7f080078;

    public static final int info = 0x7f080079;

    public static final int invisible = 0x7f08007a;

    public static final int italic = 0x7f08007b;

    public static final int left = 0x7f08007c;

    /**
     * line1, line3 and linearLayout follow one another because '1' < '3' < 'a' in character order.
     */
    public static final int line1 = 0x7f08007d;

    public static final int line3 = 0x7f08007e;

    /**
     * Every value in this class differs from every other, so no two names share an id.
     */
    public static final int linearLayout = 0x7f08007f;

    public static final int listMode = 0x7f080080;

    public static final int list_item = 0x7f080081;

    public static final int message = 0x7f080082;

    public static final int middle = 0x7f080083;

    public static final int multiply = 0x7f080084;

    public static final int never = 0x7f080085;

    public static final int none = 0x7f080086;

    public static final int normal = 0x7f080087;

    public static final int notification_background = 0x7f080088;

    public static final int notification_main_column = 0x7f080089;

    public static final int notification_main_column_container = 0x7f08008a;

    public static final int off = 0x7f08008b;

    public static final int on = 0x7f08008c;

    public static final int packed = 0x7f08008d;

    public static final int padding = 0x7f08008e;

    public static final int page_num_view = 0x7f08008f;

    public static final int parent = 0x7f080090;

    public static final int parentPanel = 0x7f080091;

    public static final int percent = 0x7f080092;

    public static final int progress_circular = 0x7f080093;

    public static final int progress_horizontal = 0x7f080094;

    public static final int radio = 0x7f080095;

    public static final int right = 0x7f080096;

    public static final int right_icon = 0x7f080097;

    public static final int right_side = 0x7f080098;

    public static final int screen = 0x7f080099;

    public static final int scrollIndicatorDown = 0x7f08009a;

    public static final int scrollIndicatorUp = 0x7f08009b;

    public static final int scrollView = 0x7f08009c;

    public static final int search_badge = 0x7f08009d;

    public static final int search_bar = 0x7f08009e;

    public static final int search_button = 0x7f08009f;

    public static final int search_close_btn = 0x7f0800a0;

    public static final int search_edit_frame = 0x7f0800a1;

    public static final int search_go_btn = 0x7f0800a2;

    public static final int search_mag_icon = 0x7f0800a3;

    public static final int search_plate = 0x7f0800a4;

    public static final int search_src_text = 0x7f0800a5;

    public static final int search_voice_btn = 0x7f0800a6;

    public static final int select_dialog_listview = 0x7f0800a7;

    public static final int shortcut = 0x7f0800a8;

    public static final int showCustom = 0x7f0800a9;

    public static final int showHome = 0x7f0800aa;

    public static final int showTitle = 0x7f0800ab;

    public static final int spacer = 0x7f0800ac;

    public static final int split_action_bar = 0x7f0800ad;

    public static final int spread = 0x7f0800ae;

    public static final int spread_inside = 0x7f0800af;

    public static final int src_atop = 0x7f0800b0;

    public static final int src_in = 0x7f0800b1;

    public static final int src_over = 0x7f0800b2;

    public static final int standard = 0x7f0800b3;

    public static final int start = 0x7f0800b4;

    /**
     * This name matches the view id that StepFragment looks up through R.id.step_msg_view; that
     * lookup goes through R and does not read this constant.
     */
    public static final int step_msg_view = 0x7f0800b5;

    /**
     * This name matches R.id.step_view, which StepFragment uses to find its step view; that code
     * reads R, not this class.
     */
    public static final int step_view = 0x7f0800b6;

    public static final int step_view_page = 0x7f0800b7;

    public static final int submenuarrow = 0x7f0800b8;

    public static final int submit_area = 0x7f0800b9;

    /**
     * The name is kept exactly as spelled; renaming it would break every reference to
     * ResourceIds.suduku_view.
     */
    public static final int suduku_view = 0x7f0800ba;

    public static final int tabMode = 0x7f0800bb;

    public static final int tag_accessibility_actions = 0x7f0800bc;

    public static final int tag_accessibility_clickable_spans = 0x7f0800bd;

    public static final int tag_accessibility_heading = 0x7f0800be;

    public static final int tag_accessibility_pane_title = 0x7f0800bf;

    public static final int tag_screen_reader_focusable = 0x7f0800c0;

    public static final int tag_transition_group = 0x7f0800c1;

    public static final int tag_unhandled_key_event_manager = 0x7f0800c2;

    public static final int tag_unhandled_key_listeners = 0x7f0800c3;

    /**
     * text, text2, textSpacerNoButtons and text_switcher sort in that order because the empty
     * suffix comes before '2', which comes before 'S', which comes before '_'.
     */
    public static final int text = 0x7f0800c4;

    public static final int text2 = 0x7f0800c5;

    public static final int textSpacerNoButtons = 0x7f0800c6;

    public static final int textSpacerNoTitle = 0x7f0800c7;

    public static final int text_switcher = 0x7f0800c8;

    public static final int time = 0x7f0800c9;

    public static final int title = 0x7f0800ca;

    public static final int titleDividerNoCustom = 0x7f0800cb;

    public static final int title_template = 0x7f0800cc;

    public static final int top = 0x7f0800cd;

    public static final int topPanel = 0x7f0800ce;

    public static final int unchecked = 0x7f0800cf;

    public static final int uniform = 0x7f0800d0;

    public static final int up = 0x7f0800d1;

    public static final int useLogo = 0x7f0800d2;

    public static final int vertical = 0x7f0800d3;

    public static final int withText = 0x7f0800d4;

    public static final int wrap = 0x7f0800d5;

    /**
     * This is the highest value, 0x7f0800d6, or offset 214 from the base, which makes the count
     * 215. Because the values are compile-time constants, they can also serve as switch case
     * labels.
     */
    public static final int wrap_content = 0x7f0800d6;
}
