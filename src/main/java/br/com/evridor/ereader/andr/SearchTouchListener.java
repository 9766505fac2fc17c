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
		// Runs for every touch event, down and up alike, so one tap may request search repeatedly.
		activity.onSearchRequested();
		return true;
	}
}
