package androidx.fragment;

public final class R {

    private R() {}

    public static final class anim {

        public static int fragment_fast_out_extra_slow_in = 2130771998;

        private anim() {}
    }

    public static final class animator {

        public static int fragment_close_enter = 2130837507;

        public static int fragment_close_exit = 2130837508;

        public static int fragment_fade_enter = 2130837509;

        public static int fragment_fade_exit = 2130837510;

        public static int fragment_open_enter = 2130837511;

        public static int fragment_open_exit = 2130837512;

        private animator() {}
    }

    public static final class attr {

        public static int alpha = 2130968627;

        public static int font = 2130969126;

        public static int fontProviderAuthority = 2130969128;

        public static int fontProviderCerts = 2130969129;

        public static int fontProviderFetchStrategy = 2130969130;

        public static int fontProviderFetchTimeout = 2130969131;

        public static int fontProviderPackage = 2130969132;

        public static int fontProviderQuery = 2130969133;

        public static int fontStyle = 2130969135;

        public static int fontVariationSettings = 2130969136;

        public static int fontWeight = 2130969137;

        public static int ttcIndex = 2130969926;

        private attr() {}
    }

    public static final class color {

        public static int notification_action_color_filter = 2131100390;

        public static int notification_icon_bg_color = 2131100391;

        public static int ripple_material_light = 2131100413;

        public static int secondary_text_default_material_light = 2131100417;

        private color() {}
    }

    public static final class dimen {

        public static int compat_button_inset_horizontal_material = 2131165332;

        public static int compat_button_inset_vertical_material = 2131165333;

        public static int compat_button_padding_horizontal_material = 2131165334;

        public static int compat_button_padding_vertical_material = 2131165335;

        public static int compat_control_corner_material = 2131165336;

        public static int compat_notification_large_icon_max_height = 2131165337;

        public static int compat_notification_large_icon_max_width = 2131165338;

        public static int notification_action_icon_size = 2131165864;

        public static int notification_action_text_size = 2131165865;

        public static int notification_big_circle_margin = 2131165866;

        public static int notification_content_margin_start = 2131165867;

        public static int notification_large_icon_height = 2131165868;

        public static int notification_large_icon_width = 2131165869;

        public static int notification_main_column_padding_top = 2131165870;

        public static int notification_media_narrow_margin = 2131165871;

        public static int notification_right_icon_size = 2131165872;

        public static int notification_right_side_padding_top = 2131165873;

        public static int notification_small_icon_background_padding = 2131165874;

        public static int notification_small_icon_size_as_large = 2131165875;

        public static int notification_subtext_size = 2131165876;

        public static int notification_top_pad = 2131165877;

        public static int notification_top_pad_large_text = 2131165878;

        private dimen() {}
    }

    public static final class drawable {

        public static int notification_action_background = 2131231482;

        public static int notification_bg = 2131231483;

        public static int notification_bg_low = 2131231484;

        public static int notification_bg_low_normal = 2131231485;

        public static int notification_bg_low_pressed = 2131231486;

        public static int notification_bg_normal = 2131231487;

        public static int notification_bg_normal_pressed = 2131231488;

        public static int notification_icon_background = 2131231489;

        public static int notification_template_icon_bg = 2131231491;

        public static int notification_template_icon_low_bg = 2131231492;

        public static int notification_tile_bg = 2131231493;

        public static int notify_panel_notification_icon_bg = 2131231494;

        private drawable() {}
    }

    public static final class id {

        public static int accessibility_action_clickable_span = 2131361816;

        public static int accessibility_custom_action_0 = 2131361817;

        public static int accessibility_custom_action_1 = 2131361818;

        public static int accessibility_custom_action_10 = 2131361819;

        public static int accessibility_custom_action_11 = 2131361820;

        public static int accessibility_custom_action_12 = 2131361821;

        public static int accessibility_custom_action_13 = 2131361822;

        public static int accessibility_custom_action_14 = 2131361823;

        public static int accessibility_custom_action_15 = 2131361824;

        public static int accessibility_custom_action_16 = 2131361825;

        public static int accessibility_custom_action_17 = 2131361826;

        public static int accessibility_custom_action_18 = 2131361827;

        public static int accessibility_custom_action_19 = 2131361828;

        public static int accessibility_custom_action_2 = 2131361829;

        public static int accessibility_custom_action_20 = 2131361830;

        public static int accessibility_custom_action_21 = 2131361831;

        public static int accessibility_custom_action_22 = 2131361832;

        public static int accessibility_custom_action_23 = 2131361833;

        public static int accessibility_custom_action_24 = 2131361834;

        public static int accessibility_custom_action_25 = 2131361835;

        public static int accessibility_custom_action_26 = 2131361836;

        public static int accessibility_custom_action_27 = 2131361837;

        public static int accessibility_custom_action_28 = 2131361838;

        public static int accessibility_custom_action_29 = 2131361839;

        public static int accessibility_custom_action_3 = 2131361840;

        public static int accessibility_custom_action_30 = 2131361841;

        public static int accessibility_custom_action_31 = 2131361842;

        public static int accessibility_custom_action_4 = 2131361843;

        public static int accessibility_custom_action_5 = 2131361844;

        public static int accessibility_custom_action_6 = 2131361845;

        public static int accessibility_custom_action_7 = 2131361846;

        public static int accessibility_custom_action_8 = 2131361847;

        public static int accessibility_custom_action_9 = 2131361848;

        public static int action_container = 2131361861;

        public static int action_divider = 2131361863;

        public static int action_image = 2131361864;

        public static int action_text = 2131361871;

        public static int actions = 2131361872;

        public static int async = 2131361943;

        public static int blocking = 2131361978;

