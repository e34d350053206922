/*
 * Launch activity: onCreate builds the project from the subclass's class, shows a single TextView
 * styled by the generated splash-screen class, starts the project and then finishes itself.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Activité de lancement : crée le projet, montre l'écran de lancement, lance le projet puis se
 * termine.
 */
public abstract class WDAbstractLanceur extends Activity
{
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		try {
			WDProjet projet = getClasseProjet().getDeclaredConstructor().newInstance();
			// The project is created first because its root package is needed to find
			// WDSplashScreenGen; its constructor also registers it in ApplicationHolder.
			IWDSplashScreen splash = (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen")
					.getDeclaredConstructor().newInstance();
			TextView vue = new TextView(this);
			vue.setGravity(Gravity.CENTER);
			// Splash colours are 0xRRGGBB, so the top byte is forced to opaque: 0x336699 becomes
			// 0xFF336699.
			vue.setBackgroundColor(0xFF000000 | splash.getCouleurFond());
			vue.setTextColor(0xFF000000 | splash.getCouleurLibelle());
			vue.setTextSize(24);
			if (splash.getIdNomApplication() != 0) {
				vue.setText(splash.getIdNomApplication());
			}
			setContentView(vue);
			projet.lancer(getApplicationContext());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}
