package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Variable déclarée mais pas encore allouée : elle se lit comme une chaîne vide, et toute affectation
 * est une erreur.
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	@Override
	public String getString()
	{
		return "";
	}

	@Override
	public void setValeur(String valeur)
	{
		WDErreurManager.raiseError(Messages.getMessage("#VARIABLE_NON_ALLOUEE"));
	}
}
