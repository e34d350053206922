package fr.pcsoft.wdjava.core;

/**
 * Base des valeurs du WL. Une valeur se lit et s'affecte sous forme de chaîne ; les types numériques
 * redéfinissent les lectures qui leur sont propres.
 */
public abstract class WDObjet
{
	public abstract String getString();

	public abstract void setValeur(String valeur);

	public void setValeur(int valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	public double getDouble()
	{
		String s = getString().trim();
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	public int getInt()
	{
		return (int) getDouble();
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	/**
	 * @return l'objet vu comme une valeur du type demandé, ou <code>null</code> s'il n'en est pas une.
	 */
	public <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : null;
	}
}
