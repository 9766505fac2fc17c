/*
 * Plain category record: name, id, sub-menu list, four listing URLs and hierarchy level.
 */
package br.com.evridor.loja.db;

import java.util.ArrayList;

public class VOCategoria{
	public String nome, id;
	public ArrayList subMenu;
	public String urlGeral, urlLancamentos, urlPrevenda, urlMaisVendidos;
	public int nivelHierarquico;	

	public VOCategoria(){
	}
	
	
}
