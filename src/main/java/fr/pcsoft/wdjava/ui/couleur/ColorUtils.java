package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.IntToText;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.NumberUtils;
import fr.pcsoft.wdjava.core.types.ColorType;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.application.ApplicationHolder;

/**
 * Utilitaires de manipulation de couleurs ({@code int} ARGB
 * 32 bits).
 *
 * <p>Cette classe regroupe trois familles d'opérations :</p>
 * <ul>
 *   <li><b>Composantes</b> : extraction d'alpha, rouge, vert et bleu depuis
 *       un entier ARGB, avec helpers de luminance
 *       ({@link #isDark(int)}, {@link #isBlack(int)}, {@link #isWhite(int)}).</li>
 *   <li><b>Conversions HSL/ARGB</b> : {@link #hslToArgb(int, int, int)} et
 *       {@link #rgbToHsl(int)}.</li>
 *   <li><b>Palettes applicatives</b> : couleurs par défaut
 *       {@link #DEFAULT_PALETTE} ou alternative {@link #ALT_PALETTE},
 *       avec génération de nuances via {@link #getShade(Color[], int, boolean)}.</li>
 * </ul>
 *
 * <p>Les couleurs de palette sont choisies via
 * {@link #getPaletteColor(int, int)} (modes {@link #KIND_LIGHT},
 * {@link #KIND_DARK}, {@link #KIND_CUSTOM}), et les codes HTML sont
 * convertis via {@link #parseHtmlColor(String)}.</p>
 *
 * @see Color
 * @see ColorFactory
 * @see WDPalette
 */
public class ColorUtils {

    /**
     * Type de palette : palette par défaut ({@link #DEFAULT_PALETTE}).
     */
    public static final int KIND_NONE = 0;
    /**
     * Palette secondaire ({@link #ALT_PALETTE}), couleurs de base.
     */
    public static final int KIND_LIGHT = 1;
    /**
     * Palette secondaire ({@link #ALT_PALETTE}), toujours nuancée.
     */
    public static final int KIND_DARK = 2;
    /**
     * Palette applicative personnalisée
     * ({@code ApplicationHolder.getInstance().getPalette().getPaletteCouleurGabarit()}).
     */
    public static final int KIND_CUSTOM = 3;
    /**
     * Nombre de nuances plus claires avant de passer aux nuances plus sombres.
     */
    private static final int SHADE_HALF = 2;
    /**
     * Nombre total de nuances par teinte ({@code (5 * 2) + 1 = 11}).
     */
    private static final int SHADE_COUNT = 5 * 2 + 1;
    /**
     * Pas de luminosité entre deux nuances consécutives, en pourcents.
     */
    private static final double SHADE_STEP = 4.5;
    /**
     * Borne haute de luminosité pour la palette standard.
     */
    private static final double MAX_LIGHTNESS = 92.0d;
    /**
     * Borne basse de luminosité pour la palette standard.
     */
    private static final double MIN_LIGHTNESS = 10.0d;
    /**
     * Borne haute de luminosité quand la nuance est forcée.
     */
    private static final double LIGHT_MAX_LIGHTNESS = 99.0d;
    /**
     * Borne basse de luminosité quand la nuance est forcée.
     */
    private static final double LIGHT_MIN_LIGHTNESS = 80.0d;
    /**
     * Palette par défaut (couleurs opaques), nuancée si besoin via
     * {@link #getShade(Color[], int, boolean)}.
     */
    private static final Color[] DEFAULT_PALETTE = new Color[]{
            ColorFactory.getCached(0xFFFFBF69),
            ColorFactory.getCached(0xFFFF9DC7),
            ColorFactory.getCached(0xFFD79DF8),
            ColorFactory.getCached(0xFFB2A3FF),
            ColorFactory.getCached(0xFF67AFE8),
            ColorFactory.getCached(0xFF65C3E6),
            ColorFactory.getCached(0xFF5ED7CB),
            ColorFactory.getCached(0xFF88E371),
            ColorFactory.getCached(0xFFB0E433),
            ColorFactory.getCached(0xFFD8EB2B),
            ColorFactory.getCached(0xFFFFD440)
    };
    /**
     * Palette secondaire.
     *
     * <p>Utilisée en mode {@link #KIND_LIGHT} ou {@link #KIND_DARK}.</p>
     */
    private static final Color[] ALT_PALETTE = new Color[]{
            ColorFactory.getCached(0xFF8EBF2D),
            ColorFactory.getCached(0xFF6ABCE3),
            ColorFactory.getCached(0xFF3384CC),
            ColorFactory.getCached(0xFF8F8F8F),
            ColorFactory.getCached(0xFFAB5DFB),
            ColorFactory.getCached(0xFF8D29F0),
            ColorFactory.getCached(0xFFFFB366),
            ColorFactory.getCached(0xFFD6902F),
            ColorFactory.getCached(0xFFFFD440),
            ColorFactory.getCached(0xFFD764B1),
            ColorFactory.getCached(0xFFCC33AD)
    };

    /**
     * Indice de rotation utilisé quand {@code pTeinte} vaut 0 dans
     * {@link #getPaletteColor(int, int)}.
     */
    private static int rotation = 0;

