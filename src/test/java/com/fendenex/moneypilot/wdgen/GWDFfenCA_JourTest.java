/*
 * Checks that fenCA_Jour sums LigneSTAT2 amounts per day into its chart, draws the bars, and
 * reports a failing query through the WD log. Each test first runs GWDPMoneyPilotTest.demarrer,
 * then changes the table through base(), the project's own connection, and only then calls
 * ouvrir(), because the window reads the table when it is built. ouvrir asks the project to open
 * the window by name and lets GWDPMoneyPilotTest.livrer build the recorded Intent. graphe() reads
 * the chart model from the project's window field.
 */
package com.fendenex.moneypilot.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.ui.champs.chart.model.ChartModel;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The mdpi qualifier makes 1 dp equal 1 px, so the pixel offsets below are screen pixels, and
 * native graphics mode makes draw() produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h650dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GWDFfenCA_JourTest
{
	private static Connection base() throws SQLException
	{
		return GWDPMoneyPilot.getInstance().getAnalyse().getConnexion();
	}

	private static Activity ouvrir()
	{
		GWDPMoneyPilot.getInstance().ouvrirFenetre("fenCA_Jour");
		return GWDPMoneyPilotTest.livrer().get();
	}

	private static ChartModel graphe()
	{
		return GWDPMoneyPilot.getInstance().mWD_fenCA_Jour.mWD_GRF_SansNom1.getModele();
	}

	@Test
	public void sumsRevenuePerDayIntoTheGraph() throws SQLException
	{
		GWDPMoneyPilotTest.demarrer();
		// Having no column list relies on the table's column order: date text first, amount
		// second.
		try (PreparedStatement insertion = base().prepareStatement("INSERT INTO LigneSTAT2 VALUES (?, ?)")) {
			// The first two rows fall on day 03 and should add up to 120.50 + 30.00 = 150.50; days
			// 07 and 15 have one row each.
			String[][] lignes = { { "20261203101500000", "120.50" }, { "20261203160000000", "30.00" },
					{ "20261207090000000", "99.99" }, { "20261215120000000", "10" } };
			for (String[] ligne : lignes) {
				insertion.setString(1, ligne[0]);
				insertion.setBigDecimal(2, new java.math.BigDecimal(ligne[1]));
				insertion.executeUpdate();
			}
		}
		Activity fenetre = ouvrir();
		// A second opening refills the chart; the values below would double if the fill added to
		// the old series instead of replacing it.
		ouvrir();
		WDChartSeries serie = graphe().getSeries(0, false);
		// The series ends at the last day with data, day 15, and index = day − 1, so day 03 is
		// index 2 and day 15 is index 14.
		assertEquals(15, serie.getNbValues());
		assertEquals(150.50, serie.getValueAt(2), 1e-9);
		assertEquals(99.99, serie.getValueAt(6), 1e-9);
		assertEquals(10, serie.getValueAt(14), 1e-9);
		assertEquals(0, serie.getValueAt(3), 1e-9);
		assertEquals("03", graphe().getCategoryLabel(2));
		assertEquals("15", graphe().getCategoryLabel(14));
		assertNull(graphe().getCategoryLabel(3));

		View vue = ((ViewGroup) fenetre.findViewById(android.R.id.content)).getChildAt(0);
		View graphe = ((ViewGroup) vue).getChildAt(0);
		Bitmap image = Bitmap.createBitmap(graphe.getWidth(), graphe.getHeight(), Bitmap.Config.ARGB_8888);
		graphe.draw(new Canvas(image));
		// Assumes 8 px of margin on each side and 15 equal slots, so k + 0.5 steps from the left
		// edge is the centre of slot k; with a 360 px chart, the step is 344 / 15 ≈ 22.9 and slot
		// 2's centre is at x ≈ 65.
		float pas = (graphe.getWidth() - 16) / 15f;
		assertEquals(serie.getColor(), image.getPixel((int) (8 + 2.5f * pas), graphe.getHeight() - 60));
		assertEquals(serie.getColor(), image.getPixel((int) (8 + 14.5f * pas), graphe.getHeight() - 45));
		// Slot 3 has the value 0, so no bar colour appears there at the same height.
		assertTrue(image.getPixel((int) (8 + 3.5f * pas), graphe.getHeight() - 60) != serie.getColor());

		// The home (up) item closes the window.
		shadowOf(fenetre).clickMenuItem(android.R.id.home);
		assertTrue(fenetre.isFinishing());
	}

	@Test
	public void emptyTableLeavesAnEmptyGraph()
	{
		GWDPMoneyPilotTest.demarrer();
		ouvrir();
		assertNull(graphe().getSeries(0, false));
		// "WD" is the tag the Log class writes under, so an empty table must not be treated as an
		// error.
		assertTrue(ShadowLog.getLogsForTag("WD").isEmpty());
	}

	@Test
	public void queryErrorIsReportedAndEndsTheFill() throws SQLException
	{
		GWDPMoneyPilotTest.demarrer();
		try (Statement ordre = base().createStatement()) {
			// Removing the table makes the window's query fail on opening.
			ordre.execute("DROP TABLE LigneSTAT2");
		}
		ouvrir();
		assertNull(graphe().getSeries(0, false));
		// The first logged message names the table in upper case.
		assertTrue(ShadowLog.getLogsForTag("WD").get(0).msg.contains("LIGNESTAT2"));
	}
}
