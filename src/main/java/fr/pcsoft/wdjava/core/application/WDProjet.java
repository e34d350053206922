package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.couleur.Color;
import fr.pcsoft.wdjava.ui.couleur.ColorFactory;
import fr.pcsoft.wdjava.ui.couleur.PaletteCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base de la classe générée du projet : elle enregistre les fenêtres, la palette, l'analyse et les
 * variables globales, et ouvre les fenêtres par leur nom.
 */
public abstract class WDProjet implements IWDEnsembleElement
{
	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final ArrayList<WDFenetre> fenetresOuvertes = new ArrayList<>();
	private final Map<String, WDObjet> variablesGlobales = new HashMap<>();
	private Color[] paletteCouleurGabarit = new Color[0];
	private WDAnalyse analyse;
	private PaletteCache paletteManager;
	private Context contexte;

	protected WDProjet()
	{
		ApplicationHolder.getInstance().projet = this;
	}

	/**
	 * Lance le projet : déclaration des ressources, code d'initialisation, puis ouverture de la
	 * première fenêtre du projet.
	 */
	final void lancer(Context contexte)
	{
		this.contexte = contexte;
		declarerRessources();
		trtInitProjet();
		ouvrirFenetre(fenetres.keySet().iterator().next());
	}

	public Context getContexte()
	{
		return contexte;
	}

	/**
	 * Ouvre la fenêtre enregistrée sous ce nom, par l'activité qu'elle déclare.
	 */
	public void ouvrirFenetre(String nom)
	{
		try {
			Class<?> activite = Class.forName(fenetres.get(nom).getClass().getName() + "$WDActiviteFenetre");
			contexte.startActivity(new Intent(contexte, activite).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public final void setFenetreOuverte(WDFenetre fenetre, boolean bOuverte)
	{
		fenetresOuvertes.remove(fenetre);
		if (bOuverte) {
			fenetresOuvertes.add(fenetre);
		}
	}

	/**
	 * @return la dernière fenêtre ouverte qui l'est encore, ou <code>null</code>.
	 */
	public final WDFenetre getFenetreCourante()
	{
		return fenetresOuvertes.isEmpty() ? null : fenetresOuvertes.get(fenetresOuvertes.size() - 1);
	}

	protected void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean bUnicode)
	{
	}

	/** Les permissions sont accordées par le manifeste. */
	protected void declarerPermission(String permission)
	{
	}

	protected void setPaletteCouleurGabarit(Color[] couleurs)
	{
		paletteCouleurGabarit = couleurs;
	}

	public Color[] getPaletteCouleurGabarit()
	{
		return paletteCouleurGabarit;
	}

	public Color getCouleur_GEN(int valeur)
	{
		return ColorFactory.fromIntValue(valeur);
	}

	public PaletteCache getPaletteManager()
	{
		if (paletteManager == null) {
			paletteManager = new PaletteCache(null);
		}
		return paletteManager;
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetre.setNom(nom);
		fenetres.put(nom, fenetre);
	}

	/** Une fenêtre interne se trouve par son nom parmi les champs de la fenêtre courante. */
	protected void ajouterFenetreInterne(String nom)
	{
	}

	protected void ajouterAnalyse(WDAnalyse analyse)
	{
		this.analyse = analyse;
	}

	public WDAnalyse getAnalyse()
	{
		return analyse;
	}

	protected void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		variablesGlobales.put(nom, valeur);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(nom);
	}

	/** Les images sont lues par leur identifiant de ressource. */
	protected void ajouterFichierAssocie(String fichier, int idRessource, String options)
	{
	}

	protected abstract void declarerRessources();

	public abstract void trtInitProjet();

	public abstract String getVersionApplication();

	public abstract String getNomSociete();

	public abstract String getNomAPK();

	public abstract int getIdNomApplication();

	public abstract String getNomFichierProperties(int i);

	public abstract String getPackageRacine();

	public abstract int getIdIconeApplication();

	public abstract int getInfoPlateforme(EWDInfoPlateforme plateforme);

	public abstract String getAdresseEmail();

	public abstract String getNomProjet();

	public abstract String getNomConfiguration();

	public abstract String getFichierWDM();

	public abstract boolean isActiveThemeMaterialDesign();

	public abstract boolean isAssistanceAutoHFActive();

	public abstract boolean isCreationAutoFichierDonnees();

	public abstract boolean isIgnoreErreurCertificatHTTPS();

	public abstract boolean isModeAnsi();

	public abstract boolean isModeGestionFichierMultiUtilisateur();

	public abstract boolean isUniteAffichageLogique();
}
