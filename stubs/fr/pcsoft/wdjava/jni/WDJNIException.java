/*
 * Stand-in: the error of the native bridge (see WDJNIHelper), which can't be had here.
 */
package fr.pcsoft.wdjava.jni;

public class WDJNIException extends Exception
{
	public WDJNIException(String message)
	{
		super(message);
	}
}
