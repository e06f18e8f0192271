package com.eltetec.offerwall;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class R {
  private R() {
  }

  public static final class color {
    public static int eltetec_agree_bg_color = 2131101220;

    public static int eltetec_agree_contact_btn_color = 2131101221;

    public static int eltetec_black = 2131101222;

    public static int eltetec_offerwall_banner_indicator = 2131101223;

    public static int eltetec_offerwall_banner_indicator_bg = 2131101224;

    public static int eltetec_offerwall_cpa = 2131101225;

    public static int eltetec_offerwall_cpc = 2131101226;

    public static int eltetec_offerwall_cpe = 2131101227;

    public static int eltetec_offerwall_cpg = 2131101228;

    public static int eltetec_offerwall_cpi = 2131101229;

    public static int eltetec_offerwall_cpm = 2131101230;

    public static int eltetec_offerwall_cpq = 2131101231;

    public static int eltetec_offerwall_cps = 2131101232;

    public static int eltetec_offerwall_default = 2131101233;

    public static int eltetec_offerwall_gray_01 = 2131101234;

    public static int eltetec_offerwall_gray_02 = 2131101235;

    public static int eltetec_offerwall_gray_03 = 2131101236;

    public static int eltetec_offerwall_gray_04 = 2131101237;

    public static int eltetec_offerwall_gray_05 = 2131101238;

    public static int eltetec_offerwall_gray_06 = 2131101239;

    public static int eltetec_offerwall_gray_07 = 2131101240;

    public static int eltetec_offerwall_highlight = 2131101241;

    public static int eltetec_offerwall_ibk_color = 2131101242;

    public static int eltetec_offerwall_ibk_detail_sub_title = 2131101243;

    public static int eltetec_offerwall_ibk_icon_tint = 2131101244;

    public static int eltetec_offerwall_ibk_list_sub_title = 2131101245;

    public static int eltetec_offerwall_kb_black_color = 2131101246;

    public static int eltetec_offerwall_kb_point_color = 2131101247;

    public static int eltetec_offerwall_kt_color = 2131101248;

    public static int eltetec_offerwall_kt_dot_off = 2131101249;

    public static int eltetec_offerwall_naver_bg_color = 2131101250;

    public static int eltetec_offerwall_naver_color = 2131101251;

    public static int eltetec_offerwall_naver_game_header_bg = 2131101252;

    public static int eltetec_offerwall_naver_simple_header_bg = 2131101253;

    public static int eltetec_offerwall_tab_ibk_unselect = 2131101254;

    public static int eltetec_offerwall_ticket_kt_title_underline = 2131101255;

    public static int eltetec_real_black = 2131101256;

    public static int eltetec_unit_bg_ibk = 2131101258;

    public static int eltetec_white = 2131101259;

    public static int eltetec_white_ibk = 2131101260;

    private color() {
    }
  }

  public static final class drawable {
    public static int bg_eltetec_agree_context = 2131231008;

    public static int bg_eltetec_banner_indicator = 2131231009;

    public static int bg_eltetec_bar_premium = 2131231010;

    public static int bg_eltetec_check_in_border = 2131231011;

    public static int bg_eltetec_contact = 2131231012;

    public static int bg_eltetec_reward_naverpay = 2131231013;

    public static int bg_eltetec_reward_type = 2131231014;

    public static int bg_eltetec_reward_type_ibk = 2131231015;

    public static int bg_eltetec_rounded_detail_warning = 2131231016;

    public static int bg_eltetec_rounded_gray1 = 2131231017;

    public static int bg_eltetec_rounded_ibk_detail_title = 2131231018;

    public static int bg_eltetec_rounded_white = 2131231019;

    public static int bg_eltetec_tab = 2131231020;

    public static int bg_eltetec_tab_underline = 2131231021;

    public static int ic_eltetec_agree_check_off = 2131231631;

    public static int ic_eltetec_agree_check_on = 2131231632;

    public static int ic_eltetec_bar_premium_prev = 2131231633;

    public static int ic_eltetec_check_off = 2131231634;

    public static int ic_eltetec_check_on = 2131231635;

    public static int ic_eltetec_close_thin = 2131231636;

    public static int ic_eltetec_contact_bottom = 2131231637;

    public static int ic_eltetec_contact_check = 2131231638;

    public static int ic_eltetec_contact_image = 2131231639;

    public static int ic_eltetec_contact_prev = 2131231640;

    public static int ic_eltetec_detail_prev = 2131231641;

    public static int ic_eltetec_header_close = 2131231642;

    public static int ic_eltetec_header_naverpay_game = 2131231643;

    public static int ic_eltetec_header_naverpay_simple = 2131231644;

    public static int ic_eltetec_history_not_found = 2131231645;

    public static int ic_eltetec_indicator_off = 2131231646;

    public static int ic_eltetec_indicator_on = 2131231647;

    public static int ic_eltetec_lezhin_coin = 2131231648;

    public static int ic_eltetec_lpoint_unit = 2131231649;

    public static int ic_eltetec_new = 2131231650;

    public static int ic_eltetec_prev_default = 2131231651;

    public static int ic_eltetec_prev_lpoint = 2131231652;

    public static int ic_eltetec_prev_naverpay = 2131231653;

    public static int ic_eltetec_prev_thin = 2131231654;

    public static int ic_eltetec_reward_daily_funding = 2131231655;

    public static int ic_eltetec_reward_finnq = 2131231656;

    public static int ic_eltetec_sort = 2131231657;

    public static int ic_eltetec_sort_default = 2131231658;

    public static int ic_eltetec_sort_right = 2131231659;

    public static int ic_eltetec_text_banner_ad = 2131231660;

    public static int ic_eltetec_ticket_auth_term = 2131231661;

    public static int ic_eltetec_ticket_card_kt = 2131231662;

    public static int ic_eltetec_ticket_check_next = 2131231663;

    public static int ic_eltetec_ticket_check_off = 2131231664;

    public static int ic_eltetec_ticket_check_on = 2131231665;

    public static int ic_eltetec_ticket_coupon = 2131231666;

    public static int ic_eltetec_ticket_coupon_kt = 2131231667;

    public static int ic_eltetec_ticket_coupon_list_kt = 2131231668;

    public static int ic_eltetec_ticket_header_kt = 2131231669;

    public static int ic_eltetec_ticket_history = 2131231670;

    public static int ic_eltetec_ticket_info_kt = 2131231671;

    public static int ic_eltetec_ticket_kt_title = 2131231672;

    public static int ic_eltetec_ticket_menu = 2131231673;

    public static int ic_eltetec_ticket_menu3 = 2131231674;

    public static int ic_eltetec_ticket_menu4 = 2131231675;

    public static int ic_eltetec_ticket_menu5 = 2131231676;

    public static int ic_eltetec_ticket_more_kt = 2131231677;

    public static int ic_eltetec_ticket_point_next_kt = 2131231678;

    public static int ic_eltetec_ticket_reward_comm_fee = 2131231679;

    public static int ic_eltetec_ticket_search = 2131231680;

    public static int ic_eltetec_top = 2131231681;

    public static int ic_pincurx_coupon_result_check_kt = 2131231682;

    public static int selector_eltetec_contact_check = 2131232700;

    public static int selector_eltetec_ticket_check = 2131232701;

    private drawable() {
    }
  }

  public static final class id {
    public static int image_eltetec_sort = 2131363091;

    public static int layout_eltetec_image_icon = 2131363206;

    public static int layout_tab_dummy = 2131363207;

    public static int eltetec_ad_not_found = 2131363796;

    public static int eltetec_agree_accept = 2131363797;

    public static int eltetec_agree_btn_text = 2131363798;

    public static int eltetec_agree_check = 2131363799;

    public static int eltetec_agree_check_second = 2131363800;

    public static int eltetec_agree_context = 2131363801;

    public static int eltetec_agree_link = 2131363802;

    public static int eltetec_agree_reject = 2131363803;

    public static int eltetec_agree_scrollview = 2131363804;

    public static int eltetec_agree_title = 2131363805;

    public static int eltetec_argee_bottom = 2131363806;

    public static int eltetec_back = 2131363807;

    public static int eltetec_banner = 2131363808;

    public static int eltetec_banner_container = 2131363809;

    public static int eltetec_banner_icon = 2131363810;

    public static int eltetec_banner_title = 2131363811;

    public static int eltetec_brand = 2131363812;

    public static int eltetec_cancel = 2131363813;

    public static int eltetec_cancel_text = 2131363814;

    public static int eltetec_card = 2131363815;

    public static int eltetec_card_image = 2131363816;

    public static int eltetec_card_image_icon = 2131363817;

    public static int eltetec_card_layout_container = 2131363818;

    public static int eltetec_check = 2131363819;

    public static int eltetec_check1 = 2131363820;

    public static int eltetec_check2 = 2131363821;

    public static int eltetec_check_contact_term = 2131363822;

    public static int eltetec_check_image = 2131363823;

    public static int eltetec_coin = 2131363824;

    public static int eltetec_coin_container = 2131363825;

    public static int eltetec_coin_title = 2131363826;

    public static int eltetec_comment_layout = 2131363827;

    public static int eltetec_complete_title = 2131363828;

    public static int eltetec_condition = 2131363829;

    public static int eltetec_confirm = 2131363830;

    public static int eltetec_confirm_text = 2131363831;

    public static int eltetec_contact = 2131363832;

    public static int eltetec_contact_cancel = 2131363833;

    public static int eltetec_contact_reg = 2131363834;

    public static int eltetec_contact_reg_text = 2131363835;

    public static int eltetec_container = 2131363836;

    public static int eltetec_content = 2131363837;

    public static int eltetec_coupon_box = 2131363838;

    public static int eltetec_coupon_box_icon = 2131363839;

    public static int eltetec_coupon_desc = 2131363840;

    public static int eltetec_coupon_no = 2131363841;

    public static int eltetec_coupon_num = 2131363842;

    public static int eltetec_coupon_term = 2131363843;

    public static int eltetec_coupon_title = 2131363844;

    public static int eltetec_date = 2131363845;

    public static int eltetec_deduct_point = 2131363846;

    public static int eltetec_desc = 2131363847;

    public static int eltetec_detail_banner_container = 2131363848;

    public static int eltetec_dialog_container = 2131363849;

    public static int eltetec_dot_indicator = 2131363850;

    public static int eltetec_edit_contact_content = 2131363851;

    public static int eltetec_edit_contact_email = 2131363852;

    public static int eltetec_edit_contact_name = 2131363853;

    public static int eltetec_edit_contact_phone = 2131363854;

    public static int eltetec_event_button = 2131363855;

    public static int eltetec_event_button_text = 2131363856;

    public static int eltetec_event_container = 2131363857;

    public static int eltetec_event_icon = 2131363858;

    public static int eltetec_event_reward = 2131363859;

    public static int eltetec_event_title = 2131363860;

    public static int eltetec_exchange_point = 2131363861;

    public static int eltetec_expire_date = 2131363862;

    public static int eltetec_explanation = 2131363863;

    public static int eltetec_fee_image = 2131363864;

    public static int eltetec_fee_next = 2131363865;

    public static int eltetec_filter_list = 2131363866;

    public static int eltetec_footer = 2131363867;

    public static int eltetec_footer_contact = 2131363868;

    public static int eltetec_footer_container = 2131363869;

    public static int eltetec_footer_logo = 2131363870;

    public static int eltetec_header = 2131363871;

    public static int eltetec_header_container = 2131363872;

    public static int eltetec_header_image = 2131363873;

    public static int eltetec_header_image_title = 2131363874;

    public static int eltetec_header_include = 2131363875;

    public static int eltetec_header_layout = 2131363876;

    public static int eltetec_header_sub_title = 2131363877;

    public static int eltetec_header_title = 2131363878;

    public static int eltetec_history = 2131363879;

    public static int eltetec_history_date = 2131363880;

    public static int eltetec_history_expire = 2131363881;

    public static int eltetec_history_header_layout = 2131363882;

    public static int eltetec_history_not_found_layout = 2131363883;

    public static int eltetec_history_not_found_title = 2131363884;

    public static int eltetec_history_reward = 2131363885;

    public static int eltetec_history_reward_status = 2131363886;

    public static int eltetec_history_title = 2131363887;

    public static int eltetec_image = 2131363888;

    public static int eltetec_image_banner_container = 2131363889;

    public static int eltetec_image_icon = 2131363890;

    public static int eltetec_image_indicator = 2131363891;

    public static int eltetec_item_center = 2131363892;

    public static int eltetec_item_left = 2131363893;

    public static int eltetec_item_right = 2131363894;

    public static int eltetec_layout_banner = 2131363895;

    public static int eltetec_layout_contact_ad = 2131363896;

    public static int eltetec_layout_contact_image = 2131363897;

    public static int eltetec_layout_contact_term = 2131363898;

    public static int eltetec_layout_contact_term_dummy = 2131363899;

    public static int eltetec_layout_contact_type = 2131363900;

    public static int eltetec_layout_container = 2131363901;

    public static int eltetec_layout_second_terms = 2131363902;

    public static int eltetec_left_line = 2131363903;

    public static int eltetec_list = 2131363904;

    public static int eltetec_list_condition = 2131363905;

    public static int eltetec_list_date = 2131363906;

    public static int eltetec_menu = 2131363907;

    public static int eltetec_mobile_new = 2131363908;

    public static int eltetec_more = 2131363909;

    public static int eltetec_more_image = 2131363910;

    public static int eltetec_more_next = 2131363911;

    public static int eltetec_more_text = 2131363912;

    public static int eltetec_my_point = 2131363913;

    public static int eltetec_name = 2131363914;

    public static int eltetec_next = 2131363915;

    public static int eltetec_not_found = 2131363916;

    public static int eltetec_notice_desc = 2131363917;

    public static int eltetec_offerwall_version = 2131363918;

    public static int eltetec_pager = 2131363919;

    public static int eltetec_pay_date = 2131363920;

    public static int eltetec_phone = 2131363921;

    public static int eltetec_phone_fee = 2131363922;

    public static int eltetec_phone_fee_text = 2131363923;

    public static int eltetec_point = 2131363924;

    public static int eltetec_progress = 2131363925;

    public static int eltetec_recycler = 2131363926;

    public static int eltetec_register_coupon = 2131363927;

    public static int eltetec_remain_point = 2131363928;

    public static int eltetec_reward = 2131363929;

    public static int eltetec_reward_icon = 2131363930;

    public static int eltetec_right_line = 2131363931;

    public static int eltetec_root_view = 2131363932;

    public static int eltetec_scroll_top = 2131363933;

    public static int eltetec_scroll_top_container = 2131363934;

    public static int eltetec_search_filter = 2131363935;

    public static int eltetec_shop = 2131363936;

    public static int eltetec_shop_text = 2131363937;

    public static int eltetec_sort_container = 2131363938;

    public static int eltetec_sort_icon = 2131363939;

    public static int eltetec_sort_text = 2131363940;

    public static int eltetec_start_end = 2131363941;

    public static int eltetec_tab = 2131363942;

    public static int eltetec_tab_left = 2131363943;

    public static int eltetec_tab_line = 2131363944;

    public static int eltetec_tab_right = 2131363945;

    public static int eltetec_tab_underline = 2131363946;

    public static int eltetec_term = 2131363947;

    public static int eltetec_term1 = 2131363948;

    public static int eltetec_term2 = 2131363949;

    public static int eltetec_term_cancel = 2131363950;

    public static int eltetec_term_content = 2131363951;

    public static int eltetec_term_next = 2131363952;

    public static int eltetec_term_ok = 2131363953;

    public static int eltetec_term_privacy = 2131363954;

    public static int eltetec_term_service = 2131363955;

    public static int eltetec_text_check1 = 2131363956;

    public static int eltetec_text_check2 = 2131363957;

    public static int eltetec_text_check3 = 2131363958;

    public static int eltetec_text_contact_ad = 2131363959;

    public static int eltetec_text_contact_image = 2131363960;

    public static int eltetec_text_contact_type = 2131363961;

    public static int eltetec_text_content_title = 2131363962;

    public static int eltetec_text_left = 2131363963;

    public static int eltetec_text_not_found = 2131363964;

    public static int eltetec_text_right = 2131363965;

    public static int eltetec_text_waring_title = 2131363966;

    public static int eltetec_title = 2131363967;

    public static int eltetec_top_banner = 2131363968;

    public static int eltetec_total_point = 2131363969;

    public static int eltetec_type = 2131363970;

    public static int eltetec_type_container = 2131363971;

    public static int eltetec_view_dummy = 2131363972;

    public static int eltetec_viewpager = 2131363973;

    public static int eltetec_viewpager_text = 2131363974;

    public static int eltetec_vote = 2131363975;

    public static int eltetec_webview = 2131363976;

    public static int eltetec_webview_container = 2131363977;

    private id() {
    }
  }

  public static final class layout {
    public static int eltetec_activity_contact = 2131558952;

    public static int eltetec_activity_contact_ibk = 2131558953;

    public static int eltetec_activity_contact_kb = 2131558954;

    public static int eltetec_activity_default = 2131558955;

    public static int eltetec_activity_ibk = 2131558956;

    public static int eltetec_activity_ticket_auth_result_kt = 2131558957;

    public static int eltetec_activity_ticket_coupon_box_kt = 2131558958;

    public static int eltetec_activity_ticket_coupon_detail_kt = 2131558959;

    public static int eltetec_activity_ticket_coupon_kt = 2131558960;

    public static int eltetec_activity_ticket_history_kt = 2131558961;

    public static int eltetec_activity_ticket_kt = 2131558962;

    public static int eltetec_activity_ticket_mobile_coupon_exchange_kt = 2131558963;

    public static int eltetec_activity_ticket_term_kt = 2131558964;

    public static int eltetec_activity_webview = 2131558965;

    public static int eltetec_agree_dialog = 2131558966;

    public static int eltetec_contact_dialog = 2131558967;

    public static int eltetec_detail_activity_category_default = 2131558968;

    public static int eltetec_detail_activity_daily_funding = 2131558969;

    public static int eltetec_detail_activity_default = 2131558970;

    public static int eltetec_detail_activity_finnq = 2131558971;

    public static int eltetec_detail_activity_ibk = 2131558972;

    public static int eltetec_detail_activity_lpoint = 2131558973;

    public static int eltetec_detail_activity_naverpay = 2131558974;

    public static int eltetec_detail_activity_webview_default = 2131558975;

    public static int eltetec_filter_dialog = 2131558976;

    public static int eltetec_filter_item = 2131558977;

    public static int eltetec_footer_default = 2131558978;

    public static int eltetec_footer_ibk = 2131558979;

    public static int eltetec_fragment = 2131558980;

    public static int eltetec_fragment_banner_kt = 2131558981;

    public static int eltetec_fragment_contact = 2131558982;

    public static int eltetec_fragment_contact_ibk = 2131558983;

    public static int eltetec_fragment_history = 2131558984;

    public static int eltetec_fragment_history_ibk = 2131558985;

    public static int eltetec_header_category = 2131558986;

    public static int eltetec_header_default = 2131558987;

    public static int eltetec_header_ibk = 2131558988;

    public static int eltetec_header_lpoint = 2131558989;

    public static int eltetec_header_naverpay = 2131558990;

    public static int eltetec_include_close_header = 2131558991;

    public static int eltetec_include_ticket_coupon_box_kt = 2131558992;

    public static int eltetec_include_ticket_dialog = 2131558993;

    public static int eltetec_include_ticket_header_kt = 2131558994;

    public static int eltetec_list_header_sort = 2131558995;

    public static int eltetec_list_header_sort_ibk = 2131558996;

    public static int eltetec_list_header_sort_lpoint = 2131558997;

    public static int eltetec_list_header_view_item_image_banner = 2131558998;

    public static int eltetec_list_header_view_item_text_banner = 2131558999;

    public static int eltetec_list_header_view_lezhin = 2131559000;

    public static int eltetec_list_header_view_naverpay = 2131559001;

    public static int eltetec_list_header_view_simple = 2131559002;

    public static int eltetec_list_item_bar_premium = 2131559003;

    public static int eltetec_list_item_contact_dialog = 2131559004;

    public static int eltetec_list_item_coupon_box_ticket_header_kt = 2131559005;

    public static int eltetec_list_item_coupon_box_ticket_kt = 2131559006;

    public static int eltetec_list_item_default = 2131559007;

    public static int eltetec_list_item_fanplus = 2131559008;

    public static int eltetec_list_item_finnq = 2131559009;

    public static int eltetec_list_item_histroy = 2131559010;

    public static int eltetec_list_item_histroy_ticket = 2131559011;

    public static int eltetec_list_item_ibk = 2131559012;

    public static int eltetec_list_item_lpoint = 2131559013;

    public static int eltetec_list_item_naverpay = 2131559014;

    public static int eltetec_list_item_premium = 2131559015;

    public static int eltetec_list_item_ticket_coupon = 2131559016;

    public static int eltetec_list_item_ticket_coupon_kt = 2131559017;

    public static int eltetec_list_item_ticket_serach_dialog = 2131559018;

    public static int eltetec_list_view = 2131559019;

    public static int eltetec_list_view_ibk = 2131559020;

    public static int eltetec_progress = 2131559021;

    public static int eltetec_tab_view_base_custom = 2131559022;

    public static int eltetec_tab_view_default = 2131559023;

    public static int eltetec_tab_view_default_item = 2131559024;

    public static int eltetec_tab_view_ibk = 2131559025;

    public static int eltetec_ticket_auth_dialog = 2131559026;

    public static int eltetec_ticket_mobile_coupon_exchange_dialog = 2131559027;

    public static int eltetec_ticket_search_dialog = 2131559028;

    public static int eltetec_webview = 2131559029;

    private layout() {
    }
  }

  public static final class string {
    public static int eltetec = 2131953901;

    public static int eltetec_agree_check_second_title = 2131953903;

    public static int eltetec_agree_check_second_warninig = 2131953904;

    public static int eltetec_agree_check_title = 2131953905;

    public static int eltetec_agree_title = 2131953906;

    public static int eltetec_agree_warning = 2131953907;

    public static int eltetec_app_name = 2131953908;

    public static int eltetec_day = 2131953909;

    public static int eltetec_month = 2131953910;

    public static int eltetec_not_found_contact_ad = 2131953911;

    public static int eltetec_offerwall_activity_not_found = 2131953912;

    public static int eltetec_offerwall_ad_not_found = 2131953913;

    public static int eltetec_offerwall_adid_not_found = 2131953914;

    public static int eltetec_offerwall_already_installed = 2131953915;

    public static int eltetec_offerwall_appkey_not_found = 2131953916;

    public static int eltetec_offerwall_back = 2131953917;

    public static int eltetec_offerwall_banner_indicator = 2131953918;

    public static int eltetec_offerwall_category_main1_1 = 2131953919;

    public static int eltetec_offerwall_category_main1_2 = 2131953920;

    public static int eltetec_offerwall_category_main1_3 = 2131953921;

    public static int eltetec_offerwall_category_main2_1 = 2131953922;

    public static int eltetec_offerwall_category_main2_2 = 2131953923;

    public static int eltetec_offerwall_category_main3_1 = 2131953924;

    public static int eltetec_offerwall_category_main3_2 = 2131953925;

    public static int eltetec_offerwall_category_main3_3 = 2131953926;

    public static int eltetec_offerwall_category_main4_1 = 2131953927;

    public static int eltetec_offerwall_category_main4_2 = 2131953928;

    public static int eltetec_offerwall_category_main4_3 = 2131953929;

    public static int eltetec_offerwall_category_main4_4 = 2131953930;

    public static int eltetec_offerwall_category_main4_5 = 2131953931;

    public static int eltetec_offerwall_category_main4_6 = 2131953932;

    public static int eltetec_offerwall_category_main5_1 = 2131953933;

    public static int eltetec_offerwall_category_main5_2 = 2131953934;

    public static int eltetec_offerwall_category_main_all = 2131953935;

    public static int eltetec_offerwall_contact = 2131953936;

    public static int eltetec_offerwall_contact_ad = 2131953937;

    public static int eltetec_offerwall_contact_comment1 = 2131953938;

    public static int eltetec_offerwall_contact_comment2 = 2131953939;

    public static int eltetec_offerwall_contact_comment3 = 2131953940;

    public static int eltetec_offerwall_contact_complete = 2131953941;

    public static int eltetec_offerwall_contact_content1 = 2131953942;

    public static int eltetec_offerwall_contact_content2 = 2131953943;

    public static int eltetec_offerwall_contact_email = 2131953944;

    public static int eltetec_offerwall_contact_hint = 2131953945;

    public static int eltetec_offerwall_contact_image = 2131953946;

    public static int eltetec_offerwall_contact_image_content = 2131953947;

    public static int eltetec_offerwall_contact_image_delete = 2131953948;

    public static int eltetec_offerwall_contact_joined_ad_not_found = 2131953949;

    public static int eltetec_offerwall_contact_name = 2131953950;

    public static int eltetec_offerwall_contact_naverpay = 2131953951;

    public static int eltetec_offerwall_contact_phone = 2131953952;

    public static int eltetec_offerwall_contact_spc = 2131953953;

    public static int eltetec_offerwall_contact_term_privacy = 2131953954;

    public static int eltetec_offerwall_contact_term_service = 2131953955;

    public static int eltetec_offerwall_contact_title = 2131953956;

    public static int eltetec_offerwall_contact_type1 = 2131953957;

    public static int eltetec_offerwall_contact_type2 = 2131953958;

    public static int eltetec_offerwall_contact_type3 = 2131953959;

    public static int eltetec_offerwall_contact_type4 = 2131953960;

    public static int eltetec_offerwall_contact_type5 = 2131953961;

    public static int eltetec_offerwall_contact_warning = 2131953962;

    public static int eltetec_offerwall_contact_warning_sub = 2131953963;

    public static int eltetec_offerwall_contact_withdraw_button = 2131953964;

    public static int eltetec_offerwall_contact_withdraw_result = 2131953965;

    public static int eltetec_offerwall_cpc_category = 2131953966;

    public static int eltetec_offerwall_customer_service = 2131953967;

    public static int eltetec_offerwall_deatil_warning_title = 2131953968;

    public static int eltetec_offerwall_detail_howto = 2131953969;

    public static int eltetec_offerwall_detail_title = 2131953970;

    public static int eltetec_offerwall_dialog_agree = 2131953971;

    public static int eltetec_offerwall_dialog_cancel = 2131953972;

    public static int eltetec_offerwall_dialog_confirm = 2131953973;

    public static int eltetec_offerwall_dialog_refusal = 2131953974;

    public static int eltetec_offerwall_fanplus_event_reward = 2131953975;

    public static int eltetec_offerwall_fanplus_point_unit = 2131953976;

    public static int eltetec_offerwall_fanplus_reward = 2131953977;

    public static int eltetec_offerwall_finnq_title_cpa = 2131953978;

    public static int eltetec_offerwall_finnq_title_cps = 2131953979;

    public static int eltetec_offerwall_finnq_title_finance = 2131953980;

    public static int eltetec_offerwall_finnq_title_finance_daily_funding = 2131953981;

    public static int eltetec_offerwall_finnq_title_game = 2131953982;

    public static int eltetec_offerwall_finnq_title_sns = 2131953983;

    public static int eltetec_offerwall_footer_copyright = 2131953984;

    public static int eltetec_offerwall_footer_title = 2131953985;

    public static int eltetec_offerwall_history = 2131953986;

    public static int eltetec_offerwall_history_date = 2131953987;

    public static int eltetec_offerwall_history_desc = 2131953988;

    public static int eltetec_offerwall_history_not_found = 2131953989;

    public static int eltetec_offerwall_history_sub = 2131953990;

    public static int eltetec_offerwall_home = 2131953991;

    public static int eltetec_offerwall_ibk_tab1 = 2131953992;

    public static int eltetec_offerwall_ibk_tab2 = 2131953993;

    public static int eltetec_offerwall_ibk_tab3 = 2131953994;

    public static int eltetec_offerwall_image_file_size_over = 2131953995;

    public static int eltetec_offerwall_image_mine_type_error = 2131953996;

    public static int eltetec_offerwall_info_not_found = 2131953997;

    public static int eltetec_offerwall_install_check = 2131953998;

    public static int eltetec_offerwall_invalid_sdk_key = 2131953999;

    public static int eltetec_offerwall_json_error = 2131954000;

    public static int eltetec_offerwall_kb_category_cpa = 2131954001;

    public static int eltetec_offerwall_kb_category_cps = 2131954002;

    public static int eltetec_offerwall_kb_category_finance = 2131954003;

    public static int eltetec_offerwall_kb_category_game = 2131954004;

    public static int eltetec_offerwall_kb_category_sns = 2131954005;

    public static int eltetec_offerwall_kt_ticket_change_point = 2131954006;

    public static int eltetec_offerwall_kt_ticket_coupon = 2131954007;

    public static int eltetec_offerwall_kt_ticket_coupon_box = 2131954008;

    public static int eltetec_offerwall_kt_ticket_coupon_box_expire = 2131954009;

    public static int eltetec_offerwall_kt_ticket_coupon_box_header = 2131954010;

    public static int eltetec_offerwall_kt_ticket_coupon_box_not_found = 2131954011;

    public static int eltetec_offerwall_kt_ticket_coupon_box_not_found_desc = 2131954012;

    public static int eltetec_offerwall_kt_ticket_coupon_box_pay = 2131954013;

    public static int eltetec_offerwall_kt_ticket_coupon_box_pin = 2131954014;

    public static int eltetec_offerwall_kt_ticket_coupon_change_result_confirm = 2131954015;

    public static int eltetec_offerwall_kt_ticket_coupon_change_result_title1 = 2131954016;

    public static int eltetec_offerwall_kt_ticket_coupon_change_result_title2 = 2131954017;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_change = 2131954018;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_deduct_point = 2131954019;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_point_not_enough = 2131954020;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_remain_point = 2131954021;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_term = 2131954022;

    public static int eltetec_offerwall_kt_ticket_coupon_detail_term_waring = 2131954023;

    public static int eltetec_offerwall_kt_ticket_coupon_register = 2131954024;

    public static int eltetec_offerwall_kt_ticket_exchange_point = 2131954025;

    public static int eltetec_offerwall_kt_ticket_history_not_found = 2131954026;

    public static int eltetec_offerwall_kt_ticket_history_search = 2131954027;

    public static int eltetec_offerwall_kt_ticket_history_search_confirm = 2131954028;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_change_result_confirm = 2131954029;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_deatil_term_warning = 2131954030;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_phone_desc = 2131954031;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_phone_hint = 2131954032;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_phone_term = 2131954033;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_term = 2131954034;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_term_waring = 2131954035;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_detail_title = 2131954036;

    public static int eltetec_offerwall_kt_ticket_mobile_coupon_popup_title = 2131954037;

    public static int eltetec_offerwall_kt_ticket_moblie_coupon_change_result_title1 = 2131954038;

    public static int eltetec_offerwall_kt_ticket_my_point = 2131954039;

    public static int eltetec_offerwall_kt_ticket_phone_fee = 2131954040;

    public static int eltetec_offerwall_kt_ticket_point_unit = 2131954041;

    public static int eltetec_offerwall_kt_ticket_receive_point = 2131954042;

    public static int eltetec_offerwall_kt_ticket_tab_left = 2131954043;

    public static int eltetec_offerwall_kt_ticket_tab_right = 2131954044;

    public static int eltetec_offerwall_kt_ticket_term_check = 2131954045;

    public static int eltetec_offerwall_kt_ticket_term_sub_title = 2131954046;

    public static int eltetec_offerwall_lezhin_header_title = 2131954047;

    public static int eltetec_offerwall_lezhin_point_unit = 2131954048;

    public static int eltetec_offerwall_lpoint_tab_1 = 2131954049;

    public static int eltetec_offerwall_lpoint_tab_2 = 2131954050;

    public static int eltetec_offerwall_lpoint_tab_3 = 2131954051;

    public static int eltetec_offerwall_lpoint_title = 2131954052;

    public static int eltetec_offerwall_lpoint_title_cpa = 2131954053;

    public static int eltetec_offerwall_lpoint_title_cps = 2131954054;

    public static int eltetec_offerwall_lpoint_title_finance = 2131954055;

    public static int eltetec_offerwall_lpoint_title_game = 2131954056;

    public static int eltetec_offerwall_lpoint_title_social = 2131954057;

    public static int eltetec_offerwall_naver_sub_titme = 2131954058;

    public static int eltetec_offerwall_naver_title_game = 2131954059;

    public static int eltetec_offerwall_naver_title_simple = 2131954060;

    public static int eltetec_offerwall_network_error = 2131954061;

    public static int eltetec_offerwall_not_installed = 2131954062;

    public static int eltetec_offerwall_participation_complete = 2131954063;

    public static int eltetec_offerwall_participation_confirm = 2131954064;

    public static int eltetec_offerwall_participation_join = 2131954065;

    public static int eltetec_offerwall_permission = 2131954066;

    public static int eltetec_offerwall_permission_dialog = 2131954067;

    public static int eltetec_offerwall_permission_dialog_finish = 2131954068;

    public static int eltetec_offerwall_plus = 2131954069;

    public static int eltetec_offerwall_reg = 2131954070;

    public static int eltetec_offerwall_simple_list_header = 2131954071;

    public static int eltetec_offerwall_sort_filter_best = 2131954072;

    public static int eltetec_offerwall_sort_filter_cpe = 2131954073;

    public static int eltetec_offerwall_sort_filter_cpi = 2131954074;

    public static int eltetec_offerwall_sort_filter_finance = 2131954075;

    public static int eltetec_offerwall_sort_filter_new = 2131954076;

    public static int eltetec_offerwall_sort_filter_social = 2131954077;

    public static int eltetec_offerwall_sort_header = 2131954078;

    public static int eltetec_offerwall_sort_high = 2131954079;

    public static int eltetec_offerwall_sort_low = 2131954080;

    public static int eltetec_offerwall_sort_normal = 2131954081;

    public static int eltetec_offerwall_tab_1 = 2131954082;

    public static int eltetec_offerwall_tab_2 = 2131954083;

    public static int eltetec_offerwall_tab_3 = 2131954084;

    public static int eltetec_offerwall_tab_checkin = 2131954085;

    public static int eltetec_offerwall_tab_simple = 2131954086;

    public static int eltetec_offerwall_term_content = 2131954087;

    public static int eltetec_offerwall_term_title = 2131954088;

    public static int eltetec_offerwall_ticket_auth_exchange = 2131954089;

    public static int eltetec_offerwall_ticket_auth_number = 2131954090;

    public static int eltetec_offerwall_ticket_auth_number_edit_hint = 2131954091;

    public static int eltetec_offerwall_ticket_auth_number_next = 2131954092;

    public static int eltetec_offerwall_ticket_auth_number_waring1 = 2131954093;

    public static int eltetec_offerwall_ticket_auth_number_waring2 = 2131954094;

    public static int eltetec_offerwall_ticket_auth_number_waring3 = 2131954095;

    public static int eltetec_offerwall_ticket_auth_phone = 2131954096;

    public static int eltetec_offerwall_ticket_auth_phone_edit_hint = 2131954097;

    public static int eltetec_offerwall_ticket_auth_phone_waring1 = 2131954098;

    public static int eltetec_offerwall_ticket_auth_phone_waring2 = 2131954099;

    public static int eltetec_offerwall_ticket_auth_phone_waring3 = 2131954100;

    public static int eltetec_offerwall_ticket_auth_re_auto = 2131954101;

    public static int eltetec_offerwall_ticket_auth_re_phone = 2131954102;

    public static int eltetec_offerwall_ticket_auth_re_try = 2131954103;

    public static int eltetec_offerwall_ticket_auth_result = 2131954104;

    public static int eltetec_offerwall_ticket_auth_result_ok = 2131954105;

    public static int eltetec_offerwall_ticket_auth_result_sub = 2131954106;

    public static int eltetec_offerwall_ticket_auth_result_waring = 2131954107;

    public static int eltetec_offerwall_ticket_auth_sent = 2131954108;

    public static int eltetec_offerwall_ticket_auth_term = 2131954109;

    public static int eltetec_offerwall_ticket_auth_term_detail = 2131954110;

    public static int eltetec_offerwall_ticket_auth_term_ok = 2131954111;

    public static int eltetec_offerwall_ticket_coupon = 2131954112;

    public static int eltetec_offerwall_ticket_coupon_detail_confirm = 2131954113;

    public static int eltetec_offerwall_ticket_coupon_item_point_more = 2131954114;

    public static int eltetec_offerwall_ticket_coupon_item_title = 2131954115;

    public static int eltetec_offerwall_ticket_coupon_point_not_enough = 2131954116;

    public static int eltetec_offerwall_ticket_help_content1 = 2131954117;

    public static int eltetec_offerwall_ticket_help_content2 = 2131954118;

    public static int eltetec_offerwall_ticket_help_content3 = 2131954119;

    public static int eltetec_offerwall_ticket_help_content4 = 2131954120;

    public static int eltetec_offerwall_ticket_help_title1 = 2131954121;

    public static int eltetec_offerwall_ticket_help_title2 = 2131954122;

    public static int eltetec_offerwall_ticket_help_title3 = 2131954123;

    public static int eltetec_offerwall_ticket_help_title4 = 2131954124;

    public static int eltetec_offerwall_ticket_history_add = 2131954125;

    public static int eltetec_offerwall_ticket_history_expire = 2131954126;

    public static int eltetec_offerwall_ticket_history_my_ticket = 2131954127;

    public static int eltetec_offerwall_ticket_history_search_cancel = 2131954128;

    public static int eltetec_offerwall_ticket_history_search_filter = 2131954129;

    public static int eltetec_offerwall_ticket_history_search_filter_condition = 2131954130;

    public static int eltetec_offerwall_ticket_history_search_filter_condition1 = 2131954131;

    public static int eltetec_offerwall_ticket_history_search_filter_condition2 = 2131954132;

    public static int eltetec_offerwall_ticket_history_search_filter_condition3 = 2131954133;

    public static int eltetec_offerwall_ticket_history_search_filter_date = 2131954134;

    public static int eltetec_offerwall_ticket_history_search_filter_date1 = 2131954135;

    public static int eltetec_offerwall_ticket_history_search_filter_date2 = 2131954136;

    public static int eltetec_offerwall_ticket_history_search_filter_date3 = 2131954137;

    public static int eltetec_offerwall_ticket_history_search_not_found = 2131954138;

    public static int eltetec_offerwall_ticket_history_search_ok = 2131954139;

    public static int eltetec_offerwall_ticket_menu1 = 2131954140;

    public static int eltetec_offerwall_ticket_menu2 = 2131954141;

    public static int eltetec_offerwall_ticket_menu_category1 = 2131954142;

    public static int eltetec_offerwall_ticket_menu_category2 = 2131954143;

    public static int eltetec_offerwall_ticket_menu_category3 = 2131954144;

    public static int eltetec_offerwall_ticket_menu_category4 = 2131954145;

    public static int eltetec_offerwall_ticket_menu_category5 = 2131954146;

    public static int eltetec_offerwall_ticket_mobile_auth_result_waring = 2131954147;

    public static int eltetec_offerwall_ticket_more_ticket = 2131954148;

    public static int eltetec_offerwall_ticket_my_ticket = 2131954149;

    public static int eltetec_offerwall_ticket_term_cancel = 2131954150;

    public static int eltetec_offerwall_ticket_term_check1 = 2131954151;

    public static int eltetec_offerwall_ticket_term_check2 = 2131954152;

    public static int eltetec_offerwall_ticket_term_content = 2131954153;

    public static int eltetec_offerwall_ticket_term_info3 = 2131954154;

    public static int eltetec_offerwall_ticket_term_ok = 2131954155;

    public static int eltetec_offerwall_ticket_term_sub_title = 2131954156;

    public static int eltetec_offerwall_ticket_term_title = 2131954157;

    public static int eltetec_offerwall_ticket_term_waring = 2131954158;

    public static int eltetec_offerwall_title = 2131954159;

    public static int eltetec_please_agree_term = 2131954160;

    public static int eltetec_please_insert_email = 2131954161;

    public static int eltetec_please_insert_name = 2131954162;

    public static int eltetec_please_insert_phone = 2131954163;

    public static int eltetec_please_insert_question = 2131954164;

    public static int eltetec_please_select_ad = 2131954165;

    public static int eltetec_please_select_type = 2131954166;

    public static int eltetec_powered_by = 2131954167;

    public static int eltetec_year = 2131954170;

    public static int point_unit_endword1 = 2131954173;

    public static int point_unit_endword2 = 2131954174;

    public static int point_unit_endword3 = 2131954175;

    public static int point_unit_endword4 = 2131954176;

    private string() {
    }
  }

  public static final class style {
    public static int EltetecAppTheme_NoActionBar = 2132017564;

    public static int EltetecContentLoadingProgress = 2132017565;

    public static int EltetecTabStyle = 2132017566;

    public static int EltetecTabStyleIBK = 2132017567;

    private style() {
    }
  }
}
