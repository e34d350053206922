package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Source de données : le résultat d'une requête, parcouru enregistrement par enregistrement.
 */
public class WDSourceDonnees
{
	private final ArrayList<Map<String, Object>> enregistrements = new ArrayList<>();
	private int position = -1;

	/** Une source se lit par sa variable : son nom n'est pas gardé. */
	public void initSource(String nom, String connexion, boolean bTemporaire)
	{
	}

	public void remplir(ResultSet resultat) throws SQLException
	{
		enregistrements.clear();
		position = -1;
		ResultSetMetaData colonnes = resultat.getMetaData();
		while (resultat.next()) {
			Map<String, Object> enregistrement = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (int i = 1; i <= colonnes.getColumnCount(); i++) {
				enregistrement.put(colonnes.getColumnLabel(i), resultat.getObject(i));
			}
			enregistrements.add(enregistrement);
		}
	}

	public void lire(int position)
	{
		this.position = position;
	}

	public int getPosition()
	{
		return position;
	}

	public boolean isEnDehors()
	{
		return position < 0 || position >= enregistrements.size();
	}

	/**
	 * @return la rubrique de l'enregistrement en cours, par son nom dans n'importe quelle casse.
	 */
	public WDObjet get(String rubrique)
	{
		return new WDChaineU(Objects.toString(enregistrements.get(position).get(rubrique), ""));
	}
}
