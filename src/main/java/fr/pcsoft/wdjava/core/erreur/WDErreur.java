package fr.pcsoft.wdjava.core.erreur;

import logging.Log;

/**
 * Base des erreurs du WL, qu'un bloc de traitement d'erreur signale par {@link #catch_GEN()}.
 */
public abstract class WDErreur extends RuntimeException
{
	protected WDErreur(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Traitement de l'erreur par un bloc CAS ERREUR ou CAS EXCEPTION : l'erreur est signalée dans le
	 * journal.
	 */
	public void catch_GEN()
	{
		Log.log(getMessage(), this);
	}
}
