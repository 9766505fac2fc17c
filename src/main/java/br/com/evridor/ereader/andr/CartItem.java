/*
 * One product marked for deletion, with its background color from before the highlight.
 */
package br.com.evridor.ereader.andr;

class CartItem
{
	public String code;
	public int color;
	final CartView cartView;

	CartItem( CartView cartView )
	{
		this.cartView = cartView;
	}
}
