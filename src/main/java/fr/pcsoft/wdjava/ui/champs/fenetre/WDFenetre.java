/*
 * Opens and closes a generated window for its activity: WDActivite calls ouvrir from onCreate and
 * fermer from onDestroy. The activite field is non-null only between those two calls, which is
 * what checkOuverture tests. ouvrir builds and initialises the fields and runs the global
 * declaration and init code before it builds the view. As a result, the title and background that
 * init sets appear on screen.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.couleur.Color;
import fr.pcsoft.wdjava.ui.couleur.ColorFactory;
import fr.pcsoft.wdjava.ui.couleur.PaletteCache;
import fr.pcsoft.wdjava.ui.couleur.SimpleColor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base des fenêtres générées. Son activité l'ouvre : création et initialisation des champs, code
 * d'initialisation, puis affichage des champs à leur position, du fond, du titre et de la barre
 * d'action.
 */
public abstract class WDFenetre extends UiComponent implements WindowHost
{
	/**
	 * Insertion order is the order in which views are added, so a field added later is drawn above
	 * earlier ones. Adding a name again replaces the field but keeps its first position.
	 */
	private final Map<String, UiComponent> champs = new LinkedHashMap<>();
	private WDActionBar actionBar;
	private Color couleurFond = SimpleColor.BLANC;
	private String titre = "";
	private WDActivite activite;

	public final void ouvrir(WDActivite activite)
	{
		this.activite = activite;
		creerChamps();
		initialiserObjet();
		declarerGlobale(null);
		// The project is told the window is open before init runs; fermer clears this.
		getProjet().setFenetreOuverte(this, true);
		init();
		activite.setContentView(creerVue(activite));
		activite.setTitle(titre);
		// setTitle sets the activity title. The action bar then gets the same title as a coloured
		// span.
		if (actionBar != null) {
			actionBar.afficher(activite, titre);
		}
	}

	public final void fermer()
	{
		// Cleared first, so checkOuverture raises the error from here on.
		activite = null;
		getProjet().setFenetreOuverte(this, false);
	}

	@Override
	public View creerVue(Context contexte)
	{
		FrameLayout vue = new FrameLayout(contexte);
		vue.setBackgroundColor(couleurFond.getArgb());
		// A logical display unit places the fields in dp; otherwise they are placed in raw pixels.
		// Each field converts its design position and size with this unit.
		int unite = isUniteAffichageLogique() ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;
		for (UiComponent champ : champs.values()) {
			champ.placerVue(vue, unite);
		}
		return vue;
	}

	/**
	 * Lève l'erreur du framework si la fenêtre n'est pas ouverte.
	 */
	public void checkOuverture()
	{
		if (activite == null) {
			WDErreurManager.raiseError(Messages.getMessage("#FENETRE_NON_OUVERTE", getName()));
		}
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public UiComponent getChamp(String nom)
	{
		return champs.get(nom);
	}

	public Color getCouleur_GEN(int valeur)
	{
		return ColorFactory.fromIntValue(valeur);
	}

	public Color getCouleur_GEN(int valeur, boolean bSysteme)
	{
		// The system flag is not read, so both overloads give the same colour.
		return getCouleur_GEN(valeur);
	}

	/** Une fenêtre sans palette propre prend celle du projet. */
	@Override
	public PaletteCache getPaletteManager()
	{
		return getProjet().getPaletteManager();
	}

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	protected void declarerGlobale(WDObjet[] parametres, int nbMin, int nbMax)
	{
	}

	public void init()
	{
	}

	protected abstract void creerChamps();

	protected void ajouter(String nom, UiComponent champ)
	{
		// Meant for creerChamps: the map is laid out only by creerVue, which ouvrir calls once
		// after creerChamps.
		champs.put(nom, champ);
	}

	protected void ajouterActionBar(WDActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	public void setCouleurFond(Color couleur)
	{
		couleurFond = couleur;
	}

	public void setTitre(String titre)
	{
		this.titre = titre;
	}

	public void setCouleur(Color couleur)
	{
	}

	public void setPositionFenetre(int position)
	{
	}

	public void setPersistant(boolean bPersistant)
	{
	}

	public void setGFI(boolean bGFI)
	{
	}

	public void setAnimationFenetre(int animation)
	{
	}

	public void setImageFond(String image, int mode, int x, int y)
	{
	}

	public void setCouleurTexteAutomatique(Color couleur)
	{
	}

	public void setCouleurBarreSysteme(Color couleur)
	{
	}

	public void setCopieEcranAutorisee(boolean bAutorisee)
	{
	}

	public void setAncrageAuContenu(int ancrage)
	{
	}

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public abstract String getNomGabarit();

	public abstract String getNomPalette();

	public abstract int getModeActionBar();

	public abstract int getModeBarreSysteme();

	public abstract int getModeContexteHF();

	public abstract boolean isAvecAscenseurAuto();

	public abstract boolean isAvecBarreDeTitre();

	public abstract boolean isGabaritSombre();

	public abstract boolean isIgnoreModeNuit();

	public abstract boolean isMasquageAutomatiqueActionBar();

	public abstract boolean isMaximisee();

	public abstract boolean isUniteAffichageLogique();
}
