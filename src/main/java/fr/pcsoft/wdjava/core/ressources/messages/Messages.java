package fr.pcsoft.wdjava.core.ressources.messages;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Textes des messages du framework, lus dans <code>messages.properties</code>. Une clé s'écrit
 * <code>#CLE</code> ; <code>%s</code> dans le texte reçoit les arguments dans l'ordre.
 */
public final class Messages
{
	private static final Properties TEXTES = new Properties();

	static {
		try (InputStreamReader lecteur = new InputStreamReader(
				Messages.class.getResourceAsStream("messages.properties"), StandardCharsets.UTF_8)) {
			TEXTES.load(lecteur);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private Messages()
	{
	}

	public static String getMessage(String cle, String... args)
	{
		return String.format(TEXTES.getProperty(cle.substring(1), cle), (Object[]) args);
	}

	public static String format(String cle, String arg)
	{
		return getMessage(cle, arg);
	}
}
