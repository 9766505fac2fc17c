/*
 * Polls the database about once a second after a download reports 100%, until the logged user's
 * record for the current book has downloaded equal to 1, then posts DismissProgressTask to the UI
 * thread with that record. The receiver's downloadFinished flag, set on a download error, ends the
 * loop.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;

class DownloadCheckThread extends Thread
{
    final DownloadProgressReceiver receiver;

    DownloadCheckThread(DownloadProgressReceiver progressReceiver)
    {
        this.receiver = progressReceiver;
    }

    @Override
    public void run()
    {
        // Polls every second until the book is marked as downloaded or the download failed
        while (!this.receiver.downloadFinished) {
            Log.i("DOWNLOAD", "CHECK FOR FULLFIL");
            final LivroCliente livroCliente = DatabaseHelper.getInstance().bookDao.getBookByProductId(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), this.receiver.activity.livro.getProdutoId());
            if (livroCliente.getDownloaded() != 1)
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            else {
                this.receiver.activity.runOnUiThread(new DismissProgressTask(this, livroCliente));
                return;
            }
        }
        // Reached only through that flag; clearing it lets the next check loop run.
        this.receiver.downloadFinished = false;
    }
}
