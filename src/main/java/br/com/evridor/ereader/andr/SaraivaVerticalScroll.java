package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * Vertical reader scroll. The bottom limit is the sum of the three themes' bitmapHeight values minus
 * the screen height.
 */
public class SaraivaVerticalScroll extends ScrollView {	

	  private static final int SWIPE_THRESHOLD = 5;
	  
	  private static final int ANIMATION_DURATION = 300;
	  private static final String TAG = "Touch";
	  
	  // The states
	  static final int STATE_NONE = 0;
	  static final int STATE_DRAG = 1;
	  static final int STATE_SETTLE = 2;

	  public PaginaFlow flow;
	  public boolean touchLocked = false;

	Matrix transform = new Matrix();
	Matrix savedTransform = new Matrix();
	Matrix inverseTransform = new Matrix();

	int downY;
	int currentY;
	// Touch point tracking
	boolean isDragging = false;
	int pointerCount = 0;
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
	
	public SaraivaVerticalScroll(Context context, AttributeSet attr) {
		super(context,attr);
	}

	public boolean onTouch(View sv, MotionEvent event) {
		boolean consume = false;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = (int)event.getY();
			isDragging = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			isDragging = false;
			consume = true;
		} else {
			currentY = this.getScrollY();
			// Near the bottom with no end bookmark, nightTheme.bitmapHeight is zeroed and the pages
			// are laid out again.
			if (flow.endBookmark  == null && currentY >= (flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight + flow.nightTheme.bitmapHeight) - Configuration.screenHeight) {
				flow.nightTheme.bitmapHeight = 0;
				flow.layoutPages();
			}
			
			if (flow.nightTheme.pagePath == null && currentY >= (flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight + flow.nightTheme.bitmapHeight) - Configuration.screenHeight) {
				consume = true;
			}
			else {
				// At the top with no start bookmark, normalTheme.bitmapHeight is zeroed, the pages are
				// re-laid out and the view returns to 0.
				if (flow.startBookmark == null && currentY == 0) {
					flow.normalTheme.bitmapHeight = 0;
					flow.layoutPages();
					scrollTo(0,0);
				}
				
				if (flow.normalTheme.pagePath == null && currentY == 0) {
					consume = true;
				}
				else {
					// Pages turn only when the offset equals the bottom limit or 0 exactly.
					if (currentY == (flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight + flow.nightTheme.bitmapHeight - Configuration.screenHeight)) {
						flow.turnPageForward(currentY);
					}
					if (currentY == 0) {
						flow.turnPageBackward(currentY);
					}
				}
			}
		}
		
		return consume;
	}
	
	  @Override
	  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	    super.onSizeChanged(w, h, oldw, oldh);
	    WindowManager wm = (WindowManager) Configuration.getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay();

		// The screen size comes from this view's own size. flow must be set before the first size
		// change, or this throws.
		Configuration.screenWidth = w;
		Configuration.screenHeight = h;
	    flow.onPageUpdated();
	  }
	  
	  public boolean onTouchEvent(MotionEvent e) {
		  boolean retValue = false;
		  // While touchLocked is set, every touch is ignored and reported as unhandled.
		  if (!touchLocked) {
				try{
					// The base class scrolls first. Its result is then replaced by onTouch's, and
					// exceptions from either are swallowed.
					retValue = super.onTouchEvent(e);
					retValue = this.onTouch(this, e);
				}
				catch (Exception ex) {	
				}
		  }
		  return retValue;
	  }	  
}
