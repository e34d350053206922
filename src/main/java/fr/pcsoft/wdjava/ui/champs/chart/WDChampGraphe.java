/*
 * Draws a bar chart in its own view: creerVue returns a View whose onDraw passes its current size
 * to dessiner. dessiner reads the title, fonts, frame and type stored by the generated setters,
 * and the series and category labels held in the model. Fonts from creerPolice_GEN are centred, so
 * the title and labels are placed by their middle. The setters from setLibelle on keep nothing.
 */
package fr.pcsoft.wdjava.ui.champs.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.couleur.Color;
import fr.pcsoft.wdjava.ui.champs.chart.model.ChartModel;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

/**
 * Champ Graphe. Un graphe de type 1 se dessine en barres : les valeurs de la première série sur les
 * catégories, leurs libellés dessous, le titre au-dessus, dans le cadre du champ.
 */
public abstract class WDChampGraphe extends UiComponent
{
	/** Type de graphe en barres (histogramme). */
	private static final int TYPE_BARRES = 1;

	private final ChartModel modele = new ChartModel();
	private int typeGraphe;
	private String titre = "";
	private Paint policeTitre = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint policeCategories = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable cadre;

	public ChartModel getModele()
	{
		return modele;
	}

	@Override
	public View creerVue(Context contexte)
	{
		return new View(contexte) {
			@Override
			protected void onDraw(Canvas canvas)
			{
				dessiner(canvas, getWidth(), getHeight());
			}
		};
	}

	private void dessiner(Canvas canvas, int largeur, int hauteur)
	{
		if (cadre != null) {
			cadre.setBounds(0, 0, largeur, hauteur);
			cadre.draw(canvas);
		}
		// Margin of 8 dp converted to pixels. The title baseline sits one margin plus the title
		// text size below the top: with 20 px text at density 1, that is 8 + 20 = 28 px.
		float marge = DisplayUtils.toPixels(8, TypedValue.COMPLEX_UNIT_DIP);
		float haut = marge + policeTitre.getTextSize();
		canvas.drawText(titre, largeur / 2f, haut, policeTitre);
		WDChartSeries serie = modele.getSeries(0, false);
		int nbValeurs = serie == null ? 0 : serie.getNbValues();
		// Takes the larger of the first series' value count and the category count, so a category
		// without a value still gets its label.
		int nb = Math.max(nbValeurs, modele.getNbCategories());
		// Only type 1 draws bars. Returning here also keeps nb above zero for the division below.
		if (typeGraphe != TYPE_BARRES || nb == 0) {
			return;
		}
		// max starts at 0, so when no value is positive it stays 0 and only labels are drawn.
		double max = 0;
		for (int i = 0; i < nbValeurs; i++) {
			max = Math.max(max, serie.getValueAt(i));
		}
		float bas = hauteur - 2 * marge - policeCategories.getTextSize();
		// The baseline leaves room for the labels plus two margins. Each category gets an equal
		// slot: width 400, margin 8 and nb 4 give (400 - 16) / 4 = 96 px.
		float pas = (largeur - 2 * marge) / nb;
		Paint barre = new Paint();
		for (int i = 0; i < nb; i++) {
			float x = marge + i * pas;
			if (i < nbValeurs && max > 0) {
				barre.setColor(serie.getColor());
				// The bar height is the value's share of max times the space between the baseline
				// and one margin below the title. For example, value 5 with max 10 fills half of
				// that space.
				float sommet = bas - (float) (serie.getValueAt(i) / max * (bas - haut - marge));
				// The bar takes the middle three fifths of its slot. Slot 1 in the example starts
				// at 104, so its bar runs from 123.2 to 180.8.
				canvas.drawRect(x + pas / 5, sommet, x + pas * 4 / 5, bas, barre);
			}
			String libelle = modele.getCategoryLabel(i);
			if (libelle != null) {
				canvas.drawText(libelle, x + pas / 2, hauteur - marge, policeCategories);
			}
		}
	}

	public Rect creerRect_GEN(int gauche, int haut, int droite, int bas)
	{
		return new Rect(gauche, haut, droite, bas);
	}

