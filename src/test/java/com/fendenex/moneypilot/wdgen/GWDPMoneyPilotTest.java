/*
 * Tests the launcher's splash and start-up globals, and the project's opening of windows by name
 * and its getters, which work only while a window is open. demarrer and livrer are shared with
 * other test classes: demarrer sets up the launcher and builds the first window it starts, and
 * livrer builds whichever activity was started last. Robolectric records started Intents without
 * running them, so each ouvrirFenetre call must be followed by livrer before the window and its
 * getter exist.
 */
package com.fendenex.moneypilot.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenex.moneypilot.R;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.erreur.WDException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GWDPMoneyPilotTest
{
	/** Starts the app from its launcher and delivers the Intent of the window it opens. */
	static Activity demarrer()
	{
		// setup() runs the launcher's lifecycle, during which it starts the first window.
		Robolectric.buildActivity(GWDPMoneyPilot.WDLanceur.class).setup();
		return livrer().get();
	}

	@SuppressWarnings("unchecked")
	static ActivityController<Activity> livrer()
	{
		// Consumes the oldest recorded start; if nothing was started, the Intent is null.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try {
			return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into a test failure, so callers need no throws clause.
			throw new AssertionError(e);
		}
	}

	@Test
	public void launcherShowsSplashRunsInitAndOpensFenConnexion()
	{
		Activity lanceur = Robolectric.buildActivity(GWDPMoneyPilot.WDLanceur.class).setup().get();
		TextView splash = (TextView) ((ViewGroup) lanceur.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0xFF616161, ((ColorDrawable) splash.getBackground()).getColor());
		assertEquals(0xFFFFFFFF, splash.getCurrentTextColor());
		assertEquals(lanceur.getString(R.string.splashscreen_title), splash.getText().toString());
		// The launcher finishes itself once it has started the first window.
		assertTrue(lanceur.isFinishing());

		GWDPMoneyPilot projet = GWDPMoneyPilot.getInstance();
		// Compared as int values, so the global must hold the colour from rvb(255, 230, 210).
		assertEquals(WDAPIDessin.rvb(255, 230, 210).getInt(), projet.getVariableGlobale("gCouleurFondFenetre").getInt());
		assertEquals("0", projet.getVariableGlobale("gIDBDDClientConnect\u00e9").getString());

		Activity premiere = livrer().get();
		assertTrue(premiere instanceof GWDFFenConnexion.WDActiviteFenetre);
		assertEquals("FenConnexion", premiere.getTitle().toString());
		// Once FenConnexion is built, its getter returns the same object as the project field.
		assertSame(projet.mWD_FenConnexion, projet.getFenConnexion());
	}

	@Test
	public void windowsOpenByNameAndGettersRaiseWhileClosed()
	{
		demarrer();
		GWDPMoneyPilot projet = GWDPMoneyPilot.getInstance();
		try {
			// The window has not been opened yet, so the getter throws a WDException whose message
			// names the window.
			projet.getfenCA_Jour();
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("fenCA_Jour"));
		}
		projet.ouvrirFenetre("FEN_fenAccueil");
		ActivityController<Activity> accueil = livrer();
		assertEquals("FEN_fenAccueil", accueil.get().getTitle().toString());
		assertSame(projet.mWD_FEN_fenAccueil, projet.getFEN_fenAccueil());
		projet.ouvrirFenetre("AProposDe");
		assertEquals("AProposDe", livrer().get().getTitle().toString());
		// Once AProposDe is built, getFI_Gauche1 returns the field mWD_FI_Gauche1.
		assertSame(projet.mWD_FI_Gauche1, projet.getFI_Gauche1());

		// Destroying the activity closes the window, so its getter throws again.
		accueil.destroy();
		try {
			projet.getFEN_fenAccueil();
			fail();
		} catch (WDException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("FEN_fenAccueil"));
		}
	}
}
