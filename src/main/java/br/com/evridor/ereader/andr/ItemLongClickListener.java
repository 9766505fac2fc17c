/*
 * Long-press handler for one cart row, bound to its product and row view. It keeps CartView's
 * deletion selection and the row's highlight in step.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import br.com.evridor.loja.db.VOProduto;

class ItemLongClickListener implements View.OnLongClickListener
{
	final CartView cartView;
	final VOProduto produto;
	final View itemView;

	ItemLongClickListener( CartView cartView, VOProduto produto, View itemView )
	{
		this.cartView = cartView;
		this.produto = produto;
		this.itemView = itemView;
	}

	@Override
	public boolean onLongClick( View paramVie2 )
	{
		// Toggles the item's selection for deletion, restoring its original color when deselected
		try
		{
			// Passing true removes the entry if present, so a second long press deselects; -1
			// means the product was not yet selected.
			int color = cartView.findItemColor( produto.codigo, true );

			if( color == -1 )
			{
				CartItem item = new CartItem( cartView );
				// Expects the row background to be a plain color, as reloadItems sets it; any
				// other drawable makes this cast throw, and the catch only prints it.
				item.color = ( (ColorDrawable) itemView.getBackground() ).getColor();
				item.code = produto.codigo;
				cartView.addItem( item );
				itemView.setBackgroundColor( Color.parseColor( "#FF9900" ) );
			}
			else
			{
				itemView.setBackgroundColor( color );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return true;
	}
}
