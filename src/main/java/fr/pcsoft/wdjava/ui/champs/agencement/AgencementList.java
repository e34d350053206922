package fr.pcsoft.wdjava.ui.champs.agencement;

import android.graphics.Point;

import fr.pcsoft.wdjava.android.version.AndroidVersion;
import fr.pcsoft.wdjava.core.IntToText;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.thread.UiThreadRunner;
import fr.pcsoft.wdjava.ui.UiComponent;
import fr.pcsoft.wdjava.ui.champs.PCodeHost;
import fr.pcsoft.wdjava.ui.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Ordered list of layouts for one host. It tracks the active index and a pending index; both are
 * -1 while unset.
 */
public final class AgencementList extends ArrayList<AgencementItem>
{
	/** L'hôte propriétaire des agencements */
	private AgencementHost owner = null;
	
	/** Index de l'agencement courant */
	private int currentIndex = -1;
	/** Index du prochain agencement */
	private int pendingIndex = -1;

	/**
	 * Constructeur.
	 *
	 * @param ahOwner L'hôte d'agencement possésseur.
	 */
	public AgencementList(AgencementHost ahOwner)
	{
		owner = ahOwner;
	}

	/**
	 * Calcul l'index de l'agencement à afficher en fonction de la liste d'agencements définie.
	 *  
	 * @return l'index de l'agencement à afficher ou <code>-1</code>.
	 */
	public final int computeIndex()
	{
		// An empty list gives -1 before the host is asked for any flags or sizes.
		int taille = size();
		
		if( taille == 0 )
			return -1;
		
		// Recherche de l'agencement adapté

		int iMode = owner.getAgencementComparisonFlags();
		Point displaySize;
		
		// When bit 2 of the comparison flags is set, the size comes from
		// AndroidVersion.getDisplaySize(true) instead of from the host.
		if( ( iMode & 2 ) == 2 ) {
			displaySize = AndroidVersion.getInstance().getDisplaySize( true );
		} else {
			displaySize = new Point();
			owner.getDisplaySize( displaySize );
		}

		// Choisir l'agencement le plus pertinent selon les dimensions de l'écran et le critère choisi
		AgencementItem agencement = get( 0 );
		// Pairwise reduction: the winner so far meets each later item, so every item is compared
		// exactly once.
		for( int i = 1; i < taille; i++ ) {
			agencement = agencement.choose( get( i ), displaySize.x, displaySize.y, iMode );
		}		
		
		// Retourner l'index de l'agencement trouvé
		return this.indexOf( agencement );		
	}
	
	/**
	 * Détermine l'index de l'agencement courant.<br>
	 * Si l'index de l'agencement change alors cela peut entrainer le changement de l'agencement de la fenêtre par
	 * appel de /code{AgencementHost.onAgencementChanged}.
	 * 
	 * @param index L'index de l'agencement à activer.
	 * 
	 * @return Retourne <code>true</code> si l'index de l'agencement a changé, sinon <code>false</code> dans le cas
	 * contraire.
	 */
	public final boolean setCurrentIndex( int index )
	{
		int taille = size();
		
		// Out-of-range indices raise an error through WDErreurManager.
		if (index < 0 || index >= taille) {
			WDErreurManager.raiseError(Messages.getMessage(
					"#AGENCEMENT_INVALIDE", //$NON-NLS-1$
					IntToText.convert(index), this.owner.getName()));
		}
		
		boolean bReturn = false;
		
		// Index différent de l'index courant
		if( currentIndex != index ) {
			// Agencement précédent
			AgencementItem old = currentIndex >= 0 ? this.get( currentIndex ) : null;
			currentIndex = index ;
			// Notifier le nouvel agencement
			owner.onAgencementChanged( old, this.get( currentIndex ), currentIndex );
			// informer le retour
			bReturn = true;
		}		
		
		// True only when the index changed and the host was notified.
		return bReturn;
	}
		
