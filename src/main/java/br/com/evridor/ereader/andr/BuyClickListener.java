/*
 * Handles a tap on the buy button for one product id. If the logged user already owns a book with
 * that product id, a dialog says so. Otherwise the basket is replaced by that single item, and the
 * user is sent to login or to the basket.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.Basket;

class BuyClickListener implements View.OnClickListener
{
	final ProductDetailsView view;
	final String bookId;

	BuyClickListener(ProductDetailsView view, String bookId)
	{
		this.view = view;
		this.bookId = bookId;
	}
	

	@Override
	public void onClick(View arg0)
	{
        // bookId must parse as an int; Integer.parseInt throws otherwise, and nothing here catches
        // it.
        if( DatabaseHelper.getInstance().bookDao.getBookByProductId(
                DatabaseHelper.getInstance().shelfDao.getLoggedUser(), Integer.parseInt(bookId)) != null )
        {
        	AlertDialog.Builder builder = new AlertDialog.Builder(view.context);
			builder.setMessage("Este livro ja esta em sua biblioteca.");
			builder.setTitle("Compra");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			builder.create().show();
        }
        else
        {
			// Clearing first leaves this item alone in the basket, whatever earlier taps added.
			Basket.ensureInstance().clearBasket();
			Basket.ensureInstance().addItemByCode(bookId);

			if(Configuration.clientId == null)
			{
				view.requireLogin();
			}
			else
			{
				view.shelf.showBasket();
			}			
        }

	}
}
