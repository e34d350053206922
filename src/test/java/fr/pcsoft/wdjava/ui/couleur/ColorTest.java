/*
 * Checks the colour layer from three sides: ColorFactory turning int values, packed forms and WD
 * objects into Color objects; ColorUtils colour maths, HSL conversion, HTML parsing and palette
 * shades; and PaletteCache handing out palette colours and keeping them up to date. Int colour
 * values keep red in the low byte, so 0x112233 becomes ARGB 0xFF332211, while rgbToHsl and the hex
 * strings read the usual RGB order. Tests that need the project's palette or application state
 * call demarrer first, so that the launcher sets them up.
 */
package fr.pcsoft.wdjava.ui.couleur;

import static fr.pcsoft.wdjava.ui.couleur.ColorUtils.*;
import static org.junit.Assert.*;

import com.fendenex.moneypilot.wdgen.GWDPMoneyPilot;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.application.ApplicationHolder;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ColorTest
{
	private static void demarrer()
	{
		// Setting up the launcher initialises the application, whose palette is used by the
		// palette tests.
		Robolectric.buildActivity(GWDPMoneyPilot.WDLanceur.class).setup();
	}

	private static WDCouleurWL couleurWL(int valeur)
	{
		WDCouleurWL c = new WDCouleurWL();
		c.setValeur(valeur);
		return c;
	}

	@Test
	public void valeursDeCouleur()
	{
		// 255 has red in the low byte, so it maps to the shared ROUGE constant.
		assertSame(SimpleColor.ROUGE, ColorFactory.fromColorValue(255));
		assertEquals(0xFF332211, ColorFactory.fromColorValue(0x112233).getArgb());
		WDCouleurWL wl = new WDCouleurWL();
		wl.setValeur(WDAPIDessin.rvb(255, 230, 210));
		assertEquals(0xFFFFE6D2, ColorFactory.fromWdObject(wl).getArgb());
	}

	@Test
	public void reglesDesValeurs()
	{
		assertSame(SimpleColor.BLEU, ColorFactory.fromColorValue(16711680));
		assertSame(SimpleColor.TRANSPARENT, ColorFactory.fromColorValue(-1));
		assertSame(SimpleColor.TRANSPARENT, ColorFactory.fromColorValue(0xFF000000));
		assertSame(SpecialColors.COULEUR_FBADC0DE, ColorFactory.fromColorValue(0xFBADC0DE));
		// Equal values get the same cached instance.
		assertSame(ColorFactory.getCached(0x12345678), ColorFactory.getCached(0x12345678));
		// The packed form keeps alpha 0x80 and swaps red and blue.
		assertEquals(0x80112233, ColorFactory.fromPackedRgba(0x80332211).getArgb());
		// The arguments are alpha, red, green, blue, each cut to its low byte: 0x1FF becomes 0xFF
		// and 0x103 becomes 0x03.
		assertEquals(0xFF010203, ColorFactory.fromComponents(0x1FF, 1, 2, 0x103).getArgb());
		// Une couleur portée par une instance passe par sa valeur ; une chaîne vide vaut 0.
		assertEquals(0xFF0000FF, ColorFactory.fromWdObject(new WDInstance(couleurWL(0xFF0000))).getArgb());
		assertSame(SimpleColor.NOIR, ColorFactory.fromWdObject(new WDChaineU("")));
	}

	@Test
	public void mathsDesCouleurs()
	{
		// hslToArgb takes hue, lightness, saturation, while rgbToHsl returns hue, saturation,
		// lightness; for 0xFF8000 that is 30, 100, 50.
		assertEquals(0xFFFF0000, hslToArgb(0, 50, 100));
		assertArrayEquals(new int[] { 30, 100, 50 }, rgbToHsl(0xFF8000));
		assertEquals("#0a0b0c", toHex(0xFF0A0B0C));
		// brighter and darker move each RGB channel by 0x40 within 0 to 255: 0x20 + 0x40 = 0x60,
		// and 0x20 − 0x40 is held at 0.
		assertEquals(0xFF606060, brighter(0xFF202020).getArgb());
		assertEquals(0xFF000000, darker(0xFF202020).getArgb());
		// Each RGB channel becomes 255 − c (0x20 → 0xDF) and alpha stays 0x80.
		assertEquals(0x80DFBF9F, invert(0x80204060));
		// Alpha is blended too, and 255 × 0.5 = 127.5 is truncated to 0x7F.
		assertEquals(0x7F7F7F7F, blend(0, 0xFFFFFFFF, 0.5f));
		assertEquals(0xFF7D7D7D, adjustBrightness(0xFF646464, 10));
		assertTrue(isDark(0x0000FF) && isBlack(0) && isWhite(0x00FFFFFF));
		assertEquals(0x40112233, withAlpha(0xFF112233, 0x40));
		// Swaps red and blue and makes the result opaque.
		assertEquals(0xFF332211, swapRedBlue(0x00112233));
	}

	@Test
	public void conversionsHsl()
	{
		assertEquals(0xFFFF8000, hslToArgb(30, 50, 100));
		assertEquals(0xFF00FF00, hslToArgb(120, 50, 100));
		assertEquals(0xFF0000FF, hslToArgb(240, 50, 100));
		assertEquals(0xFF7F7F7F, hslToArgb(0, 50, 0));
		assertEquals(0xFFFFFFFF, hslToArgb(0, 150, 0));
		// For 0x4285F4, lightness = (244 + 66) / 2 / 255 ≈ 61 % and saturation = 178 / (510 − 310)
		// = 89 %.
		assertArrayEquals(new int[] { 217, 89, 61 }, rgbToHsl(0xFF4285F4));
		assertArrayEquals(new int[] { 80, 62, 46 }, rgbToHsl(0x8EBF2D));
		assertArrayEquals(new int[] { 0, 0, 50 }, rgbToHsl(0x808080));
		// Teinte bornée à 0, alpha d'origine gardé ; saturation et luminosité bornées.
		assertEquals(0x80FF0000, adjustHsl(0x80FF2B00, -30, 0, 0));
		// Lightness 50 + 80 is held at 100, which gives white.
		assertEquals(0xFFFFFFFF, adjustHsl(0xFFFF0000, 0, 0, 80));
		assertEquals(0xFF7F7F7F, adjustHsl(0xFFFF0000, 0, -100, 0));
	}

	@Test
	public void reglesDesCanaux()
	{
		assertEquals(0x80FFFFFF, brighter(0x80E0E0E0).getArgb());
		// 25 % of 255 is 63.75, truncated to 63 (0x3F).
		assertEquals(0xFF3F3F3F, newHslColor(0xFFFFFFFF, 0xFF000000, 25).getArgb());
		// With factor 0 the first colour comes back unchanged, alpha included.
		assertEquals(0x12345678, blend(0x12345678, 0, 0f));
		assertEquals(0xFF000000, adjustBrightness(0xFF646464, -50));
		assertEquals(0xFFFFFFFF, adjustBrightness(0xFF646464, 70));
		// Grey 0x7F is dark and 0x80 is not, which places the threshold between them.
		assertTrue(isDark(0x7F7F7F));
		assertFalse(isDark(0x808080) || isDark(0x00FF00));
		assertFalse(isBlack(0x000001) || isWhite(0xFFFFFE));
		// Alpha is held between 0 and 255: 300 gives 0xFF and −5 gives 0.
		assertEquals(0xFF112233, withAlpha(0x00112233, 300));
		assertEquals(0x00112233, withAlpha(0xFF112233, -5));
		assertEquals(255, getAlpha(0xFF000000));
		assertEquals(0x00332211, reverseChannels(0xFF112233));
		assertTrue(isNoColor(0xFFFFFFFF) && isNoColor(0xFF000000));
		assertFalse(isNoColor(0x00FFFFFF));
		// 255 has red in the low byte, so it prints as "#ff0000", in lower case.
		assertEquals("#ff0000", toHexString(255));
		assertEquals("-1", toColorString(couleurWL(-1), true));
		// The true flag keeps −1 as the text "-1"; false writes it as a hex colour.
		assertEquals("#000000", toColorString(couleurWL(-1), false));
		// A string argument is returned as it is.
		assertEquals("abc", toColorString(new WDChaineU("abc"), true));
	}

	@Test
	public void codesHtml()
	{
		assertEquals(0xFFFF00AA, parseHtmlColor("#F0A"));
		// 50 % of 255 is 127.5, truncated to 0x7F; named colours match regardless of case.
		assertEquals(0xFF7F00FF, parseHtmlColor("rgb(50%,0,255)"));
		assertEquals(0xFFFF6347, parseHtmlColor("Tomato"));
		erreurHtml("#12");
	}

	@Test
	public void reglesHtml()
	{
		assertEquals(0xFF0A0B0C, parseHtmlColor("#0a0B0c"));
		assertEquals(0xFF112233, parseHtmlColor("#123"));
		// Components are cut to their low byte: 256 → 0 and 300 → 44 (0x2C).
		assertEquals(0xFF002C01, parseHtmlColor("RGB(256,300,1)"));
		assertEquals(parseHtmlColor("grey"), parseHtmlColor("GRAY"));
		// Rejected: empty text, 4-digit hex, a missing or extra character after the parenthesis,
		// four components, a space after a comma, an unfinished percentage, non-hex digits and an
		// unknown name.
		for (String code : new String[] { "", "#1234", "rgb(1,2,3", "rgb(1,2,3)x", "rgb(1,2,3,4)", "rgb(1, 2,3)", "rgb(5%", "#GGG", "redd" })
			erreurHtml(code);
	}

	private static void erreurHtml(String code)
	{
		WDException e = assertThrows(WDException.class, () -> parseHtmlColor(code));
		// Every rejection throws a WDException with this message, quoting the code as given.
		assertEquals("Le code de couleur HTML <" + code + "> est invalide.", e.getMessage());
	}

	@Test
	public void palettesEtNuances()
	{
		demarrer();
		// Both assertions pin KIND_CUSTOM index 1 to the same colour, one given as an int value
		// and one as ARGB.
		assertEquals(ColorFactory.fromIntValue(-752318).getArgb(), getPaletteColor(1, KIND_CUSTOM).getArgb());
		assertEquals(0xFF4285F4, getPaletteColor(1, KIND_CUSTOM).getArgb());
		assertEquals(0xFF5693F5, getPaletteColor(12, KIND_CUSTOM).getArgb());
	}

	@Test
	public void reglesDesNuances()
	{
		assertEquals(0xFFFFBF69, getPaletteColor(1, KIND_NONE).getArgb());
		// The negative index −5 gives the same colour as index 1.
		assertEquals(0xFFFFBF69, getPaletteColor(-5, KIND_NONE).getArgb());
		assertEquals(0xFF8EBF2D, getPaletteColor(1, KIND_LIGHT).getArgb());
		assertEquals(0xFFD7ECAC, getPaletteColor(1, KIND_DARK).getArgb());
		// Two calls with index 0 give colours that are not equal.
		assertNotEquals(getPaletteColor(0, KIND_LIGHT), getPaletteColor(0, KIND_LIGHT));
		Color[] gris = { new SimpleColor(0xFF808080) };
		// Index 11 returns the base colour instance itself; the other indexes give new, shifted
		// colours.
		assertSame(gris[0], getShade(gris, 11, false));
		assertEquals(0xFF898989, getShade(gris, 1, false).getArgb());
		assertEquals(0xFF727272, getShade(gris, 3, false).getArgb());
		assertEquals(0xFFEAEAEA, getShade(new Color[] { SimpleColor.BLANC }, 1, false).getArgb());
		assertEquals(0xFF191919, getShade(new Color[] { SimpleColor.NOIR }, 10, false).getArgb());
		// The true flag gives a different shade from the same base, here 0xCC for black at index
		// 0.
		assertEquals(0xFFCCCCCC, getShade(new Color[] { SimpleColor.NOIR }, 0, true).getArgb());
	}

	@Test
	public void cacheDePalette()
	{
		Map<String, Integer> couleurs = new HashMap<>();
		couleurs.put("accent", 0xFF123456);
		PaletteCache cache = new PaletteCache(new WDPalette(couleurs));
		Color accent = cache.getColor("accent");
		assertEquals(0xFF123456, accent.getArgb());
		// A second request for the same key returns the cached instance.
		assertSame(accent, cache.getColor("accent"));
		assertSame(ColorConstants.DEFAULT_COLOR, cache.getColor("inconnue"));
		cache.releaseAll();
		// releaseAll resets colours already handed out, so the old object now reads as the default
		// colour.
		assertEquals(ColorConstants.DEFAULT_COLOR.getArgb(), accent.getArgb());
		assertSame(ColorConstants.DEFAULT_COLOR, new PaletteCache(null).getColor("accent"));
		demarrer();
		ApplicationHolder.getInstance().getPalette().getPaletteManager().setPalette(new WDPalette(couleurs));
		// Once the application palette is set, a string naming a key resolves through it.
		assertEquals(0xFF123456, ColorFactory.fromWdObject(new WDChaineU("accent")).getArgb());
	}

	@Test
	public void reglesDuCache()
	{
		Map<String, Integer> couleurs = new HashMap<>();
		couleurs.put("accent", 1);
		PaletteCache cache = new PaletteCache(new WDPalette(couleurs));
		Color accent = cache.getColor("accent");
		couleurs.put("accent", 2);
		// A palette colour reads the palette's map on each access, so changing the map changes the
		// colour already handed out.
		assertEquals(2, accent.getArgb());
		assertSame(accent, cache.resolveColor(new WDPalette(couleurs).getColor("accent")));
		assertSame(SimpleColor.BLEU, cache.resolveColor(SimpleColor.BLEU));
		cache.setPalette(new WDPalette(couleurs));
		// setPalette empties the cache, so the same key yields a new object.
		assertNotSame(accent, accent = cache.getColor("accent"));
		for (int i = 0; i < 20; i++) {
			couleurs.put("c" + i, i);
			cache.getColor("c" + i);
		}
		// After 20 other keys have been fetched, accent is no longer cached, so the cache keeps
		// fewer than 21 entries.
		assertNotSame(accent, cache.getColor("accent"));
	}
}
