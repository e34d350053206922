package logging;

/**
 * Journal de l'application, écrit dans le journal d'Android.
 */
public final class Log
{
	private static final String TAG = "WD";

	private Log()
	{
	}

	public static void log(String message, Throwable erreur)
	{
		android.util.Log.e(TAG, message, erreur);
	}

	public static void log(Throwable erreur)
	{
		log(erreur.getMessage(), erreur);
	}
}