    /**
     * Construit une couleur ARGB à partir des composantes HSL.
     *
     * <p>Le canal alpha est forcé à 255 (opaque). Si {@code pSaturation}
     * vaut 0, le résultat est un gris basé sur la luminosité.</p>
     *
     * @param pTeinte      teinte en degrés ({@code 0..360}).
     * @param pLuminosite  luminosité en pourcents ({@code 0..100}).
     * @param pSaturation  saturation en pourcents ({@code 0..100}).
     * @return la couleur ARGB résultante (alpha opaque).
     */
    public static int hslToArgb(int pTeinte, int pLuminosite, int pSaturation) {
        // The zero-saturation branch uses integer math: a lightness of 50 gives 50 * 255 / 100 =
        // 127. The value is clamped to 0..255, so any lightness above 100 gives white.
        double r, g, b;
        if (pSaturation == 0) {
            // Cas particulier : pas de saturation, tout est en niveau de gris
            r = g = b = Math.max(0, Math.min(255, pLuminosite * 255 / 100));
        } else {
            // Création de la couleur à partir de la TLS
            double t = pTeinte;
            double s = pSaturation / 100.0d;
            double l = pLuminosite / 100.0d;
            // temp2 is the upper bound and temp1 the lower bound of every channel. With l = 0.5
            // and s = 1, temp2 = 1.0 and temp1 = 0.0. At hue 0, red samples 120 (255), green
            // samples 0 (0) and blue samples -120, wrapped to 240 (0), so the result is
            // 0xFFFF0000.
            double temp2 = (l <= 0.5d) ? (s * l + l) : (l + s - (l * s));
            double temp1 = 2.0d * l - temp2;
            // Red is sampled 120 degrees ahead and blue 120 degrees behind. hueToChannel wraps by
            // at most one turn, so pTeinte is expected within 0..360.
            r = hueToChannel(temp1, temp2, t + 120.0d);
            g = hueToChannel(temp1, temp2, t);
            b = hueToChannel(temp1, temp2, t - 120.0d);
        }
        // Création de la couleur RGB à partir de ces valeurs
        return (0xFF << 24) | (((int) r & 0xFF) << 16) | (((int) g & 0xFF) << 8) | ((int) b & 0xFF);
    }

    /**
     * Convertit une couleur RGB en composantes HSL.
     *
     * @param pColor couleur ARGB (le canal alpha est ignoré).
     * @return un tableau d'entier de 3 éléments de type : teinte, saturation, luminosité
     */
    public static int[] rgbToHsl(int pColor) {
        //on va ramener les valeurs dans un intervalle [0,1]
        double r = ((double) ((pColor >> 16) & 0xFF)) / 255.0d;
        double g = ((double) ((pColor >> 8) & 0xFF)) / 255.0d;
        double b = ((double) (pColor & 0xFF)) / 255.0d;

        double min = Math.min(r, Math.min(g, b));
        double max = Math.max(r, Math.max(g, b));
        // deltaMax is the chroma and sumMaxMin is twice the lightness. For 0xFF8000, max = 1 and
        // min = 0, so l = 0.5.
        double deltaMax = max - min;
        double sumMaxMin = max + min;

        double h, s, l = sumMaxMin / 2.0d;
        // Equal channels mean a gray, so hue and saturation are 0. This also avoids dividing by a
        // zero deltaMax below.
        if (max == min) {
            h = 0;
            s = 0;
        } else {
            // Below the midpoint the chroma is divided by 2l, above it by 2 - 2l, so saturation
            // stays within 0..1.
            if (l <= 0.5d) {
                s = deltaMax / sumMaxMin;
            } else {
                s = deltaMax / (2.0d - sumMaxMin);
            }

            // Each d says how far a channel lies below the max, in units of chroma. The difference
            // of two of them places the hue inside its sextant.
            double d1 = (max - r) / deltaMax, d2 = (max - g) / deltaMax, d3 = (max - b) / deltaMax;
            if (r == max) {
                // The red branch adds 6, which gives 300..420 degrees; the modulo at return folds
                // this back. For r = 1, g = 0.5, b = 0, the result is 60 * 6.5 = 390, returned as
                // 30.
                h = 60.0d * (d3 + 6.0d - d2);
            } else if (g == max) {
                // Green-dominant hues land in 60..180, and blue-dominant hues in 180..300.
                h = 60.0d * (d1 + 2.0d - d3);
            } else {
                h = 60.0d * (d2 + 4.0d - d1);
            }

            if (h < 0.0d) {
                h += 360.0d;
            }
        }

        // The result order is hue, saturation, lightness, which differs from the parameter order
        // of hslToArgb (hue, lightness, saturation).
        return new int[]{
                ((int) Math.round(h)) % 360,
                Math.max(0, Math.min((int) Math.round(s * 100.0d), 100)),
                Math.max(0, Math.min((int) Math.round(l * 100.0d), 100))};
    }

    /**
     * Convertit une couleur ARGB en chaîne hexadécimale {@code "#RRGGBB"}.
     *
     * <p>Le canal alpha est ignoré. Les composantes mono-byte (rouge,
     * vert, bleu) sont préfixées d'un {@code '0'} pour conserver 6
     * caractères au total.</p>
     *
     * @param pCouleur couleur ARGB.
     * @return la représentation hexadécimale {@code "#RRGGBB"}.
     *
     * @see #toHexString(int)
     */
    public static final String toHex(int pCouleur) {
        // Integer.toHexString gives lowercase digits without leading zeros, so single-digit
        // components are padded. 0x0A becomes "0a", and the result is always 7 characters.
        StringBuilder s = new StringBuilder(7);
        s.append('#');
        String n = Integer.toHexString(getRed(pCouleur));
        if (n.length() == 1) {
            s.append('0');
        }
        s.append(n);

        n = Integer.toHexString(getGreen(pCouleur));
        if (n.length() == 1) {
            s.append('0');
        }
        s.append(n);

        n = Integer.toHexString(getBlue(pCouleur));
        if (n.length() == 1) {
            s.append('0');
        }
        s.append(n);

        return s.toString();
    }

