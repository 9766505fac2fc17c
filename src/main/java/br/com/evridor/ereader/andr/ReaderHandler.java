/*
 * Handles two message codes from the page view: 1 applies a newly rendered bitmap, and 30 is the
 * long-press check that ReaderTouchListener posts with a 1000 ms delay on each down. Bitmap
 * application and selection start run under the NativeLib instance lock, which the touch listener
 * also holds for its native lookups. A long press leaves zoom, starts a text selection, or shows
 * an alert when the reader is not a PaginaNormal.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import br.com.evridor.ereader.andr.helper.Configuration;

class ReaderHandler extends Handler {
    final PageView readerView;

    ReaderHandler(PageView pageView) {
        this.readerView = pageView;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            synchronized (NativeLib.getInstance()) {
                this.readerView.applyPageBitmap();
            }
            // While zoomed, the current matrix is kept in baseMatrix and zoomMatrix is scaled by
            // pageScale/2. The pivot reduces to half the rendered page size, since screenWidth -
            // (screenWidth - w/2) = w/2: an 800x1200 render pivots at (400, 600).
            if (this.readerView.fitToWidth) {
                this.readerView.baseMatrix.set(this.readerView.zoomMatrix);
                int heightMargin = Configuration.screenHeight - NativeLib.getInstance().getRenderedPageHeight() / 2;
                int widthMargin = Configuration.screenWidth - NativeLib.getInstance().getRenderedPageWidth() / 2;
                this.readerView.zoomMatrix.postScale((float) this.readerView.pageScale / 2.0F, (float) this.readerView.pageScale / 2.0F, Configuration.screenWidth - widthMargin, Configuration.screenHeight - heightMargin);
            }
            this.readerView.pageImage.setImageMatrix(this.readerView.zoomMatrix);
        }
        // Long press: leaves the zoom, or starts a text selection at the touch point
        if ((message.what == 30) && (this.readerView.lastTapTime != 0L) && (!this.readerView.highlightActive) && (!this.readerView.pageSwiped) && (System.currentTimeMillis() > this.readerView.lastTapTime + 999L)) {
            // Getting here needs lastTapTime still set (an up, cancel, second finger or 30 px move
            // clears it) and at least 1000 ms since the down. In zoom, a long press just resets
            // the zoom.
            if (this.readerView.fitToWidth) {
                this.readerView.resetZoom();
                this.readerView.lastTapTime = 0L;
            } else if ((this.readerView.reader instanceof PaginaNormal)) {
                this.readerView.lastTapTime = 0L;
                synchronized (NativeLib.getInstance()) {
                    this.readerView.reader.setActive(true);
                    this.readerView.selecting = true;
                    // touchMoveCount and touchUpCount hold the raw down x and y stored by
                    // ReaderTouchListener.
                    this.readerView.startSelectionAt(this.readerView.touchMoveCount, this.readerView.touchUpCount);
                    this.readerView.reader.hideControls();
                    BookmarkBitmapCache.ensureInstance().clear();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.readerView.reader);
                builder.setMessage("A funcionalidade de marcação esta disponivel apenas na visualização horizontal");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
            }
        }
    }
}
