/*
 * On a long press, builds a three-item menu titled with the book's name and hands item taps to
 * ShelfItemMenuListener, which reads the book, context and cover view back from this object.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import br.com.evridor.ereader.andr.entity.LivroCliente;

class CoverLongClickListener implements View.OnLongClickListener {
	final BookCoverView4 coverView;
	final LivroCliente book;
	final Context context;
	
	CoverLongClickListener(BookCoverView4 coverView, LivroCliente book, Context context) {
		this.coverView = coverView;
		this.book = book;
		this.context = context;
	}
	
	@Override
	public boolean onLongClick(View v) {
		CharSequence[] set;
		// LOCAL- and SAMPLE- books whose type sigla is not SAM get "remove from shelf" as item 0;
		// every other book gets "delete file". Items 1 and 2 are the same in both sets.
		if ((book.getId().startsWith("LOCAL-") || book.getId().startsWith("SAMPLE-")) && !book.getTipoLivroSigla().equals("SAM"))
			set = new String[] {"Remover da estante", "Copiar para memoria SD (externa)", "Mover para memória SD (externa)"};
		else 
			set = new String[] {"Apagar arquivo", "Copiar para memoria SD (externa)", "Mover para memória SD (externa)"};
			
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(""+book.getNomeExtenso());
		builder.setItems(set, new ShelfItemMenuListener(this));

		AlertDialog menu = builder.create();
		
		// The menu is built every time but shown only when getDownloaded() is nonzero; for a book
		// with 0, a long press shows nothing.
		if (book.getDownloaded() != 0) menu.show();
		
		// Returning false marks the long press as not consumed, so the view may still deliver a
		// normal click when the press ends.
		return false;
	}
	
}
