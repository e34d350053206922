/*
 * 64-bit integer starting at 0; setValeur parses the text as a double and truncates toward zero,
 * so "3.9" stores 3.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet
{
	private long valeur;

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (long) Double.parseDouble(valeur);
	}
}
