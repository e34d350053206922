package fr.pcsoft.wdjava.ui.couleur;

public final class ColorConstants
{
	/** Couleur donnée quand une couleur demandée n'existe pas. */
	public static final Color DEFAULT_COLOR = SimpleColor.NOIR;

	private ColorConstants()
	{
	}
}
