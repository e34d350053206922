package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur non fatale du WL, levée par les fonctions qui échouent sans rendre le programme inutilisable
 * (une requête refusée, par exemple).
 */
public class WDErreurNonFatale extends WDErreur
{
	public WDErreurNonFatale(String message, Throwable cause)
	{
		super(message, cause);
	}
}
