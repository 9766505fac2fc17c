/*
 * Callback carrying the slider view and its newly set progress.
 */
package br.com.evridor.ereader.andr.view;

import android.view.View;

public interface OnSliderProgressListener {
	void onProgressChanged(View sliderView, int progress);
}
