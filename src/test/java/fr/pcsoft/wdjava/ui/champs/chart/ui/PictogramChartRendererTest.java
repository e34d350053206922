/*
 * Checks that PictogramChartRenderer fills a pictogram from the bottom with one band per value,
 * scaled by valueScale, and that getItemAt finds the band under a point. setUp builds a model with
 * a grey 100×50 ShapeDrawable and series 0 values 30 and 70, and keeps c0 and c1, the colours the
 * model assigns to series 0 and 1, which the two bands are drawn in. dessiner always draws into a
 * fresh 300×300 bitmap, and segment always probes x = 150; in the hits seen here, the first band
 * gives 0, the second 1L << 32, and no band −1.
 */
package fr.pcsoft.wdjava.ui.champs.chart.ui;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

import fr.pcsoft.wdjava.ui.champs.chart.model.ChartModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictogramChartRendererTest
{
	private final ChartModel model = new ChartModel();
	private final PictogramChartRenderer renderer = new PictogramChartRenderer(model);
	private final ShapeDrawable picto = new ShapeDrawable();
	private int c0, c1;

	@Before
	public void setUp()
	{
		picto.setIntrinsicWidth(100);
		picto.setIntrinsicHeight(50);
		picto.getPaint().setColor(Color.GRAY);
		model.setPictogram(picto);
		valeurs(30, 70);
		c0 = model.getSeriesAt(0).getColor();
		// The second band's colour is the one the model gives series 1, read here so later pixels
		// can be compared with it.
		c1 = model.getSeries(1, true).getColor();
	}

	private void valeurs(double a, double b)
	{
		model.getSeries(0, true).setValueAt(0, a);
		model.getSeries(0, true).setValueAt(1, b);
	}

	private Bitmap dessiner()
	{
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		renderer.draw(new Canvas(bitmap), new Rect(0, 0, 300, 300));
		return bitmap;
	}

	private long segment(int y)
	{
		return renderer.getItemAt(150, y, false);
	}

	@Test
	public void remplitDuBasParBandesEtLesRetrouve()
	{
		Bitmap bitmap = dessiner();
		// The 2:1 pictogram fitted into 300×300 becomes 300×150, centred vertically: top = (300 −
		// 150) / 2 = 75, bottom = 225.
		assertEquals(new Rect(0, 75, 300, 225), picto.getBounds());
		// 30 % de 150 px : lignes 180 à 224
		assertEquals(c0, bitmap.getPixel(150, 222));
		assertEquals(c0, bitmap.getPixel(150, 182));
		// The 70 part is 105 px, rows 75 to 179, so row 177 is in the second band and row 77 near
		// its top.
		assertEquals(c1, bitmap.getPixel(150, 177));
		assertEquals(c1, bitmap.getPixel(150, 77));
		// Rows outside the pictogram bounds, 72 and 227, stay transparent.
		assertEquals(0, bitmap.getPixel(150, 72));
		assertEquals(0, bitmap.getPixel(150, 227));
		assertEquals(0L, segment(200));
		assertEquals(1L << 32, segment(100));
		// Row 50 is above the pictogram, so no band is hit.
		assertEquals(-1L, segment(50));
	}

	@Test
	public void rienSansPictogrammeNiTotalPositif()
	{
		Bitmap vide = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		dessiner();
		valeurs(0, 0);
		assertTrue(dessiner().sameAs(vide));
		assertEquals(-1L, segment(200));
		// Without a pictogram nothing is drawn even with positive values.
		model.setPictogram(null);
		valeurs(30, 70);
		assertTrue(dessiner().sameAs(vide));
		assertEquals(-1L, segment(200));
	}

	@Test
	public void remplissagePartielSurFondTransparent()
	{
		// Halves the parts to 15 % and 35 %, so the bands cover 75 of the 150 px.
		renderer.valueScale = 0.5;
		// The unfilled part is drawn in the pictogram's grey with this alpha; the checks at 659 to
		// 661 allow ±2 for blending.
		model.setAlpha(128);
		dessiner();
		// Second dessin : aucun filtre de couleur ne reste du premier.
		// Rempli à 50 % : fond de 75 à 148, bandes de 149 à 224
		Bitmap bitmap = dessiner();
		int fond = bitmap.getPixel(150, 100);
		assertEquals(128, Color.alpha(fond), 2);
		assertEquals(Color.red(Color.GRAY), Color.red(fond), 2);
		assertEquals(Color.blue(Color.GRAY), Color.blue(fond), 2);
		assertEquals(c1, bitmap.getPixel(150, 160));
		assertEquals(c0, bitmap.getPixel(150, 220));
		// A point in the unfilled part is not a band.
		assertEquals(-1L, segment(100));
		assertEquals(1L << 32, segment(160));
	}

	@Test
	public void totalAuDelaDeCentCoupeLaDerniereBande()
	{
		// Parts 37,5 et 87,5 : la seconde est coupée à 62,5 ; bas de 168 à 224
		renderer.valueScale = 1.25;
		// The −30 value counts as 30 × 1.25 = 37.5, so its size, not its sign, sets the band; 37.5
		// % of 150 px is 56.25 px, which reaches from row 224 up to 168.
		valeurs(-30, 70);
		Bitmap bitmap = dessiner();
		assertEquals(c0, bitmap.getPixel(150, 168));
		assertEquals(c1, bitmap.getPixel(150, 167));
		// The second band is cut to 62.5 %, so it ends at the top of the pictogram.
		assertEquals(c1, bitmap.getPixel(150, 77));
		assertEquals(0L, segment(170));
		assertEquals(1L << 32, segment(100));
	}
}
