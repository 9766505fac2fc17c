/*
 * Parses a list of rectangles and draws a translucent green overlay on the subset chosen by
 * updateVisibleRects. findNearestRect maps a point to one rectangle. All rectangles are stored
 * already shifted by the constructor's offsets.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RectOverlayView extends View{
	protected List<Rect> rects = new ArrayList<Rect>();
	protected List<Rect> visibleRects = new ArrayList<Rect>();
	
	protected int offsetX;
	protected int offsetY;
	

	public RectOverlayView(Context context, String rectsCoords, int offsetX, int offsetY){
		super(context);
		// With null coordinates the view keeps no rectangles, its offsets stay 0 and it draws
		// nothing.
		if(rectsCoords != null){
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.parseRects(rectsCoords);
			this.setWillNotDraw(false);
			this.setVisibility(VISIBLE);
		}
	}


	/**
	 * The format is "left|right|top|bottom" entries separated by ";". Entries without exactly four
	 * parts are skipped, and non-numeric parts throw NumberFormatException. With offset (5,100),
	 * "10|50|0|20" becomes Rect(15,100,55,120).
	 */
	private void parseRects( String rectsStr ){
		String[] tuplas = rectsStr.split( ";" );

		for ( String t : tuplas ){
			String[] coords = t.split( "\\|" );
			if ( coords.length == 4 ){
				int left = Integer.parseInt( coords[0] ) + this.offsetX;
				int right = Integer.parseInt( coords[1] ) + this.offsetX;
				int top = Integer.parseInt( coords[2] ) + this.offsetY;
				int bottom = Integer.parseInt( coords[3] ) + this.offsetY;
				Rect r = new Rect( left, top, right, bottom );
				this.rects.add( r );
			}
		}
	}
	/**
	 * Manhattan distance from the point to the rectangle's centre.
	 */
	private double distanceTo(int x, int y, Rect rect) {
		double delta_x = x - rect.exactCenterX();
		double delta_y = y - rect.exactCenterY();
		
		return (Math.abs(delta_x) + Math.abs(delta_y));
	}
	/**
	 * The first rectangle that contains the point wins. Otherwise, with snap, the one whose centre
	 * is nearest, below 10000, is chosen. The result is a copy, or null when nothing matches.
	 */
	public Rect findNearestRect(int x, int y, boolean snap){
		Rect closest = null;
		double bestDistance = 10000;		
		for(int i=0; i < this.rects.size(); i++){			
			Rect r = new Rect(this.rects.get(i));
			
			if(this.containsPoint(x, y, r)){
				closest = r;
				break;
			}
			else if(snap){
				double distance = distanceTo(x, y, r);
				if(distance < bestDistance){
					bestDistance = distance;
					closest = r;
				}
			}
		}

		return closest;
	}
	
	/**
	 * Collects copies from the first rectangle that contains the start point, with its left
	 * clipped to x1, up to the rectangle that contains the end point, with its right clipped to
	 * x2. If no rectangle contains the start point, the list stays empty. If none contains the end
	 * point, every rectangle after the start is kept.
	 */
	public void updateVisibleRects(int x1, int y1, int x2, int y2){
		boolean started = false;
		this.visibleRects.clear();
		
		for(int i=0; i < this.rects.size(); i++){
			Rect r = new Rect(this.rects.get(i));
		
			if(this.containsPoint(x1, y1, r)){				
				r.left = x1;	
				
				if(started == false) started = true;
			}
			
			if(started && this.containsPoint(x2, y2, r)){
				r.right = x2;				
				this.visibleRects.add(r);
				break;
			}			
			if(started){
				this.visibleRects.add(r);
			}			
		}
	}

	/**
	 * Edges count as inside, and a null rectangle never contains a point.
	 */
	public boolean containsPoint( int x, int y, Rect r ){
		if(r == null) return false;
		return ( ( r.top <= y && r.bottom >= y ) && ( r.left <= x && r.right >= x ) );
	}

	@Override
	public void onDraw( Canvas canvas ){
		super.onDraw( canvas );

		Paint paint = new Paint();
		paint.setColor( Color.GREEN );
		// An alpha of 50 out of 255 keeps the text under the rectangles readable.
		paint.setAlpha( 50 );
		
		for ( Rect r : this.visibleRects ){
			canvas.drawRect( r, paint );	
		}		
	}
}
