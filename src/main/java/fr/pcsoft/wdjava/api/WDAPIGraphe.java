package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

/**
 * Fonctions Graphe du WL. Les séries et les catégories se comptent à partir de 1.
 */
public final class WDAPIGraphe
{
	private WDAPIGraphe()
	{
	}

	/** Vide la série. */
	public static void grSupprimeSerie(WDChampGraphe graphe, int serie)
	{
		WDChartSeries s = graphe.getModele().getSeries(serie - 1, false);
		if (s != null) {
			s.clear();
		}
	}

	/** Pose la valeur de la série à cette catégorie. */
	public static void grAjouteDonnee(WDChampGraphe graphe, int serie, int categorie, WDObjet valeur)
	{
		graphe.getModele().getSeries(serie - 1, true).setValueAt(categorie - 1, valeur.getDouble());
	}

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int categorie, WDObjet libelle)
	{
		graphe.getModele().setCategoryLabel(categorie - 1, libelle.getString());
	}
}
