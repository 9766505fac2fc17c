/*
 * Runs a text search when the dialog button is pressed. The whole book is searched from its
 * beginning for the first match. A match clears cached bitmaps, replaces the highlight with the
 * match range, moves the page's current bookmark to the match end, and posts a reload. No match
 * shows a "not found" dialog. Both outcomes are sent to analytics, and any exception is only
 * logged.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class SearchDialogClickListener implements DialogInterface.OnClickListener {

    final Pagina page;

    final String query;

    SearchDialogClickListener(Pagina pagina, String query) {
        this.page = pagina;
        this.query = query;
    }

    public void onClick(DialogInterface dialogInterface, int arg) {
        long searchStartTime = System.currentTimeMillis();
        try {
            synchronized (NativeLib.getInstance()) {
                // The search always starts at the beginning bookmark, so the same query finds the
                // same first match each time. It runs under the NativeLib lock.
                String searchResult = NativeLib.getInstance().searchNext(query, NativeLib.getInstance().getBeginningBookmark());

                if (searchResult != null) {
                    // Limpa o BookmarkBitmapCache
                    BookmarkBitmapCache.ensureInstance().clear();

                    // The result is split as "start|end". A result without '|' throws an index
                    // exception, which the catch below logs.
                    String bookmarkStart = searchResult.split("\\|")[0];
                    String bookmarkEnd = searchResult.split("\\|")[1];

                    // Remove highlights anteriores
                    NativeLib.getInstance().removeAllHighlights(1);

                    NativeLib.getInstance().addHighlight(1, bookmarkStart, bookmarkEnd);
                    // The page moves to the end of the match, trimmed.
                    page.currentBookmark = bookmarkEnd.trim();

                    page.showLoading();
                    // Shows loading and posts message 3 after 500 ms on the page's handler to
                    // reload at the new bookmark.
                    page.handler.sendEmptyMessageDelayed(3, 500L);
                    new GoogleAnalytics(page).send("READER", "SEARCH", "1");
                } else {
                    new AlertDialog.Builder(page).create();

                    // A null result means no match: the dialog's OK button only dismisses it, and
                    // the analytics value is "0" instead of "1".
                    AlertDialog.Builder builder = new AlertDialog.Builder(page);

                    builder.setMessage("Texto não encontrado");
                    builder.setTitle("Busca");
                    builder.setPositiveButton("OK", null);
                    builder.setCancelable(true);
                    builder.create().show();

                    new GoogleAnalytics(page).send("READER", "SEARCH", "0");
                }
            }
        } catch (Exception exception) {
            Log.e("SearchDialogClickListener", "Search failed", exception);
        }
    }
}
