package fr.pcsoft.wdjava.core;

/**
 * Conversions entre entiers et textes.
 */
public final class IntToText
{
	private IntToText()
	{
	}

	/**
	 * @return l'entier écrit dans le texte, ou 0 si le texte n'est pas un entier.
	 */
	public static int parseInt(String texte)
	{
		try {
			return Integer.parseInt(texte.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String convert(int valeur)
	{
		return Integer.toString(valeur);
	}
}
