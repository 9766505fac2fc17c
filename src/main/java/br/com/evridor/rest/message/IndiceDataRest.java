/*
 * A Serializable pair of a product id and an index XML string, with void setters and a toString
 * that shows both.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class IndiceDataRest implements Serializable{

	/**
	 * Changing this value breaks reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String indexXML;
	  
	private String produtoId;

	public String getIndexXML() {
		return indexXML;
	}

	public String getProdutoId() {
		return produtoId;
	}

	public void setIndexXML(String indexXML) {
		this.indexXML = indexXML;
	}

	public void setProdutoId(String produtoId) {
		this.produtoId = produtoId;
	}

	@Override
	public String toString() {
		return "IndiceDataRest [produtoId=" + produtoId + ", indexXML=" + indexXML + "]";
	}
	
}
