package fr.pcsoft.wdjava.ui.champs;

/**
 * Composant qui exécute ses traitements (PCode) par leur numéro.
 */
public interface PCodeHost
{
	void appelPCode(int traitement);
}
