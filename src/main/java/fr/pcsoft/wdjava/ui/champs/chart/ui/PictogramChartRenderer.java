/*
 * Draws one value series as a single picture that fills from the bottom up in colored bands, one
 * band per value, each band's height being that value's share of the total. drawPictogram calls
 * prepareSegments on every draw, which scales and centers the picture in the zone and fills
 * pourcent and totalPourcent. getItemAt and isInsidePictogram then read the bounds and shares left
 * by the last draw.
 */
package fr.pcsoft.wdjava.ui.champs.chart.ui;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.chart.ChartRenderStyles;
import fr.pcsoft.wdjava.ui.champs.chart.model.ChartData;
import fr.pcsoft.wdjava.ui.champs.chart.model.ChartModel;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

public class PictogramChartRenderer extends ChartItemRenderer
{
	/**
	 * Share of each value in percent, in value order; the sum is held in totalPourcent and never
	 * exceeds 100.
	 */
	private double pourcent[] = null	;
	private double totalPourcent = 0	;
	private Drawable pictogram = null	;
	
	public PictogramChartRenderer( ChartModel modele )
	{
		super( modele );		
	}
	
	private boolean prepareSegments( ChartData modeleData )
	{
		pictogram = modeleData.getPictogram(zone) ;
		if( pictogram == null )
			return false;
		
		totalPourcent = 0 ;
		
		// Calculer l'emplacement d'affichage du pictogramme global
		int w = pictogram.getIntrinsicWidth()	;
		int h = pictogram.getIntrinsicHeight()	;
		
		// The smaller zoom keeps the aspect ratio: a 100x50 picture in a 200x200 zone gives zoomW
		// 2 and zoomH 4, so zoom 2 and a 200x100 picture centered in the zone.
		double zoomW = zone.getWidth() / ((double)w) ;
		double zoomH = zone.getHeight() / ((double)h) ;
		double zoom = Math.min( zoomW, zoomH ) ;
		
		w = (int) ( zoom * w ) ;
		h = (int) ( zoom * h ) ;
		
		int left = zone.getCenterX() - w/2 ;
		int top = zone.getCenterY() - h/2 ;
		
		pictogram.setBounds( left, top, left + w, top + h ) ;
		
		// Calculer les pourcentages de chaque valeur
		double total = modeleData.getTotal() ;
		// With a zero or negative total no share can be computed, so nothing is drawn.
		if( total <= 0 )
			return false ;
		
		WDChartSeries serie = chartModel.getSeries(0, false) ;
		int nbValues = serie.getNbValues() ;
		
		if( nbValues == 0 )
			return false ;
		
		pourcent = new double[ nbValues ] ;
		
		for(int i=0;i<pourcent.length;i++) {
			// Absolute values, so negative values fill too. Each share is capped at 100. When the
			// running total passes 100, the last share is cut by the excess and the rest is dropped.
			pourcent[i] = Math.min(100, Math.abs(serie.getValueAt(i))*valueScale/total*100) ;
			totalPourcent+=pourcent[i] ;
			// Example with total 100 and valueScale 1: values 60 and 50 give 60, then a running
			// 110, so the second share is cut to 40 and totalPourcent is set to 100.
			if( totalPourcent > 100 ) {
				pourcent[i] = pourcent[i] - (totalPourcent-100);
				totalPourcent = 100 ;
				break ;
			}
		}
		
		return true ;
	}
	
	@Override
	public long getItemAt(int x, int y, boolean bTooltipMode)
	{
		long index = getIndexAt( x, y ) ;
		int numSerie = -1 ;
		
		if( index >= 0 )
		{
			Rect vHit = pictogram.getBounds() ;
			double limit = 0 ;
			for(int i=0;i<pourcent.length;i++) {
				limit += pourcent[i] ;
				
				// Screen y grows downward, so val is the top edge of the bands stacked so far; the
				// first band whose top lies above y is the hit. With bottom 200, height 100 and
				// shares 30 and 70, y 180 hits band 0 and y 150 hits band 1.
				double val = vHit.bottom - ( vHit.height() * limit / 100.0 ) ;
				
				if( y > val ) {
					numSerie = i ;
					break ;
				}
			}
		}
		
		// Index dans les 32 bits de poids faible, segment dans les 32 bits de poids fort
		return index & 0xFFFFFFFFL | (long) numSerie << 32 ;
	}
	
	@Override
	protected boolean isInsidePictogram( int x, int y )
	{
		if( pictogram != null ) {
			Rect vHit = pictogram.getBounds() ;
			if( vHit.contains( x, y ) ) {
				// Only the filled part counts: with totalPourcent 40, a point in the upper 60% of
				// the bounds is outside.
				double val = vHit.bottom - ( vHit.height() * totalPourcent / 100.0 ) ;
				return ( y > val ) ;
			}
		}
		return false ;
	}
		
	@Override
	public void reset()
	{
		super.reset() ;
		pictogram = null ;
	}

	@Override
	protected String getTooltipTemplate()
	{
		return "[%CATEGORIE%]\r\n[%VALEUR%]" ;
	}

	@Override
	protected ChartRenderStyles.ChartRenderMode getDrawMode( ChartData modeleData )
	{
		return ChartRenderStyles.ChartRenderMode.SIMPLE ;
	}

	@Override
	protected void drawPictogram( Canvas canvas, ChartData modeleData )
	{
		if( prepareSegments( modeleData ) )
		{
			int alpha = modeleData.getAlpha() ;
			Rect vHit ;
			
			// Dessiner le pictogramme de fond avec sa transparence
			if( alpha > 0 ) {
				// Alpha is put back to 255 because the same Drawable is drawn again for the
				// colored bands.
				if( alpha < 255 ) {
					pictogram.setAlpha( alpha ) ;
					pictogram.draw(canvas);
					pictogram.setAlpha( 255 ) ;
				}
				else {
					pictogram.draw(canvas);
				}
			}

			// Dessiner les segments
			vHit = pictogram.getBounds() ;
			
			int bottom = vHit.bottom ;
			int top ;
			for(int i=0;i<pourcent.length;i++) {
				// Each band sits on top of the previous one and is clamped to the picture's top
				// edge, so rounding up cannot go past it.
				top = Math.max( vHit.top, bottom - (int)Math.ceil( vHit.height() * pourcent[i] / 100.0 ) ) ;

				// SRC_ATOP tints only the picture's opaque pixels, so each band keeps the
				// picture's shape in value i's series color.
				pictogram.setColorFilter( new PorterDuffColorFilter( chartModel.getSeriesAt(i).getColor(), PorterDuff.Mode.SRC_ATOP ) ) ;

				canvas.save() ;
				canvas.clipRect( vHit.left, top, vHit.right, bottom ) ;
				pictogram.draw(canvas);
				// The filter is cleared and the clip undone so the next band, or the next
				// background draw, starts untinted and unclipped.
				pictogram.setColorFilter( null ) ;
				canvas.restore() ;
				
				bottom = top ;
			}
		}
	}

	@Override
	protected boolean isPercentageMode()
	{
		return true ;
	}
}
