/*
 * Hides a sliding panel once its collapse animation finishes by setting it to GONE. The start and
 * repeat callbacks do nothing.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationEndListener implements Animation.AnimationListener {

	final SlidingPanel panel;

	HideAnimationEndListener(SlidingPanel panel) {
		super();

		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		panel.panel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
