/*
 * Cache shared between threads: lookup and store lock the instance around a LimitedMap, which
 * drops the oldest inserted entry once it holds more than taille entries.
 */
package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.utils.LimitedMap;

import java.util.Map;

/**
 * Cache partagé entre threads, d'au plus <code>taille</code> entrées.
 */
public class LimitedCache<K, V>
{
	private final Map<K, V> entrees;

	public LimitedCache(int taille)
	{
		entrees = new LimitedMap<>(taille);
	}

	public synchronized V lookup(K cle)
	{
		return entrees.get(cle);
	}

	public synchronized void store(K cle, V valeur)
	{
		entrees.put(cle, valeur);
	}
}
