package fr.pcsoft.wdjava.core.utils;

public final class NumberUtils
{
	private NumberUtils()
	{
	}

	/**
	 * @return la valeur du texte hexadécimal (sans préfixe).
	 */
	public static long parseHex(String hex)
	{
		return Long.parseLong(hex, 16);
	}
}
