/*
 * Handles taps on a shelf cover. A book still downloading gets a yes/no dialog whose "Sim" button
 * cancels the download. A book whose id starts with "VITRINE" reaches the host only when
 * InternetChecker reports a connection. Any other book goes straight to the host's onItemClicked,
 * with its product id as text.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.view.View;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class BookClickListener implements View.OnClickListener {

    final BookCellView owner;
    final LivroCliente book;
    final Context context;
    final CartHost shelfHost;

    BookClickListener(BookCellView bookcellview, LivroCliente book, Context context, CartHost shelf) {
        owner = bookcellview;
        this.book = book;
        this.context = context;
        shelfHost = shelf;
    }

    @Override
    public void onClick(View view) {
        // Downloading is checked first, so a showcase book that is mid-download gets the cancel
        // dialog, not the connection check.
        if(Configuration.isDownloading(book))
        {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setMessage("Deseja cancelar o download?");
            builder.setPositiveButton("Sim", new CancelDownloadConfirmListener(this));
            builder.setNegativeButton("Não", new CancelDownloadCancelListener(this));
            builder.setCancelable(true);
            builder.create().show();
        } else
        if(book.getId().startsWith("VITRINE"))
        {
            // showcase books are fetched from the store and need a connection
            InternetChecker internetchecker = InternetChecker.getInstance();
            if(!internetchecker.status(context))
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setMessage("Você precisa de uma conexão com a internet");
                builder.setTitle("Internet");
                // A null listener means OK only closes the dialog.
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
            } else
            {
                // The StringBuilder turns the product id into the text that onItemClicked takes.
                shelfHost.onItemClicked((new StringBuilder()).append(book.getProdutoId()).append("").toString());
            }
        } else
        {
            shelfHost.onItemClicked((new StringBuilder()).append(book.getProdutoId()).append("").toString());
        }
    }
}
