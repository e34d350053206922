/*
 * Keeps the window's action-bar settings and applies them when the window opens. WDFenetre.ouvrir
 * calls afficher after setting the content view. The left button it enables is handled by
 * WDActivite, which closes the activity on android.R.id.home.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.couleur.Color;
import fr.pcsoft.wdjava.ui.couleur.SimpleColor;

/**
 * Barre d'action d'une fenêtre : le titre de la fenêtre dans ses couleurs, et le bouton gauche.
 */
public abstract class WDActionBar extends UiComponent
{
	private boolean bBoutonGauche;
	private Color couleurFond = SimpleColor.TRANSPARENT;
	private Color couleurTexte = SimpleColor.NOIR;

	public abstract boolean isBarrePersonnalisee();

	/**
	 * Does nothing when the activity has no action bar, since getActionBar then returns null. One
	 * colour span covers the whole title. The colours stay a transparent background and black text
	 * until setStyleActionBar runs.
	 */
	public final void afficher(Activity activite, String titre)
	{
		ActionBar barre = activite.getActionBar();
		if (barre != null) {
			barre.setBackgroundDrawable(new ColorDrawable(couleurFond.getArgb()));
			SpannableString texte = new SpannableString(titre);
			texte.setSpan(new ForegroundColorSpan(couleurTexte.getArgb()), 0, titre.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			barre.setTitle(texte);
			barre.setDisplayHomeAsUpEnabled(bBoutonGauche);
		}
	}

	/**
	 * Only the visibility is kept; the action, image and label are not read.
	 */
	public void setParamBoutonGauche(boolean bVisible, int action, String image, String libelle)
	{
		bBoutonGauche = bVisible;
	}

	public void setParamBoutonDroit(boolean bVisible, int action, String image, String libelle)
	{
	}

	/**
	 * Only the two colours are kept; shadow and title flags are not read.
	 */
	public void setStyleActionBar(Color fond, Color texte, boolean bOmbre, boolean bTitre)
	{
		couleurFond = fond;
		couleurTexte = texte;
	}

	public void setImageFond(String image)
	{
	}

	public void setStyleBarreNavigation(Color fond, Color icones)
	{
	}

	public void setHauteurBarre(int hauteur)
	{
	}
}
