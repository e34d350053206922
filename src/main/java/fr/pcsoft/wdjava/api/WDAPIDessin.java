package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Fonctions de dessin du WL.
 */
public final class WDAPIDessin
{
	private WDAPIDessin()
	{
	}

	/**
	 * @return la valeur de couleur WinDev de ces composantes : rouge dans l'octet de poids faible.
	 */
	public static WDObjet rvb(int rouge, int vert, int bleu)
	{
		return new WDEntier4((rouge & 0xFF) | (vert & 0xFF) << 8 | (bleu & 0xFF) << 16);
	}
}
