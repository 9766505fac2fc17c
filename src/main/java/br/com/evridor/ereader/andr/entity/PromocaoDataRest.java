/*
 * Result of a promotion request: an address, a message and a status. The setters return this so
 * calls can be chained.
 */
package br.com.evridor.ereader.andr.entity;

public class PromocaoDataRest {

	private String endereco;
	private String mensagem;
	/**
	 * A boxed Integer, so it can stay null. Unboxing an unset status to int throws
	 * NullPointerException.
	 */
	private Integer status;
	
	public PromocaoDataRest() {
		super();
	}
	
	public String getEndereco() {
		return endereco;
	}
	
	public String getMensagem() {
		return mensagem;
	}
	
	public Integer getStatus() {
		return status;
	}
	
	public PromocaoDataRest setEndereco(String endereco) {
		this.endereco = endereco;
		return this;
	}
	
	public PromocaoDataRest setMensagem(String mensagem) {
		this.mensagem = mensagem;
		return this;
	}
	
	public PromocaoDataRest setStatus(Integer status) {
		this.status = status;
		return this;
	}
	
}
