package com.evnobex;

public final class R {
  private R() {
  }

  public static final class color {
    public static int black = 2130968578;

    public static int ic_launcher_background = 2130968596;

    public static int primary_60 = 2130968599;

    public static int purple_200 = 2130968600;

    public static int purple_500 = 2130968601;

    public static int purple_700 = 2130968602;

    public static int teal_200 = 2130968603;

    public static int teal_700 = 2130968604;

    public static int white = 2130968607;

    private color() {
    }
  }

  public static final class drawable {
    public static int ic_account = 2131099672;

    public static int ic_arrow_back = 2131099673;

    public static int ic_contact_support = 2131099680;

    public static int ic_delete_forever = 2131099681;

    public static int ic_feedback = 2131099682;

    public static int ic_keyboard_arrow_down = 2131099683;

    public static int ic_logout = 2131099684;

    public static int ic_no_internet = 2131099685;

    public static int ic_reply = 2131099686;

    public static int ic_satisfied = 2131099687;

    public static int ic_share = 2131099688;

    public static int ic_splash = 2131099689;

    public static int ic_time = 2131099690;

    public static int ic_unknown_error = 2131099691;

    private drawable() {
    }
  }

  public static final class font {
    public static int plusjakartasans_bold = 2131165184;

    public static int plusjakartasans_extrabold = 2131165185;

    public static int plusjakartasans_extralight = 2131165186;

    public static int plusjakartasans_light = 2131165187;

    public static int plusjakartasans_medium = 2131165188;

    public static int plusjakartasans_regular = 2131165189;

    public static int plusjakartasans_semibold = 2131165190;

    private font() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131427328;

    public static int ic_launcher_foreground = 2131427329;

    public static int ic_launcher_round = 2131427330;

    private mipmap() {
    }
  }

  public static final class string {
    public static int add_device_button_track_this_device = 2131558400;

    public static int add_device_information = 2131558401;

    public static int add_device_title = 2131558402;

    public static int app_name = 2131558404;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131558419;

    public static int common_no_internet_close = 2131558435;

    public static int common_no_internet_message = 2131558436;

    public static int common_no_internet_retry = 2131558437;

    public static int common_no_internet_title = 2131558438;

    public static int common_other_year_date_format = 2131558440;

    public static int common_this_year_date_format = 2131558443;

    public static int common_today_date_format = 2131558444;

    public static int common_unknown_error = 2131558445;

    public static int common_unknown_error_close = 2131558446;

    public static int common_unknown_error_message = 2131558447;

    public static int common_unknown_error_retry = 2131558448;

    public static int config_add_device_url = 2131558449;

    public static int config_add_raw_temrs_url = 2131558450;

    public static int config_api_url = 2131558451;

    public static int config_auth_api_url = 2131558452;

    public static int config_session_api_url = 2131558453;

    public static int default_web_client_id = 2131558488;

    public static int device_details_accesibility_back_button = 2131558489;

    public static int device_details_accesibility_outgoing = 2131558490;

    public static int device_details_emtpty_message = 2131558491;

    public static int device_details_emtpty_title = 2131558492;

    public static int gcm_defaultSenderId = 2131558499;

    public static int google_api_key = 2131558500;

    public static int google_app_id = 2131558501;

    public static int google_crash_reporting_api_key = 2131558502;

    public static int google_storage_bucket = 2131558503;

    public static int home_accesibility_account = 2131558504;

    public static int home_error_inline_no_internet = 2131558505;

    public static int home_error_inline_unknown_error = 2131558506;

    public static int home_first_device_button = 2131558507;

    public static int home_first_device_title = 2131558508;

    public static int home_other_device_button = 2131558509;

    public static int home_other_device_title = 2131558510;

    public static int login_button_init_with_google = 2131558513;

    public static int login_terms_clickable = 2131558514;

    public static int login_terms_prefix = 2131558515;

    public static int login_title = 2131558516;

    public static int new_device_accesibility_back_button = 2131558519;

    public static int profile_email_label = 2131558523;

    public static int profile_help_label = 2131558524;

    public static int profile_help_url = 2131558525;

    public static int profile_logout_label = 2131558526;

    public static int profile_remove_account_dialog_cancel = 2131558527;

    public static int profile_remove_account_dialog_confirm = 2131558528;

    public static int profile_remove_account_dialog_message = 2131558529;

    public static int profile_remove_account_dialog_title = 2131558530;

    public static int profile_remove_account_label = 2131558531;

    public static int profile_send_comments_label = 2131558532;

    public static int profile_send_comments_url = 2131558533;

    public static int profile_share_label = 2131558534;

    public static int profile_share_url = 2131558535;

    public static int profile_version_label = 2131558536;

    public static int profile_version_more = 2131558537;

    public static int project_id = 2131558538;

    public static int terms_content = 2131558549;

    public static int terms_title = 2131558550;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_Evnobex = 2131623951;

    public static int Theme_EvnobexSplash = 2131623952;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;

    private xml() {
    }
  }
}