    public static Color brighter(
            final int pCouleur) {
        // Each channel rises by a fixed 64, capped at 255, and alpha is kept. 0xFF202020 becomes
        // 0xFF606060, and 0xFFE0E0E0 becomes 0xFFFFFFFF.
        return ColorFactory.getCached(
                fromArgb(
                        Math.min(255, getRed(pCouleur) + 64),
                        Math.min(255, getGreen(pCouleur) + 64),
                        Math.min(255, getBlue(pCouleur) + 64),
                        getAlpha(pCouleur)));
    }

    /**
     * Mélange la deuxième couleur avec la première selon un pourcentage.
     *
     * @param pCouleurArrivee couleur d'arrivée.
     * @param pCouleurBase    couleur de base.
     * @param pPourcentage    part de la couleur d'arrivée, en pourcents.
     * @return la couleur mélangée.
     */
    public static Color newHslColor(int pCouleurArrivee, int pCouleurBase, int pPourcentage) {
        // The base colour is pCouleurBase, the second argument. A percentage of 25 takes a
        // quarter of pCouleurArrivee.
        return ColorFactory.getCached(blend(pCouleurBase, pCouleurArrivee, pPourcentage / 100f));
    }

    public static Color darker(
            final int pCouleur) {
        // This mirrors brighter: each channel drops by 64 with a floor of 0, and alpha is
        // unchanged.
        return ColorFactory.getCached(
                ColorUtils.fromArgb(
                        Math.max(0, getRed(pCouleur) - 64),
                        Math.max(0, getGreen(pCouleur) - 64),
                        Math.max(0, getBlue(pCouleur) - 64),
                        getAlpha(pCouleur)));
    }

    /**
     * Retourne l'inverse d'une couleur donnée (négatif photographique).
     *
     * <p>Le canal alpha est préservé, les composantes RGB sont
     * remplacées par leur complément à 255.</p>
     *
     * @param pCouleur couleur à inverser.
     * @return l'inverse ARGB de {@code pCouleur}.
     */
    public static int invert(int pCouleur) {
        int couleurNegatif = (getAlpha(pCouleur) & 0xFF) << 24;
        // Subtraction binds tighter than &, so this is (0xFF - red) & 0xFF. A red of 0x20 gives
        // 0xDF.
        couleurNegatif |= (0xFF - getRed(pCouleur) & 0xFF) << 16;
        couleurNegatif |= (0xFF - getGreen(pCouleur) & 0xFF) << 8;
        couleurNegatif |= 0xFF - getBlue(pCouleur) & 0xFF;
        return couleurNegatif;
    }

    /**
     * Indique si la couleur est totalement noire ({@code 0x000000}).
     *
     * @param pCouleur     couleur à tester.
     * @return {@code true} si rouge, vert et bleu valent tous 0.
     */
    public static final boolean isBlack(int pCouleur) {
        // Alpha is not checked, so a fully transparent 0x00000000 also counts as black.
        return ((getRed(pCouleur) == 0) && (getGreen(pCouleur) == 0) && (getBlue(pCouleur) == 0));
    }

    /**
     * Indique si la couleur est estimée "sombre" selon une luminance
     * pondérée.
     *
     * <p>L'inverse de la luminance pondérée doit dépasser le seuil de
     * 0,5</p>
     *
     * @param pCouleur   couleur à tester.
     * @return {@code true} si la couleur est sombre.
     */
    public static final boolean isDark(final int pCouleur) {
        // The weights make green count most toward brightness. A colour is dark when its weighted
        // luma is at most half of 255. Gray 0x7F7F7F is dark and 0x808080 is not; pure blue is
        // dark and pure green is not.
        return (1.0d
                - ((getRed(pCouleur) * 0.299d
                + getGreen(pCouleur) * 0.587d
                + getBlue(pCouleur) * 0.114d)
                / 255.0d)) >= 0.5d;
    }

    /**
     * Indique si la couleur est totalement blanche ({@code 0x00FFFFFF}).
     *
     * @param pCouleur     couleur à tester.
     * @return {@code true} si rouge, vert et bleu valent tous 255.
     */
    public static final boolean isWhite(int pCouleur) {
        // Alpha is not checked, so a fully transparent white also counts.
        return ((getRed(pCouleur) == 255) && (getGreen(pCouleur) == 255) && (getBlue(pCouleur) == 255));
    }

