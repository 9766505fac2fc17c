/*
 * Animates a view's layout width and height by writing linearly interpolated sizes into its layout
 * params on every frame and then requesting a new layout.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewResizeAnimation extends Animation {
	private float fromHeight;
	private float fromWidth;
	private float toHeight;
	private float toWidth;
	private View view;

	public ViewResizeAnimation(View v, float fromWidth, float fromHeight, float toWidth, float toHeight) {
		this.toHeight = toHeight;
		this.toWidth = toWidth;
		this.fromHeight = fromHeight;
		this.fromWidth = fromWidth;
		view = v;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// For example, animating from 0 to 600 at interpolatedTime 0.5 gives 300. When both ends
		// are equal, such as MATCH_PARENT (-1), the value stays -1.
		float height =
				(toHeight - fromHeight) * interpolatedTime + fromHeight;
		float width =
				(toWidth - fromWidth) * interpolatedTime + fromWidth;
		ViewGroup.LayoutParams p = view.getLayoutParams();
		// The cast truncates toward zero, so 299.7 becomes 299. The view must already have layout
		// params, or this line fails.
		p.height = (int) height;
		p.width = (int) width;
		view.requestLayout();
	}
}
