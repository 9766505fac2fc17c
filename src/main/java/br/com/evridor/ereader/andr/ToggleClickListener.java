/*
 * Starts the activity's motion sensor when the toggle becomes checked and stops it when unchecked;
 * the clicked view must be a ToggleButton.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ToggleButton;

class ToggleClickListener implements android.view.View.OnClickListener
{

	final Pagina activity;

	ToggleClickListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		ToggleButton t = (ToggleButton)v; 
		if (t.isChecked()) {
			activity.startMotionSensor();
		} else {
			activity.stopMotionSensor();
		}
	}
}
