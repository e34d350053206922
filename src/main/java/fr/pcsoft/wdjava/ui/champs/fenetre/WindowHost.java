package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.couleur.PaletteCache;

/**
 * Hôte de champs qui résout les couleurs de palette.
 */
public interface WindowHost
{
	PaletteCache getPaletteManager();
}
