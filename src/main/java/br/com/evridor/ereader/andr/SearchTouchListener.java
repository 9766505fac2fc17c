package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
	final PaginaTabNormal activity;

	SearchTouchListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Requests search once per tap, when the finger is lifted.
		if (event.getAction() == MotionEvent.ACTION_UP)
			activity.onSearchRequested();
		return true;
	}
}