    /**
     * Convertisseur HUE (0..360) vers composante canal RGB (0..255)
     * utilisé par {@link #hslToArgb(int, int, int)}.
     *
     * @param pTemp1  borne basse interpolée.
     * @param pTemp2  borne haute interpolée.
     * @param pHue    angle de teinte (en degrés) à projeter.
     * @return composante canal correspondante ({@code 0..255}).
     */
    private static int hueToChannel(double pTemp1, double pTemp2, double pHue) {
        // Only one turn is added or removed, which covers the -120..480 range that hslToArgb
        // produces.
        if (pHue > 360) {
            pHue = pHue - 360;
        } else if (pHue < 0) {
            pHue = pHue + 360;
        }

        // The ramp rises from temp1 to temp2 over 0..60, stays at temp2 over 60..180, falls back
        // over 180..240, and stays at temp1 from 240 on.
        if (pHue < 60) {
            pTemp1 = pTemp1 + (pTemp2 - pTemp1) * pHue / 60;
        } else if (pHue < 180) {
            pTemp1 = pTemp2;
        } else if (pHue < 240) {
            pTemp1 = pTemp1 + (pTemp2 - pTemp1) * (240 - pHue) / 60;
        }
        // The value is rounded rather than truncated, then clamped so it fits a channel byte.
        int iCanal = (int) Math.round(pTemp1 * 255.0d);
        if (iCanal < 0) {
            iCanal = 0;
        } else if (iCanal > 255) {
            iCanal = 255;
        }
        return iCanal;
    }

    /**
     * Mélange deux couleurs selon un ratio.
     *
     * <p>Composante par composante (alpha inclus) :
     * {@code a * (1 - ratio) + b * ratio}. Les résultats sont saturés à 255.</p>
     *
     * @param pColor1  couleur de base (utilisée si {@code pRatio == 0}).
     * @param pColor2  couleur d'arrivée (utilisée si {@code pRatio == 1}).
     * @param pRatio   facteur de mélange ({@code 0..1}).
     * @return la couleur fusionnée.
     */
    public static int blend(int pColor1, int pColor2, float pRatio) {
        // A ratio of exactly 0 or 1 returns the input untouched, alpha included.
        if (pRatio == 0) {
            return pColor1;
        }
        if (pRatio == 1) {
            return pColor2;
        }
        float f = 1.0f - pRatio;

        // The casts truncate toward zero: mixing 0x00 and 0xFF at 0.5 gives 127.5, stored as 127.
        int red = (int) (getRed(pColor1) * f + getRed(pColor2) * pRatio);
        int green = (int) (getGreen(pColor1) * f + getGreen(pColor2) * pRatio);
        int blue = (int) (getBlue(pColor1) * f + getBlue(pColor2) * pRatio);
        int alpha = (int) (getAlpha(pColor1) * f + getAlpha(pColor2) * pRatio);
        // Only the upper bound is enforced; with pRatio within 0..1 the sums cannot go below 0.
        if (alpha > 255) {
            alpha = 255;
        }
        if (red > 255) {
            red = 255;
        }
        if (green > 255) {
            green = 255;
        }
        if (blue > 255) {
            blue = 255;
        }

        return ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }

    /**
     * Ajuste une couleur dans l'espace HSL.
     *
     * <p>Les valeurs sont d'abord converties en HSL via
     * {@link #rgbToHsl(int)}, ajustées (et saturées à leurs bornes
     * acceptables), puis reconverties via {@link #hslToArgb(int, int, int)}.
     * Le canal alpha d'origine est préservé.</p>
     *
     * @param pColor        couleur à ajuster.
     * @param pDeltaTeinte      variation de teinte ({@code -360..360+}).
     * @param pDeltaSaturation      variation de saturation ({@code -100..+100+}).
     * @param pDeltaLuminosite      variation de luminosité ({@code -100..+100+}).
     * @return la nouvelle couleur ARGB.
     */
    public static final int adjustHsl(int pColor, int pDeltaTeinte, int pDeltaSaturation, int pDeltaLuminosite) {
        int[] hsl = rgbToHsl(pColor);
        // Java's % keeps the sign of the dividend, so a hue pushed below 0 is clamped to 0 rather
        // than wrapped. A hue of 10 with a delta of -30 gives 0.
        hsl[0] = Math.max(0, Math.min(360, (hsl[0] + pDeltaTeinte) % 360));
        hsl[1] = Math.max(0, Math.min(100, hsl[1] + pDeltaSaturation));
        hsl[2] = Math.max(0, Math.min(100, hsl[2] + pDeltaLuminosite));
        // rgbToHsl returns hue, saturation, lightness, while hslToArgb takes hue, lightness,
        // saturation, hence the swapped indexes. The opaque alpha forced by hslToArgb is replaced
        // by the original one.
        return hslToArgb(hsl[0], hsl[2], hsl[1]) & 0x00FFFFFF | (((pColor >> 24) & 0xFF) << 24);
    }

    /**
     * Sélectionne une couleur dans la palette cyclique.
     *
     * @param pTeinte          indice (à partir de 1) ou 0 pour utiliser le
     *                         compteur de rotation interne.
     * @param pTypePalette     une des constantes {@link #KIND_LIGHT},
     *                         {@link #KIND_DARK}, {@link #KIND_CUSTOM} ou
     *                         autre (utilise {@link #DEFAULT_PALETTE}).
     * @return la teinte sélectionnée.
     */
    public static final Color getPaletteColor(int pTeinte, int pTypePalette) {
        // The index is 1-based. A value of 0 becomes -1 and instead takes the shared static
        // rotation counter, which advances on each such call. Negative inputs end up at index 0 in
        // getShade.
        if (--pTeinte == -1) {
            pTeinte = rotation++;
        }

        Color[] tabPalette;
        // Only KIND_DARK keeps this true, which forces a shade even on the first pass through the
        // palette.
        boolean forceShade = true;
        switch (pTypePalette) {
            case KIND_LIGHT: {
                tabPalette = ALT_PALETTE;
                forceShade = false;
                break;
            }

            case KIND_DARK: {
                tabPalette = ALT_PALETTE;
                break;
            }

            case KIND_CUSTOM: {
                // The custom palette is not checked here; getShade needs it to be non-empty.
                tabPalette = ApplicationHolder.getInstance().getPalette().getPaletteCouleurGabarit();
                forceShade = false;
                break;
            }

            default: {
                tabPalette = DEFAULT_PALETTE;
                forceShade = false;
                break;
            }
        }
        return getShade(tabPalette, pTeinte, forceShade);
    }

