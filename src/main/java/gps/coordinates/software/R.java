package gps.coordinates.software;

public final class R {
    public static final class anim {
        public static final int hyperspace_jump=0x7f040000;
    }
    public static final class array {
        public static final int dileColor=0x7f090004;
        public static final int dileColorValues=0x7f090005;
        public static final int gaugeColor=0x7f090002;
        public static final int gaugeColorValues=0x7f090003;
        public static final int syncFrequency=0x7f090000;
        public static final int syncFrequencyValues=0x7f090001;
        public static final int screenSize=0x7f090006;
        public static final int screenSizeValues=0x7f090007;
    }
    public static final class attr {
        /**  Map options attributes
          *             ================================================
         */
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f080000;
        /**  Report uncaught exceptions. 
         */
        public static final int ga_reportUncaughtExceptions=0x7f080001;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f05000a;
        public static final int common_signin_btn_text_light=0x7f05000b;
    }
    public static final class dimen {
        public static final int padding_large=0x7f0a0002;
        public static final int padding_medium=0x7f0a0001;
        public static final int padding_small=0x7f0a0000;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int an=0x7f020001;
        public static final int ba=0x7f020002;
        public static final int back=0x7f020003;
        public static final int back_white=0x7f020004;
        public static final int bann=0x7f020005;
        public static final int bubbles=0x7f020006;
        public static final int car=0x7f020007;
        public static final int carb=0x7f020008;
        public static final int cloth=0x7f020009;
        public static final int common_signin_btn_icon_dark=0x7f02000a;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000b;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_light=0x7f02000e;
        public static final int common_signin_btn_icon_focus_dark=0x7f02000f;
        public static final int common_signin_btn_icon_focus_light=0x7f020010;
        public static final int common_signin_btn_icon_light=0x7f020011;
        public static final int common_signin_btn_icon_normal_dark=0x7f020012;
        public static final int common_signin_btn_icon_normal_light=0x7f020013;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020014;
        public static final int common_signin_btn_icon_pressed_light=0x7f020015;
        public static final int common_signin_btn_text_dark=0x7f020016;
        public static final int common_signin_btn_text_disabled_dark=0x7f020017;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020019;
        public static final int common_signin_btn_text_disabled_light=0x7f02001a;
        public static final int common_signin_btn_text_focus_dark=0x7f02001b;
        public static final int common_signin_btn_text_focus_light=0x7f02001c;
        public static final int common_signin_btn_text_light=0x7f02001d;
        public static final int common_signin_btn_text_normal_dark=0x7f02001e;
        public static final int common_signin_btn_text_normal_light=0x7f02001f;
        public static final int common_signin_btn_text_pressed_dark=0x7f020020;
        public static final int common_signin_btn_text_pressed_light=0x7f020021;
        public static final int comp2=0x7f020022;
        public static final int compass=0x7f020023;
        public static final int compass2=0x7f020024;
        public static final int coun=0x7f020025;
        public static final int cp=0x7f020026;
        public static final int deadspace=0x7f020027;
        public static final int eight=0x7f020028;
        public static final int eight1=0x7f020029;
        public static final int face=0x7f02002a;
        public static final int five=0x7f02002b;
        public static final int five1=0x7f02002c;
        public static final int flame=0x7f02002d;
        public static final int four=0x7f02002e;
        public static final int four1=0x7f02002f;
        public static final int gecko=0x7f020030;
        public static final int gecko_icon=0x7f020031;
        public static final int glossy_green_button=0x7f020032;
        public static final int glossy_red_button=0x7f020033;
        public static final int glossygreen=0x7f020034;
        public static final int green_button=0x7f020035;
        public static final int gsm=0x7f020036;
        public static final int gsm_one=0x7f020037;
        public static final int hud=0x7f020038;
        public static final int ic_action_search=0x7f020039;
        public static final int ic_launcher=0x7f02003a;
        public static final int ic_plusone_medium_off_client=0x7f02003b;
        public static final int ic_plusone_small_off_client=0x7f02003c;
        public static final int ic_plusone_standard_off_client=0x7f02003d;
        public static final int ic_plusone_tall_off_client=0x7f02003e;
        public static final int kmh=0x7f02003f;
        public static final int kmh1=0x7f020040;
        public static final int line=0x7f020041;
        public static final int linea=0x7f020042;
        public static final int m=0x7f020043;
        public static final int map=0x7f020044;
        public static final int map_button=0x7f020045;
        public static final int menu=0x7f020046;
        public static final int menu_button=0x7f020047;
        public static final int mph=0x7f020048;
        public static final int mph1=0x7f020049;
        public static final int needlegreen=0x7f02004a;
        public static final int needlet=0x7f02004b;
        public static final int needletredglossy=0x7f02004c;
        public static final int nine=0x7f02004d;
        public static final int nine1=0x7f02004e;
        public static final int no=0x7f02004f;
        public static final int one=0x7f020050;
        public static final int one1=0x7f020051;
        public static final int power=0x7f020052;
        public static final int red_button=0x7f020053;
        public static final int ring=0x7f020054;
        public static final int rr=0x7f020055;
        public static final int rrr=0x7f020056;
        public static final int seven=0x7f020057;
        public static final int seven1=0x7f020058;
        public static final int six=0x7f020059;
        public static final int six1=0x7f02005a;
        public static final int smile=0x7f02005b;
        public static final int socialnet=0x7f02005c;
        public static final int sp_white=0x7f02005d;
        public static final int sp_white_mph=0x7f02005e;
        public static final int speed=0x7f02005f;
        public static final int speed2=0x7f020060;
        public static final int speedoo=0x7f020061;
        public static final int speedoo1=0x7f020062;
        public static final int speedoo2=0x7f020063;
        public static final int speedoom=0x7f020064;
        public static final int speedoom1=0x7f020065;
        public static final int speedoom2=0x7f020066;
        public static final int speedwhite=0x7f020067;
        public static final int speeeed2=0x7f020068;
        public static final int stars=0x7f020069;
        public static final int three=0x7f02006a;
        public static final int three1=0x7f02006b;
        public static final int tools=0x7f02006c;
        public static final int topspeed=0x7f02006d;
        public static final int two=0x7f02006e;
        public static final int two1=0x7f02006f;
        public static final int yes=0x7f020070;
        public static final int zero=0x7f020071;
        public static final int zero1=0x7f020072;
    }
    public static final class id {
        public static final int Speed1=0x7f06000e;
        public static final int aboutt=0x7f060033;
        public static final int analogue=0x7f060034;
        public static final int autoDroid1=0x7f060013;
        public static final int bg=0x7f06000b;
        public static final int btOk=0x7f06001e;
        public static final int btclose=0x7f060027;
        public static final int cancel=0x7f060029;
        public static final int compass=0x7f060035;
        public static final int coun=0x7f06001f;
        public static final int enableGps=0x7f060028;
        public static final int exit=0x7f060032;
        public static final int face=0x7f060008;
        public static final int geckoo=0x7f06002c;
        public static final int gsm_info=0x7f06000a;
        public static final int hud=0x7f060031;
        public static final int hybrid=0x7f060004;
        public static final int imageView1=0x7f06000c;
        public static final int imageView2=0x7f06000d;
        public static final int imageView3=0x7f060021;
        public static final int imageView4=0x7f06002f;
        public static final int imageView5=0x7f060024;
        public static final int imageView6=0x7f06002d;
        public static final int imageView7=0x7f06002e;
        public static final int map=0x7f060026;
        public static final int mapview=0x7f06001c;
        public static final int menuView=0x7f06001b;
        public static final int menu_settings=0x7f060030;
        public static final int no=0x7f06002a;
        public static final int none=0x7f060000;
        public static final int normal=0x7f060001;
        public static final int pitch=0x7f060015;
        public static final int progressBar1=0x7f060018;
        public static final int r=0x7f060025;
        public static final int range=0x7f060017;
        public static final int roll=0x7f060014;
        public static final int rrr=0x7f060016;
        public static final int satellite=0x7f060002;
        public static final int scrollView1=0x7f06001d;
        public static final int settings=0x7f060020;
        public static final int speed=0x7f060010;
        public static final int stars=0x7f060036;
        public static final int t1=0x7f06000f;
        public static final int t2=0x7f060011;
        public static final int t3=0x7f060012;
        public static final int terrain=0x7f060003;
        public static final int test=0x7f06001a;
        public static final int text=0x7f060022;
        public static final int textView1=0x7f060005;
        public static final int textView2=0x7f060006;
        public static final int textView3=0x7f060007;
        public static final int textView4=0x7f060009;
        public static final int tsb=0x7f060019;
        public static final int un=0x7f060023;
        public static final int yes=0x7f06002b;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_gps=0x7f030001;
        public static final int activity_gps_small=0x7f030002;
        public static final int activity_gps_tablet=0x7f030003;
        public static final int agreement=0x7f030004;
        public static final int car=0x7f030005;
        public static final int compass=0x7f030006;
        public static final int dialoguemaps=0x7f030007;
        public static final int enablegps=0x7f030008;
        public static final int gecko=0x7f030009;
        public static final int hud=0x7f03000a;
        public static final int hud_tablet=0x7f03000b;
        public static final int menu=0x7f03000c;
        public static final int menu1=0x7f03000d;
        public static final int settings=0x7f03000e;
        public static final int share=0x7f03000f;
    }
    public static final class menu {
        public static final int activity_gps=0x7f0c0000;
        public static final int settings=0x7f0c0001;
    }
    public static final class string {
        public static final int app_name=0x7f07001a;
        public static final int auth_client_needs_enabling_title=0x7f070014;
        public static final int auth_client_needs_installation_title=0x7f070015;
        public static final int auth_client_needs_update_title=0x7f070016;
        public static final int auth_client_play_services_err_notification_msg=0x7f070017;
        public static final int auth_client_requested_by_msg=0x7f070018;
        public static final int auth_client_using_bad_version_title=0x7f070013;
        public static final int common_google_play_services_enable_button=0x7f070006;
        public static final int common_google_play_services_enable_text=0x7f070005;
        public static final int common_google_play_services_enable_title=0x7f070004;
        public static final int common_google_play_services_install_button=0x7f070003;
        public static final int common_google_play_services_install_text_phone=0x7f070001;
        public static final int common_google_play_services_install_text_tablet=0x7f070002;
        public static final int common_google_play_services_install_title=0x7f070000;
        public static final int common_google_play_services_invalid_account_text=0x7f07000c;
        public static final int common_google_play_services_invalid_account_title=0x7f07000b;
        public static final int common_google_play_services_network_error_text=0x7f07000a;
        public static final int common_google_play_services_network_error_title=0x7f070009;
        public static final int common_google_play_services_unknown_issue=0x7f07000d;
        public static final int common_google_play_services_unsupported_text=0x7f07000f;
        public static final int common_google_play_services_unsupported_title=0x7f07000e;
        public static final int common_google_play_services_update_button=0x7f070010;
        public static final int common_google_play_services_update_text=0x7f070008;
        public static final int common_google_play_services_update_title=0x7f070007;
        public static final int common_signin_button_text=0x7f070011;
        public static final int common_signin_button_text_long=0x7f070012;
        public static final int dile=0x7f070026;
        public static final int dile_summary=0x7f070027;
        public static final int ga_trackingId=0x7f070019;
        public static final int gauge=0x7f070028;
        public static final int gauge_summary=0x7f070029;
        public static final int hello_world=0x7f07001b;
        public static final int kso=0x7f070020;
        public static final int kso_summary=0x7f070021;
        public static final int menu_settings=0x7f07001c;
        public static final int pref_send_report=0x7f07001e;
        public static final int pref_send_report_summary=0x7f07001f;
        public static final int pref_sync_frequency=0x7f070024;
        public static final int pref_sync_frequency_summary=0x7f070025;
        public static final int pref_update_setting=0x7f07002f;
        public static final int pref_user_profile=0x7f07002e;
        public static final int promptGps=0x7f070032;
        public static final int promptGps_summapy=0x7f070033;
        public static final int runbck=0x7f07002a;
        public static final int runbck_summary=0x7f07002b;
        public static final int screenSize=0x7f070022;
        public static final int screenSize_summapy=0x7f070023;
        public static final int send_speed_report=0x7f070030;
        public static final int send_speed_report_summary=0x7f070031;
        public static final int showPos=0x7f07002c;
        public static final int showPos_summary=0x7f07002d;
        public static final int title_activity_gps=0x7f07001d;
    }
    public static final class style {
        public static final int AppTheme=0x7f0b0000;
    }
    public static final class styleable {
        /**  Attributes that can be used with a Map fragment or the
          <code>&lt;fragment></code> tag.
         */
        public static final int[] MapAttrs={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_mapType</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>May be one of:
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Value</th><th>Description</th><th>Constant Value</th></tr>
          <tr><td><code>none</code></td>
              <td></td>
              <td><code>0</code></td></tr>
          <tr><td><code>normal</code></td>
              <td></td>
              <td><code>1</code></td></tr>
          <tr><td><code>satellite</code></td>
              <td></td>
              <td><code>2</code></td></tr>
          <tr><td><code>terrain</code></td>
              <td></td>
              <td><code>3</code></td></tr>
          <tr><td><code>hybrid</code></td>
              <td></td>
              <td><code>4</code></td></tr>
          </table>
          
          @attr description
          @see #MapAttrs_mapType
         */
        public static final int MapAttrs_mapType=0;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_cameraBearing</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_cameraBearing
         */
        public static final int MapAttrs_cameraBearing=1;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_cameraTargetLat</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat=2;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_cameraTargetLng</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_cameraTargetLng
         */
        public static final int MapAttrs_cameraTargetLng=3;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_cameraTilt</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_cameraTilt
         */
        public static final int MapAttrs_cameraTilt=4;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_cameraZoom</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_cameraZoom
         */
        public static final int MapAttrs_cameraZoom=5;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiCompass</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiCompass
         */
        public static final int MapAttrs_uiCompass=6;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiRotateGestures</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures=7;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiScrollGestures</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures=8;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiTiltGestures</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures=9;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiZoomControls</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls=10;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_uiZoomGestures</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures=11;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_useViewLifecycle</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_useViewLifecycle
         */
        public static final int MapAttrs_useViewLifecycle=12;
        /**  <p>This symbol is the offset where the <code>com.google.android.gms.maps.SupportMapFragment_zOrderOnTop</code>
          attribute's value can be found in the {@link #MapAttrs} array.


          @attr description
          @see #MapAttrs_zOrderOnTop
         */
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
