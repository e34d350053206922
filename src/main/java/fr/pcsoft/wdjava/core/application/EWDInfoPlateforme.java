package fr.pcsoft.wdjava.core.application;

/**
 * Caractéristiques de l'écran de conception que le projet décrit.
 */
public enum EWDInfoPlateforme
{
	DPI_ECRAN,
	HAUTEUR_BARRE_SYSTEME,
	HAUTEUR_BARRE_TITRE,
	HAUTEUR_ACTION_BAR,
	HAUTEUR_ECRAN,
	LARGEUR_ECRAN
}
