package fr.pcsoft.wdjava.ui.champs.agencement;

/**
 * Un agencement : sa position, sa taille de référence et les dimensions sur lesquelles il se compare.
 */
public class AgencementItem
{
	/** Critère : la largeur se compare. */
	public static final int CRITERE_LARGEUR = 1;
	/** Critère : la hauteur se compare. */
	public static final int CRITERE_HAUTEUR = 2;
	/** Mode : un agencement plus grand que l'écran perd contre un qui y tient. */
	public static final int MODE_TIENT_DANS_ECRAN = 1;

	private final int id, posX, posY, sizeX, sizeY, criteria;

	public AgencementItem(int id, int posX, int posY, int sizeX, int sizeY, int criteria)
	{
		this.id = id;
		this.posX = posX;
		this.posY = posY;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.criteria = criteria;
	}

	/**
	 * Garde celui des deux agencements qui convient le mieux à l'écran : le plus proche de l'écran,
	 * en somme des écarts sur les dimensions que ses critères comparent (une taille de 0 ou moins ne
	 * se compare pas). Avec {@link #MODE_TIENT_DANS_ECRAN}, un agencement qui tient dans l'écran
	 * l'emporte sur un qui n'y tient pas. À égalité, celui-ci reste.
	 */
	public AgencementItem choose(AgencementItem other, int width, int height, int mode)
	{
		if ((mode & MODE_TIENT_DANS_ECRAN) != 0 && tient(width, height) != other.tient(width, height)) {
			return tient(width, height) ? this : other;
		}
		return other.ecart(width, height) < ecart(width, height) ? other : this;
	}

	private long ecart(int width, int height)
	{
		long ecart = 0;
		if ((criteria & CRITERE_LARGEUR) != 0 && sizeX > 0) {
			ecart += Math.abs(sizeX - width);
		}
		if ((criteria & CRITERE_HAUTEUR) != 0 && sizeY > 0) {
			ecart += Math.abs(sizeY - height);
		}
		return ecart;
	}

	private boolean tient(int width, int height)
	{
		return sizeX <= width && sizeY <= height;
	}

	/** Un agencement ne tient que des nombres : rien à libérer. */
	public void dispose()
	{
	}
}
