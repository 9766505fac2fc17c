/*
 * Global layout callback for the ShelfTab screen. When the layout's width or height differs from
 * the values cached in columnsCache and rowsCache, it stores the new size and then calls
 * updateColumns before setupTabs, so repeated passes at the same size do nothing.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ShelfTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ShelfTab tab;
	final LinearLayout layout;

	ShelfTabLayoutListener(ShelfTab tab, LinearLayout layout) {
		this.tab = tab;
		this.layout = layout;
	}

	@Override
	public void onGlobalLayout() {
		if (tab.columnsCache != layout.getWidth() || 
			tab.rowsCache != layout.getHeight()) {
			tab.columnsCache = layout.getWidth();
			tab.rowsCache = layout.getHeight();
			
			tab.updateColumns();
			tab.setupTabs();
		}
	}
}
