/*
 * Handles taps on a purchasable shelf cover. A tap offers to cancel a download that is in
 * progress, blocks a book whose id starts with VITRINE when there is no connection, or otherwise
 * passes the book's product id as a string to the PedidoOk given at construction. The cancel
 * dialog's buttons are DownloadCancelListener and DismissDialogListener, and each keeps this
 * listener so it can reach livro.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class BookClickListener2 implements View.OnClickListener {
	final BookCoverView bookView;
	final LivroCliente livro;
	final PedidoOk order;
	
	final Context context;
	
	BookClickListener2(BookCoverView bookView, LivroCliente livro, Context ctx, PedidoOk order){
		this.bookView = bookView;
		this.livro = livro;
		this.context = ctx;
		this.order = order;
	}

	@Override
	public void onClick(View arg0) {

		// A running download takes priority: the tap only asks whether to cancel it, and the Yes
		// button removes the download by the book's id.
		if(Configuration.isDownloading(livro)){	
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("Deseja cancelar o download?");
			builder.setPositiveButton("Sim", new DownloadCancelListener(this));
			builder.setNegativeButton("Não", new DismissDialogListener(this));
			builder.setCancelable(true);
			AlertDialog alert = builder.create();
			alert.show();
		}else if(livro.getId().startsWith("VITRINE")){
			InternetChecker checker = InternetChecker.getInstance();
			boolean hasInternet = checker.status(context);
			if(!hasInternet){

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("Você precisa de uma conexão com a internet");
				builder.setTitle("Internet");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);
				AlertDialog alert = builder.create();
				alert.show();

			}else{
				order.clicked(""+livro.getProdutoId());	
			}
		}else{ 
			// Any other book goes straight to order, with the numeric product id turned into a
			// string by concatenation.
			order.clicked(""+livro.getProdutoId());	
		}
	}
};
