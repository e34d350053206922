/*
 * Turns integers, color components and script values into Color objects, sending every computed
 * ARGB value through a shared cache of 100 entries. fromColorValue first looks the integer up in a
 * fixed table of predefined colors and only otherwise swaps its red and blue channels before
 * caching. fromWdObject resolves a non-empty color name through the palette of the current window,
 * or of the application when no window is open.
 */
package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.cache.LimitedCache;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.ColorType;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowHost;

public class ColorFactory
{
	public static final Color fromPackedRgba( int rgba )
	{
		// The four bytes are passed from lowest to highest: 0x11223344 gives 0x44, 0x33, 0x22,
		// 0x11. The unsigned shift keeps the top byte in the range 0 to 255.
		return getCached( ColorUtils.fromArgb( rgba & 0xFF, ( rgba >> 8 ) & 0xFF, ( rgba >> 16 ) & 0xFF, ( rgba >>> 24 ) ) );
	}

	public static final Color getCached( int argb )
	{
		return ColorCache.INSTANCE.getOrCreate( argb );
	}

	public static final Color fromColorValue( int colorValue )
	{
		// Table values take priority; any other value is taken as having red and blue in swapped
		// positions.
		Color systemColor = findNamedColor( colorValue );
		if( systemColor != null )
			return systemColor;
		return getCached( ColorUtils.swapRedBlue( colorValue ) );
	}

	/**
	 * Construction d'une couleur depuis une valeur ARGB au format WinDev.
	 *
	 * @param colorValue Une valeur de couleur suivant le format WinDev.
	 * @return Retourne la couleur instanciée depuis une valeur ARGB au format WinDev.
	 */
	public static final Color fromIntValue( int colorValue )
	{
		return fromColorValue( colorValue );
	}

	public static final Color findNamedColor( int colorValue )
	{
		// Both -16777216 and -1 give TRANSPARENT; a value absent from the table gives null.
		switch (colorValue) {
			case -150994944:
				return SpecialColors.COULEUR_F7000000;
			case -150994943:
				return SpecialColors.COULEUR_F7000001;
			case -16777216:
				return SimpleColor.TRANSPARENT;
			case -16777215:
				return SpecialColors.COULEUR_FF000001;
			case -2:
				return SpecialColors.COULEUR_FFFFFFFE;
			case -1:
				return SimpleColor.TRANSPARENT;
			case 0:
				return SimpleColor.NOIR;
			case -251658240:
				return SpecialColors.COULEUR_F1000000;
			case -243269632:
				return SpecialColors.COULEUR_F1800000;
			case -234881024:
				return SpecialColors.COULEUR_F2000000;
			case -218103808:
				return SpecialColors.COULEUR_F3000000;
			case -209715200:
				return SpecialColors.COULEUR_F3800000;
			case -201326592:
				return SpecialColors.COULEUR_F4000000;
			case -192937984:
				return SpecialColors.COULEUR_F4800000;
			case -184549376:
				return SpecialColors.COULEUR_F5000000;
			case -176160768:
				return SpecialColors.COULEUR_F5800000;
			case -167772160:
				return SpecialColors.COULEUR_F6000000;
			case -159383552:
				return SpecialColors.COULEUR_F6800000;
			case -72498978:
				return SpecialColors.COULEUR_FBADC0DE;
			case 128:
				return SimpleColor.ROUGE_FONCE;
			case 255:
				return SimpleColor.ROUGE;
			case 32768:
				return SimpleColor.VERT_FONCE;
			case 32896:
				return SimpleColor.VERT_OLIVE;
			case 65280:
				return SimpleColor.VERT;
			case 65535:
				return SimpleColor.JAUNE;
			case 8388608:
				return SimpleColor.BLEU_MARINE;
			case 8388736:
				return SimpleColor.VIOLET;
			case 8421376:
				return SimpleColor.BLEU_CANARD;
			case 8421504:
				return SimpleColor.GRIS;
			case 12632256:
				return SimpleColor.GRIS_CLAIR;
			case 16711680:
				return SimpleColor.BLEU;
			case 16711935:
				return SimpleColor.MAGENTA;
			case 16776960:
				return SimpleColor.CYAN;
			case 16777215:
				return SimpleColor.BLANC;
		}

		return null;
	}

	public static final Color fromComponents( int alpha, int red, int green, int blue )
	{
		// Each component is masked to 8 bits, so 256 becomes 0; alpha 255 with red 1, green 2 and
		// blue 3 packs to 0xFF010203.
		int argb = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
		return getCached( argb );
	}

	public static final Color fromWdObject( WDObjet param )
	{
		// A value not of ColorType is first read as a color name; an empty name falls through to
		// the checks below.
		if( param.checkType( ColorType.class ) == null ) {
			String nomCouleur = param.getString() ;

			if( !StringUtils.isEmpty( nomCouleur ) ) {
				WindowHost win = WDAppelContexte.getContexte().getCurrentWindow() ;
				PaletteCache paletteManager = null ;
				
				if( win != null ) {
					paletteManager = win.getPaletteManager() ;
				}
				else {
					paletteManager = WDAppelContexte.getContexte().getApplication().getPaletteManager() ;
				}

				// Without a palette manager the result is black.
				return paletteManager != null ? paletteManager.getColor( nomCouleur ) : SimpleColor.NOIR;
			}
		}
		if( param instanceof WDCouleurWL ) {
			return getCached(((WDCouleurWL) param).getArgbValue());
		}
		
		// Any other value is read as an integer in the table-or-swapped form.
		return fromColorValue( param.getInt() );
	}

	private static final class ColorCache extends LimitedCache<Integer, Color>
	{
		private static final ColorCache INSTANCE = new ColorCache();
		private static final int CACHE_SIZE = 100;

		private ColorCache()
		{
			super( CACHE_SIZE );
		}

		/**
		 * On a miss, a new SimpleColor is built and stored under the same key, so a later call
		 * with that key can return the same instance.
		 */
		public Color getOrCreate( int key )
		{
			Color cached = lookup( key );
			if( cached != null )
				return cached;
			cached = new SimpleColor( key );
			store( key, cached );
			return cached;
		}
	}
}
