package br.com.beldelix.animation.helper;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

//Slides a screen's view in from the right (entry) or out to the left (exit) across the display width.

public class ViewAnimator {

	private static final long DURATION = 300;

	public static void animate(View view, WindowManager windowManager) {
		int width = windowManager.getDefaultDisplay().getWidth();
		Animation animation = new TranslateAnimation(width, 0, 0, 0);
		animation.setDuration(DURATION);
		view.startAnimation(animation);
	}

	public static void animateAndThen(View view, WindowManager windowManager, final AnimationCallback callback) {
		int width = windowManager.getDefaultDisplay().getWidth();
		Animation animation = new TranslateAnimation(0, -width, 0, 0);
		animation.setDuration(DURATION);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				callback.onAnimationFinished();
			}
		});
		view.startAnimation(animation);
	}
}
