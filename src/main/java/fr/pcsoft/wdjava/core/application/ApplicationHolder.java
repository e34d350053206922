package fr.pcsoft.wdjava.core.application;

/**
 * Porte le projet de l'application en cours d'exécution.
 */
public final class ApplicationHolder
{
	private static final ApplicationHolder INSTANCE = new ApplicationHolder();

	WDProjet projet;

	private ApplicationHolder()
	{
	}

	public static ApplicationHolder getInstance()
	{
		return INSTANCE;
	}

	/**
	 * @return le projet, qui porte la palette des couleurs du gabarit.
	 */
	public WDProjet getPalette()
	{
		return projet;
	}
}
