package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur fatale du WL.
 */
public class WDException extends WDErreur
{
	public WDException(String message)
	{
		super(message, null);
	}
}
