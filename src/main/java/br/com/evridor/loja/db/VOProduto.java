/*
 * Product record; codigo keys basket lookups and checkout URLs, count the quantity.
 */
package br.com.evridor.loja.db;

public class VOProduto {
 public String titulo, autor, codigo, sinopse, disponibilidade, area, precoString;
 public String onclick;
 public float preco;
 public int count;
 
	public VOProduto() {
	
		
	}
	
	
	
}
