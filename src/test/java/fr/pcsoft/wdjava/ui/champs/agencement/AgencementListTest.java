/*
 * Checks how AgencementList picks among layouts from the host's display size and comparison flags,
 * when it tells the host about a change, how it rejects bad indexes, and how findManager walks up
 * the window chain. Hote is the host the list calls back into, and it records each callback as a
 * string in appels, so a test compares both order and content. hote(w, h) gives it three layouts,
 * 360×640, 720×400 and 640×360, and a display of w×h. idle() runs the main looper, which is where
 * the posted PCode call is recorded.
 */
package fr.pcsoft.wdjava.ui.champs.agencement;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.Looper;
import android.util.TypedValue;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.champs.PCodeHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AgencementListTest
{
	/**
	 * Implements both host roles, so one object serves layout queries and receives PCode calls;
	 * liste is created with this host.
	 */
	static class Hote extends UiComponent implements AgencementHost, PCodeHost
	{
		AgencementList liste = new AgencementList(this);
		/**
		 * flags is returned as the comparison flags, and w and h are returned as the display size.
		 */
		int flags, w, h;
		final List<String> appels = new ArrayList<>();

		public AgencementList getAgencementManager()
		{
			return liste;
		}

		public int getAgencementComparisonFlags()
		{
			return flags;
		}

		public void getDisplaySize(Point taille)
		{
			taille.set(w, h);
		}

		public void onAgencementChanged(AgencementItem ancien, AgencementItem nouveau, int index)
		{
			// indexOf gives −1 for an old layout that is not in the list, so the first change
			// records, for example, "-1>1@1".
			appels.add(liste.indexOf(ancien) + ">" + liste.indexOf(nouveau) + "@" + index);
		}

		public int getDisplayUnit()
		{
			// Pixel units mean layout sizes are compared to w and h without conversion.
			return TypedValue.COMPLEX_UNIT_PX;
		}

		public void appelPCode(int traitement)
		{
			appels.add("pcode" + traitement);
		}
	}

	private static Hote hote(int w, int h)
	{
		Hote hote = new Hote();
		hote.setNom("FEN");
		hote.w = w;
		hote.h = h;
		hote.liste.add(new AgencementItem(0, 0, 0, 360, 640, 3));
		hote.liste.add(new AgencementItem(1, 0, 0, 720, 400, 3));
		hote.liste.add(new AgencementItem(2, 0, 0, 640, 360, 3));
		return hote;
	}

	private static void idle()
	{
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void computeIndexChoisitLePlusProcheSelonLesFlags()
	{
		// 720x400 et 640x360 sont à égalité (60) : le premier reste
		Hote hote = hote(680, 380);
		// For a 680×380 display, 720×400 is 40 + 20 = 60 away and 640×360 is 40 + 20 = 60 away,
		// while 360×640 is 320 + 260 = 580 away, so the tie keeps index 1.
		assertEquals(1, hote.liste.computeIndex());
		hote.flags = AgencementItem.MODE_TIENT_DANS_ECRAN;
		// Only 640×360 fits inside 680×380 in both dimensions, so this mode selects it.
		assertEquals(2, hote.liste.computeIndex());
		// Bit 2 : taille réelle de l'écran (360x640 px)
		hote.flags = 2;
		assertEquals(0, hote.liste.computeIndex());
		// A list without a host has no display to compare against and returns −1.
		assertEquals(-1, new AgencementList(null).computeIndex());
	}

	@Test
	public void premiereActivationSurIndexEnAttente()
	{
		Hote hote = hote(720, 400);
		hote.liste.setPendingIndex(1);
		// The pending index is applied on the first refresh without calling onAgencementChanged.
		hote.liste.refreshAgencement();
		assertEquals(1, hote.liste.getActiveIndex());
		assertTrue(hote.appels.isEmpty());
		idle();
		// The PCode call is posted to the main looper, so it appears only after idle().
		assertEquals(Arrays.asList("pcode264"), hote.appels);
	}

	@Test
	public void changementsSuivantsNotifientLHote()
	{
		Hote hote = hote(720, 400);
		hote.liste.refreshAgencement();
		idle();
		hote.w = 360;
		hote.h = 640;
		// The first refresh switches from layout 1 to 0 and posts one PCode call; the second, with
		// the same size, records nothing, so only one "pcode264" follows "1>0@0".
		hote.liste.refreshAgencement();
		hote.liste.refreshAgencement();
		idle();
		assertEquals(Arrays.asList("-1>1@1", "pcode264", "1>0@0", "pcode264"), hote.appels);
	}

	@Test
	public void indexHorsLimitesLeveUneErreur()
	{
		Hote hote = hote(0, 0);
		WDException e = assertThrows(WDException.class, () -> hote.liste.setCurrentIndex(5));
		// With three layouts, index 5 is out of range, and the message names the host set by
		// setNom.
		assertEquals("L'agencement 5 n'existe pas pour <FEN>.", e.getMessage());
		assertThrows(WDException.class, () -> hote.liste.setCurrentIndex(-1));
		// A rejected index triggers neither the change callback nor PCode.
		assertTrue(hote.appels.isEmpty());
	}

	@Test
	public void findManagerRemonteJusquAuGestionnaire()
	{
		Hote externe = hote(0, 0);
		Hote interne = new Hote();
		// The inner host has no list, so the search has to go on past it to externe.
		interne.liste = null;
		UiComponent groupe = new UiComponent()
		{
		};
		UiComponent champ = new UiComponent()
		{
		};
		// Builds the chain champ → groupe → interne → externe through setFenetre.
		interne.setFenetre(externe);
		groupe.setFenetre(interne);
		champ.setFenetre(groupe);
		assertSame(externe.liste, AgencementList.findManager(champ));
		externe.liste = null;
		// With no list anywhere up the chain, findManager returns null.
		assertNull(AgencementList.findManager(champ));
		assertNull(AgencementList.findManager(new UiComponent()
		{
		}));
	}

	@Test
	public void addItemMetALEchelleDeLaLargeurDeReference()
	{
		Hote hote = new Hote();
		hote.w = 180;
		// 181 px pour 360 reste 181 ; 361 pour 720 donne floor(180.5) = 180
		hote.liste.addItem(0, 0, 0, 181, 0, 360, AgencementItem.CRITERE_LARGEUR);
		hote.liste.addItem(1, 0, 0, 361, 0, 720, AgencementItem.CRITERE_LARGEUR);
		// With a display 180 px wide, item 0 ends up 1 px away at 181 and item 1 is an exact match
		// at 180, so index 1 wins.
		assertEquals(1, hote.liste.computeIndex());
	}
}
