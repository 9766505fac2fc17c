/*
 * Tracks download broadcasts for the book open in PedidoOk. DOWNLOAD_ABORT_ALL dismisses the
 * progress dialog. DOWNLOAD_PROGRESS, when its username matches the logged user and its bookId the
 * current book, either reports an error in an alert and sets downloadFinished to stop
 * DownloadCheckThread, or moves the progress bar. A progress of exactly 100% or -100% starts a
 * DownloadCheckThread, one per such broadcast.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

class DownloadProgressReceiver extends BroadcastReceiver
{
    final PedidoOk activity;
    /**
     * Shared with DownloadCheckThread, which loops while it is false and resets it after the loop
     * ends.
     */
    boolean downloadFinished = false;

    DownloadProgressReceiver(PedidoOk pedidoOk)
    {
        this.activity = pedidoOk;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("DOWNLOAD_ABORT_ALL"))
            this.activity.mProgressDialog.dismiss();
        if (!intent.getAction().equals("DOWNLOAD_PROGRESS"))
            return;
        User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
        if ((user != null) && ((intent.getExtras().getString("username").equals(user.getUsername()))))
            if (intent.getExtras().getString("bookId") != null) {
                if (intent.getExtras().getString("bookId").equals(activity.livro.getId())) {
                    float f = intent.getExtras().getFloat("percent");
                    if (intent.getExtras().getString("error") != null) {
                        this.activity.mProgressDialog.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("" + intent.getExtras().getString("error"));
                        builder.setTitle("Download");
                        builder.setPositiveButton("OK", null);
                        builder.setCancelable(true);
                        builder.create().show();
                        this.downloadFinished = true;
                        return;
                    }
                    Log.i("P", "" + f);
                    // percent is a fraction: 0.42 becomes 42 on the dialog.
                    this.activity.mProgressDialog.setProgress((int) (100.0F * f));
                    if ((f * 100.0F == 100.0F) || (f * 100.0F == -100.0F))
                        new DownloadCheckThread(this).start();
                }
            }
    }
}
