package fr.pcsoft.wdjava.ui.couleur;

import java.util.HashMap;
import java.util.Map;

/**
 * Palette de couleurs nommées (valeurs ARGB par clé).
 */
public class WDPalette
{
	final Map<String, Integer> couleurs;

	public WDPalette()
	{
		this(new HashMap<>());
	}

	public WDPalette(Map<String, Integer> couleurs)
	{
		this.couleurs = couleurs;
	}

	/**
	 * @return la couleur de la palette pour cette clé.
	 * @throws IllegalArgumentException si la palette n'a pas cette clé.
	 */
	public PaletteColor getColor(String cle)
	{
		if (!couleurs.containsKey(cle)) {
			throw new IllegalArgumentException(cle);
		}
		return new PaletteColor(cle, this);
	}
}
