package com.seldedor.alarme;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int blanc = 2131230720;
        public static final int common_google_signin_btn_text_dark = 2131230738;
        public static final int common_google_signin_btn_text_dark_default = 2131230721;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230722;
        public static final int common_google_signin_btn_text_dark_focused = 2131230723;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230724;
        public static final int common_google_signin_btn_text_light = 2131230739;
        public static final int common_google_signin_btn_text_light_default = 2131230725;
        public static final int common_google_signin_btn_text_light_disabled = 2131230726;
        public static final int common_google_signin_btn_text_light_focused = 2131230727;
        public static final int common_google_signin_btn_text_light_pressed = 2131230728;
        public static final int common_plus_signin_btn_text_dark = 2131230740;
        public static final int common_plus_signin_btn_text_dark_default = 2131230729;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131230730;
        public static final int common_plus_signin_btn_text_dark_focused = 2131230731;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131230732;
        public static final int common_plus_signin_btn_text_light = 2131230741;
        public static final int common_plus_signin_btn_text_light_default = 2131230733;
        public static final int common_plus_signin_btn_text_light_disabled = 2131230734;
        public static final int common_plus_signin_btn_text_light_focused = 2131230735;
        public static final int common_plus_signin_btn_text_light_pressed = 2131230736;
        public static final int transparent = 2131230737;
    }

    public static final class drawable {
        public static final int agt_anns = 2130837504;
        public static final int agt_utilities = 2130837505;
        public static final int alert_dialog_icon = 2130837506;
        public static final int bouton_off = 2130837507;
        public static final int bouton_on = 2130837508;
        public static final int btn_black = 2130837509;
        public static final int button_retard = 2130837510;
        public static final int common_full_open_on_phone = 2130837511;
        public static final int common_google_signin_btn_icon_dark = 2130837512;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837514;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837515;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837516;
        public static final int common_google_signin_btn_icon_light = 2130837517;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837518;
        public static final int common_google_signin_btn_icon_light_focused = 2130837519;
        public static final int common_google_signin_btn_icon_light_normal = 2130837520;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837521;
        public static final int common_google_signin_btn_text_dark = 2130837522;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837523;
        public static final int common_google_signin_btn_text_dark_focused = 2130837524;
        public static final int common_google_signin_btn_text_dark_normal = 2130837525;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837526;
        public static final int common_google_signin_btn_text_light = 2130837527;
        public static final int common_google_signin_btn_text_light_disabled = 2130837528;
        public static final int common_google_signin_btn_text_light_focused = 2130837529;
        public static final int common_google_signin_btn_text_light_normal = 2130837530;
        public static final int common_google_signin_btn_text_light_pressed = 2130837531;
        public static final int common_ic_googleplayservices = 2130837532;
        public static final int common_plus_signin_btn_icon_dark = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837534;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837535;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837536;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837537;
        public static final int common_plus_signin_btn_icon_light = 2130837538;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837539;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837540;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837541;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837542;
        public static final int common_plus_signin_btn_text_dark = 2130837543;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837544;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837545;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837546;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837547;
        public static final int common_plus_signin_btn_text_light = 2130837548;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837549;
        public static final int common_plus_signin_btn_text_light_focused = 2130837550;
        public static final int common_plus_signin_btn_text_light_normal = 2130837551;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837552;
        public static final int custom_seek_bar = 2130837553;
        public static final int custom_thumb_state_default = 2130837554;
        public static final int custom_thumb_state_pressed = 2130837555;
        public static final int custom_thumb_state_selected = 2130837556;
        public static final int fond_degrade = 2130837557;
        public static final int icone = 2130837558;
        public static final int kfloppy = 2130837559;
        public static final int play = 2130837560;
        public static final int seek_bar_thumb = 2130837561;
        public static final int setting = 2130837562;
        public static final int stat_sample = 2130837563;
        public static final int stop = 2130837564;
        public static final int toggle_btn = 2130837565;
    }

    public static final class id {
        public static final int BoutonRetard = 2131361822;
        public static final int EditText01 = 2131361802;
        public static final int SeekBarTempsRetard = 2131361828;
        public static final int adView = 2131361815;
        public static final int adjust_height = 2131361792;
        public static final int adjust_width = 2131361793;
        public static final int auto = 2131361798;
        public static final int bind = 2131361841;
        public static final int btnParametre = 2131361818;
        public static final int btnSons = 2131361817;
        public static final int button0 = 2131361812;
        public static final int button1 = 2131361803;
        public static final int button2 = 2131361804;
        public static final int button3 = 2131361805;
        public static final int button4 = 2131361806;
        public static final int button5 = 2131361807;
        public static final int button6 = 2131361808;
        public static final int button7 = 2131361809;
        public static final int button8 = 2131361810;
        public static final int button9 = 2131361811;
        public static final int buttonAnnuler = 2131361814;
        public static final int buttonNon = 2131361838;
        public static final int buttonOk = 2131361813;
        public static final int buttonOui = 2131361837;
        public static final int callback = 2131361844;
        public static final int chkBloqueVeille = 2131361830;
        public static final int chkEcranDemarrage = 2131361831;
        public static final int chkSendSms = 2131361832;
        public static final int dark = 2131361799;
        public static final int empbtnPlayStop = 2131361840;
        public static final int empbtnSauver = 2131361834;
        public static final int etMotDePasse = 2131361829;
        public static final int icon_only = 2131361795;
        public static final int imageView1 = 2131361835;
        public static final int kill = 2131361843;
        public static final int layout1 = 2131361819;
        public static final int layout2 = 2131361821;
        public static final int light = 2131361800;
        public static final int none = 2131361794;
        public static final int password_view = 2131361801;
        public static final int relativeLayout1 = 2131361816;
        public static final int scrollView1 = 2131361836;
        public static final int seekBarSensibilite = 2131361825;
        public static final int soundlistview = 2131361839;
        public static final int standard = 2131361796;
        public static final int textView1 = 2131361833;
        public static final int toggleBouton = 2131361820;
        public static final int txtSensibilite = 2131361823;
        public static final int txtSensibiliteValeur = 2131361824;
        public static final int txtTempsRetard = 2131361826;
        public static final int txtTempsRetardValeur = 2131361827;
        public static final int unbind = 2131361842;
        public static final int wide = 2131361797;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int alert_dialog_text_entry = 2130903040;
        public static final int clavier = 2130903041;
        public static final int main = 2130903042;
        public static final int preference = 2130903043;
        public static final int pub_dialog = 2130903044;
        public static final int sound_list = 2130903045;
    }

    public static final class raw {
        public static final int sirene1 = 2131034112;
        public static final int sirene2 = 2131034113;
        public static final int sirene3 = 2131034114;
        public static final int sirene4 = 2131034115;
        public static final int sirene5 = 2131034116;
        public static final int sirene6 = 2131034117;
        public static final int sirene7 = 2131034118;
        public static final int sirene8 = 2131034119;
    }

    public static final class string {
        public static final int CommentPrefChkBloqueStandby = 2131099668;
        public static final int CommentPrefEcranInfo = 2131099669;
        public static final int accept = 2131099701;
        public static final int alert_dialog_cancel = 2131099670;
        public static final int alert_dialog_intro2_msg = 2131099671;
        public static final int alert_dialog_intro_msg = 2131099672;
        public static final int alert_dialog_ok = 2131099673;
        public static final int alert_dialog_something = 2131099674;
        public static final int alert_dialog_text_entry = 2131099675;
        public static final int alert_mot_de_passe = 2131099676;
        public static final int app_name = 2131099677;
        public static final int banner_ad_unit_id = 2131099678;
        public static final int choixSonnerieAlarme = 2131099679;
        public static final int common_google_play_services_enable_button = 2131099648;
        public static final int common_google_play_services_enable_text = 2131099649;
        public static final int common_google_play_services_enable_title = 2131099650;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099652;
        public static final int common_google_play_services_install_text_tablet = 2131099653;
        public static final int common_google_play_services_install_title = 2131099654;
        public static final int common_google_play_services_notification_ticker = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099656;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_unsupported_title = 2131099658;
        public static final int common_google_play_services_update_button = 2131099659;
        public static final int common_google_play_services_update_text = 2131099660;
        public static final int common_google_play_services_update_title = 2131099661;
        public static final int common_google_play_services_updating_text = 2131099662;
        public static final int common_google_play_services_updating_title = 2131099663;
        public static final int common_google_play_services_wear_update_text = 2131099664;
        public static final int common_open_on_phone = 2131099665;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int create_calendar_message = 2131099702;
        public static final int create_calendar_title = 2131099703;
        public static final int decline = 2131099704;
        public static final int default_web_client_id = 2131099705;
        public static final int dialog_title_edittext_sensibilite = 2131099680;
        public static final int dialog_title_edittext_temps_retard = 2131099681;
        public static final int firebase_database_url = 2131099706;
        public static final int gcm_defaultSenderId = 2131099707;
        public static final int google_api_key = 2131099708;
        public static final int google_app_id = 2131099709;
        public static final int google_crash_reporting_api_key = 2131099710;
        public static final int google_storage_bucket = 2131099711;
        public static final int inline_preferences = 2131099682;
        public static final int local_service_label = 2131099683;
        public static final int local_service_started = 2131099684;
        public static final int local_service_stopped = 2131099685;
        public static final int local_started_temps = 2131099686;
        public static final int preferences_from_xml = 2131099687;
        public static final int remote_service_started = 2131099688;
        public static final int sonnerieAlarme = 2131099689;
        public static final int store_picture_message = 2131099712;
        public static final int store_picture_title = 2131099713;
        public static final int summaryMotDePasse = 2131099690;
        public static final int summary_edittext_sensibilite = 2131099691;
        public static final int summary_edittext_temps_retard = 2131099692;
        public static final int texte_intro = 2131099693;
        public static final int texte_pub = 2131099694;
        public static final int title_edittext_sensibilite = 2131099695;
        public static final int title_edittext_temps_retard = 2131099696;
        public static final int titreChkSendSms = 2131099697;
        public static final int titreMotDePasse = 2131099698;
        public static final int titrePrefChkBloqueStandby = 2131099699;
        public static final int titrePrefEcranInfo = 2131099700;
    }

    public static final class style {
        public static final int ButtonText = 2131165184;
        public static final int Theme_IAPTheme = 2131165185;
        public static final int montheme = 2131165186;
    }

    public static final class xml {
        public static final int remote_service_binding = 2130968576;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
