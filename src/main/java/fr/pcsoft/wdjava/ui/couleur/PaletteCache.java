package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.utils.LimitedMap;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import logging.Log;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Moteur de résolution des couleurs de palette.
 *
 * <p>Cette classe cherche une couleur par sa clé dans la
 * {@link WDPalette palette} active, et fait un cache de l'objet
 * {@link PaletteColor} résultant via des références faibles
 * ({@link WeakReference}). Le cache est plafonné à
 * {@value #TAILLE_CACHE_DONNEES} entrées via {@link LimitedMap}.</p>
 *
 * <p>Le changement de palette via {@link #setPalette(WDPalette)} vide le
 * cache ; {@link #releaseAll()} libère les couleurs mises en cache.</p>
 *
 * @see WDPalette
 * @see PaletteColor
 * @see ColorFactory
 */
public class PaletteCache {
    /** Taille maximale du cache de résolution de couleurs (entrées). */
    private static final int TAILLE_CACHE_DONNEES = 20;
    /** Palette attribuée à ce cache. */
    private WDPalette palette;
    /** Cache faiblement référencé des couleurs résolues par clé de palette. */
    private final Map<String, WeakReference<PaletteColor>> cache;

    /**
     * Initialise le cache adossé à la palette fournie.
     *
     * <p>Si {@code pPalette} est {@code null}, une palette par défaut est
     * générée via {@link WDJNIHelper#generatePalette(int, int, int)} ; en
     * cas d'échec, une palette vide est utilisée.</p>
     *
     * @param pPalette palette à utiliser (peut être {@code null}).
     */
    public PaletteCache(WDPalette pPalette) {
        if (pPalette == null) {
            try {
                // If JNI cannot generate the palette, the failure is logged and an empty WDPalette
                // is used, so the constructor does not fail on WDJNIException.
                pPalette = new WDPalette(WDJNIHelper.generatePalette(0x3D, 0x3C, 0xFF0000));
            } catch (WDJNIException eExceptionJNI) {
                Log.log("Impossible de générer une palette par défaut", eExceptionJNI);
                pPalette = new WDPalette();
            }
        }
        palette = pPalette;
        cache = new LimitedMap<>(TAILLE_CACHE_DONNEES);
    }

    /**
     * Remplace la palette active et vide le cache.
     *
     * <p>Le cache est purgé (les entrées pointées deviennent obsolètes),
     * la nouvelle palette prend sa place.</p>
     *
     * @param pPalette nouvelle palette à utiliser.
     */
    public final void setPalette(WDPalette pPalette) {
        // The cache is cleared so colours resolved from the previous palette are not returned. A
        // null palette is stored as is, and the next cache miss in getColor then throws
        // NullPointerException.
        palette = pPalette;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Libère toutes les ressources du cache : la palette est oubliée et
     * chaque couleur encore référencée est libérée.
     */
    public final void releaseAll() {
        palette = null;
        // Only colours still reachable are released; entries already collected are skipped.
        for (WeakReference<PaletteColor> reference : cache.values()) {
            final PaletteColor couleur = reference.get();
            if (couleur != null) {
                couleur.release();
            }
        }
        cache.clear();
    }

    /**
     * Retourne la palette active du cache (peut être {@code null} après
     * {@link #releaseAll()}).
     *
     * @return la palette courante.
     */
    public final WDPalette getPalette() {
        return palette;
    }

    /**
     * Résout une couleur de palette vers la couleur correspondante.
     *
     * <p>Si {@code pCouleur} est une {@link PaletteColor}, on résout sa
     * clé via {@link #getColor(String)} ; sinon on la retourne telle
     * quelle.</p>
     *
     * @param pCouleur couleur éventuellement de palette.
     * @return la couleur réellement utilisable.
     */
    public Color resolveColor(Color pCouleur) {
        // A null argument comes back as null, since instanceof is false for null.
        return (pCouleur instanceof PaletteColor)
                ? getColor(((PaletteColor) pCouleur).getKey())
                : pCouleur;
    }

    /**
     * Retourne la {@link Color} correspondant à {@code pKey} ou la couleur
     * par défaut {@link ColorConstants#DEFAULT_COLOR} si la clé est
     * refusée par la palette.
     *
     * <p>Le résultat est mis en cache via une référence
     * {@link WeakReference} : après
     * un GC la couleur sera recréée à la prochaine demande. La taille
     * du cache est plafonnée à {@value #TAILLE_CACHE_DONNEES} entrées.</p>
     *
     * @param pKey clé de la couleur dans la palette.
     * @return la {@link Color} correspondante.
     */
    public final Color getColor(String pKey) {
        final WeakReference<PaletteColor> ref = cache.get(pKey);
        Color couleur = (ref != null)
                ? ref.get()
                : null;
        // A missing entry and a collected reference both lead to a fresh palette lookup.
        if (couleur == null) {
            try {
                couleur = palette.getColor(pKey);
                // Only successful lookups are cached, so a refused key is looked up and logged
                // again on every call.
                cache.put(pKey, new WeakReference<>((PaletteColor) couleur));
            } catch (IllegalArgumentException eException) {
                Log.log(eException);
                // Only IllegalArgumentException maps to the default colour; other exceptions
                // propagate.
                couleur = ColorConstants.DEFAULT_COLOR;
            }
        }
        return couleur;
    }
}
