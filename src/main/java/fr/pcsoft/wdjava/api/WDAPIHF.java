package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Fonctions HFSQL du WL, sur la base locale de l'analyse du projet.
 */
public final class WDAPIHF
{
	/** Dernière source parcourue, celle dont parle hEnDehors. */
	private static WDSourceDonnees derniereSource;

	private WDAPIHF()
	{
	}

	/**
	 * Exécute la requête et place son résultat dans la source.
	 *
	 * @throws WDErreurNonFatale si la requête échoue.
	 */
	public static void hExecuteRequeteSQL(WDSourceDonnees source, WDObjet mode, WDObjet requete)
	{
		try (Statement ordre = WDAppelContexte.getContexte().getApplication().getAnalyse().getConnexion().createStatement();
				ResultSet resultat = ordre.executeQuery(requete.getString())) {
			source.remplir(resultat);
		} catch (SQLException e) {
			throw new WDErreurNonFatale(Messages.getMessage("#ERREUR_REQUETE", e.getMessage()), e);
		}
		derniereSource = source;
	}

	public static void hLitPremier(WDSourceDonnees source)
	{
		derniereSource = source;
		source.lire(0);
	}

	public static void hLitSuivant(WDSourceDonnees source)
	{
		derniereSource = source;
		source.lire(source.getPosition() + 1);
	}

	/**
	 * @return vrai quand la dernière lecture a quitté les enregistrements.
	 */
	public static WDObjet hEnDehors()
	{
		return new WDEntier4(derniereSource == null || derniereSource.isEnDehors() ? 1 : 0);
	}
}
