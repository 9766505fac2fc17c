/*
 * A touch listener that returns true for every event, so the view it is attached to consumes all
 * touches.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {
	final ConsumeTouchLayout layout;

	TouchConsumer(ConsumeTouchLayout layout) {
		this.layout = layout;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
