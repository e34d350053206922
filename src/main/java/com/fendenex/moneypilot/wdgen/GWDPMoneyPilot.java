/*
 * Configures the app for the wdjava runtime by subclassing its project class. The constructor
 * stores itself as the static singleton and sets the languages, three Android permissions, a
 * colour palette, four windows, one internal window and one analysis. trtInitProjet later fills
 * nine static globals, eight RGB colours and a connected-client ID starting at 0, and registers
 * each one by name. The other overrides return fixed settings the base class can query: names,
 * icons, design-screen metrics, image-to-drawable mappings and flags. WDLanceur gives a launcher
 * this class.
 */
package com.fendenex.moneypilot.wdgen;

import com.fendenex.moneypilot.R;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;
import fr.pcsoft.wdjava.ui.couleur.Color;

public class GWDPMoneyPilot extends WDProjet 
{
	// Constructeur

	public GWDPMoneyPilot()
	{
		// Java runs the field initializers right after super() returns, so the window fields
		// registered below already hold their instances. ms_instance is set only after super(), so
		// any code reached from the base constructor that calls getInstance sees the earlier
		// value, which is null on first construction.
		super();
		ms_instance = this;
		
		setLangueProjet(new int[] { 1 }, new int[] { 0 }, 1, false);
		
		
		// These run in the constructor, before any window is created, and each string is a
		// standard Android manifest permission name.
		declarerPermission( "android.permission.WRITE_EXTERNAL_STORAGE" );
				declarerPermission( "android.permission.ACCESS_NETWORK_STATE" );
				declarerPermission( "android.permission.INTERNET" );
				
		
		// The template palette has eleven colours in this order, and each raw int goes through
		// getCouleur_GEN first.
		setPaletteCouleurGabarit(new Color[] { getCouleur_GEN(-752318), getCouleur_GEN(-13549614), getCouleur_GEN(-16734478), getCouleur_GEN(-11562995), getCouleur_GEN(-5677832), getCouleur_GEN(-4692590), getCouleur_GEN(-4765090), getCouleur_GEN(-5921387), getCouleur_GEN(-10138044), getCouleur_GEN(-13092808), getCouleur_GEN(-16777216) });
		
		
		// Each window is registered under a string name together with its field instance. The
		// internal window is registered by name only, and that name is the key getFI_Gauche1 looks
		// up.
		ajouterFenetre("FenConnexion", mWD_FenConnexion);
		ajouterFenetre("fenCA_Jour", mWD_fenCA_Jour);
		ajouterFenetre("FEN_fenAccueil", mWD_FEN_fenAccueil);
		ajouterFenetre("AProposDe", mWD_AProposDe);
		ajouterFenetreInterne("FI_Gauche1");
		ajouterAnalyse(new WDAnalyse("monepilotbdd", ""));
	}

	// Instance unique de la classe
	private static GWDPMoneyPilot ms_instance;

	/**
	  * Renvoie l'instance unique de la classe <code>GWDPMoneyPilot</code>.
	  * @return Instance unique de <code>GWDPMoneyPilot</code>.
	**/
	public static GWDPMoneyPilot getInstance()
	{
		// Returns whichever instance was constructed last, or null if none has been constructed
		// yet.
		return ms_instance;
	}

