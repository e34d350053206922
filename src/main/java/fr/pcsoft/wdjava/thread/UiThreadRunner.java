package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Exécution de tâches sur le thread de l'interface.
 */
public final class UiThreadRunner
{
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private UiThreadRunner()
	{
	}

	public static void post(Runnable tache)
	{
		HANDLER.post(tache);
	}
}
