package fr.pcsoft.wdjava.ui.champs.chart.model;

import java.util.ArrayList;

/**
 * Série d'un graphe : une valeur par catégorie (0 où rien n'est posé) et sa couleur.
 */
public class WDChartSeries
{
	private final ArrayList<Double> valeurs = new ArrayList<>();
	private final int couleur;

	WDChartSeries(int couleur)
	{
		this.couleur = couleur;
	}

	public int getColor()
	{
		return couleur;
	}

	public int getNbValues()
	{
		return valeurs.size();
	}

	public double getValueAt(int index)
	{
		return valeurs.get(index);
	}

	public void setValueAt(int index, double valeur)
	{
		while (valeurs.size() <= index) {
			valeurs.add(0d);
		}
		valeurs.set(index, valeur);
	}

	public void clear()
	{
		valeurs.clear();
	}
}
