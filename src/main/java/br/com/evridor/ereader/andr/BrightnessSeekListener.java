/*
 * Passes each move of the brightness seek bar straight to the reading page, which the fragment
 * sets up with a range of 0 to 255.
 */
package br.com.evridor.ereader.andr;

import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final FontChooserFragment fontFrag;

    BrightnessSeekListener(FontChooserFragment fontFrag) {
        this.fontFrag = fontFrag;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so changes made in code also reach setBrightness, and nothing
        // is saved here.
        fontFrag.pageHost.setBrightness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
