/*
 * A HorizontalScrollView that stops claiming a touch gesture while the movement summed since
 * ACTION_DOWN is more horizontal than vertical, letting child views keep it; otherwise
 * interception is left to the base class.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class SaraivaHorizontalScrollView extends HorizontalScrollView {

	public SaraivaHorizontalScrollView(Context context, AttributeSet attrs) {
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
				totalDx = totalDy = 0;
				lastX = ev.getX();
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float curX = ev.getX();
				final float curY = ev.getY();
				// Steps add as absolute values, so 10 px right then 10 px left counts as 20
				// horizontal, not 0.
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
