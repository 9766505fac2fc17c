package br.com.beldelix.animation.helper;

//Called when a view animation started by ViewAnimator has finished.

public interface AnimationCallback {

	void onAnimationFinished();
}
