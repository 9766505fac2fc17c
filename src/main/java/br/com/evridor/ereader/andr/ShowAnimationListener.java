package br.com.evridor.ereader.andr;

import android.view.animation.Animation;

/**
 * Counterpart of HideAnimationEndListener: once the panel has grown to its full width, it takes
 * the focus, so the keyboard that show() toggled types into it.
 */
class ShowAnimationListener implements Animation.AnimationListener {

	final SlidingPanel panel;

	ShowAnimationListener(SlidingPanel panel) {
		super();

		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		panel.panel.requestFocus();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
