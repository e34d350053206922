package fr.pcsoft.wdjava.ui.couleur;

/**
 * Couleur affichable, lue en ARGB.
 */
public abstract class Color
{
	public abstract int getArgb();
}
