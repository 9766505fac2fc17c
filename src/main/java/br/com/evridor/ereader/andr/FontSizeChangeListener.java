/*
 * Applies a font size picked from a list: it clears the bookmark caches, shows the size in a
 * toast, reloads the sepia view and saves the size on the book.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.widget.Toast;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class FontSizeChangeListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	FontSizeChangeListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
				
		int active = which;
		// Each list step adds 4: item 0 gives 9 and item 2 gives 17, before scaling by the
		// display's scaled density.
		int newSize = 9 + (active * 4);		

		activity.fontSize = (int)(newSize * Configuration.dm.scaledDensity);
		
		// marca para reemontar
		BookmarkBitmapCache.ensureInstance().clear();
		
		BookmarkCache.getSharedInstance().clear();
		
		Toast.makeText(activity, "AS: " + activity.fontSize, Toast.LENGTH_SHORT).show();
		
		activity.showLoading();
		activity.sepiaTheme.reload();
		
		activity.clientBook.setFontSize(activity.fontSize);
		DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), activity.clientBook);
	}
}
