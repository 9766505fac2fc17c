/*
 * Holds a fulfillment code and activation code, as decoded by loadFinalizeEntries.
 */
package br.com.evridor.ereader.andr.download;

public class FinalizeEntry {
	public String cdFulfillment;
	public String cdAtivacao;
	final BookDownloader owner;

	public FinalizeEntry(BookDownloader owner) {
		this.owner = owner;
	}
}