	/**
	 * Retourne l'agencement en attente s'il existe
	 * 
	 * @return L'agencement en attente ou <code>null</code>
	 */
	public final AgencementItem getPendingItem()
	{
		return pendingIndex >= 0 ? this.get( pendingIndex ) : null;
	}
	
	/**
	 * Défini l'index de l'agencement à afficher étant donné que l'index logique n'a pas encore été activé par
	 * l'interface (par exemple).<br>
	 * La prise en compte de cet index est effectuée lors de la recherche du meilleur agencement.
	 * 
	 * @param index L'index de l'agencement d'attente.
	 */
	public final void setPendingIndex( int index )
	{
		pendingIndex = index;
	}
	
	/**
	 * Active l'agencement adapté de la liste si besoin selon l'état de l'écran
	 * (orientation, taille réelle).
	 */
	public final void refreshAgencement()
	{
		// Calculer l'index de l'agencement
		int index = computeIndex();
		boolean bOk = true;
		
		// On the first activation, a computed index equal to the pending one is adopted without
		// calling onAgencementChanged. Any other index goes through the normal change path.
		if( currentIndex < 0 ) {
			if( index == pendingIndex )
				currentIndex = index;
			else
				setCurrentIndex( index );
		} else {
			// Once a layout is active, the PCode runs only if the index really changed. On the
			// first activation bOk stays true, so it always runs.
			bOk = setCurrentIndex( index );
		}
		
		// Vérifier si l'agencement a été modifié
		if( bOk ) {
			// Exécuter le traitement PCode 264 de l'hôte
			UiThreadRunner.post( new Runnable() {
				@Override
				public void run()
				{
					((PCodeHost) owner).appelPCode( 264 );					
				}
			});
		}
	}
	
	/**
	 * Libère les ressources ui de la liste d'agencements.
	 */
	public final void release()
	{
		// Each item is disposed before the list is emptied.
		Iterator<AgencementItem> it = this.iterator();
		
		while( it.hasNext() ) {
			it.next().dispose();
		}
		
		this.clear();
	}

	/**
	 * Recherche le gestionnaire d'agencements du composant ou de l'un de ses parents.
	 */
	public static final AgencementList findManager( UiComponent component )
	{
		AgencementList manager;
		AgencementHost host;
		UiComponent courant = component;
		// Walks up from the component. If the nearest host has no manager, the search resumes from
		// that host's parent.
		while( courant != null ) {
			host = courant.getObjOrParentOfType( AgencementHost.class );
			if( host == null )
				return null;
			manager = host.getAgencementManager();
			if( manager != null )
				return manager;
			if( courant == host )
				courant = (UiComponent) courant.getPere();
			else
				courant = (UiComponent) host;
		}
		return null;
	}

	public final void addItem( int id, int posX, int posY, int sizeX, int sizeY, int screenWidth, int criteria )
	{
		posX = DisplayUtils.toPixels( posX, owner.getDisplayUnit() );
		posY = DisplayUtils.toPixels( posY, owner.getDisplayUnit() );
		// Mise à l'échelle des tailles selon la largeur de référence
		int iWidth = DisplayUtils.getReferenceWidth();
		// Only positive sizes are scaled, and the result is floored. For example, 400 with
		// screenWidth 800 and reference width 1080 gives floor(400*1.35) = 540.
		if( sizeY > 0 ) {
			sizeY = (int)Math.floor( sizeY * ((double)iWidth / screenWidth ));
		}
		if( sizeX > 0 ) {
			sizeX = (int)Math.floor( sizeX * ((double)iWidth / screenWidth ));
		}
		this.add( new AgencementItem(id, posX, posY, sizeX, sizeY, criteria ) );		
	}
	
	/**
	 * Before any layout is active, this returns the pending index, which may itself be -1.
	 */
	public final int getActiveIndex()
	{
		return this.currentIndex == -1 ? this.pendingIndex : this.currentIndex;
	}
}
