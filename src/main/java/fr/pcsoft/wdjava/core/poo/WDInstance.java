package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Instance allouée d'un type du WL : les lectures et les affectations vont à l'objet qu'elle porte.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public String getString()
	{
		return objet.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		objet.setValeur(valeur);
	}

	@Override
	public <T> T checkType(Class<T> type)
	{
		return objet.checkType(type);
	}
}
