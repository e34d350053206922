package fr.pcsoft.wdjava.core.types;

/**
 * Valeur WL qui représente une couleur, lue comme une valeur de couleur WinDev (rouge dans l'octet
 * de poids faible).
 */
public interface ColorType
{
	int getInt();
}
