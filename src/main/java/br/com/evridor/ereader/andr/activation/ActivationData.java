/*
 * Holds the activation file path and two lists, activations and credentials, each null until some
 * caller fills it.
 */
package br.com.evridor.ereader.andr.activation;

import java.util.ArrayList;

public class ActivationData {

	public static final String activationFile = "/data/data/br.com.example.ereader.andr/.adept/activation.xml";
	
	public ArrayList<Object> activations = null;
	public ArrayList<Object> credentials = null;

	public ActivationData() {
		super();
	}
	
}
