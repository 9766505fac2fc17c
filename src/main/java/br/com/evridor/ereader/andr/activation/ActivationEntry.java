/*
 * One activation record with device, user and fingerprint strings, each null until set, tied at
 * construction to its owning ActivationData.
 */
package br.com.evridor.ereader.andr.activation;

public class ActivationEntry {

	final ActivationData owner;
	public String device = null;
	public String user = null;
	public String fingerprint = null;

	public ActivationEntry(ActivationData owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return "ActivationEntry [device=" + device + ", fingerprint="
				+ fingerprint + ", user=" + user + "]";
	}
	
}
