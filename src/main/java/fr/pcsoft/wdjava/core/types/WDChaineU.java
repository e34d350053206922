/*
 * Mutable string value of the WL: the text is stored as given and returned unchanged, and the
 * no-argument constructor starts from an empty string.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne Unicode du WL.
 */
public class WDChaineU extends WDObjet
{
	private String valeur;

	public WDChaineU()
	{
		this("");
	}

	public WDChaineU(String valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur;
	}
}
