package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * The item of a free-book delivery: the product code and whether only its sample is wanted.
 */
public class GetFreeBooksItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String reduzido;
	private boolean sample;

	public void setReduzido(String reduzido) {
		this.reduzido = reduzido;
	}

	public void setSample(boolean sample) {
		this.sample = sample;
	}
}
