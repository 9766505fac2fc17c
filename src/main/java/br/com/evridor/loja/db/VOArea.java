/*
 * Holds one area's name, code and item count for list rows.
 */
package br.com.evridor.loja.db;

public class VOArea{
	public String nome, codigo;
	public int quantidade;	

	public VOArea(){
	}
	
	
}
