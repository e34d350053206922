/*
 * Stand-in for the bridge to the framework's native library, which can't be had here. It holds no
 * native code: every call fails with WDJNIException, and its callers' own fallbacks take over.
 */
package fr.pcsoft.wdjava.jni;

import java.util.Map;

public final class WDJNIHelper
{
	private WDJNIHelper()
	{
	}

	/**
	 * Would compute a palette of named ARGB colours from a base colour.
	 *
	 * @throws WDJNIException always: the native library is absent.
	 */
	public static Map<String, Integer> generatePalette(int nbTeintes, int nbNuances, int couleurBase) throws WDJNIException
	{
		throw new WDJNIException("native library not available");
	}
}
