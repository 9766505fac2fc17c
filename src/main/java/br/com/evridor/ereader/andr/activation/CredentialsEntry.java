/*
 * One credentials record with user and username strings, each null until set, tied at construction
 * to its owning ActivationData.
 */
package br.com.evridor.ereader.andr.activation;

public class CredentialsEntry {

	final ActivationData owner;
	public String user = null;
	public String username = null;

	public CredentialsEntry(ActivationData owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return "CredentailsEntry [user=" + user + ", username=" + username
				+ "]";
	}
	
}