        public static int chronometer = 2131362043;

        public static int dialog_button = 2131362151;

        public static int forever = 2131362289;

        public static int fragment_container_view_tag = 2131362294;

        public static int icon = 2131362345;

        public static int icon_group = 2131362346;

        public static int info = 2131362370;

        public static int italic = 2131362382;

        public static int line1 = 2131362404;

        public static int line3 = 2131362405;

        public static int normal = 2131362733;

        public static int notification_background = 2131362735;

        public static int notification_main_column = 2131362736;

        public static int notification_main_column_container = 2131362737;

        public static int right_icon = 2131362867;

        public static int right_side = 2131362868;

        public static int special_effects_controller_view_tag = 2131362944;

        public static int tag_accessibility_actions = 2131362995;

        public static int tag_accessibility_clickable_spans = 2131362996;

        public static int tag_accessibility_heading = 2131362997;

        public static int tag_accessibility_pane_title = 2131362998;

        public static int tag_screen_reader_focusable = 2131363002;

        public static int tag_transition_group = 2131363004;

        public static int tag_unhandled_key_event_manager = 2131363005;

        public static int tag_unhandled_key_listeners = 2131363006;

        public static int text = 2131363017;

        public static int text2 = 2131363018;

        public static int time = 2131363042;

        public static int title = 2131363044;

        public static int view_tree_lifecycle_owner = 2131363101;

        public static int view_tree_saved_state_registry_owner = 2131363103;

        public static int view_tree_view_model_store_owner = 2131363104;

        public static int visible_removing_fragment_view_tag = 2131363107;

        private id() {}
    }

    public static final class integer {

        public static int status_bar_notification_info_maxnum = 2131427383;

        private integer() {}
    }

    public static final class layout {

        public static int custom_dialog = 2131558491;

        public static int notification_action = 2131558712;

        public static int notification_action_tombstone = 2131558713;

        public static int notification_template_custom_big = 2131558720;

        public static int notification_template_icon_group = 2131558721;

        public static int notification_template_part_chronometer = 2131558725;

        public static int notification_template_part_time = 2131558726;

        private layout() {}
    }

    public static final class string {

        public static int status_bar_notification_info_overflow = 2131886709;

        private string() {}
    }

    public static final class style {

        public static int TextAppearance_Compat_Notification = 2131952114;

        public static int TextAppearance_Compat_Notification_Info = 2131952115;

        public static int TextAppearance_Compat_Notification_Line2 = 2131952117;

        public static int TextAppearance_Compat_Notification_Time = 2131952120;

        public static int TextAppearance_Compat_Notification_Title = 2131952122;

        public static int Widget_Compat_NotificationActionContainer = 2131952479;

        public static int Widget_Compat_NotificationActionText = 2131952480;

        private style() {}
    }

    public static final class styleable {

        public static int ColorStateListItem_android_color = 0;

        public static int ColorStateListItem_android_alpha = 1;

        public static int ColorStateListItem_android_lStar = 2;

        public static int ColorStateListItem_alpha = 3;

        public static int ColorStateListItem_lStar = 4;

        public static int[] ColorStateListItem = new int[]{
                16843173, 16843551, 16844359, 2130968627, 2130969266
        };

        public static int FontFamilyFont_android_font = 0;

        public static int FontFamilyFont_android_fontWeight = 1;

        public static int FontFamilyFont_android_fontStyle = 2;

        public static int FontFamilyFont_android_ttcIndex = 3;

        public static int FontFamilyFont_android_fontVariationSettings = 4;

        public static int FontFamilyFont_font = 5;

        public static int FontFamilyFont_fontStyle = 6;

        public static int FontFamilyFont_fontVariationSettings = 7;

        public static int FontFamilyFont_fontWeight = 8;

        public static int FontFamilyFont_ttcIndex = 9;

        public static int[] FontFamilyFont = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969126, 2130969135,
                2130969136, 2130969137, 2130969926
        };

        public static int FontFamily_fontProviderAuthority = 0;

        public static int FontFamily_fontProviderCerts = 1;

        public static int FontFamily_fontProviderFetchStrategy = 2;

        public static int FontFamily_fontProviderFetchTimeout = 3;

        public static int FontFamily_fontProviderPackage = 4;

        public static int FontFamily_fontProviderQuery = 5;

        public static int FontFamily_fontProviderSystemFontFamily = 6;

        public static int[] FontFamily = new int[]{
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134
        };

        public static int Fragment_android_name = 0;

        public static int Fragment_android_id = 1;

        public static int Fragment_android_tag = 2;

        public static int[] Fragment = new int[]{
                16842755, 16842960, 16842961
        };

        public static int FragmentContainerView_android_name = 0;

        public static int FragmentContainerView_android_tag = 1;

        public static int[] FragmentContainerView = new int[]{
                16842755, 16842961
        };

        public static int GradientColor_android_startColor = 0;

        public static int GradientColor_android_endColor = 1;

        public static int GradientColor_android_type = 2;

        public static int GradientColor_android_centerX = 3;

        public static int GradientColor_android_centerY = 4;

        public static int GradientColor_android_gradientRadius = 5;

        public static int GradientColor_android_tileMode = 6;

        public static int GradientColor_android_centerColor = 7;

        public static int GradientColor_android_startX = 8;

        public static int GradientColor_android_startY = 9;

        public static int GradientColor_android_endX = 10;

        public static int GradientColor_android_endY = 11;

        public static int[] GradientColor = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };

        public static int GradientColorItem_android_color = 0;

        public static int GradientColorItem_android_offset = 1;

        public static int[] GradientColorItem = new int[]{
                16843173, 16844052
        };

        private styleable() {}
    }

}
