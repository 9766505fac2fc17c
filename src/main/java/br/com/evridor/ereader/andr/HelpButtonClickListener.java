/*
 * Links a help button to its activity: on click it asks the activity to show the FAQ for the
 * button stored at construction, not for the clicked view.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.Button;

class HelpButtonClickListener implements View.OnClickListener {

	final Ajuda activity;
	final Button button;
	
	/** Create a new HelpButtonClickListener.
	 * 
	 * @param activity
	 * @param button
	 */
	HelpButtonClickListener(Ajuda activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		activity.showFaq(button);
    }
}
