/*
 * Touch handler that swallows every touch on its view.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	final PaginaTabNormal activity;

	ConsumeTouchListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes each event, so the view's own touch handling never runs.
		return true;
	}
}
