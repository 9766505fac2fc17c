/*
 * Serializable store record with public address, phone, fax and name fields, plus latitude,
 * longitude and a numeric sort_value.
 */
package br.com.evridor.loja.db;

import java.io.Serializable;

public class VOLoja implements Serializable{
	private static final long serialVersionUID = 1L;
public String bairro, cep, cidade, uf, complemento, encontra, fax, nome, funcionamento;
public double latitude, sort_value, longitude;
public String telefone, endereco, numero;
	
	public VOLoja() {
	
		
	}
	
	
	
}
