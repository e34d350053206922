package fr.pcsoft.wdjava.ui.champs.chart;

/**
 * Styles de rendu des graphes.
 */
public final class ChartRenderStyles
{
	private ChartRenderStyles()
	{
	}

	/** Manière dont un élément est dessiné. */
	public enum ChartRenderMode
	{
		/** Dessin direct, sans effet. */
		SIMPLE
	}
}
