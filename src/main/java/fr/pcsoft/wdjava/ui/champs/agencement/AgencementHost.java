package fr.pcsoft.wdjava.ui.champs.agencement;

import android.graphics.Point;

/**
 * Composant qui change d'agencement selon l'écran.
 */
public interface AgencementHost
{
	AgencementList getAgencementManager();

	/** Critères de comparaison des agencements ; le bit 2 fait lire la taille réelle de l'écran. */
	int getAgencementComparisonFlags();

	void getDisplaySize(Point taille);

	void onAgencementChanged(AgencementItem ancien, AgencementItem nouveau, int index);

	String getName();

	/** Unité des positions (une unité de {@link android.util.TypedValue}). */
	int getDisplayUnit();
}
