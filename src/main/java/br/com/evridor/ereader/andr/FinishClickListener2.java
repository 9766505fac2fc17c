package br.com.evridor.ereader.andr;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
	final PaginaTabNormal activity;

	FinishClickListener2(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the activity and returns to the previous one on the back stack.
		activity.finish();
	}
}
