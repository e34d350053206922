package fr.pcsoft.wdjava.ui.champs.chart.model;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.chart.ui.ChartItemRenderer;
import fr.pcsoft.wdjava.ui.couleur.Color;
import fr.pcsoft.wdjava.ui.couleur.ColorUtils;

import java.util.ArrayList;

/**
 * Modèle d'un graphe : ses séries, les libellés de ses catégories, la palette des séries, le
 * pictogramme et son opacité.
 */
public class ChartModel implements ChartData
{
	private final ArrayList<WDChartSeries> series = new ArrayList<>();
	private final ArrayList<String> categories = new ArrayList<>();
	private Color[] palette;
	private Drawable pictogramme;
	private int alpha = 255;

	/**
	 * @param bCreer crée la série (et celles qui la précèdent) si elle n'existe pas.
	 * @return la série de cet index (à partir de 0), ou <code>null</code>.
	 */
	public WDChartSeries getSeries(int index, boolean bCreer)
	{
		while (bCreer && series.size() <= index) {
			int n = series.size();
			series.add(new WDChartSeries(palette == null ? ColorUtils.getPaletteColor(n + 1, ColorUtils.KIND_NONE).getArgb()
					: ColorUtils.getShade(palette, n, false).getArgb()));
		}
		return index < series.size() ? series.get(index) : null;
	}

	public WDChartSeries getSeriesAt(int index)
	{
		return series.get(index);
	}

	/** Couleurs des séries créées ensuite, dans l'ordre. */
	public void setPalette(Color[] palette)
	{
		this.palette = palette;
	}

	public void setCategoryLabel(int index, String libelle)
	{
		while (categories.size() <= index) {
			categories.add(null);
		}
		categories.set(index, libelle);
	}

	/**
	 * @return le libellé de la catégorie, ou <code>null</code>.
	 */
	public String getCategoryLabel(int index)
	{
		return index < categories.size() ? categories.get(index) : null;
	}

	public int getNbCategories()
	{
		return categories.size();
	}

	public void setPictogram(Drawable pictogramme)
	{
		this.pictogramme = pictogramme;
	}

	@Override
	public Drawable getPictogram(ChartItemRenderer.Zone zone)
	{
		return pictogramme;
	}

	/** Somme des valeurs absolues de la première série. */
	@Override
	public double getTotal()
	{
		double total = 0;
		WDChartSeries serie = getSeries(0, false);
		for (int i = 0; serie != null && i < serie.getNbValues(); i++) {
			total += Math.abs(serie.getValueAt(i));
		}
		return total;
	}

	public void setAlpha(int alpha)
	{
		this.alpha = alpha;
	}

	@Override
	public int getAlpha()
	{
		return alpha;
	}
}
