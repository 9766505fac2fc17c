/*
 * Handles the main button on the book details fragment. A book not yet downloaded is fetched only
 * when the internet check passes and a logged user exists. In that case a DOWNLOAD_PROGRESS
 * broadcast carries the username and book id, and then ShelfTools starts the download. Without a
 * logged user, an activation prompt is shown instead. A downloaded book opens in the reader. In
 * every case except offline, the details fragment is removed afterwards.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class DownloadClickListener implements View.OnClickListener {
    final BookDetailsFragment fragment;

    DownloadClickListener(BookDetailsFragment bookDetailsFragment) {
        this.fragment = bookDetailsFragment;
    }

    @Override
    public void onClick(View paramView) {
        // A getDownloaded() value of 0 takes the download path; any other value opens the book.
        if (this.fragment.book.getDownloaded() == 0) {
            if (InternetChecker.getInstance().status(fragment.shelf)) {
                if (DatabaseHelper.getInstance().shelfDao.checkLoggedUser()) {
                    Intent intent = new Intent();
                    // The broadcast is sent before downloadBook is called, so its receivers get
                    // the username and book id first.
                    intent.setAction("DOWNLOAD_PROGRESS");
                    intent.putExtra("username", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
                    intent.putExtra("bookId", this.fragment.book.getId());
                    fragment.shelf.sendBroadcast(intent);
                    ShelfTools.downloadBook(fragment.getActivity(), this.fragment.book);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.shelf);
                    builder.setMessage("Foi detectado um erro em sua ativação com a adobe, sera necessário uma nova ativação. Deseja continuar?");
                    builder.setTitle("Ativação");
                    builder.setPositiveButton("Sim", new ActivationConfirmListener(this));
                    // The buttons lead to ActivationConfirmListener or ActivationCancelListener.
                    // The fragment is still removed right after the prompt is shown, because only
                    // the offline branch returns early.
                    builder.setNegativeButton("Não", new ActivationCancelListener(this));
                    builder.setCancelable(false);
                    builder.create().show();
                }
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.shelf);
                builder.setMessage("Você precisa de uma conexão com a internet");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
                // Keep the details fragment open while offline
                return;
            }
        } else {
            ShelfTools.openReader(fragment.getActivity(),this.fragment.book);
        }
        fragment.shelf.deleteLivroDetailsFragment();
    }
}
