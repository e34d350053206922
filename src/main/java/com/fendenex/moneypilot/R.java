package com.fendenex.moneypilot;

/**
 * Ressources statiques disponibles dans l'application.
 */
public final class R {
	/**
	 * Ressources disponibles dans le dossier "drawable".
	 */
	public final static class drawable {
		public static int accueil_4 = 2131165303;
		public static int cloud_5 = 2131165325;
		public static int facture_dpi1x2_6 = 2131165332;
		public static int francepdv_fondbleuterracota_x100_3 = 2131165333;
		public static int i_c_o_n_e________2 = 2131165334;
		public static int info_7 = 2131165365;
		public static int notification_8 = 2131165426;
		public static int parametre_9 = 2131165439;
		public static int phoenix_bg_sheet_select_12_np3_10_10_10_10 = 2131165440;
		public static int phoenix_break_pict_13_selector = 2131165441;
		public static int phoenix_break_pict_13_selectorderoule = 2131165442;
		public static int phoenix_break_pict_13_selectorenroule = 2131165443;
		public static int phoenix_cbox_17_selector = 2131165444;
		public static int phoenix_cbox_17_selectorselected_disabled = 2131165445;
		public static int phoenix_cbox_17_selectorselected_focus = 2131165446;
		public static int phoenix_cbox_17_selectorselected_normal = 2131165447;
		public static int phoenix_cbox_17_selectorselected_pressed = 2131165448;
		public static int phoenix_cbox_17_selectorunselected_disabled = 2131165449;
		public static int phoenix_cbox_17_selectorunselected_focus = 2131165450;
		public static int phoenix_cbox_17_selectorunselected_normal = 2131165451;
		public static int phoenix_cbox_17_selectorunselected_pressed = 2131165452;
		public static int phoenix_cbox_table_14 = 2131165453;
		public static int phoenix_table_colpict_15 = 2131165454;
		public static int statistique_10 = 2131165455;
		public static int usine_11 = 2131165459;
		public static int version_16_selector = 2131165460;
		public static int version_16_selectordisabled = 2131165461;
		public static int version_16_selectorfocus = 2131165462;
		public static int version_16_selectorhovered = 2131165463;
		public static int version_16_selectornormal = 2131165464;
		public static int version_16_selectorpressed = 2131165465;
		private drawable(){}
	}	
	
	/**
	 * Ressources disponibles dans le dossier "raw".
	 */
	public final static class raw {
		public static int monepilotbdd = 2131689483;
		public static int monepilotbdd_exec = 2131689484;
		public static int options_compilation_035c3392cc514f86bcb1e6cd0bae436e = 2131689485;
		public static int wm_app_options = 2131689528;
		private raw(){}
	}	
	
	/**
	 * Ressources disponibles dans le dossier "values".
	 */
	public final static class string {
		public static int app_name = 2131755036;
		public static int package_name = 2131755151;
		public static int splashscreen_title = 2131755163;
		private string(){}
	}	
	
	private R(){}
}
