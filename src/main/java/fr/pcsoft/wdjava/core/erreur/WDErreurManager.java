package fr.pcsoft.wdjava.core.erreur;

/**
 * Levée des erreurs du framework.
 */
public final class WDErreurManager
{
	private WDErreurManager()
	{
	}

	public static void raiseError(String message)
	{
		throw new WDException(message);
	}
}
