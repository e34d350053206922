package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * Description de l'écran de lancement. Les couleurs s'écrivent 0xRRGGBB ; un identifiant de
 * ressource 0 veut dire « aucune ».
 */
public interface IWDSplashScreen
{
	int getCouleurFond();

	int getCouleurLibelle();

	IWDDegrade getFondDegrade();

	int getIdImageFond();

	int getIdLogo();

	int getIdMessageChargement();

	int getModeAffichageImageFond();

	boolean isAvecAnimationChargement();

	int getIdInfoVersion();

	int getIdNomApplication();
}