	// Récupération de la classe dans le lanceur de projet
	public static class WDLanceur extends WDAbstractLanceur
	{
		/**
		 * Returns the Class object, not an instance, so creating the project goes through the
		 * public no-argument constructor, and that constructor is what sets ms_instance.
		 */
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPMoneyPilot.class;
		}
	}

	// Déclaration des fenêtres du projet

	/**
	  * <p>Accès à la fenêtre "FenConnexion" du projet.</p>
	  * @return Fenêtre "FenConnexion"
	 **/
	public GWDFFenConnexion getFenConnexion()
	{
		// Every window getter follows this pattern: checkOuverture runs on each access, then the
		// getter returns the same field instance created at construction.
		mWD_FenConnexion.checkOuverture();
			return mWD_FenConnexion;
	}

	/**
	 * <p>Instance de la fenêtre "FenConnexion"</p>
	 **/
	public GWDFFenConnexion mWD_FenConnexion = new GWDFFenConnexion();

	/**
	  * <p>Accès à la fenêtre "fenCA_Jour" du projet.</p>
	  * @return Fenêtre "fenCA_Jour"
	 **/
	public GWDFfenCA_Jour getfenCA_Jour()
	{
		mWD_fenCA_Jour.checkOuverture();
			return mWD_fenCA_Jour;
	}

	/**
	 * <p>Instance de la fenêtre "fenCA_Jour"</p>
	 **/
	public GWDFfenCA_Jour mWD_fenCA_Jour = new GWDFfenCA_Jour();

	/**
	  * <p>Accès à la fenêtre "FEN_fenAccueil" du projet.</p>
	  * @return Fenêtre "FEN_fenAccueil"
	 **/
	public GWDFFEN_fenAccueil getFEN_fenAccueil()
	{
		mWD_FEN_fenAccueil.checkOuverture();
			return mWD_FEN_fenAccueil;
	}

	/**
	 * <p>Instance de la fenêtre "FEN_fenAccueil"</p>
	 **/
	public GWDFFEN_fenAccueil mWD_FEN_fenAccueil = new GWDFFEN_fenAccueil();

	/**
	  * <p>Accès à la fenêtre "AProposDe" du projet.</p>
	  * @return Fenêtre "AProposDe"
	 **/
	public GWDFAProposDe getAProposDe()
	{
		mWD_AProposDe.checkOuverture();
			return mWD_AProposDe;
	}

	/**
	 * <p>Instance de la fenêtre "AProposDe"</p>
	 **/
	public GWDFAProposDe mWD_AProposDe = new GWDFAProposDe();

	/**
	  * <p>Accès à la fenêtre interne "FI_Gauche1" du projet.</p>
	  * @return Fenêtre interne "FI_Gauche1"
	 **/
	public GWDFIFI_Gauche1 getFI_Gauche1()
	{
		WDAppelContexte.getContexte();
		// A window found by name in the context takes priority, and otherwise the field instance
		// is returned, so the result is never null. The cast assumes that whatever is registered
		// under this name is a GWDFIFI_Gauche1.
		GWDFIFI_Gauche1 lFI = (GWDFIFI_Gauche1) WDContexte.getFenetreInterne("FI_Gauche1");
		return (lFI != null ? lFI : mWD_FI_Gauche1);
	}

	/**
	 * <p>Instance de la fenêtre interne "FI_Gauche1"</p>
	 **/
	public GWDFIFI_Gauche1 mWD_FI_Gauche1 = new GWDFIFI_Gauche1();

	// Variables globales du projet

		public static WDObjet vWD_gCouleurFondFenetre = WDVarNonAllouee.ref;
		/**
		 * Each global starts as the shared unallocated placeholder and keeps it until
		 * trtInitProjet replaces it. Because the globals are static, every instance shares them.
		 */
		public static WDObjet vWD_gCouleurChampAffichage = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurFondBTNAccueil = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurBandeauSelection = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurFondBouton = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurTexte = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurVERT = WDVarNonAllouee.ref;
		public static WDObjet vWD_gCouleurROUGE = WDVarNonAllouee.ref;
		public static WDObjet vWD_gIDBDDClientConnecte = WDVarNonAllouee.ref;

	// Initialisation des variables globales du projet
	@Override
	public void trtInitProjet()
	{
		// Each global goes through three steps: create the typed holder, set its value, then
		// register it by name, so the registered object already carries its value. If any step
		// throws, catch_GEN handles it and every later global keeps its placeholder.
		try
		{
			vWD_gCouleurFondFenetre = new WDInstance( new WDCouleurWL() );
			// Colours are built from explicit red, green and blue components, for example 255,
			// 230, 210 for the window background.
			vWD_gCouleurFondFenetre.setValeur(WDAPIDessin.rvb(255, 230, 210));
			super.ajouterVariableGlobale("gCouleurFondFenetre", vWD_gCouleurFondFenetre);

			vWD_gCouleurChampAffichage = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurChampAffichage.setValeur(WDAPIDessin.rvb(240, 200, 170));
			super.ajouterVariableGlobale("gCouleurChampAffichage", vWD_gCouleurChampAffichage);

			vWD_gCouleurFondBTNAccueil = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurFondBTNAccueil.setValeur(WDAPIDessin.rvb(190, 110, 80));
			super.ajouterVariableGlobale("gCouleurFondBTNAccueil", vWD_gCouleurFondBTNAccueil);

			vWD_gCouleurBandeauSelection = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurBandeauSelection.setValeur(WDAPIDessin.rvb(220, 154, 129));
			super.ajouterVariableGlobale("gCouleurBandeauSelection", vWD_gCouleurBandeauSelection);

			vWD_gCouleurFondBouton = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurFondBouton.setValeur(WDAPIDessin.rvb(182, 84, 71));
			super.ajouterVariableGlobale("gCouleurFondBouton", vWD_gCouleurFondBouton);

			vWD_gCouleurTexte = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurTexte.setValeur(WDAPIDessin.rvb(65, 20, 0));
			super.ajouterVariableGlobale("gCouleurTexte", vWD_gCouleurTexte);

			vWD_gCouleurVERT = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurVERT.setValeur(WDAPIDessin.rvb(109, 166, 0));
			super.ajouterVariableGlobale("gCouleurVERT", vWD_gCouleurVERT);

			vWD_gCouleurROUGE = new WDInstance( new WDCouleurWL() );
			vWD_gCouleurROUGE.setValeur(WDAPIDessin.rvb(249, 153, 153));
			super.ajouterVariableGlobale("gCouleurROUGE", vWD_gCouleurROUGE);

			// The connected-client ID is a WDEntier8 starting at 0 rather than a colour instance.
			vWD_gIDBDDClientConnecte = new WDEntier8();
			vWD_gIDBDDClientConnecte.setValeur(0);
			// The registered name ends in an accented é that the Java field name lacks, so
			// name-based lookups must use the accented form.
			super.ajouterVariableGlobale("gIDBDDClientConnect\u00e9", vWD_gIDBDDClientConnecte);
		}
		catch(WDErreurNonFatale | WDException e)
		{
			e.catch_GEN();
		}
	}

	@Override
	public String getVersionApplication()
	{
		return "25.9.12.0";
	}

	@Override
	public String getNomSociete()
	{
		return "SOCIETEDEMO";
	}

	@Override
	public String getNomAPK()
	{
		return "MoneyPilot";
	}

	@Override
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}

	@Override
	public String getNomFichierProperties(int i)
	{
		// Only index 1 has a properties file, and every other index gets an empty string.
		if (i != 1)
		{
			return "";
		}
		return "options_compilation_035c3392cc514f86bcb1e6cd0bae436e.properties";
	}

	@Override
	public String getPackageRacine()
	{
		return "com.fendenex.moneypilot";
	}

	@Override
	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________2;
	}

	// Caractéristiques de l'écran de conception
	@Override
	public int getInfoPlateforme(EWDInfoPlateforme plateforme)
	{
		// Describes the design screen as 360 by 650 at 160 dpi, with a system bar and a title bar
		// both 25 high and an action bar 56 high. Any other query returns 0.
		switch (plateforme)
		{
			case DPI_ECRAN:
				return 160;
			case HAUTEUR_BARRE_SYSTEME:
			case HAUTEUR_BARRE_TITRE:
				return 25;
			case HAUTEUR_ACTION_BAR:
				return 56;
			case HAUTEUR_ECRAN:
				return 650;
			case LARGEUR_ECRAN:
				return 360;
			default:
				return 0;
		}
	}

	@Override
	public String getAdresseEmail()
	{
		return "";
	}

	@Override
	public String getNomProjet()
	{
		return "MoneyPilot";
	}

	@Override
	public String getNomConfiguration()
	{
		return "Application Android";
	}

	// Association des images du projet aux ressources Android
	@Override
	protected void declarerRessources()
	{
		// Each of the fifteen calls pairs a design-time image path with a generated drawable
		// resource ID. Any suffix after '?' stays part of the path string, and the third argument
		// is always empty.
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYPILOT\\THEMES\\WM\\250 PHOENIX\\PHOENIX_CBOX.PNG?E12_8O", R.drawable.phoenix_cbox_17_selector, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\VERSION.PNG?E5", R.drawable.version_16_selector, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\GABARITS\\WM\\250 PHOENIX\\PHOENIX_TABLE_COLPICT.PNG", R.drawable.phoenix_table_colpict_15, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\GABARITS\\WM\\250 PHOENIX\\PHOENIX_CBOX_TABLE.PNG", R.drawable.phoenix_cbox_table_14, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\GABARITS\\WM\\250 PHOENIX\\PHOENIX_BREAK_PICT.PNG?E2_4O", R.drawable.phoenix_break_pict_13_selector, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYPILOT\\THEMES\\WM\\250 PHOENIX\\PHOENIX_BG_SHEET_SELECT.PNG?_3NP_10_10_10_10", R.drawable.phoenix_bg_sheet_select_12_np3_10_10_10_10, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\USINE.PNG", R.drawable.usine_11, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\STATISTIQUE.PNG", R.drawable.statistique_10, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\PARAM\u00c8TRE.PNG", R.drawable.parametre_9, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\NOTIFICATION.PNG", R.drawable.notification_8, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\INFO.PNG", R.drawable.info_7, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\FACTURE@DPI1X2.PNG", R.drawable.facture_dpi1x2_6, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\CLOUD.PNG", R.drawable.cloud_5, "");
		super.ajouterFichierAssocie("S:\\PROJETS WM\\MONEYANDROID\\ACCUEIL.PNG", R.drawable.accueil_4, "");
		super.ajouterFichierAssocie("S:\\PROJETS WINDEV\\MONEY\\FRANCEPDV_FONDBLEUTERRACOTA_X100.PNG", R.drawable.francepdv_fondbleuterracota_x100_3, "");
	}

	@Override
	public String getFichierWDM()
	{
		return null;
	}

	/**
	 * These flags are constants, so each one returns the same answer on every call regardless of
	 * state.
	 */
	@Override
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	@Override
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	@Override
	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}

	@Override
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	@Override
	public boolean isModeAnsi()
	{
		return false;
	}

	@Override
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
