/*
 * Shows a chart of summed MontantHT per group of LigneSTAT2 rows, grouped on the first 8
 * characters of DateFacture. creerChamps builds the chart and action bar objects, and
 * initialiserObjet then sets up the window and initialises and registers those two children, so it
 * needs creerChamps to have run first because it dereferences both fields. init clears the chart
 * series, runs the SQL query and adds one point per result row. The window and its activity find
 * each other through the mWD_fenCA_Jour field of the GWDPMoneyPilot singleton.
 */
package com.fendenex.moneypilot.wdgen;

public class GWDFfenCA_Jour extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] param_array)
	{
		super.declarerGlobale(param_array, 0, 0);
		if (param_array != null)
		{
			int param_count = param_array.length;
		}
	}
	
	@Override
	public void init()
	{
		super.init();
		// SQL holds the query text and SR is the data source that receives its result rows; both
		// are local, so each call to init starts from a fresh query.
		fr.pcsoft.wdjava.core.types.WDChaineU SQL = new fr.pcsoft.wdjava.core.types.WDChaineU();
		fr.pcsoft.wdjava.core.types.database.WDSourceDonnees SR = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
		try
		{
			// Removes series 1 before the loop refills it, so points from an earlier run of init
			// do not stay in the chart.
			fr.pcsoft.wdjava.api.WDAPIGraphe.grSupprimeSerie( mWD_GRF_SansNom1, 1 );
			// Groups on the alias date, the first 8 characters of DateFacture, and sorts by it, so
			// points are added in ascending key order.
			SQL.setValeur("SELECT \r\nLEFT(LigneSTAT2.DateFacture,8) as date,\r\nsum(LigneSTAT2.MontantHT) as MontantHT\r\nFROM \r\nLigneSTAT2\r\nGROUP BY \r\ndate\r\nORDER BY \r\ndate");
			SR.initSource("REQ", "", false);
			fr.pcsoft.wdjava.api.WDAPIHF.hExecuteRequeteSQL( SR, new fr.pcsoft.wdjava.core.types.WDEntier4( 0 ), SQL );
			// Positions SR on the first row; if the query returned nothing, hEnDehors is already
			// true and the loop adds no point.
			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier( SR );
			while( !( fr.pcsoft.wdjava.api.WDAPIHF.hEnDehors().getBoolean() ) )
			{
				// The category index is the last two characters of the group key read as an
				// integer: a key of 12345678 gives "78" and index 78. Two keys ending with the
				// same two characters land on the same index.
				fr.pcsoft.wdjava.api.WDAPIGraphe.grAjouteDonnee( mWD_GRF_SansNom1, 1, fr.pcsoft.wdjava.api.WDAPIChaine.droite( SR.get( "date" ), 2 ).getInt(), SR.get( "MontantHT" ) );
				// Labels that category with the same two characters as text, so label and index
				// always match.
				fr.pcsoft.wdjava.api.WDAPIGraphe.grEtiquetteCategorie( mWD_GRF_SansNom1, fr.pcsoft.wdjava.api.WDAPIChaine.droite( SR.get( "date" ), 2 ).getInt(), fr.pcsoft.wdjava.api.WDAPIChaine.droite( SR.get( "date" ), 2 ) );
				// Moving past the last row makes hEnDehors true, which ends the loop.
				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant( SR );
			}
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale e)
		{
			// Both handlers pass the error to catch_GEN; an error partway through the loop leaves
			// the points added so far in the chart.
			e.catch_GEN();
		}
		catch(fr.pcsoft.wdjava.core.erreur.WDException e)
		{
			e.catch_GEN();
		}
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDGRF_SansNom1 mWD_GRF_SansNom1;
	
	@Override
	protected void creerChamps()
	{
		mWD_GRF_SansNom1 = new GWDGRF_SansNom1();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2910357203727488062L);
		super.setChecksum("712600476");
		super.setNom("fenCA_Jour");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(getCouleur_GEN( -16777216));
		super.setCouleurFond(getCouleur_GEN( -2955521));
		super.setPositionInitiale(0, 0);
		// The window is 360 by 650; with the chart at 8,8 sized 344 by 634, this leaves an 8-unit
		// margin on each side (8 + 344 + 8 = 360, 8 + 634 + 8 = 650).
		super.setTailleInitiale(360, 650);
		super.setTitre("z");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(getCouleur_GEN( -9936033));
		super.setCouleurBarreSysteme(getCouleur_GEN( -16777215, true));
		super.setCopieEcranAutorisee(true);
		super.setAncrageAuContenu(1);
		// Each child below is initialised before it is registered, and terminerInitialisation runs
		// only after both are attached.
		activerEcoute();
		mWD_GRF_SansNom1.initialiserObjet();
		// The name given here is the one the window uses for this chart.
		super.ajouter("GRF_SansNom1", mWD_GRF_SansNom1);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}
	
	/**
	 * Méthodes renvoyant des informations sur la fenêtre
	 */
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
			// getProjet and getEnsemble both return the same project singleton.
			return GWDPMoneyPilot.getInstance();
	}
	
	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPMoneyPilot.getInstance();
	}
	
	@Override
	public String getNomGabarit()
	{
		return "250 PHOENIX#WM";
	}
	
	@Override
	public String getNomPalette()
	{
		return "";
	}
	
	public boolean estGabaritAvecPalette()
	{
		return false;
	}
	
	@Override
	public int getModeActionBar()
	{
		// Modes 2, 2 and 1 below are framework codes passed on as they are.
		return 2;
	}
	
	@Override
	public int getModeBarreSysteme()
	{
		return 2;
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * Classe de l'activité associée à la fenêtre
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}
		
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			// The activity does not build a window; it returns the one held by the project
			// singleton, so that field must be set before the activity asks for it.
			return GWDPMoneyPilot.getInstance().mWD_fenCA_Jour;
		}
	}
	
	/**
	 * Gestionnaire ActionBar de la fenêtre
	 */
	class GWDACTB_ActionBar extends fr.pcsoft.wdjava.ui.actionbar.WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the bar to the enclosing window instance, reached through the outer-class
			// reference.
			super.setFenetre(GWDFfenCA_Jour.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			// Enables the left button and disables the right one, both with empty texts.
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(GWDFfenCA_Jour.this.getCouleur_GEN( -1), GWDFfenCA_Jour.this.getCouleur_GEN( -10395295), true, true);
			super.setImageFond("");
			super.setStyleBarreNavigation(GWDFfenCA_Jour.this.getCouleur_GEN( -16777215, true), GWDFfenCA_Jour.this.getCouleur_GEN( -8355712));
			// Fixes the bar height at 56, independent of the window size.
			super.setHauteurBarre(56);
			super.terminerInitialisation();
		}
		
		@Override
		public boolean isBarrePersonnalisee()
		{
			return false;
		}
		
	}
	
	/**
	 * Gestionnaire GRAPHE de la fenêtre
	 */
	class GWDGRF_SansNom1 extends fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the chart to the enclosing window before any of its other properties are set.
			super.setFenetre(GWDFfenCA_Jour.this.getWDFenetreThis());
			super.setQuid(2910357805048150212L);
			super.setChecksum("730996365");
			super.setNom("GRF_SansNom1");
			super.setType(33);
			super.setBulle("");
			super.setLibelle("Graphe");
			super.setMenuContextuelSysteme();
			super.setCurseurSouris(0);
			super.setNote("", "");
			super.setNavigable(false);
			super.setValeurInitiale("");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(344, 634);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial( 10, 1000, 1000, 1000, 1000,0, false);
			super.setParamAccessibilite( false, "", "");
			super.setTransparence(2);
			super.setPositionImage(1);
			super.setSymetrie(0);
			// Sets the chart type and the parameter groups below, so init only has to supply data
			// and category labels.
			super.setTypeGraphe(1);
			super.setParamTitre("Titre du graphe", 3, super.creerRect_GEN( 0, 0, 0, 0));
			super.setParamLegende( false, true, true, 0, super.creerRect_GEN( 0, 0, 0, 0));
			super.setParamAxeX("", -2000000000, -2000000000, -2000000000, 0, -1, false, 2);
			super.setParamAxeY("", -2000000000, -2000000000, -2000000000, 0, "", 2);
			super.setParamRendu( false, true, true, false, true, GWDFfenCA_Jour.this.getCouleur_GEN( -752318), GWDFfenCA_Jour.this.getCouleur_GEN( -13549614), GWDFfenCA_Jour.this.getCouleur_GEN( -16734478), GWDFfenCA_Jour.this.getCouleur_GEN( -11562995), GWDFfenCA_Jour.this.getCouleur_GEN( -5677832), GWDFfenCA_Jour.this.getCouleur_GEN( -4692590), GWDFfenCA_Jour.this.getCouleur_GEN( -4765090), GWDFfenCA_Jour.this.getCouleur_GEN( -5921387), GWDFfenCA_Jour.this.getCouleur_GEN( -10138044), GWDFfenCA_Jour.this.getCouleur_GEN( -13092808), GWDFfenCA_Jour.this.getCouleur_GEN( -16777216));
			super.setParamValeurs("", false);
			super.setParamZoom( true, true);
			super.setParamAnimation(true);
			super.setParamCourbe(4, 0, false);
			super.setParamSecteur(0, 0, false, "", 30);
			// Turns on category labels, which the grEtiquetteCategorie calls in init fill in.
			super.setEtiquettesCategories();
			super.setTauxParallaxe(0, 0, false);
			super.setParamBulle(3);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setParamEchelleTemporelle(3, 0, false);
			super.setStyleTitre(creerPolice_GEN( "Roboto", -11, 2, 0, 1, 0), GWDFfenCA_Jour.this.getCouleur_GEN( -9936033));
			super.setStyleLegende(creerPolice_GEN( "Roboto", -11, 2, 0, 1, 0), GWDFfenCA_Jour.this.getCouleur_GEN( -9936033), GWDFfenCA_Jour.this.getCouleur_GEN( -2040614), GWDFfenCA_Jour.this.getCouleur_GEN( -16777216, true));
			super.setStyleGraphe(creerPolice_GEN( "Roboto", -11, 2, 0, 1, 0), GWDFfenCA_Jour.this.getCouleur_GEN( -9936033), creerPolice_GEN( "Roboto", -8, 2, 0, 1, 0), GWDFfenCA_Jour.this.getCouleur_GEN( -9936033), creerPolice_GEN( "Roboto", -8, 2, 0, 1, 0), GWDFfenCA_Jour.this.getCouleur_GEN( -9936033), GWDFfenCA_Jour.this.getCouleur_GEN( -16777216), GWDFfenCA_Jour.this.getCouleur_GEN( -16777216));
			super.setStyleQuadrillage( GWDFfenCA_Jour.this.getCouleur_GEN( -3618616), 0, 0);
			super.setStyleLibelle(GWDFfenCA_Jour.this.getCouleur_GEN( -9936033), creerPolice_GEN( "Roboto", -8, 2, 0, 1, 0), -1, 0, GWDFfenCA_Jour.this.getCouleur_GEN( -16777216));
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN( 1, GWDFfenCA_Jour.this.getCouleur_GEN( -2040614), GWDFfenCA_Jour.this.getCouleur_GEN( -12566464), GWDFfenCA_Jour.this.getCouleur_GEN( -16777216, true), 2, 2, 0, 1, 0, null), 0,0, 0, 0 );
			super.setParamAnimationChamp( 42, 1, 200);
			super.setParamHistogramme( 0);
			// The chart's own activerEcoute is empty, so it registers no listeners before
			// terminerInitialisation.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
	}
	
}
