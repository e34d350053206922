/*
 * Fixed colours held as Android ARGB ints: alpha in the top byte, then red, green and blue.
 * getArgb returns the value unchanged.
 */
package fr.pcsoft.wdjava.ui.couleur;

/**
 * Couleur fixe, donnée en ARGB.
 */
public class SimpleColor extends Color
{
	/**
	 * Only TRANSPARENT has alpha 0, so it draws nothing; it is the action bar's default
	 * background. The others are opaque: ROUGE, 0xFFFF0000, is full red with no green or blue.
	 */
	public static final SimpleColor TRANSPARENT = new SimpleColor(0x00000000);
	public static final SimpleColor NOIR = new SimpleColor(0xFF000000);
	public static final SimpleColor BLANC = new SimpleColor(0xFFFFFFFF);
	public static final SimpleColor ROUGE = new SimpleColor(0xFFFF0000);
	public static final SimpleColor ROUGE_FONCE = new SimpleColor(0xFF800000);
	public static final SimpleColor VERT = new SimpleColor(0xFF00FF00);
	public static final SimpleColor VERT_FONCE = new SimpleColor(0xFF008000);
	public static final SimpleColor VERT_OLIVE = new SimpleColor(0xFF808000);
	public static final SimpleColor BLEU = new SimpleColor(0xFF0000FF);
	public static final SimpleColor BLEU_MARINE = new SimpleColor(0xFF000080);
	public static final SimpleColor BLEU_CANARD = new SimpleColor(0xFF008080);
	public static final SimpleColor JAUNE = new SimpleColor(0xFFFFFF00);
	public static final SimpleColor VIOLET = new SimpleColor(0xFF800080);
	public static final SimpleColor MAGENTA = new SimpleColor(0xFFFF00FF);
	public static final SimpleColor CYAN = new SimpleColor(0xFF00FFFF);
	public static final SimpleColor GRIS = new SimpleColor(0xFF808080);
	public static final SimpleColor GRIS_CLAIR = new SimpleColor(0xFFC0C0C0);

	/**
	 * Final with no setter, so a shared constant keeps its value for every holder.
	 */
	private final int argb;

	public SimpleColor(int argb)
	{
		this.argb = argb;
	}

	@Override
	public int getArgb()
	{
		return argb;
	}
}
