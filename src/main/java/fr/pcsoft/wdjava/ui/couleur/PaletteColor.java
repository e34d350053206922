package fr.pcsoft.wdjava.ui.couleur;

/**
 * Couleur désignée par sa clé dans une palette : elle suit la valeur de la palette jusqu'à sa
 * libération, après laquelle elle vaut {@link ColorConstants#DEFAULT_COLOR}.
 */
public class PaletteColor extends Color
{
	private final String cle;
	private WDPalette palette;

	PaletteColor(String cle, WDPalette palette)
	{
		this.cle = cle;
		this.palette = palette;
	}

	public String getKey()
	{
		return cle;
	}

	@Override
	public int getArgb()
	{
		return palette != null ? palette.couleurs.get(cle) : ColorConstants.DEFAULT_COLOR.getArgb();
	}

	/** Détache la couleur de sa palette. */
	public void release()
	{
		palette = null;
	}
}
