/*
 * Runs the reader's page navigation on the thread of the handler's looper, choosing a branch by
 * the message code listed below. The reader keeps three page views in a horizontal scroller, one
 * per screen-wide slot, and treats the normalTheme, sepiaTheme and nightTheme fields as the left,
 * centre and right pages. A page turn moves the views between slots, swaps the fields to match and
 * scrolls back to the centre slot. Code 0 has to come first: it renders the book through the
 * shared native library, sets intentReady and fills the three views. Native calls are grouped
 * under the library instance's lock, and each successful turn saves the reading position to the
 * book record.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;

/**
 * Handler para mensagens de movimentação de páginas
 * 
 * Códigos de mensagem:
 *   0  - Carregar livro
 *   1  - Página seguinte
 *   2  - Página anterior
 *   3  - Atualizar página
 *   4  - Mostrar loading
 *   5  - Atualizar e recarregar a página atual
 *   10 - Recarregar as páginas vizinhas
 */
public class PageFlipHandler extends Handler {

    /**
     * Reader activity whose views, bookmarks and book record every branch reads and changes; the
     * handler keeps no state of its own.
     */
    final PaginaNormal page;

    public PageFlipHandler(PaginaNormal page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {

        // Code 5 refreshes first and then reloads the current bookmark, the reverse of the order
        // code 3 uses.
        if (msg.what == 5) {
            page.onPageRefresh();
            page.loadBookmark(page.currentBookmark);
        }

        // Code 10 asks the native library for the screens before and after the centre view's page
        // and reloads only the two side views; the centre view and currentBookmark stay as they
        // are.
        if (msg.what == 10) {
            synchronized (NativeLib.getInstance()) {
                page.startBookmark = NativeLib.getInstance().getPreviousScreenBookmark(page.sepiaTheme.pagePath);
                page.endBookmark = NativeLib.getInstance().getNextScreenBookmark(page.sepiaTheme.pagePath);
            }
            page.normalTheme.reloadPage(page.startBookmark);
            page.nightTheme.reloadPage(page.endBookmark);
        }

        // Code 4 shows the loading dialog only while loadingDialog is null, so repeated messages
        // don't stack dialogs.
        if (msg.what == 4 && page.loadingDialog == null) {
            page.showLoading();
        }

        // Code 3 is ignored until code 0 has set intentReady, so a request sent before the book is
        // opened loads no bookmark; the refresh at the end of the method still runs.
        if (msg.what == 3 && page.intentReady) {
            page.loadBookmark(page.currentBookmark);
            page.onPageRefresh();
        }

        // Code 2 turns back one page. On the first page the cache has no previous bookmark, so
        // nothing moves and only the refreshes run.
        if (msg.what == 2) {
            if (BookmarkCache.getSharedInstance().getPreviousBookmark(page.currentBookmark) != null) {
                // The page being left becomes the right-hand neighbour.
                page.endBookmark = page.currentBookmark;

                // currentBookmark has to be updated before startBookmark, because the new start is
                // the page before the new current one.
                synchronized (NativeLib.getInstance()) {
                    page.currentBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(page.currentBookmark);
                    page.startBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(page.currentBookmark);
                }

                // Before the fields are swapped, the views are placed for their new roles: the old
                // right view goes to the left slot, the old left view to the centre and the old
                // centre view to the right. Each slot is screenWidth wide and the page is centred
                // in it; with screenWidth 480 and pageWidth 440, x is 20, 500 and 980 for the
                // left, centre and right slots.
                page.nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth / 2 - page.pageWidth / 2, page.pageTop));
                page.sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth * 2 + (Configuration.screenWidth / 2 - page.pageWidth / 2), page.pageTop));
                page.normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth + (Configuration.screenWidth / 2 - page.pageWidth / 2), page.pageTop));

                // Rotacionar os views
                PageView temp = page.normalTheme;
                // After the swap, normalTheme, sepiaTheme and nightTheme again name the left,
                // centre and right views.
                page.normalTheme = page.nightTheme;
                page.nightTheme = page.sepiaTheme;
                page.sepiaTheme = temp;

                // Only the left view gets loadPage, because its page was not on any view before.
                // The centre and right views already hold the new current and next pages, so they
                // use reloadPage.
                page.normalTheme.loadPage(page.startBookmark);
                page.sepiaTheme.reloadPage(page.currentBookmark);
                page.nightTheme.reloadPage(page.endBookmark);

                ((SaraivaHorizontalScroll) page.findViewById(R.id.hSV)).scrollTo(Configuration.screenWidth, 0);

                synchronized (NativeLib.getInstance()) {
                    final double pageLoc = NativeLib.getInstance().getPageLocationFromBookmark(page.currentBookmark);
                    // Progress is the page location over totalPages, truncated to a whole percent.
                    // For example, location 25 of 200 pages gives 12.5, stored as 12. The label
                    // truncates the location as well.
                    final int nPerc = (int) ((pageLoc / (float) page.totalPages) * 100);
                    ((TextView) page.findViewById(R.id.sliderTextMiddle))
                            .setText("Página atual: " + (int) pageLoc);
                    page.slider2.setProgress(nPerc);
                    page.clientBook.setPercLido(nPerc);
                }

                // Each successful turn marks the font panel hidden and writes the new bookmark and
                // percentage to the book record of the logged-in user.
                page.fontPanelHidden = true;
                page.clientBook.setCurrentBookmark(page.currentBookmark);
                DatabaseHelper.getInstance().bookDao.updateBook(
                        DatabaseHelper.getInstance().shelfDao.getLoggedUser(), page.clientBook);
            }

            // This refresh runs whether or not the page moved, and the one at the end of the
            // method runs again after it.
            page.onPageRefresh();
        }

        // Code 1 mirrors code 2 in the forward direction: the old current page becomes the left
        // neighbour, and nothing moves on the last page.
        if (msg.what == 1) {
            if (BookmarkCache.getSharedInstance().getNextBookmark(page.currentBookmark) != null) {
                page.startBookmark = page.currentBookmark;

                synchronized (NativeLib.getInstance()) {
                    page.currentBookmark = BookmarkCache.getSharedInstance().getNextBookmark(page.currentBookmark);
                    page.endBookmark = BookmarkCache.getSharedInstance().getNextBookmark(page.currentBookmark);
                }

                // Placement before the swap: the old centre view goes to the left slot and the old
                // right view to the centre. The old left view goes to the right slot, where it
                // will receive the newly reached next page.
                page.nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth + (Configuration.screenWidth / 2 - page.pageWidth / 2), page.pageTop));
                page.sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth / 2 - page.pageWidth / 2, page.pageTop));
                page.normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(
                        page.pageWidth, page.pageHeight,
                        Configuration.screenWidth * 2 + (Configuration.screenWidth / 2 - page.pageWidth / 2), page.pageTop));

                // Rotacionar os views
                PageView temp = page.normalTheme;
                page.normalTheme = page.sepiaTheme;
                page.sepiaTheme = page.nightTheme;
                page.nightTheme = temp;

                page.normalTheme.reloadPage(page.startBookmark);
                page.sepiaTheme.reloadPage(page.currentBookmark);
                // Only the right view loads new content; the left and centre views reload pages
                // they already held.
                page.nightTheme.loadPage(page.endBookmark);

                ((SaraivaHorizontalScroll) page.findViewById(R.id.hSV)).scrollTo(Configuration.screenWidth, 0);

                synchronized (NativeLib.getInstance()) {
                    final double pageLoc = NativeLib.getInstance().getPageLocationFromBookmark(page.currentBookmark);
                    final int nPerc = (int) ((pageLoc / (float) page.totalPages) * 100);
                    ((TextView) page.findViewById(R.id.sliderTextMiddle))
                            .setText("Página atual: " + (int) pageLoc);
                    page.slider2.setProgress(nPerc);
                    page.clientBook.setPercLido(nPerc);
                }

                page.fontPanelHidden = true;
                page.clientBook.setCurrentBookmark(page.currentBookmark);
                DatabaseHelper.getInstance().bookDao.updateBook(
                        DatabaseHelper.getInstance().shelfDao.getLoggedUser(), page.clientBook);
            }

            page.onPageRefresh();
        }

        // Code 0 opens the book. When no bookmark is stored, the native library renders once just
        // to find the start bookmark, then renders again at the stored or found bookmark.
        if (msg.what == 0) {
            // Carregar livro
            ((SaraivaHorizontalScroll) page.findViewById(R.id.hSV)).scrollTo(Configuration.screenWidth, 0);

            // The logged-in user's name names the preferences file holding the user id, which each
            // render call receives; when the id is absent, the getString default is passed.
            final String email = DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
            final SharedPreferences prefs = Configuration.getContext()
                    .getSharedPreferences(email, Activity.MODE_PRIVATE);
            final String userId = prefs.getString("userID", "");

            int renderResult = 0;
            page.currentBookmark = page.clientBook.getCurrentBookmark();
            String error = null;

            NativeLib.getInstance().clear();

            // With no stored bookmark, the render is asked for an empty bookmark only to learn the
            // book's beginning bookmark. A nonzero status from getLastStatusMessage marks failure,
            // and its error text is kept.
            if (page.currentBookmark == null || page.currentBookmark.length() == 0) {
                synchronized (NativeLib.getInstance()) {
                    NativeLib.getInstance().renderPage(
                            page.searchText, "",
                            Configuration.screenWidth - Configuration.epubBorderWidth,
                            Configuration.screenHeight - Configuration.epubBorderHeight - Configuration.bottonBorderHeight,
                            (int) (page.fontSize * Configuration.dm.scaledDensity),
                            1.0, page.selectedIndex, userId);

                    renderResult = NativeLib.getInstance().getLastStatusMessage();
                    if (renderResult != 0) {
                        error = NativeLib.getInstance().getLastErrorMessage();
                    } else {
                        page.currentBookmark = NativeLib.getInstance().getBeginningBookmark();
                        error = null;
                    }
                }
                // The bookmark is written to the book record even when this render failed, in
                // which case it is still the unchanged null or empty value.
                page.clientBook.setCurrentBookmark(page.currentBookmark);
            }

            // intentReady is set before the error check, so code 3 messages are accepted even
            // after a failed open.
            page.intentReady = true;

            if (error != null) {
                String errAux = error;
                // One known native error code is replaced by a readable message; any other text is
                // shown as the library returned it.
                if (errAux.contains("E_ADEPT_CORE_USER_NOT_ACTIVATED")) {
                    errAux = "Este usuário não esta autorizado a abrir este conteúdo - ERRO 233";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(page);
                builder.setMessage(errAux);
                builder.setPositiveButton("OK", new BookLoadFailListener(this));
                // Cancelling the dialog closes it without calling the listener, so only the OK
                // button finishes the activity.
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // Returning here skips the final refresh.
                return;
            }

            synchronized (NativeLib.getInstance()) {
                // This is the second render, at the stored or just found bookmark.
                NativeLib.getInstance().renderPage(
                        page.searchText, page.currentBookmark,
                        Configuration.screenWidth - Configuration.epubBorderWidth,
                        Configuration.screenHeight - Configuration.epubBorderHeight - Configuration.bottonBorderHeight,
                        (int) (page.fontSize * Configuration.dm.scaledDensity),
                        1.0, page.selectedIndex, userId);

                // Highlights are restored right after rendering, before the status is checked.
                page.restoreHighlights();

                renderResult = NativeLib.getInstance().getLastStatusMessage();
                if (renderResult != 0) {
                    error = NativeLib.getInstance().getLastErrorMessage();
                } else {
                    // totalPages is set only on success, and it is the divisor for every progress
                    // percentage.
                    page.totalPages = NativeLib.getInstance().getPageCount();
                }
            }

            if (error != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(page);
                builder.setMessage(error);
                builder.setPositiveButton("OK", new BookRenderFailListener(this));
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }

            synchronized (NativeLib.getInstance()) {
                page.endBookmark = BookmarkCache.getSharedInstance().getNextBookmark(page.currentBookmark);
                page.startBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(page.currentBookmark);

                // All three views receive loadPage here, unlike page turns, which reload views
                // that already hold a page.
                page.normalTheme.loadPage(page.startBookmark);
                page.sepiaTheme.loadPage(page.currentBookmark);
                page.nightTheme.loadPage(page.endBookmark);
            }

            synchronized (NativeLib.getInstance()) {
                final double pageLoc = NativeLib.getInstance().getPageLocationFromBookmark(page.currentBookmark);
                final int nPerc = (int) ((pageLoc / (float) page.totalPages) * 100);
                ((TextView) page.findViewById(R.id.sliderTextMiddle))
                        .setText("Página atual: " + (int) pageLoc);
                page.clientBook.setPercLido(nPerc);
                page.slider2.setProgress(nPerc);
            }

            synchronized (NativeLib.getInstance()) {
                final String tocList = NativeLib.getInstance().getTocs();
                page.indexList = page.parseIndexEntries(tocList);
            }
        }

        // This refresh runs after every code, including unknown ones and those that already
        // refreshed; only the two error returns of code 0 skip it.
        page.onPageRefresh();
    }
}
