/*
 * Describes the "AProposDe" window to the framework: initialiserObjet sets its name, type,
 * colours, starting size and title, then calls activerEcoute and finally terminerInitialisation.
 * The other overrides return fixed display settings, and getProjet and getEnsemble both return the
 * single GWDPMoneyPilot instance. WDProjet.ouvrirFenetre finds the nested activity class by adding
 * "$WDActiviteFenetre" to this class's name, so renaming either class stops the window from
 * opening.
 */
package com.fendenex.moneypilot.wdgen;

public class GWDFAProposDe extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre
{
	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] param_array)
	{
		super.declarerGlobale(param_array, 0, 0);
	}
	
	@Override
	public void activerEcoute()
	{
	}
	
	@Override
	protected void creerChamps()
	{
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setNom("AProposDe");
		super.setType(1);
		super.setCouleur(getCouleur_GEN( -16777216));
		super.setCouleurFond(getCouleur_GEN( -2955521));
		super.setTailleInitiale(360, 650);
		super.setTitre("AProposDe");
		// Listener set-up runs after the settings and before terminerInitialisation; this class's
		// activerEcoute does nothing.
		activerEcoute();
		super.terminerInitialisation();
	}
	
	@Override
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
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
	
	@Override
	public int getModeActionBar()
	{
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
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			// Returns the window the project holds instead of building one, so the activity and
			// the project work on the same object.
			return GWDPMoneyPilot.getInstance().mWD_AProposDe;
		}
	}
}
