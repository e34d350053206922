package fr.pcsoft.wdjava.core.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Table qui garde au plus <code>max</code> entrées : la plus ancienne est retirée au-delà.
 */
public class LimitedMap<K, V> extends LinkedHashMap<K, V>
{
	private final int max;

	public LimitedMap(int max)
	{
		this.max = max;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest)
	{
		return size() > max;
	}
}
