package fr.pcsoft.wdjava.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

/**
 * Base des fenêtres, des champs et des barres d'action : le nom, la position et la taille de
 * conception, et le composant parent.
 */
public abstract class UiComponent
{
	private String nom = "";
	private UiComponent pere;
	private int x, y, largeur, hauteur;
	/** Ancrage : {@link #ANCRAGE_LARGEUR} et {@link #ANCRAGE_HAUTEUR} suivent la taille du parent. */
	private int ancrage;

	/** La largeur suit celle du parent. */
	public static final int ANCRAGE_LARGEUR = 2;
	/** La hauteur suit celle du parent. */
	public static final int ANCRAGE_HAUTEUR = 8;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void activerEcoute()
	{
	}

	/**
	 * @return la vue Android du composant, ou <code>null</code> s'il n'en a pas en propre.
	 */
	public View creerVue(Context contexte)
	{
		return null;
	}

	/**
	 * Ajoute la vue du composant, s'il en a une, à sa position et à sa taille de conception.
	 *
	 * @param unite l'unité de ces valeurs (une unité de {@link android.util.TypedValue}).
	 */
	public void placerVue(FrameLayout parent, int unite)
	{
		View vue = creerVue(parent.getContext());
		if (vue != null) {
			FrameLayout.LayoutParams position = new FrameLayout.LayoutParams(
					DisplayUtils.toPixels(largeur, unite), DisplayUtils.toPixels(hauteur, unite));
			position.leftMargin = DisplayUtils.toPixels(x, unite);
			position.topMargin = DisplayUtils.toPixels(y, unite);
			if ((ancrage & ANCRAGE_LARGEUR) != 0) {
				position.width = FrameLayout.LayoutParams.MATCH_PARENT;
				position.rightMargin = DisplayUtils.toPixels(pere.largeur - x - largeur, unite);
			}
			if ((ancrage & ANCRAGE_HAUTEUR) != 0) {
				position.height = FrameLayout.LayoutParams.MATCH_PARENT;
				position.bottomMargin = DisplayUtils.toPixels(pere.hauteur - y - hauteur, unite);
			}
			parent.addView(vue, position);
		}
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getName()
	{
		return nom;
	}

	public void setFenetre(UiComponent fenetre)
	{
		pere = fenetre;
	}

	public Object getPere()
	{
		return pere;
	}

	/**
	 * @return ce composant ou son plus proche parent du type demandé, ou <code>null</code>.
	 */
	public <T> T getObjOrParentOfType(Class<T> type)
	{
		for (UiComponent composant = this; composant != null; composant = composant.pere) {
			if (type.isInstance(composant)) {
				return type.cast(composant);
			}
		}
		return null;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	/**
	 * Un composant ancré suit toute la variation de la taille de son parent ; les taux ne sont pas lus.
	 */
	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur, int options, boolean b)
	{
		this.ancrage = ancrage;
	}

	public void setQuid(long quid)
	{
	}

	public void setChecksum(String checksum)
	{
	}

	public void setType(int type)
	{
	}

	public void setBulle(String bulle)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setCurseurSouris(int curseur)
	{
	}

	public void setNote(String note, String noteTraduite)
	{
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setVisibleInitial(boolean bVisible)
	{
	}
}
