package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Fonctions de chaîne du WL.
 */
public final class WDAPIChaine
{
	private WDAPIChaine()
	{
	}

	/**
	 * @return les <code>n</code> derniers caractères de la valeur (toute la valeur si elle est plus courte).
	 */
	public static WDObjet droite(WDObjet valeur, int n)
	{
		String s = valeur.getString();
		return new WDChaineU(s.substring(Math.max(0, s.length() - n)));
	}
}
