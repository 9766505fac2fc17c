package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * Request of rest/parceiro/entregagratuito: the user who gets a free book and the item delivered.
 */
public class GetFreeBookDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdUsuario;
	private GetFreeBooksItem item;

	public void setCdUsuario(String cdUsuario) {
		this.cdUsuario = cdUsuario;
	}

	public void setItem(GetFreeBooksItem item) {
		this.item = item;
	}
}
