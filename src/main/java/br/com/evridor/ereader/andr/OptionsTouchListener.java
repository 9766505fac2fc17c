package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

/** 
 * Consumes every touch on the options panel
 */
class OptionsTouchListener implements View.OnTouchListener {

	final OptionsPageFragment pageFrag;

	/** Create a new OptionsTouchListener.
	 * 
	 * @param pageFrag
	 */
	OptionsTouchListener(OptionsPageFragment pageFrag) {
		this.pageFrag = pageFrag;		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {          
		// Returning true marks every event as handled, so touches on the panel never go further.
		return true;

	}
}
