/*
 * A ScrollView that leaves a gesture with its children while the movement summed since ACTION_DOWN
 * is more horizontal than vertical, and otherwise lets the base ScrollView decide whether to start
 * scrolling.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SaraivaScrollView extends ScrollView {
	public SaraivaScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float lastX;
	private float lastY;
	private float totalDx;
	private float totalDy;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A new gesture resets the totals; ACTION_DOWN still reaches the base class below.
				totalDx = totalDy = 0;
				lastX = ev.getX();
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float curX = ev.getX();
				final float curY = ev.getY();
				totalDx += Math.abs(curX - lastX);
				totalDy += Math.abs(curY - lastY);
				lastX = curX;
				lastY = curY;

				// Mostly horizontal movement so far: don't intercept
				if (totalDx > totalDy) {
					return false;
				}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
