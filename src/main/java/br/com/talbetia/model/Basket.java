/*
 * Groups a cart id, currency, total and an array of Item, with setters that return this for
 * chaining. The total is a string and nothing here sums the items, so keeping it consistent with
 * them is up to the caller.
 */
package br.com.talbetia.model;

public class Basket {
	private String cartId;
	private String currency;
	private String total;
	private Item[] items;

	public Basket setCartId(String cartId) {
		this.cartId = cartId;
		return this;
	}

	public Basket setItems(Item[] items) {
		this.items = items;
		return this;
	}
	
	public String getCartId() {
		return cartId;
	}

	public Basket setTotal(String total) {
		this.total = total;
		return this;
	}

	public String getTotal() {
		return total;
	}

	public Basket setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public String getCurrency() {
		return currency;
	}

	public Item[] getItems() {
		return items;
	}
}
