package fr.pcsoft.wdjava.ui.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Conversions d'unités d'affichage.
 */
public final class DisplayUtils
{
	private DisplayUtils()
	{
	}

	/**
	 * @param unite une unité de {@link TypedValue} (<code>COMPLEX_UNIT_PX</code>, <code>COMPLEX_UNIT_DIP</code>...).
	 * @return la valeur convertie en pixels de l'écran.
	 */
	public static int toPixels(int valeur, int unite)
	{
		return Math.round(TypedValue.applyDimension(unite, valeur, Resources.getSystem().getDisplayMetrics()));
	}

	/**
	 * @return la largeur de l'écran en pixels.
	 */
	public static int getReferenceWidth()
	{
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}
}
