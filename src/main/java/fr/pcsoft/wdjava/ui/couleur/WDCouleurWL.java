package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.ColorType;

/**
 * Variable de type Couleur du WL : une valeur de couleur WinDev, rouge dans l'octet de poids faible,
 * telle que RVB la construit.
 */
public class WDCouleurWL extends WDObjet implements ColorType
{
	private int valeur;

	@Override
	public int getInt()
	{
		return valeur;
	}

	@Override
	public String getString()
	{
		return Integer.toString(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (int) Double.parseDouble(valeur);
	}

	public int getArgbValue()
	{
		return ColorUtils.swapRedBlue(valeur);
	}
}
