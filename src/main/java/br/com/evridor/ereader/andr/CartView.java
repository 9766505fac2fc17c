/*
 * Builds the shopping cart screen from the shared Basket and tracks which rows the user has
 * long-pressed for deletion. reloadItems inflates the layout, wires the continue, checkout and
 * delete buttons to their listeners, and adds one row per basket product. Rows whose product code
 * is in cartItems get the highlight. ItemLongClickListener toggles entries through findItemColor
 * and addItem, and the delete button is visible only while cartItems is non-empty.
 * ConfirmDeleteListener removes the selected codes from the Basket, then calls reloadItems(true)
 * to rebuild with an empty selection.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;
import br.com.beldelix.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CartView extends LinearLayout
{
	CartHost host;
	LinearLayout itemsLayout;
	Button deleteButton;
	/**
	 * Deletion selection. Each entry's code matches a basket product code, and its color is what
	 * the row returns to when deselected.
	 */
	List<CartItem> cartItems = new ArrayList<CartItem>();

	public CartView( CartHost shopFragment )
	{
		super( shopFragment.getActivity() );
		host = shopFragment;
		// Builds the view at once, so deleteButton exists before addItem or removeItemAt can touch
		// it.
		reloadItems( true );
	}

	// Returns the original background color of a selected item, or -1 when the item is not selected
	final int findItemColor( String code,
	    boolean delete )
	{
		// Stops at the first entry whose code matches. Passing delete true also drops that entry,
		// which is how a second long press deselects.
		for( int i = 0; i < cartItems.size(); i++ )
		{
			if( code.equals( cartItems.get( i ).code ) )
			{
				int color = cartItems.get( i ).color;

				if( delete )
				{
					removeItemAt( i );
				}

				return color;
			}
		}

		return -1;
	}

	private void removeItemAt( int i )
	{
		cartItems.remove( i );

		// Hides the delete button once the last selected item is removed.
		if( cartItems.size() == 0 )
		{
			deleteButton.setVisibility( View.GONE );
		}
	}

	void addItem( CartItem item )
	{
		cartItems.add( item );

		if( cartItems.size() > 0 )
		{
			deleteButton.setVisibility( View.VISIBLE );
		}
	}

	public void goToLogin()
	{
		// A user stored under the username LOCAL is sent to the Login activity; any other logged
		// user gets dialog 2 from the host's shelf activity.
		if( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals( "LOCAL" ) )
		{
			Intent intent = new Intent( host.shelf, Login.class );
			Configuration.loginOpened = true;
			host.shelf.startActivityForResult( intent, 1 );
		}
		else
		{
			host.shelf.showDialog( 2 );
		}
	}

	/**
	 * Inflates the layout into this view, in place of an earlier copy, and rebuilds one row per
	 * basket product. Passing false keeps the current selection, so those rows get the highlight again.
	 */
	public void reloadItems( boolean clearItems )
	{
		if( clearItems )
		{
			cartItems.clear();
		}

		LayoutInflater layoutInflater = (LayoutInflater) this.host.getActivity().getSystemService(
		    Context.LAYOUT_INFLATER_SERVICE );

		// Clears the earlier inflation first, so repeated reloads don't stack another copy of the
		// layout inside this view.
		removeAllViews();
		layoutInflater.inflate( R.layout.carrinho_view, this );

		// Views are looked up again after every inflation, because the old references belonged to
		// the layout just removed.
		deleteButton = (Button) this.findViewById( R.id.excluir );
		itemsLayout = (LinearLayout) this.findViewById( R.id.items );

		final Button continuarComprando = (Button) this.findViewById( R.id.continuarComprando );
		ImageView finalizar = (ImageView) this.findViewById( R.id.finalizar );

		continuarComprando.setOnClickListener( new ContinueShoppingListener( this ) );
		finalizar.setOnClickListener( new CheckoutClickListener( this ) );
		deleteButton.setOnClickListener( new DeleteClickListener( this ) );

		final ImageLoader imageLoader = new ImageLoader();
		itemsLayout.removeAllViewsInLayout();

		// With an empty basket the list and the delete button are hidden, and the loop below adds
		// no rows.
		if( Basket.ensureInstance().items.size() == 0 )
		{
			itemsLayout.setVisibility( View.INVISIBLE );
			deleteButton.setVisibility( View.GONE );
		}

		// With an empty selection, as after reloadItems(true), the delete button starts hidden
		// until addItem shows it.
		if( cartItems.size() == 0 )
		{
			deleteButton.setVisibility( View.GONE );
		}

		for( int i = 0; i < Basket.ensureInstance().items.size(); i++ )
		{
			final VOProduto produto = (VOProduto) Basket.ensureInstance().items.get( i );

			// Each row is inflated separately and gets its own long-click listener, bound to that
			// product and that row view.
			final View itemView = UiUtils.inflateLayout( (Activity) getContext(), R.layout.carrinho_item );

			final ImageView icon = (ImageView) itemView.findViewById( R.id.icon );
			TextView titulo = (TextView) itemView.findViewById( R.id.titulo );
			TextView categoria = (TextView) itemView.findViewById( R.id.categoria );
			TextView preco = (TextView) itemView.findViewById( R.id.preco );

			// Every row starts with the default background. ItemLongClickListener records this
			// color so it can be restored on deselection.
			itemView.setBackgroundColor( Color.parseColor( "#20000000" ) );

			// Rows still selected after reloadItems(false) get the highlight back. Passing false
			// keeps findItemColor from removing them.
			if( findItemColor( produto.codigo, false ) != -1 )
			{
				itemView.setBackgroundColor( Color.parseColor( "#FF9900" ) );
			}

			itemView.setOnLongClickListener( new ItemLongClickListener( this, produto, itemView ) );

			titulo.setText( produto.titulo );
			categoria.setText( produto.area );
			preco.setText( "R$ " + produto.precoString );

			try
			{
				// The image address uses the code of the first catalog product matching this
				// basket item. ImageLoadCallback puts the bitmap on this row's icon.
				imageLoader.enqueue(
				    "http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id="
				        + CatalogService.searchFirstProduct( produto.codigo ).codigo, new ImageLoadCallback( this, icon ) );
			}
			catch( Exception e )
			{
				// A failed catalog lookup or enqueue is printed, and the row is still added, just
				// without an icon.
				e.printStackTrace();
			}

			itemsLayout.addView( itemView );
		}

	}
}
