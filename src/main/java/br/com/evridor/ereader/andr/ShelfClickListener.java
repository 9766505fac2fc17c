/*
 * Receives the string of a tapped shelf item; BaseShelfFragment implements it.
 */
package br.com.evridor.ereader.andr;

public interface ShelfClickListener {

	public void clicked(String data);
}