    /**
     * Sélectionne une couleur dans le tableau donné d'une palette en
     * alternant entre les couleurs et leurs nuances.
     *
     * @param pPalette palette de base.
     * @param pIndex   Position de la couleur dans la palette.
     * @param pForceShade Force le calcul d'une nuance, avec des bornes de luminosité plus claires.
     * @return la teinte sélectionné.
     */
    public static final Color getShade(Color[] pPalette, int pIndex, boolean pForceShade) {
        // Negative indexes are clamped to the first colour.
        if (pIndex < 0)
            pIndex = 0;

        // An in-range index without forcing returns the palette entry itself, not a recomputed
        // colour.
        if (pIndex < pPalette.length && !pForceShade) {
            return pPalette[pIndex];
        } else {
            // Past the palette length the colour wraps, and the number of full passes picks the
            // shade. An empty palette makes this modulo throw ArithmeticException.
            Color lColor = pPalette[pIndex % pPalette.length];
            // Composantes TLS de la couleur correspondante
            int[] tls = rgbToHsl(lColor.getArgb());

            // Teinte de la couleur
            int teinte = tls[0];
            // Luminosité de la couleur (en pourcents)
            int luminosite = tls[2];

            // Détermine si il est possible de changer la luminosité
            // Ou doit rester la même
            int indexTeintePalette = pIndex / pPalette.length % SHADE_COUNT;
            // Shade level 0 keeps the base colour unless pForceShade is set. With 11
            // colours, index 13 gives colour 2 at level 1 and index 40 gives colour 7 at level 3.
            if (indexTeintePalette != 0 || pForceShade) {
                double lum;

                // Levels 1 and 2 lighten by 4.5 and 9 points; levels 3 to 10 darken by 4.5 up to
                // 36 points. A base lightness of 70 at level 10 gives 34.
                if (indexTeintePalette <= SHADE_HALF) {
                    // La fonction utilise des %
                    lum = SHADE_STEP * indexTeintePalette + luminosite;
                } else {
                    // La fonction utilise des %
                    lum = luminosite - (indexTeintePalette - SHADE_HALF) * SHADE_STEP;
                }

                // Forced shades are clamped to 80..99, so even level 0 is lifted to at least 80.
                // Otherwise the range is 10..92.
                double maxLum = pForceShade ? LIGHT_MAX_LIGHTNESS : MAX_LIGHTNESS;
                double minLum = pForceShade ? LIGHT_MIN_LIGHTNESS : MIN_LIGHTNESS;

                if (lum >= maxLum) {
                    lum = maxLum;
                } else if (lum < minLum) {
                    lum = minLum;
                }
                // Lightness is truncated to an int, and the hue and saturation of the base colour
                // are kept. The result is opaque.
                lColor = ColorFactory.getCached(hslToArgb(teinte, (int) lum, tls[1]));
            }
            return lColor;
        }
    }

