/*
 * A horizontal scroll view that moves one view-width page at a time. onTouchEvent records the raw
 * x where a drag starts and ends. A gesture detector turns flings into page snaps through
 * PagedScrollFlingListener, while handleTouch snaps slower drags to the nearest page when the
 * finger lifts. Both paths report page changes through pageListener and divide by viewWidth, which
 * onSizeChanged sets.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class PagedScrollView extends HorizontalScrollView
{

	private static final int MIN_SWIPE_DISTANCE = 5;
	private static final int SCROLL_DURATION = 300;

	private static final String TAG = "Touch";

	static final int STATE_IDLE = 0;
	static final int STATE_DRAGGING = 1;
	static final int STATE_SETTLING = 2;

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	Matrix startMatrix = new Matrix();
	
	int unusedCounterH = 0;
	/**
	 * A startX of 0 means no drag is under way. If the first move happens at raw x 0, the start is
	 * simply recorded again on the next move.
	 */
	int startX = 0;
	int endX = 0;
	/**
	 * This is the scroll offset when the drag began, which handleTouch uses to tell whether the
	 * page changed.
	 */
	int startScrollX = 0;

	PointF startPoint = new PointF();
	PointF endPoint = new PointF();
	
	int unusedCounterM = 0;
	int unusedCounterN = 0;
	float scale = 1f;
	boolean unusedFlagP = false;
	double minScale = 1f;
	double maxScale = 1f;
	
	public PageListener pageListener;

	private GestureDetector gestureDetector;

	/**
	 * When false, onInterceptTouchEvent returns false and leaves touches over child views to those
	 * children.
	 */
	boolean scrollEnabled = true;

	int viewHeight = 0;
	int viewWidth = 0;

	public PagedScrollView(Context context) {
		super(context);

		// Turns off overscroll on API levels where setOverScrollMode exists.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			setOverScrollMode(OVER_SCROLL_NEVER);
		}
		setupGestureDetector();
	}

	public void setupGestureDetector() {
		gestureDetector = new GestureDetector(new PagedScrollFlingListener(this));
	}

	/**
	 * Returns whether the event was handled. A fling that the detector consumes skips the
	 * nearest-page snap entirely.
	 */
	public boolean handleTouch(View view, MotionEvent event) {
		boolean handled = false;

		if (!gestureDetector.onTouchEvent(event)) {
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				int position = getScrollX();
				int width = viewWidth;
				// Rounds to the nearest page. With width 1000, scrollX 1400 gives (1400 + 500) /
				// 1000 = 1, which becomes 1000, and scrollX 1600 would give 2000.
				int delta = (position + width / 2) / width;
				int finalLocation = delta * width;
				smoothScrollTo(finalLocation, 0);
				handled = true;
				// Pages are compared with the page the drag started on, as in the fling path
				// pageListener may be null.
				int startLocation = (startScrollX + width / 2) / width * width;
				// A startX of 0 means no move was seen, so a plain tap reports no page change. For
				// example, a drag that began at scrollX 1600 starts on page 2000; if it ends at
				// 1400, the final page is 1000, so onPreviousPage fires.
				if (pageListener != null && startX != 0) {
					if (finalLocation > startLocation) {
						pageListener.onNextPage();
					}
					if (finalLocation < startLocation) {
						pageListener.onPreviousPage();
					}
				}
			}
		} else {
			handled = true;
		}

		// The reset happens whether or not the detector took the event, so every gesture ends with
		// both positions cleared.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			startX = 0;
			endX = 0;
		}

		return handled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(scrollEnabled) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight = h;
		viewWidth = w;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = false;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			// Only the first move sets the start point and scroll offset; every later move
			// overwrites endX.
			if (startX == 0) {
				startX = (int) event.getRawX();
				startScrollX = getScrollX();
			} else {
				endX = (int) event.getRawX();
			}
			break;
		}

		// Any exception thrown by the superclass is swallowed, and the event is then reported as
		// not consumed.
		try {
			consumed = super.onTouchEvent(event);
		} catch (Exception e) {}
		return consumed;
	}
}
