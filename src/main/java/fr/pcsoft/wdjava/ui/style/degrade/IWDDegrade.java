package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Dégradé de fond.
 */
public interface IWDDegrade
{
}
