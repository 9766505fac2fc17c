/*
 * Reading slider for PaginaNormal. User drags map the percent to a page number, show it and log it
 * to analytics. On release it clears cached page bitmaps, shows the loading view and runs normal
 * on a new thread.
 */
package br.com.evridor.ereader.andr;

import android.widget.SeekBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class PaginaNormalSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final PaginaNormal normal;

    PaginaNormalSeekBarListener(PaginaNormal normal) {
        this.normal = normal;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Integer math multiplies first: progress 25 with 400 pages gives page 100.
            normal.currentPage = progress * normal.totalPages / 100;

            TextView textView = (TextView) normal.findViewById(R.id.sliderTextMiddle);
            textView.setText("Página atual: " + normal.currentPage);

            // Sends a PAGE/JUMP event with the book id and page for each user change, so one drag
            // can send many events.
            new GoogleAnalytics(normal)
                    .send("PAGE", "JUMP", normal.clientBook.getId(), Integer.toString(normal.currentPage));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar progress) {
        synchronized (NativeLib.getInstance()) {
            // Limpa o BookmarkBitmapCache
            BookmarkBitmapCache.ensureInstance().clear();
        }

        // Clears the bitmap cache under the NativeLib lock before loading, then starts a new
        // thread running normal as a Runnable.
        normal.showLoading();

        Thread thread = new Thread(normal);
        thread.start();
    }
}
