package fr.pcsoft.wdjava.database.hf.analyse;

import android.content.Context;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Analyse du projet et sa base locale, dans le dossier des fichiers de l'application. Le moteur HF
 * est remplacé par H2 ; la ressource brute du nom de l'analyse décrit ses fichiers en SQL.
 */
public class WDAnalyse
{
	private final String nom;
	private final String motDePasse;
	private Connection connexion;

	public WDAnalyse(String nom, String motDePasse)
	{
		this.nom = nom;
		this.motDePasse = motDePasse;
	}

	/**
	 * @return la connexion à la base ; à la première, les fichiers absents sont créés depuis l'analyse
	 * si le projet le demande.
	 */
	public Connection getConnexion() throws SQLException
	{
		if (connexion == null) {
			WDProjet projet = WDAppelContexte.getContexte().getApplication();
			Context contexte = projet.getContexte();
			try {
				Class.forName("org.h2.Driver");
			} catch (ClassNotFoundException e) {
				throw new SQLException(e);
			}
			connexion = DriverManager.getConnection("jdbc:h2:" + new File(contexte.getFilesDir(), nom).getAbsolutePath(), "sa", motDePasse);
			if (projet.isCreationAutoFichierDonnees()) {
				creerFichiers(contexte);
			}
		}
		return connexion;
	}

	private void creerFichiers(Context contexte) throws SQLException
	{
		String description;
		try (InputStream flux = contexte.getResources().openRawResource(
				contexte.getResources().getIdentifier(nom, "raw", contexte.getPackageName()))) {
			description = new String(flux.readAllBytes(), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			throw new SQLException(e);
		}
		try (Statement ordre = connexion.createStatement()) {
			for (String creation : description.split(";")) {
				if (!creation.isBlank()) {
					ordre.execute(creation);
				}
			}
		}
	}
}
