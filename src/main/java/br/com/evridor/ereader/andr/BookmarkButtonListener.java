/*
 * Forwards clicks on the page's bookmark flag to the reader's toggleBookmark, through the PageView
 * it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class BookmarkButtonListener implements View.OnClickListener {
   final PageView pageView;

   BookmarkButtonListener(PageView pageView) {
      this.pageView = pageView;
   }

   @Override
   public void onClick(View view) {
      this.pageView.reader.toggleBookmark();
   }
}
