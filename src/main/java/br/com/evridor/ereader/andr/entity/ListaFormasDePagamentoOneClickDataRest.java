/*
 * Serializable request data for listing payment options in a one-click purchase. It holds a client
 * id with a flag saying whether that id is encrypted, a product id, a structured id, an amount and
 * login credentials. All of these are plain fields behind getters and setters.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

public class ListaFormasDePagamentoOneClickDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The fields are protected, so subclasses and code in this package can use them without the
	 * accessors.
	 */
	protected String idCliente;
	protected int idProduto;
	protected String idEstruturado;
	protected double valor;
	/**
	 * Defaults to false, which leaves idCliente read as given unless a caller sets the flag.
	 */
	protected boolean flagIdClienteCriptografado;
	protected String login;
	protected String password;

	public ListaFormasDePagamentoOneClickDataRest() {
	}

	public String getIdCliente() {
		return idCliente;
	}

	public String getIdEstruturado() {
		return idEstruturado;
	}

	public int getIdProduto() {
		return idProduto;
	}

	public String getLogin() {
		return login;
	}
	
	public String getPassword() {
		return password;
	}

	public double getValor() {
		return valor;
	}
	
	public boolean isFlagIdClienteCriptografado() {
		return flagIdClienteCriptografado;
	}

	public void setFlagIdClienteCriptografado(boolean flagIdClienteCriptografado) {
		this.flagIdClienteCriptografado = flagIdClienteCriptografado;
	}
	
	public void setIdCliente(String idCliente) {
		this.idCliente = idCliente;
	}

	public void setIdEstruturado(String idEstruturado) {
		this.idEstruturado = idEstruturado;
	}

	public void setIdProduto(int idProduto) {
		this.idProduto = idProduto;
	}

	public void setLogin(String login) {
		this.login = login;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	/**
	 * login and password are left out of the string, so logging this object does not print the
	 * credentials.
	 */
	@Override
	public String toString() {
		return "ListaFormasDePagamentoOneClickDataRest [idCliente="
				+ idCliente + ", idProduto=" + idProduto + ", idEstruturado="
				+ idEstruturado + ", valor=" + valor
				+ ", flagIdClienteCriptografado=" + flagIdClienteCriptografado
				+ "]";
	}
		
}
