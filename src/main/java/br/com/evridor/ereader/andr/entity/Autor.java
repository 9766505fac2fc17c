package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * An author of a Livro; Serializable because Livro is.
 */
public class Autor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nome;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
