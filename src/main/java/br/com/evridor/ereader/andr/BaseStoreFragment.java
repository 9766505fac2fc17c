package br.com.evridor.ereader.andr;

import android.support.v4.app.Fragment;

/**
 * Base of the store fragment: what the shelf screen asks of the store it hosts.
 */
public abstract class BaseStoreFragment extends Fragment {

	/** Clears the store's state. */
	public abstract void reset();

	/** Gives the store the shelf activity that hosts it. */
	public abstract void setShelf(Shelf shelf);

	/** Opens the details of one product. */
	public abstract void loadProduct(String idParam);

	/** Shows the four store shelves (true) or the single home shelf (false). */
	public abstract void setOpen(boolean open);

	/** Called when the store's data changed. */
	public abstract void onUpdate();

	/** Called when the shelf shown by the host changed. */
	public abstract void onShelfChanged();

	/** Handles Back; returns false when the store has nothing to go back to. */
	public abstract boolean onBackPressed();

	/** Called when the basket icon is tapped. */
	public abstract void onBasketClick();

	/** Proceeds to the checkout of the basket. */
	public abstract void showBasket();

	/** Called when a page of the store is tapped. */
	public abstract void onPageClick();
}
