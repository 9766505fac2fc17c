package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

/**
 * Runs sync off the main thread. If sync throws, the runnable is never posted and the dialog stays
 * open.
 */
class BookLoadThread extends Thread
{
    final PedidoOk activity;
    final ProgressDialog progressDialog;

    BookLoadThread(PedidoOk pedidoOk, ProgressDialog progressDialog)
    {
        this.activity = pedidoOk;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
        // Do the work here, then schedule a runnable on the UI thread
        // that dismisses the progress dialog and shows the book.
        DatabaseHelper.getInstance().bookDao.syncLibrary();
        activity.runOnUiThread(new BookLoadRunnable(this));

    }
}
