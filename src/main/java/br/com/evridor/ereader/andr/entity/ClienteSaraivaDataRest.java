package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * Reply of rest/consultaCliente: the customer's id as the order service expects it (encrypted when
 * asked with flagEncripted=true).
 */
public class ClienteSaraivaDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clienteId;

	public String getClienteId() {
		return clienteId;
	}
}
