/*
 * Supplies fixed splash-screen settings to the wdjava runtime: a background colour, a label colour
 * and a title string resource, with no gradient, image, logo, loading message, version info or
 * animation.
 */
package com.fendenex.moneypilot.wdgen;

import com.fendenex.moneypilot.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{

	@Override
	public int getCouleurFond()
	{
		return 0x616161;
	}

	@Override
	public int getCouleurLibelle()
	{
		return 0xffffff;
	}

	@Override
	public IWDDegrade getFondDegrade()
	{
		return null;
	}

	@Override
	public int getIdImageFond()
	{
		return 0;
	}

	@Override
	public int getIdLogo()
	{
		return 0;
	}

	@Override
	public int getIdMessageChargement()
	{
		return 0;
	}

	@Override
	public int getModeAffichageImageFond()
	{
		return 0;
	}

	@Override
	public boolean isAvecAnimationChargement()
	{
		return false;
	}

	@Override
	public int getIdInfoVersion()
	{
		return 0;
	}

	@Override
	public int getIdNomApplication()
	{
		// This title resource is separate from the app_name resource that the project class
		// returns.
		return R.string.splashscreen_title;
	}
}
