package fr.pcsoft.wdjava.core.context;

/**
 * Accès au contexte d'exécution du code WL.
 */
public final class WDAppelContexte
{
	private static final WDContexte CONTEXTE = new WDContexte();

	private WDAppelContexte()
	{
	}

	public static WDContexte getContexte()
	{
		return CONTEXTE;
	}
}
