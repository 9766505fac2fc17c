/*
 * Tracks the horizontal margin slider. Each progress change stores the value in the global
 * configuration and in the book. On release it clears the bookmark caches, resets the native
 * engine, saves the book and posts message 0 to the activity handler.
 */
package br.com.evridor.ereader.andr;

import android.widget.SeekBar;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class BorderWidthSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final Pagina activity;

	BorderWidthSeekListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		int progressWidth = progress;
		
		Configuration.epubBorderWidth = progressWidth; 
		
		activity.clientBook.setBorderWidth(progressWidth);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {			
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {			
		
		long tStart = System.currentTimeMillis();

		synchronized(NativeLib.getInstance())
		{	
			// zera indices do motor
			BookmarkBitmapCache.ensureInstance().clear();
			BookmarkCache.getSharedInstance().clear();
			
			// remonta o livro
			NativeLib.getInstance().reset();
		}
		
		//TERMINOU A GERACAO, SALVA OS NOVOS PARAMETROS DE MARGEM DO PER BOOK
		DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), activity.clientBook);
		
		activity.handler.sendEmptyMessageDelayed(0, 0);
	}
}
