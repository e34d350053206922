/*
 * Drives the app through a fixed sequence of windows, with start building the launcher and then
 * calling ouvrir for each later window, and ouvrir handing each built activity to ecran.
 * Robolectric records the Intents the app starts but does not launch them, so ouvrir resolves the
 * target class from the Intent's component and builds that activity itself. ecran drains the main
 * looper before drawing the whole decor view into a bitmap. The steps share only the application
 * instance and the project's database connection, which the CSV rows go into before the last
 * window is built.
 */
package com.fendenex.moneypilot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fendenex.moneypilot.wdgen.GWDFAProposDe;
import com.fendenex.moneypilot.wdgen.GWDFFEN_fenAccueil;
import com.fendenex.moneypilot.wdgen.GWDFfenCA_Jour;
import com.fendenex.moneypilot.wdgen.GWDPMoneyPilot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.PreparedStatement;

/**
 * Starts MoneyPilot under Robolectric, which plays Android's part: it starts the launcher, then
 * delivers the Intent of each window's activity. Not a test: {@code mvn -Pstart} runs it.
 * The screen is the design screen of GWDPMoneyPilot.getInfoPlateforme(): 360 x 650 at 160 dpi.
 * Each screen reached is written to target/screens/NAME.png, one line printed for each.
 * {@code -Dcsv=FILE} (lines {@code DateFacture;MontantHT}) fills LigneSTAT2 before fenCA_Jour opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h650dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Application application = RuntimeEnvironment.getApplication();
		// setup() takes the launcher through its lifecycle, and during it the launcher starts the
		// first window, which Robolectric records for the next line.
		ecran("splash", Robolectric.buildActivity(GWDPMoneyPilot.WDLanceur.class).setup().get());
		// getNextStartedActivity consumes the Intent recorded by the launcher, so this must run
		// before any other start is recorded.
		ouvrir("FenConnexion", shadowOf(application).getNextStartedActivity());
		ouvrir("FEN_fenAccueil", new Intent(application, GWDFFEN_fenAccueil.WDActiviteFenetre.class));
		ouvrir("AProposDe", new Intent(application, GWDFAProposDe.WDActiviteFenetre.class));
		// The empty default means that without -Dcsv the import is skipped entirely.
		String csv = System.getProperty("csv", "");
		if (!csv.isEmpty()) {
			// try-with-resources closes only the statement; the connection belongs to the project
			// and stays open for the window opened afterwards.
			try (PreparedStatement insertion = GWDPMoneyPilot.getInstance().getAnalyse().getConnexion()
					.prepareStatement("INSERT INTO LigneSTAT2 (DateFacture, MontantHT) VALUES (?, ?)")) {
				for (String ligne : Files.readAllLines(new File(csv).toPath())) {
					// split drops trailing empty fields, so "x;" yields one field and is skipped,
					// and a line with a third field is skipped too. A header line such as
					// DateFacture;MontantHT passes this check, and new BigDecimal("MontantHT")
					// then throws NumberFormatException, ending the run.
					String[] champs = ligne.split(";");
					if (champs.length == 2 && !champs[0].isBlank()) {
						insertion.setString(1, champs[0].trim());
						// BigDecimal keeps the decimal text exactly, so "120.50" is stored without
						// binary rounding.
						insertion.setBigDecimal(2, new java.math.BigDecimal(champs[1].trim()));
						insertion.executeUpdate();
					}
				}
			}
		}
		// Built last so that its fill reads the rows inserted above.
		ouvrir("fenCA_Jour", new Intent(application, GWDFfenCA_Jour.WDActiviteFenetre.class));
	}

	@SuppressWarnings("unchecked")
	private static void ouvrir(String nom, Intent intent) throws Exception
	{
		// The Intent must be explicit, since its component names the activity class to load.
		Class<? extends Activity> activite = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ecran(nom, Robolectric.buildActivity(activite, intent).setup().get());
	}

	private static void ecran(String nom, Activity activite) throws Exception
	{
		// Runs the tasks the activity posted during setup, so the view tree is laid out and filled
		// before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View vue = activite.getWindow().getDecorView();
		// Android's createBitmap throws IllegalArgumentException if the decor view has a width or
		// height of 0.
		Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
		vue.draw(new Canvas(image));
		File fichier = new File("target/screens", nom + ".png");
		// Creates target/screens on first use; the result is ignored because the directory may
		// already exist.
		fichier.getParentFile().mkdirs();
		try (FileOutputStream sortie = new FileOutputStream(fichier)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		// Prints, for example, splash: "title" -> target/screens/splash.png.
		System.out.println(nom + ": \"" + activite.getTitle() + "\" -> " + fichier);
	}
}
