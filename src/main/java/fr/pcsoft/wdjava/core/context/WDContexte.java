package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.ApplicationHolder;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Contexte d'exécution : l'application et sa fenêtre courante.
 */
public final class WDContexte
{
	WDContexte()
	{
	}

	public WDProjet getApplication()
	{
		return ApplicationHolder.getInstance().getPalette();
	}

	public WDFenetre getCurrentWindow()
	{
		WDProjet projet = getApplication();
		return projet == null ? null : projet.getFenetreCourante();
	}

	/**
	 * @return la fenêtre interne de ce nom ouverte dans la fenêtre courante, ou <code>null</code>.
	 */
	public static WDFenetre getFenetreInterne(String nom)
	{
		WDFenetre fenetre = WDAppelContexte.getContexte().getCurrentWindow();
		Object champ = fenetre == null ? null : fenetre.getChamp(nom);
		return champ instanceof WDFenetre ? (WDFenetre) champ : null;
	}
}