    /**
     * Décode une chaîne de couleur en valeur ARGB.
     *
     * <p>Formats acceptés (insensibles à la casse) :</p>
     * <ul>
     *   <li>{@code "#RGB"} : 4 caractères, duplication de chaque composante
     *       (ex. {@code "#F0A"} -&gt; {@code FFFF00AA})</li>
     *   <li>{@code "#RRGGBB"} : 7 caractères hexadécimaux</li>
     *   <li>{@code "rgb(R,G,B)"} : 3 décimaux séparés par une virgule,
     *       optionnellement suffixés chacun par {@code %}</li>
     *   <li>Un nom de couleur HTML ({@code "RED"}, {@code "BLACK"}, ...)
     *       reconnu via un dictionnaire interne</li>
     * </ul>
     *
     * <p>En cas d'échec, une erreur applicative
     * ({@link WDErreurManager}) est levée avec le message
     * {@code #ERREUR_COULEUR_HTML} et la fonction renvoie {@code 0}.</p>
     *
     * @param pColorCode Code RGB ou intitulé de couleur au format HTML.
     * @return la couleur ARGB résultante (alpha inclus). Renvoie {@code 0}
     *         sur erreur de syntaxe.
     */
    public static final int parseHtmlColor(String pColorCode) {
        // pColorCode must not be null, because toUpperCase runs before the emptiness check.
        // Upper-casing makes hex digits, the "RGB(" prefix and colour names case-insensitive.
        String code = pColorCode.toUpperCase();
        int couleur = 0;
        int destBlue = 0;
        int destGreen = 0;
        int destRed = 0;
        boolean parsed = false;
        final int len = code.length();

        if (StringUtils.isEmpty(code)) {
            WDErreurManager.raiseError(Messages.format("#ERREUR_COULEUR_HTML", pColorCode));
            return 0;
        }

        char debutChaine = code.charAt(0);
        if ((debutChaine == '#') && code.matches("#[0-9A-F]*")) {
            // Only hex digits, and only lengths 4 and 7, are handled after '#'; any other code falls
            // through to the error below.
            if (len == 4) {
                StringBuilder sBuf = new StringBuilder(2);
                char c = code.charAt(1);
                sBuf.append(c).append(c);
                destRed = (int) NumberUtils.parseHex(sBuf.toString());
                c = code.charAt(2);
                sBuf.setCharAt(0, c);
                sBuf.setCharAt(1, c);
                // The buffer is not reset, so green is parsed from 4 copies of its digit and blue
                // from 6. fromArgb keeps only the low byte, so "AAAAAA" still yields 0xAA.
                sBuf.append(c).append(c);
                destGreen = (int) NumberUtils.parseHex(sBuf.toString());
                c = code.charAt(3);
                sBuf.setCharAt(0, c);
                sBuf.setCharAt(1, c);
                sBuf.append(c).append(c);
                destBlue = (int) NumberUtils.parseHex(sBuf.toString());
                couleur = fromArgb(destRed, destGreen, destBlue, 255);
                parsed = true;
            } else if (len == 7) {
                destRed = (int) NumberUtils.parseHex(code.substring(1, 3));
                destGreen = (int) NumberUtils.parseHex(code.substring(3, 5));
                destBlue = (int) NumberUtils.parseHex(code.substring(5, 7));
                couleur = fromArgb(destRed, destGreen, destBlue, 255);
                parsed = true;
            }
        } else if (code.startsWith("RGB(")) {
            /*
             * Syntaxe RGB(red,green,blue) : 3 décimaux separés par des ',' sans
             * ni espace, ni caractère superflu. Chaque décimal peut être suffixé
             * par '%'.
             */
            int[] decColor = new int[3];
            StringBuilder decimalBuilder = new StringBuilder(3);
            int index = 0;
            // Parsing starts after "RGB(". Digits accumulate until a separator; a space or a sign
            // ends the loop without success.
            for (int j = 4; j < len; j++) {
                char currentChar = code.charAt(j);
                if (Character.isDigit(currentChar)) {
                    // Décimal
                    decimalBuilder.append(currentChar);
                } else {
                    int value = IntToText.parseInt(decimalBuilder.toString());
                    decColor[index] = value;
                    // A percentage is scaled to 0..255 with truncation, so 50% gives 127. The
                    // character after '%' is then read as the separator; a '%' at the end of the
                    // code leaves none, and the code is refused.
                    if (currentChar == '%') {
                        // Référence en pourcent.
                        decColor[index] = (int) (value / 100.0d * 255.0d);
                        currentChar = (++j < len) ? code.charAt(j) : 0;
                    }
                    // Only two commas are accepted. The third value must be followed by ')' as the
                    // last character; otherwise the loop stops with parsed still false.
                    if ((currentChar == ',') && (index < 2)) {
                        decimalBuilder.setLength(0);
                        index++;
                    } else {
                        if ((currentChar == ')') && (index == 2) && (j == len - 1)) {
                            parsed = true;
                            destRed = decColor[0];
                            destGreen = decColor[1];
                            destBlue = decColor[2];
                            // Values are not range-checked: fromArgb keeps the low byte, so 256
                            // becomes 0 and 300 becomes 44.
                            couleur = fromArgb(destRed, destGreen, destBlue, 255);
                        }
                        break;
                    }
                }
            }
        } else {
            // Couleurs nommées HTML
            final String htmlColors[][] = {
                    {"ALICEBLUE", "#F0F8FF"}, {"ANTIQUEWHITE", "#FAEBD7"}, {"AQUA", "#00FFFF"},
                    {"AQUAMARINE", "#7FFFD4"}, {"AZURE", "#F0FFFF"}, {"BEIGE", "#F5F5DC"},
                    {"BISQUE", "#FFE4C4"}, {"BLACK", "#000000"}, {"BLANCHEDALMOND", "#FFEBCD"},
                    {"BLUE", "#0000FF"}, {"BLUEVIOLET", "#8A2BE2"}, {"BROWN", "#A52A2A"},
                    {"BURLYWOOD", "#DEB887"}, {"CADETBLUE", "#5F9EA0"}, {"CHARTREUSE", "#7FFF00"},
                    {"CHOCOLATE", "#D2691E"}, {"CORAL", "#FF7F50"}, {"CORNFLOWERBLUE", "#6495ED"},
                    {"CORNSILK", "#FFF8DC"}, {"CRIMSON", "#DC143C"}, {"CYAN", "#00FFFF"},
                    {"DARKBLUE", "#00008B"}, {"DARKCYAN", "#008B8B"}, {"DARKGOLDENROD", "#B8860B"},
                    {"DARKGRAY", "#A9A9A9"}, {"DARKGREY", "#A9A9A9"}, {"DARKGREEN", "#006400"},
                    {"DARKKHAKI", "#BDB76B"}, {"DARKMAGENTA", "#8B008B"}, {"DARKOLIVEGREEN", "#556B2F"},
                    {"DARKORANGE", "#FF8C00"}, {"DARKORCHID", "#9932CC"}, {"DARKRED", "#8B0000"},
                    {"DARKSALMON", "#E9967A"}, {"DARKSEAGREEN", "#8FBC8F"}, {"DARKSLATEBLUE", "#483D8B"},
                    {"DARKSLATEGRAY", "#2F4F4F"}, {"DARKSLATEGREY", "#2F4F4F"}, {"DARKTURQUOISE", "#00CED1"},
                    {"DARKVIOLET", "#9400D3"}, {"DEEPPINK", "#FF1493"}, {"DEEPSKYBLUE", "#00BFFF"},
                    {"DIMGRAY", "#696969"}, {"DIMGREY", "#696969"}, {"DODGERBLUE", "#1E90FF"},
                    {"FIREBRICK", "#B22222"}, {"FLORALWHITE", "#FFFAF0"}, {"FORESTGREEN", "#228B22"},
                    {"FUCHSIA", "#FF00FF"}, {"GAINSBORO", "#DCDCDC"}, {"GHOSTWHITE", "#F8F8FF"},
                    {"GOLD", "#FFD700"}, {"GOLDENROD", "#DAA520"}, {"GRAY", "#808080"},
                    {"GREY", "#808080"}, {"GREEN", "#008000"}, {"GREENYELLOW", "#ADFF2F"},
                    {"HONEYDEW", "#F0FFF0"}, {"HOTPINK", "#FF69B4"}, {"INDIANRED", "#CD5C5C"},
                    {"INDIGO", "#4B0082"}, {"IVORY", "#FFFFF0"}, {"KHAKI", "#F0E68C"},
                    {"LAVENDER", "#E6E6FA"}, {"LAVENDERBLUSH", "#FFF0F5"}, {"LAWNGREEN", "#7CFC00"},
                    {"LEMONCHIFFON", "#FFFACD"}, {"LIGHTBLUE", "#ADD8E6"}, {"LIGHTCORAL", "#F08080"},
                    {"LIGHTCYAN", "#E0FFFF"}, {"LIGHTGOLDENRODYELLOW", "#FAFAD2"}, {"LIGHTGREEN", "#90EE90"},
                    {"LIGHTGRAY", "#D3D3D3"}, {"LIGHTGREY", "#D3D3D3"}, {"LIGHTPINK", "#FFB6C1"},
                    {"LIGHTSALMON", "#FFA07A"}, {"LIGHTSEAGREEN", "#20B2AA"}, {"LIGHTSKYBLUE", "#87CEFA"},
                    {"LIGHTSLATEGRAY", "#778899"}, {"LIGHTSLATEGREY", "#778899"}, {"LIGHTSTEELBLUE", "#B0C4DE"},
                    {"LIGHTYELLOW", "#FFFFE0"}, {"LIME", "#00FF00"}, {"LIMEGREEN", "#32CD32"},
                    {"LINEN", "#FAF0E6"}, {"MAGENTA", "#FF00FF"}, {"MAROON", "#800000"},
                    {"MEDIUMAQUAMARINE", "#66CDAA"}, {"MEDIUMBLUE", "#0000CD"}, {"MEDIUMORCHID", "#BA55D3"},
                    {"MEDIUMPURPLE", "#9370DB"}, {"MEDIUMSEAGREEN", "#3CB371"}, {"MEDIUMSLATEBLUE", "#7B68EE"},
                    {"MEDIUMSPRINGGREEN", "#00FA9A"}, {"MEDIUMTURQUOISE", "#48D1CC"}, {"MEDIUMVIOLETRED", "#C71585"},
                    {"MIDNIGHTBLUE", "#191970"}, {"MINTCREAM", "#F5FFFA"}, {"MISTYROSE", "#FFE4E1"},
                    {"MOCCASIN", "#FFE4B5"}, {"NAVAJOWHITE", "#FFDEAD"}, {"NAVY", "#000080"},
                    {"OLDLACE", "#FDF5E6"}, {"OLIVE", "#808000"}, {"OLIVEDRAB", "#6B8E23"},
                    {"ORANGE", "#FFA500"}, {"ORANGERED", "#FF4500"}, {"ORCHID", "#DA70D6"},
                    {"PALEGOLDENROD", "#EEE8AA"}, {"PALEGREEN", "#98FB98"}, {"PALETURQUOISE", "#AFEEEE"},
                    {"PALEVIOLETRED", "#DB7093"}, {"PAPAYAWHIP", "#FFEFD5"}, {"PEACHPUFF", "#FFDAB9"},
                    {"PERU", "#CD853F"}, {"PINK", "#FFC0CB"}, {"PLUM", "#DDA0DD"},
                    {"POWDERBLUE", "#B0E0E6"}, {"PURPLE", "#800080"}, {"RED", "#FF0000"},
                    {"ROSYBROWN", "#BC8F8F"}, {"ROYALBLUE", "#4169E1"}, {"SADDLEBROWN", "#8B4513"},
                    {"SALMON", "#FA8072"}, {"SANDYBROWN", "#F4A460"}, {"SEAGREEN", "#2E8B57"},
                    {"SEASHELL", "#FFF5EE"}, {"SIENNA", "#A0522D"}, {"SILVER", "#C0C0C0"},
                    {"SKYBLUE", "#87CEEB"}, {"SLATEBLUE", "#6A5ACD"}, {"SLATEGRAY", "#708090"},
                    {"SLATEGREY", "#708090"}, {"SNOW", "#FFFAFA"}, {"SPRINGGREEN", "#00FF7F"},
                    {"STEELBLUE", "#4682B4"}, {"TAN", "#D2B48C"}, {"TEAL", "#008080"},
                    {"THISTLE", "#D8BFD8"}, {"TOMATO", "#FF6347"}, {"TURQUOISE", "#40E0D0"},
                    {"VIOLET", "#EE82EE"}, {"WHEAT", "#F5DEB3"}, {"WHITE", "#FFFFFF"},
                    {"WHITESMOKE", "#F5F5F5"}, {"YELLOW", "#FFFF00"}, {"YELLOWGREEN", "#9ACD32"}};
            for (int i = 0, nb = htmlColors.length; i < nb; i++) {
                if (code.equals(htmlColors[i][0])) {
                    // Every table value is a 7-character "#RRGGBB", so the recursive call always
                    // takes the hex branch. Names must match exactly; the GRAY and GREY spellings
                    // are listed separately.
                    couleur = parseHtmlColor(htmlColors[i][1]);
                    parsed = true;
                    break;
                }
            }
        }
        // Every successful path sets alpha to 255, so the 0 returned here (fully transparent
        // black) cannot come from a valid code.
        if (!parsed) {
            WDErreurManager.raiseError(Messages.format("#ERREUR_COULEUR_HTML", pColorCode));
            couleur = 0;
        }
        return (couleur);
    }

