package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Variable de type Couleur du WL : une valeur de couleur WinDev, rouge dans l'octet de poids faible,
 * telle que RVB la construit.
 */
public class WDCouleurWL extends WDEntier4
{
	public WDCouleurWL()
	{
		super(0);
	}

	public int getArgbValue()
	{
		return ColorUtils.swapRedBlue(getInt());
	}
}
