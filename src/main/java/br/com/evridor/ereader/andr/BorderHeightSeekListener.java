/*
 * Tracks the vertical margin slider. Every progress change writes the value into the global
 * configuration and into the book, and only when the user lets go does it rebuild the layout, save
 * the book and ask the activity to redraw.
 */
package br.com.evridor.ereader.andr;

import android.widget.SeekBar;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class BorderHeightSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final Pagina activity;

	BorderHeightSeekListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		int progressHeight = progress;
		
		Configuration.epubBorderHeight = progressHeight;
		
		activity.clientBook.setBorderHeight(progressHeight);				
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		long tStart = System.currentTimeMillis();

		// The caches are cleared, the engine is reset and the book is saved under the library
		// lock, so no render sees the old page indexes.
		synchronized(NativeLib.getInstance())
		{
			// zera indices do motor
			BookmarkBitmapCache.ensureInstance().clear();
			BookmarkCache.getSharedInstance().clear();
			
			// remonta o livro			
			NativeLib.getInstance().reset();

			//TERMINOU A GERACAO, SALVA OS NOVOS PARAMETROS DE MARGEM DO PER BOOK
			DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), activity.clientBook);
		}
		
		activity.showLoading();
		activity.handler.sendEmptyMessageDelayed(0, 0);
	}
}
