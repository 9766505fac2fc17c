/*
 * Copies the slider value into the activity's motion delay, but only for changes the user makes,
 * so changes made in code leave the delay alone.
 */
package br.com.evridor.ereader.andr;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final Pagina activity;
	
	ProgressSeekListener(Pagina act)
	{
		super();
		this.activity = act;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) 
			activity.motionDelay = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
