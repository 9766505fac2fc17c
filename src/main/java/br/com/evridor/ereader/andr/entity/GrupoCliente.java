/*
 * Mutable holder for a group of client books: an int id, a code, a type, a name and an image URL,
 * plus a list of LivroCliente entries. Every field is set and read through plain accessors, with
 * no checks.
 */
package br.com.evridor.ereader.andr.entity;

import java.util.ArrayList;

public class GrupoCliente {
	
	private String cd;
	
	private String groupType;
		
	private int id;

	/**
	 * This list is stored and returned by reference. The no-arg constructor leaves it null until
	 * setLivros is called, so callers must check for null before iterating it.
	 */
	private ArrayList<LivroCliente> livros;

	private String name;

	private String urlImagem;

	public GrupoCliente() {
			
	}

	public String getCd() {
		return cd;
	}

	public String getGroupType() {
		return groupType;
	}

	public int getId() {
		return id;
	}

	public ArrayList<LivroCliente> getLivros() {
		return livros;
	}

	public String getName() {
		return name;
	}

	public String getUrlImagem() {
		return urlImagem;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLivros(ArrayList<LivroCliente> livros) {
		this.livros = livros;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrlImagem(String urlImagem) {
		this.urlImagem = urlImagem;
	}

}
