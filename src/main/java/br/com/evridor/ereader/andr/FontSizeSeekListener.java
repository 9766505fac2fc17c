package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final FontChooserFragment fontFrag;
	
	FontSizeSeekListener(FontChooserFragment fontFrag) {
		this.fontFrag = fontFrag;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
    }
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		//Muda tamanho da fonte
		fontFrag.pageHost.changeFontSize(seekBar.getProgress() + 9);

        SharedPreferences data = fontFrag.pageHost.getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        // The stored value is the font size just applied (progress 7 saves 16), which the readers
        // read back as the default size.
        editor.putInt("DEFAULT_FONT_V2", seekBar.getProgress() + 9); 
        editor.commit();
	}
}
