package fr.pcsoft.wdjava.ui.champs.chart.model;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.chart.ui.ChartItemRenderer;

/**
 * Données qu'un graphe dessine.
 */
public interface ChartData
{
	/**
	 * @return le pictogramme des séries pour la zone de dessin, ou <code>null</code>.
	 */
	Drawable getPictogram(ChartItemRenderer.Zone zone);

	/**
	 * @return la somme dont les parts des valeurs sont prises.
	 */
	double getTotal();

	/**
	 * @return l'opacité de l'image de fond (0 à 255).
	 */
	int getAlpha();
}