	/**
	 * @param taille la taille de la police en points (négative dans le code généré).
	 */
	public Paint creerPolice_GEN(String nom, int taille, int graisse, int italique, int soulignement, int barre)
	{
		// Only the name is used, in a normal style; weight, italic, underline and strike-out are
		// not read. The size is made positive and converted from points to pixels with the system
		// display metrics, so -10 becomes 10 pt.
		Paint police = new Paint(Paint.ANTI_ALIAS_FLAG);
		police.setTypeface(Typeface.create(nom, Typeface.NORMAL));
		police.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, Math.abs(taille),
				android.content.res.Resources.getSystem().getDisplayMetrics()));
		police.setTextAlign(Paint.Align.CENTER);
		return police;
	}

	public void setTypeGraphe(int type)
	{
		typeGraphe = type;
	}

	public void setParamTitre(String titre, int position, Rect zone)
	{
		this.titre = titre;
	}

	/** Les couleurs données sont celles des séries, dans l'ordre. */
	public void setParamRendu(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, Color... couleurs)
	{
		// The model reads the palette only when it creates a series, so series created before this
		// call keep their earlier colour.
		modele.setPalette(couleurs);
	}

	public void setOpacite(int opacite)
	{
		// Converts a percentage to 0–255 with integer division: 50 gives 12750 / 100 = 127.
		modele.setAlpha(opacite * 255 / 100);
	}

	public void setStyleTitre(Paint police, Color couleur)
	{
		// The given Paint itself is kept and recoloured, so the caller's object changes too;
		// setStyleGraphe does the same with the label font.
		policeTitre = police;
		policeTitre.setColor(couleur.getArgb());
	}

	/** Les libellés des catégories prennent la police et la couleur des étiquettes de l'axe. */
	public void setStyleGraphe(Paint policeAxe, Color couleurAxe, Paint policeEtiquettes, Color couleurEtiquettes,
			Paint policeValeurs, Color couleurValeurs, Color couleurFond, Color couleurFondZone)
	{
		policeCategories = policeEtiquettes;
		policeCategories.setColor(couleurEtiquettes.getArgb());
	}

	public void setCadreExterieur(Drawable cadre, int gauche, int haut, int droite, int bas)
	{
		this.cadre = cadre;
	}

	public void setLibelle(String libelle)
	{
	}

	public void setNavigable(boolean bNavigable)
	{
	}

	public void setValeurInitiale(String valeur)
	{
	}

	public void setEtatInitial(int etat)
	{
	}

	public void setPlan(int plan)
	{
	}

	public void setAltitude(int altitude)
	{
	}

	public void setParamAccessibilite(boolean b, String libelle, String description)
	{
	}

	public void setTransparence(int transparence)
	{
	}

	public void setPositionImage(int position)
	{
	}

	public void setSymetrie(int symetrie)
	{
	}

	public void setParamLegende(boolean b1, boolean b2, boolean b3, int position, Rect zone)
	{
	}

	public void setParamAxeX(String titre, int min, int max, int pas, int i1, int i2, boolean b, int i3)
	{
	}

	public void setParamAxeY(String titre, int min, int max, int pas, int i1, String masque, int i2)
	{
	}

	public void setParamValeurs(String masque, boolean b)
	{
	}

	public void setParamZoom(boolean b1, boolean b2)
	{
	}

	public void setParamAnimation(boolean b)
	{
	}

	public void setParamCourbe(int i1, int i2, boolean b)
	{
	}

	public void setParamSecteur(int i1, int i2, boolean b, String s, int i3)
	{
	}

	public void setEtiquettesCategories()
	{
	}

	public void setTauxParallaxe(int i1, int i2, boolean b)
	{
	}

	public void setParamBulle(int bulle)
	{
	}

	public void setPresenceLibelle(boolean b)
	{
	}

	public void setParamEchelleTemporelle(int i1, int i2, boolean b)
	{
	}

	public void setStyleLegende(Paint police, Color couleur, Color fond, Color bordure)
	{
	}

	public void setStyleQuadrillage(Color couleur, int i1, int i2)
	{
	}

	public void setStyleLibelle(Color couleur, Paint police, int i1, int i2, Color fond)
	{
	}

	public void setParamAnimationChamp(int i1, int i2, int i3)
	{
	}

	public void setParamHistogramme(int mode)
	{
	}
}
