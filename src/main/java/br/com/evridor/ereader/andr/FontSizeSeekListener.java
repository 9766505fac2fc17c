package br.com.evridor.ereader.andr;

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

        SharedPreferences data = fontFrag.pageHost.getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getCurrentUser().getUsername(), 0);
        SharedPreferences.Editor editor = data.edit();
        // The stored value is progress + 1, not the font size: progress 7 saves 8 while size 16 is
        // applied.
        editor.putInt("DEFAULT_FONT_V2", seekBar.getProgress() + 1); 
        editor.commit();
	}
}
