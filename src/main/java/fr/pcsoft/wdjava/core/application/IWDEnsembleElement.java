package fr.pcsoft.wdjava.core.application;

/**
 * Ensemble auquel appartiennent des éléments (fenêtres) : le projet.
 */
public interface IWDEnsembleElement
{
}
