/*
 * Horizontal scroll view for paged reading whose resting position is one screen width,
 * Configuration.screenWidth, to the right. onTouch lets the gesture detector try each event first.
 * On release it snaps to the nearest multiple of the screen width and asks the PaginaNormal in
 * page for the next or previous page. While moving, it pulls back toward the resting position on
 * any side that has no bookmark. When page is set and motionSupported is false, a size change
 * refreshes the shared screen size and tells page to redraw.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import br.com.evridor.ereader.andr.helper.Configuration;

public class SaraivaHorizontalScroll extends HorizontalScrollView {	

	  private static final int SWIPE_THRESHOLD = 5;
	  
	  private static final int ANIMATION_DURATION = 300;
	  private static final String TAG = "Touch";
	  
	  // The states
	  static final int STATE_NONE = 0;
	  static final int STATE_DRAG = 1;
	  static final int STATE_SETTLE = 2;

	  public PaginaNormal page;


	Matrix transform = new Matrix();
	Matrix savedTransform = new Matrix();
	Matrix inverseTransform = new Matrix();

	// Touch progress tracker
	int touchState = STATE_NONE;

	int downX = 0;
	int lastX = 0;
	// Touch point tracking
	PointF downPoint = new PointF();
	PointF lastPoint = new PointF();
	int offsetX = 0;
	int offsetY = 0;
	// Gesture detector for motion detection
	private GestureDetector gestureDetector;
	// Scale factor
	float zoom = 1.0f;
	boolean isZoomed = false;
	// Bounds related data
	double minScale = 1;
	double maxScale = 1;
	
	public SaraivaHorizontalScroll(Context context, AttributeSet attr) {
		super(context,attr);
		initGestureDetector();
	}

	// Used to activate the gesture detection
	public void initGestureDetector() {
		gestureDetector = new GestureDetector(new HorizontalScrollFlingListener(this));
	}

	public boolean onTouch(View sv, MotionEvent event) {
		boolean consume = true;
		// While the font panel is visible the view is pinned at one screen width and the event is
		// consumed.
		if (!page.fontPanelHidden) {
			this.scrollTo(Configuration.screenWidth, 0);
		}
		else {

			if (gestureDetector.onTouchEvent(event)) {
				// consumed by the gesture detector
			}
			else {
				if (event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_CANCEL ) {
					
					int scrollx = this.getScrollX();
			        
			        // snap to the nearest page boundary
			        int next = (Configuration.screenWidth / 2 + scrollx)/Configuration.screenWidth * Configuration.screenWidth; 
			        // Integer division rounds next to the nearest multiple: with width 800,
			        // scrollX 1300 gives (400+1300)/800*800 = 1600, a next page; 1100 gives 800,
			        // no change; 300 gives 0, a previous page.
			        smoothScrollTo(next,0);
			        
			        if (next > Configuration.screenWidth && (page.endBookmark != null || scrollx <= Configuration.screenWidth )) {
			        		// Setting fontPanelHidden to false before turning makes later onTouch
			        		// calls pin the view until it is true again.
			        		page.fontPanelHidden = false;
			        		page.showNextPage();
			        }
			        
			        if (next < Configuration.screenWidth && (page.startBookmark != null || scrollx >= Configuration.screenWidth)) {
			        	page.fontPanelHidden = false;
			        	page.showPreviousPage();	
			        }
			        
				}
				else {
					int scrollx = this.getScrollX();
			        
					if (page.startBookmark == null && scrollx < Configuration.screenWidth) {
						smoothScrollTo(Configuration.screenWidth, 0);
					}
					
					if (page.endBookmark == null && scrollx > Configuration.screenWidth ) {
						smoothScrollTo(Configuration.screenWidth, 0);
					}
					// Returning false lets the move also reach the scroll view's normal handling.
					consume = false;
				}
			}
		}
		return consume;
	}
	
	

	  @Override
	  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	    if (page != null && !page.motionSupported) {
	    	WindowManager wm = (WindowManager) Configuration.getContext().getSystemService(Context.WINDOW_SERVICE);
	    	Display disp = wm.getDefaultDisplay();
	    	// The display's size, not w and h, becomes the shared screen size.
	    	if (disp.getWidth() != Configuration.screenWidth || disp.getHeight() != Configuration.screenHeight) {
	    		Configuration.screenWidth = disp.getWidth();
	    		Configuration.screenHeight = disp.getHeight();
	    	}
		    page.onPageUpdated();
	    }
	  }
	  
	  public boolean onTouchEvent(MotionEvent e) {
		  boolean retValue = false;
			switch (e.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:

				// downX keeps the raw X of the first move seen while it is 0; every later move
				// updates lastX.
				if (downX == 0) {
					downX = (int)e.getRawX();
				}
				else {
					lastX = (int)e.getRawX();
				}
				break;
			case MotionEvent.ACTION_UP:
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_OUTSIDE:
				break;
			default:
				break;
			}
			// Exceptions from the platform handler are swallowed and the event is then reported as
			// unhandled.
			try{
				retValue = super.onTouchEvent(e);
			}
			catch (Exception ex) {				
			}
		  return retValue;
	  }	  
}
