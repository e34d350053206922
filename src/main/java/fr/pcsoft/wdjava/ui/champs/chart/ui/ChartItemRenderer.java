package fr.pcsoft.wdjava.ui.champs.chart.ui;

import android.graphics.Canvas;
import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.champs.chart.ChartRenderStyles;
import fr.pcsoft.wdjava.ui.champs.chart.model.ChartData;
import fr.pcsoft.wdjava.ui.champs.chart.model.ChartModel;

/**
 * Base des rendus d'un graphe : le modèle, la zone de dessin et l'échelle des valeurs.
 */
public abstract class ChartItemRenderer
{
	protected final ChartModel chartModel;
	protected final Zone zone = new Zone();
	/** Facteur appliqué aux valeurs avant le calcul de leurs parts. */
	protected double valueScale = 1;

	protected ChartItemRenderer(ChartModel chartModel)
	{
		this.chartModel = chartModel;
	}

	/**
	 * Dessine le modèle dans la zone donnée, selon le mode de rendu.
	 */
	public final void draw(Canvas canvas, Rect bounds)
	{
		zone.rect.set(bounds);
		if (getDrawMode(chartModel) == ChartRenderStyles.ChartRenderMode.SIMPLE) {
			drawPictogram(canvas, chartModel);
		}
	}

	/**
	 * @return l'élément sous le point : index dans les 32 bits de poids faible, segment dans ceux de
	 * poids fort ; -1 hors de tout élément.
	 */
	public abstract long getItemAt(int x, int y, boolean bTooltipMode);

	/**
	 * @return l'index de l'élément sous le point, ou -1.
	 */
	protected long getIndexAt(int x, int y)
	{
		return isInsidePictogram(x, y) ? 0 : -1;
	}

	protected abstract boolean isInsidePictogram(int x, int y);

	/** Oublie l'état du dernier dessin. */
	public void reset()
	{
		zone.rect.setEmpty();
	}

	protected abstract String getTooltipTemplate();

	protected abstract ChartRenderStyles.ChartRenderMode getDrawMode(ChartData modeleData);

	protected abstract void drawPictogram(Canvas canvas, ChartData modeleData);

	protected abstract boolean isPercentageMode();

	/** Zone de dessin. */
	public static class Zone
	{
		private final Rect rect = new Rect();

		public int getWidth()
		{
			return rect.width();
		}

		public int getHeight()
		{
			return rect.height();
		}

		public int getCenterX()
		{
			return rect.centerX();
		}

		public int getCenterY()
		{
			return rect.centerY();
		}
	}
}