    /**
     * Permet de convertir une couleur java en code RGB hexadecimal.
     * <p>Returns: la chaine de caractères du code hexadécimal RGB correspondant
     */
    public final static String toHexString(final int pColor) {
        return toHex(ColorFactory.fromColorValue(pColor).getArgb());
    }

    /**
     * Convertit une {@link WDObjet colorée} en chaîne hexadécimale
     * {@code "#RRGGBB"} ; un objet qui n'est pas une couleur renvoie sa
     * chaîne.
     *
     * @param pObjet              objet conteneur de la couleur.
     * @param pForceSansAlpha     {@code true} pour retourner {@code "-1"}
     *                            si la couleur est totalement transparente.
     * @return la représentation textuelle de la couleur.
     */
    public static String toColorString(WDObjet pObjet, boolean pForceSansAlpha) {
        ColorType couleur = pObjet.checkType(ColorType.class);
        if (couleur != null) {
            int c = ColorFactory.fromColorValue(couleur.getInt()).getArgb();
            // With pForceSansAlpha, a fully transparent colour is written as "-1"; otherwise toHex
            // drops the alpha.
            if (pForceSansAlpha && (getAlpha(c) == 0)) {
                return "-1";
            }
            return toHex(c);
        }
        return pObjet.getString();
    }

