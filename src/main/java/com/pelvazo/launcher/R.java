package com.pelvazo.launcher;

public final class R {
	private R() {}

	public static final class array {
		private array() {}
		public static int orientation_array=0x7f030000;

		public static int wallpapers_array=0x7f030001;
	}
	public static final class color {
		private color() {}
		public static int black=0x7f060021;

		public static int blue=0x7f060022;

		public static int grey=0x7f06005d;

		public static int navy=0x7f0602cf;

		public static int purple_700=0x7f0602db;

		public static int teal_200=0x7f0602e8;

		public static int teal_700=0x7f0602e9;

		public static int white=0x7f0602ec;
	}
	public static final class dimen {
		private dimen() {}
		public static int activity_margin=0x7f070051;

		public static int admin_icon_dp=0x7f070052;

		public static int dp10=0x7f070092;

		public static int dp16=0x7f070093;

		public static int dp20=0x7f070094;

		public static int dp48=0x7f070095;

		public static int dp5=0x7f070096;

		public static int dp8=0x7f070097;

		public static int s12=0x7f070307;

		public static int s14=0x7f070308;

		public static int s16=0x7f070309;
	}
	public static final class drawable {
		private drawable() {}
		public static int background=0x7f08007a;

		public static int ic_allowed_apps=0x7f080088;

		public static int ic_check=0x7f08008a;

		public static int ic_close=0x7f08008d;

		public static int ic_laucher_settings=0x7f08008f;

		public static int ic_launcher_background=0x7f080090;

		public static int ic_launcher_foreground=0x7f080091;

		public static int ic_permissions=0x7f080099;

		public static int ic_settings=0x7f08009b;

		public static int ic_view=0x7f08009c;

		public static int telkom_bg=0x7f0800e4;

		public static int vodacom_wallpaper=0x7f0800e8;
	}
	public static final class id {
		private id() {}
		public static int action_adminSettings_to_allowedApplicationsFragment=0x7f090034;

		public static int action_adminSettings_to_lockdownSettingsFragment=0x7f090035;

		public static int action_adminSettings_to_permissionsFragment=0x7f090036;

		public static int action_allowedApplications_to_updateApplicationFragment=0x7f090037;

		public static int action_homeFragment_to_adminSettingssFragment=0x7f090042;

		public static int add_force_apn=0x7f09004d;

		public static int add_volume_range=0x7f09004e;

		public static int adminSettingsFragment=0x7f09004f;

		public static int allow_accessibility_permission_checkbox=0x7f090054;

		public static int allow_dnd_settings_checkbox=0x7f090055;

		public static int allow_location_permission_checkbox=0x7f090056;

		public static int allow_modify_system_settings_checkbox=0x7f090057;

		public static int allowedApplicationsFragment=0x7f090058;

		public static int apn_edit_text=0x7f09005f;

		public static int apn_name_edit_text=0x7f090060;

		public static int appDrawer_recylerView=0x7f090061;

		public static int app_icon=0x7f090062;

		public static int approved=0x7f090063;

		public static int editTextInput=0x7f0900c0;

		public static int enable_airplane_checkbox=0x7f0900c4;

		public static int enable_data_checkbox=0x7f0900c5;

		public static int enable_force_apn_checkbox=0x7f0900c6;

		public static int enable_gps_checkbox=0x7f0900c7;

		public static int enable_nfc_checkbox=0x7f0900c8;

		public static int enable_power_button_checkbox=0x7f0900c9;

		public static int enable_recent_button_checkbox=0x7f0900ca;

		public static int enable_rotation_checkbox=0x7f0900cb;

		public static int enable_volume_range_checkbox=0x7f0900cc;

		public static int force_apn_layout=0x7f0900e2;

		public static int gridView=0x7f0900ec;

		public static int homeFragment=0x7f0900f4;

		public static int layout=0x7f090108;

		public static int lockdownSettingsFragment=0x7f090112;

		public static int max_edit_text=0x7f09012e;

		public static int min_edit_text=0x7f090132;

		public static int nav_graph=0x7f090154;

		public static int nav_host_fragment=0x7f090155;

		public static int orientation_spinners=0x7f09016c;

		public static int permissionsFragment=0x7f09017b;

		public static int previewIcon=0x7f090180;

		public static int pull_down_menu_checkbox=0x7f090183;

		public static int root_layout=0x7f09018d;

		public static int search_view=0x7f0901a5;

		public static int show=0x7f0901ba;

		public static int tickIcon=0x7f0901ff;

		public static int toolbar=0x7f090205;

