/*
 * A ListView that declines to intercept a gesture while its summed movement since ACTION_DOWN is
 * more horizontal than vertical, so horizontally scrolling children receive it; otherwise the
 * ListView decides as usual.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SaraivaListView extends ListView {

	public SaraivaListView(Context context, AttributeSet attrs) {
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
				// Totals grow by absolute per-event steps; 12 px across and 5 px down give 12 over
				// 5, so the child keeps the touch.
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
