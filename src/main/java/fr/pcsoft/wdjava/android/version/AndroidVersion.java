package fr.pcsoft.wdjava.android.version;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Accès aux caractéristiques de l'appareil.
 */
public final class AndroidVersion
{
	private static final AndroidVersion INSTANCE = new AndroidVersion();

	private AndroidVersion()
	{
	}

	public static AndroidVersion getInstance()
	{
		return INSTANCE;
	}

	/**
	 * @param bTailleReelle <code>true</code> pour tout l'écran, <code>false</code> sans la barre d'état.
	 * @return la taille de l'écran en pixels.
	 */
	public Point getDisplaySize(boolean bTailleReelle)
	{
		Resources systeme = Resources.getSystem();
		DisplayMetrics mesures = systeme.getDisplayMetrics();
		Point taille = new Point(mesures.widthPixels, mesures.heightPixels);
		int barre = systeme.getIdentifier("status_bar_height", "dimen", "android");
		if (!bTailleReelle && barre != 0) {
			taille.y -= systeme.getDimensionPixelSize(barre);
		}
		return taille;
	}
}
