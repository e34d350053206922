package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets ; il sert aussi de valeur de couleur (rouge dans l'octet de poids faible).
 */
public class WDEntier4 extends WDObjet implements ColorType
{
	private int valeur;

	public WDEntier4(int valeur)
	{
		this.valeur = valeur;
	}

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
}
