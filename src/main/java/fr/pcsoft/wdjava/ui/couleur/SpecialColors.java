/*
 * Reserved colour values kept as SimpleColor constants, so getArgb returns each value exactly as
 * written. The hex digits in each name match its value.
 */
package fr.pcsoft.wdjava.ui.couleur;

/**
 * Valeurs de couleur réservées, chacune portant la valeur que donne son nom.
 */
public final class SpecialColors
{
	/**
	 * Read as Android ARGB, these values have top bytes from F1 to FF, and they differ from the
	 * named colours of SimpleColor. For example, COULEUR_FF000001 is one above NOIR.
	 */
	public static final Color COULEUR_F1000000 = new SimpleColor(0xF1000000);
	public static final Color COULEUR_F1800000 = new SimpleColor(0xF1800000);
	public static final Color COULEUR_F2000000 = new SimpleColor(0xF2000000);
	public static final Color COULEUR_F3000000 = new SimpleColor(0xF3000000);
	public static final Color COULEUR_F3800000 = new SimpleColor(0xF3800000);
	public static final Color COULEUR_F4000000 = new SimpleColor(0xF4000000);
	public static final Color COULEUR_F4800000 = new SimpleColor(0xF4800000);
	public static final Color COULEUR_F5000000 = new SimpleColor(0xF5000000);
	public static final Color COULEUR_F5800000 = new SimpleColor(0xF5800000);
	public static final Color COULEUR_F6000000 = new SimpleColor(0xF6000000);
	public static final Color COULEUR_F6800000 = new SimpleColor(0xF6800000);
	public static final Color COULEUR_F7000000 = new SimpleColor(0xF7000000);
	public static final Color COULEUR_F7000001 = new SimpleColor(0xF7000001);
	public static final Color COULEUR_FBADC0DE = new SimpleColor(0xFBADC0DE);
	public static final Color COULEUR_FF000001 = new SimpleColor(0xFF000001);
	public static final Color COULEUR_FFFFFFFE = new SimpleColor(0xFFFFFFFE);

	private SpecialColors()
	{
	}
}
