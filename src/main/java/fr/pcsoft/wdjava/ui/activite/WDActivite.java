package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activité qui montre une fenêtre ; le bouton gauche de la barre d'action ferme la fenêtre.
 */
public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		getFenetre().ouvrir(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy()
	{
		getFenetre().fermer();
		super.onDestroy();
	}
}
