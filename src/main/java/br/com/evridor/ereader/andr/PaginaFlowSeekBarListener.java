/*
 * Handles the reading slider. While the user drags, it maps the percent to a page number and shows
 * it. On release it clears the cached page bitmaps, shows a loading dialog if none is open, and
 * runs flow on a new thread.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.widget.SeekBar;
import android.widget.TextView;

class PaginaFlowSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final PaginaFlow flow;

    PaginaFlowSeekBarListener(PaginaFlow flow) {
        this.flow = flow;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Integer math multiplies first: progress 50 with 300 pages gives 150. Only changes
            // from the user update currentPage.
            flow.currentPage = progress * flow.totalPages / 100;

            TextView textView = (TextView) flow.findViewById(R.id.sliderTextMiddle);
            textView.setText("Página atual: " + flow.currentPage);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar progress) {
        synchronized (NativeLib.getInstance()) {
            // Limpa o BookmarkBitmapCache
            BookmarkBitmapCache.ensureInstance().clear();
        }

        // A dialog is created only when none exists, so repeated releases don't stack dialogs; it
        // can't be cancelled by the user.
        if (flow.loadingDialog == null) {
            flow.loadingDialog = new ProgressDialog(flow);
            flow.loadingDialog.setCancelable(false);
            flow.loadingDialog.setMessage("Carregando...");
            flow.loadingDialog.show();
        }

        // Each release starts a new thread that runs flow as a Runnable.
        Thread thread = new Thread(flow);
        thread.start();
    }
}
