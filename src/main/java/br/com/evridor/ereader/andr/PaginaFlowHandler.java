/*
 * Drives the reader screen through message codes posted to this Handler. Code 0 does the first
 * render and lays out three stacked page views. Codes 1 and 2 turn forward and back. Codes 3 and 5
 * reload the current bookmark, and code 10 takes the neighbours from the native engine. The views
 * form a sliding window: normalTheme shows startBookmark (previous), sepiaTheme currentBookmark
 * and nightTheme endBookmark (next). Each native access holds the NativeLib instance lock, the
 * same lock the seek and search listeners take. Unless code 0 returns early on an error, every
 * message ends with flow.onPageRefresh().
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class PaginaFlowHandler extends Handler {

    final PaginaFlow flow;

    PaginaFlowHandler(PaginaFlow flow) {
        this.flow = flow;
    }

    public void handleMessage(Message msg) {
        // Code 5 refreshes first and then reloads the bookmark, the reverse order of code 3.
        if (msg.what == 5) {
            flow.onPageRefresh();
            flow.loadBookmark(flow.currentBookmark);
        }

        // Atualiza os bookmarks das paginas vizinhas
        if (msg.what == 10) {
            // Asks the engine for the screens around sepiaTheme's page path, then reloads the two
            // outer views outside the lock.
            synchronized (NativeLib.getInstance()) {
                // Here the neighbours come from the page controller rather than from
                // BookmarkCache.
                flow.startBookmark = NativeLib.getInstance().getPreviousScreenBookmark(flow.sepiaTheme.pagePath);
                flow.endBookmark = NativeLib.getInstance().getNextScreenBookmark(flow.sepiaTheme.pagePath);
            }
            flow.normalTheme.reloadPage(flow.startBookmark);
            flow.nightTheme.reloadPage(flow.endBookmark);
        }

        if (msg.what == 4) {
            if (flow.loadingDialog == null) {
            }
        }

        if (msg.what == 3) {
            // intentReady is set partway through code 0, so a code 3 that comes earlier does
            // nothing but the closing refresh.
            if (flow.intentReady) {
                flow.loadBookmark(flow.currentBookmark);
                flow.onPageRefresh();
            }
        }

        // --- Navegacao anterior ---
        if (msg.what == 2) {
            // With no previous bookmark in the cache nothing moves, and only the refreshes run.
            if (BookmarkCache.getSharedInstance().getPreviousBookmark(flow.currentBookmark) != null) {
                // The old current page becomes the next page, so nightTheme can take it with
                // reloadPage.
                flow.endBookmark = flow.currentBookmark;


                synchronized (NativeLib.getInstance()) {
                    // Steps back one bookmark, trimmed, then looks one further back for
                    // startBookmark, which can be null at the start of the cache.
                    flow.currentBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(flow.currentBookmark).trim();
                    flow.startBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(flow.currentBookmark);
                }

                // The newly exposed side uses loadPage; the others only take reloadPage.
                flow.normalTheme.loadPage(flow.startBookmark);
                flow.sepiaTheme.reloadPage(flow.currentBookmark);
                flow.nightTheme.reloadPage(flow.endBookmark);


                synchronized (NativeLib.getInstance()) {
                    // Progress is the current page over the total, truncated: page 25 of 200 gives
                    // 12.5, stored as 12 percent. The label shows the page number cut to an int.
                    double pageCurrent = NativeLib.getInstance().getPageLocationFromBookmark(flow.currentBookmark);
                    int percCurrent = (int) ((pageCurrent / flow.totalPages) * 100);

                    TextView textView = (TextView) flow.findViewById(R.id.sliderTextMiddle);
                    textView.setText("Página atual: " + (int) pageCurrent);

                    flow.clientBook.setPercLido(percCurrent);
                    flow.slider2.setProgress(percCurrent);
                }

                // Saves the new bookmark on the logged user's book record, and code 0 starts from
                // that bookmark the next time.
                flow.fontPanelHidden = true;
                flow.clientBook.setCurrentBookmark(flow.currentBookmark);
                DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), flow.clientBook);
            }

            // The method's closing refresh runs again after this one.
            flow.onPageRefresh();
        }

        // --- Navegacao proxima ---
        if (msg.what == 1) {
            // Mirror of message 2, moving forward: the old current becomes start and the new
            // neighbour gets loadPage.
            if (BookmarkCache.getSharedInstance().getNextBookmark(flow.currentBookmark) != null) {

                flow.startBookmark = flow.currentBookmark;

                synchronized (NativeLib.getInstance()) {
                    flow.currentBookmark = BookmarkCache.getSharedInstance().getNextBookmark(flow.currentBookmark).trim();
                    flow.endBookmark = BookmarkCache.getSharedInstance().getNextBookmark(flow.currentBookmark);
                }

                flow.normalTheme.reloadPage(flow.startBookmark);
                flow.sepiaTheme.reloadPage(flow.currentBookmark);
                flow.nightTheme.loadPage(flow.endBookmark);

                synchronized (NativeLib.getInstance()) {
                    double pageCurrent = NativeLib.getInstance().getPageLocationFromBookmark(flow.currentBookmark);
                    int percCurrent = (int) ((pageCurrent / flow.totalPages) * 100);

                    TextView textView = (TextView) flow.findViewById(R.id.sliderTextMiddle);
                    textView.setText("Página atual: " + (int) pageCurrent);

                    flow.clientBook.setPercLido(percCurrent);
                    flow.slider2.setProgress(percCurrent);
                }

                flow.fontPanelHidden = true;
                flow.clientBook.setCurrentBookmark(flow.currentBookmark);
                DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), flow.clientBook);
            }

            flow.onPageRefresh();
        }

        // --- Renderiza o livro e prepara as paginas ---
        if (msg.what == 0) {
            // Stays null unless a native render reports a non-zero status. A non-null value stops
            // the setup and shows a dialog.
            String errorMessage = null;

            // The user ID passed to the renderer comes from preferences named after the logged
            // user, and is an empty string when unset.
            String username = DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
            SharedPreferences sharedPreferences = Configuration.getContext().getSharedPreferences(username, 0);
            String userID = sharedPreferences.getString("userID", "");

            SaraivaVerticalScroll sv = (SaraivaVerticalScroll) flow.findViewById(R.id.hSV);
            // Scrolls to the top before the views are placed; the end of this block scrolls down
            // to the middle view.
            sv.scrollTo(0, 0);

            flow.currentBookmark = flow.clientBook.getCurrentBookmark().trim();

            // Stacks the views vertically: normalTheme at y 0, sepiaTheme below it, nightTheme
            // below both. With heights of 800 each they sit at 0, 800 and 1600.
            flow.normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(flow.normalTheme.bitmapWidth, flow.normalTheme.bitmapHeight, 0, 0));
            flow.sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(flow.sepiaTheme.bitmapWidth, flow.sepiaTheme.bitmapHeight, 0, flow.normalTheme.bitmapHeight));
            flow.nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(flow.nightTheme.bitmapWidth, flow.nightTheme.bitmapHeight, 0, flow.normalTheme.bitmapHeight + flow.sepiaTheme.bitmapHeight));

            // A book with no saved bookmark is rendered from an empty bookmark to get the
            // beginning bookmark, which is then stored on the book.
            if (flow.currentBookmark == null || flow.currentBookmark.length() == 0) {
                Log.d("PaginaFlow", "Pegando bookmark do comeco do livro...");

                flow.currentBookmark = "";

                synchronized (NativeLib.getInstance()) {
                    // The page area is the screen minus the border sizes. The font size is scaled
                    // by scaledDensity, so 16 at density 1.5 gives 24.
                    NativeLib.getInstance().renderPage(flow.searchText,
                            "",
                            Configuration.screenWidth - Configuration.epubBorderWidth,
                            Configuration.screenHeight - Configuration.epubBorderHeight - Configuration.bottonBorderHeight,
                            (int) (flow.fontSize * Configuration.dm.scaledDensity),
                            1.0,
                            flow.selectedIndex,
                            userID);

                    int statusCode = NativeLib.getInstance().getLastStatusMessage();

                    if (statusCode != 0) {
                        errorMessage = NativeLib.getInstance().getLastErrorMessage();
                    } else {
                        flow.currentBookmark = NativeLib.getInstance().getBeginningBookmark().trim();
                    }
                }

                flow.clientBook.setCurrentBookmark(flow.currentBookmark);
            }

            flow.intentReady = true;

            if (errorMessage != null) {
                // One known native error text is replaced with a Portuguese message; any other
                // text is shown as returned. OK calls flow.finish() through
                // PaginaFlowErrorDialogListener.
                if (errorMessage.contains("E_ADEPT_CORE_USER_NOT_ACTIVATED")) {
                    errorMessage = "Este usuário não esta autorizado a abrir este conteúdo - ERRO 233";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(flow);

                builder.setMessage(errorMessage);
                builder.setPositiveButton("OK", new PaginaFlowErrorDialogListener(this));
                builder.setCancelable(true);
                builder.create().show();

                return;
            }

            // Renders again at the current bookmark. totalPages is read only after this render,
            // and the percentage below divides by it. Highlights are restored while the lock is
            // still held.
            synchronized (NativeLib.getInstance()) {
                // Ajuste final para quantia total de páginas após ter renderizado
                NativeLib.getInstance().renderPage(flow.searchText,
                        flow.currentBookmark,
                        Configuration.screenWidth - Configuration.epubBorderWidth,
                        Configuration.screenHeight - Configuration.epubBorderHeight - Configuration.bottonBorderHeight,
                        (int) (flow.fontSize * Configuration.dm.scaledDensity),
                        1.0,
                        flow.selectedIndex,
                        userID);

                flow.restoreHighlights();

                int statusCode = NativeLib.getInstance().getLastStatusMessage();

                if (statusCode != 0) {
                    errorMessage = NativeLib.getInstance().getLastErrorMessage();
                } else {
                    flow.totalPages = NativeLib.getInstance().getPageCount();
                }
            }

            // A failure here also offers only OK, which calls flow.finish().
            if (errorMessage != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(flow);

                builder.setMessage(errorMessage);
                builder.setPositiveButton("OK", new PaginaFlowFinishDialogListener(this));
                builder.setCancelable(true);
                builder.create().show();

                return;
            }

            synchronized (NativeLib.getInstance()) {
                // Adquire os bookmarks de captura
                flow.endBookmark = BookmarkCache.getSharedInstance().getNextBookmark(flow.currentBookmark);
                flow.startBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(flow.currentBookmark);

                // First load uses loadPage for all three, unlike page turns. These neighbours are not
                // trimmed.
                flow.normalTheme.loadPage(flow.startBookmark);
                flow.sepiaTheme.loadPage(flow.currentBookmark);
                flow.nightTheme.loadPage(flow.endBookmark);
            }

            synchronized (NativeLib.getInstance()) {
                double pageCurrent = NativeLib.getInstance().getPageLocationFromBookmark(flow.currentBookmark);
                int percCurrent = (int) ((pageCurrent / flow.totalPages) * 100);

                TextView textView = (TextView) flow.findViewById(R.id.sliderTextMiddle);
                textView.setText("Página atual: " + (int) pageCurrent);

                flow.clientBook.setPercLido(percCurrent);
                flow.slider2.setProgress(percCurrent);
            }

            // Parses the engine's table-of-contents string into flow.indexList.
            synchronized (NativeLib.getInstance()) {
                String result = NativeLib.getInstance().getTocs();
                flow.indexList = flow.parseIndexEntries(result);
            }

            // Scrolls past normalTheme, so the current page in sepiaTheme is what shows.
            sv.scrollTo(0, flow.normalTheme.renderedHeight);
        }

        // Reached by every code except when code 0 returns on an error.
        flow.onPageRefresh();
    }
}