    /**
     * Intervertit les composantes rouge et bleue d'une couleur ; le canal
     * alpha du résultat est forcé à 255.
     */
    public static int swapRedBlue(int c) {
        // Alpha is forced to 255, so 0x00112233 becomes 0xFF332211.
        return 0xFF000000 | ((c & 0x000000FF) << 16) | (c & 0x0000FF00) | ((c & 0x00FF0000) >> 16);
    }

    public static final int adjustBrightness(final int pColor, final int pDiff) {
        final int a = (pColor >> 24) & 0xFF;
        // pDiff is a percentage of the channel range, 2.55 per unit, and the sum is truncated
        // toward zero. A channel of 100 with pDiff 10 gives 125.
        int r = (int) (((pColor >> 16) & 0xFF) + (pDiff * 2.55d));
        int g = (int) (((pColor >> 8) & 0xFF) + (pDiff * 2.55d));
        int b = (int) ((pColor & 0xFF) + (pDiff * 2.55d));
        // Each channel is clamped to 0..255 separately; alpha is kept as is.
        if (r < 0) {
            r = 0;
        } else if (r > 255) {
            r = 255;
        }
        if (g < 0) {
            g = 0;
        } else if (g > 255) {
            g = 255;
        }
        if (b < 0) {
            b = 0;
        } else if (b > 255) {
            b = 255;
        }
        return ((a & 0xFF) << 24) | (r << 16) | (g << 8) | b;
    }

    public static final int fromArgb(final int pR, final int pG, final int pB, final int pA) {
        // The arguments come in R, G, B, A order, with alpha last. Each is masked to its low byte,
        // so out-of-range values wrap instead of clamping: 256 gives 0.
        return (pR & 0xFF) << 16 | (pA & 0xFF) << 24 | (pG & 0xFF) << 8 | (pB & 0xFF);
    }

    public static int reverseChannels(final int pColor) {
        // This is the same swap as swapRedBlue, but alpha becomes 0: 0xFF112233 becomes
        // 0x00332211.
        return (pColor & 0x000000FF) << 16 | (pColor & 0x0000FF00) | (pColor & 0x00FF0000) >> 16;
    }

    public static int withAlpha(final int pColor, int pAlpha) {
        // The alpha is clamped to 0..255 before it replaces the top byte.
        if (pAlpha < 0) {
            pAlpha = 0;
        } else if (pAlpha > 255) {
            pAlpha = 255;
        }
        return (pColor & 0x00FFFFFF) | ((pAlpha & 0xFF) << 24);
    }

    public static int getAlpha(final int pColor) {
        // The arithmetic shift copies the sign bit, so the mask is needed; without it 0xFF000000
        // would give -1.
        return pColor >> 24 & 0xFF;
    }

    public static final int getBlue(final int pColor) {
        return pColor & 0xFF;
    }

    public static final int getRed(final int pColor) {
        return pColor >> 16 & 0xFF;
    }

    public static final int getGreen(final int pColor) {
        return pColor >> 8 & 0xFF;
    }

    public static final boolean isNoColor(final int pCouleur) {
        // Only exact opaque white and opaque black match; the same colours with any other alpha do
        // not.
        return ((pCouleur == 0xFFFFFFFF) || (pCouleur == 0xFF000000));
    }

}
