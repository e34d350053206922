package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.couleur.Color;

/**
 * Création des cadres des champs : un fond et une bordure, aux coins arrondis.
 */
public final class WDCadreFactory
{
	private WDCadreFactory()
	{
	}

	public static Drawable creerCadre_GEN(int type, Color couleurBordure, Color couleurBordureSurvol, Color couleurFond,
			int epaisseur, int rayon, int x, int y, int z, Object image)
	{
		GradientDrawable cadre = new GradientDrawable();
		cadre.setColor(couleurFond.getArgb());
		cadre.setStroke(epaisseur, couleurBordure.getArgb());
		cadre.setCornerRadius(rayon);
		return cadre;
	}
}