		public static int toolbarLayout=0x7f090206;

		public static int tv_accessibility=0x7f090212;

		public static int tv_app_name=0x7f090213;

		public static int tv_desc=0x7f090214;

		public static int tv_dnd_settings=0x7f090215;

		public static int tv_enable_airplane_mode=0x7f090216;

		public static int tv_enable_data=0x7f090217;

		public static int tv_enable_force_apm_button=0x7f090218;

		public static int tv_enable_gps=0x7f090219;

		public static int tv_enable_nfc=0x7f09021a;

		public static int tv_enable_power_button=0x7f09021b;

		public static int tv_enable_recent_button=0x7f09021c;

		public static int tv_enable_rotation=0x7f09021d;

		public static int tv_enable_volume_range_button=0x7f09021e;

		public static int tv_label=0x7f09021f;

		public static int tv_pull_down_menu=0x7f090220;

		public static int tv_system_settings=0x7f090221;

		public static int updateApplicationFragment=0x7f090226;

		public static int volume_range_layout=0x7f090231;

		public static int wallpaper_spinners=0x7f090232;
	}
	public static final class layout {
		private layout() {}
		public static int activity_main=0x7f0c001c;

		public static int dialog_login=0x7f0c002d;

		public static int fragment_admin_settings=0x7f0c002e;

		public static int fragment_allowed_applications=0x7f0c002f;

		public static int fragment_home=0x7f0c0030;

		public static int fragment_lockdown_settings=0x7f0c0031;

		public static int fragment_permissions=0x7f0c0032;

		public static int fragment_update_application=0x7f0c0033;

		public static int item_admin_setting=0x7f0c0034;

		public static int item_row_view=0x7f0c0035;
	}
	public static final class mipmap {
		private mipmap() {}
		public static int ic_launcher=0x7f0e0000;

		public static int ic_launcher_round=0x7f0e0001;
	}
	public static final class navigation {
		private navigation() {}
		public static int nav_graph=0x7f0f0000;
	}
	public static final class string {
		private string() {}
		public static int accessibility_service=0x7f11001b;

		public static int accessibility_service_description=0x7f11001c;

		public static int accessibility_service_label=0x7f11001d;

		public static int add=0x7f11001e;

		public static int admin_settings=0x7f11001f;

		public static int allow_device_admin=0x7f110020;

		public static int allow_dnd_settings=0x7f110021;

		public static int allowed_applications=0x7f110022;

		public static int apn=0x7f110024;

		public static int apn_name=0x7f110025;

		public static int app_name=0x7f110026;

		public static int approve_application=0x7f110028;

		public static int change_orientation=0x7f11002f;

		public static int change_wallpaper=0x7f110030;

		public static int device_admin=0x7f110036;

		public static int device_admin_description=0x7f110037;

		public static int drawer=0x7f110038;

		public static int enable_airplane_mode=0x7f110039;

		public static int enable_data_always_on=0x7f11003a;

		public static int enable_device_pull_down_menu=0x7f11003b;

		public static int enable_force_apn=0x7f11003c;

		public static int enable_gps_always_on=0x7f11003d;

		public static int enable_nfc_always_on=0x7f11003e;

		public static int enable_power_button=0x7f11003f;

		public static int enable_recent_button=0x7f110040;

		public static int enable_rotation_always_off=0x7f110041;

		public static int enable_volume_range=0x7f110042;

		public static int enter_first_time_pin=0x7f110043;

		public static int enter_pin=0x7f110044;

		public static int hello_blank_fragment=0x7f11004a;

		public static int home=0x7f11004c;

		public static int location_permission=0x7f11004f;

		public static int lockdown_settings=0x7f110050;

		public static int login=0x7f110051;

		public static int manage_application=0x7f110061;

		public static int max=0x7f110078;

		public static int min=0x7f110079;

		public static int modify_system_settings=0x7f11007a;

		public static int permissions=0x7f1100c0;

		public static int setup_pin=0x7f1100c5;

		public static int show_application=0x7f1100c6;

		public static int unmatched_pin=0x7f1100ca;
	}
	public static final class style {
		private style() {}
		public static int MyThemeOverlay_Toolbar2=0x7f120130;

		public static int SearchViewStyle=0x7f120150;

		public static int Theme_PelvazoLauncher=0x7f120225;
	}
	public static final class xml {
		private xml() {}
		public static int accessibility_service_config=0x7f140000;

		public static int backup_rules=0x7f140001;

		public static int data_extraction_rules=0x7f140002;
	}
}
