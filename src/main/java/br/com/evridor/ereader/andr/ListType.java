/*
 * Selects which of Cadastro3's lists exibeDialog shows.
 */
package br.com.evridor.ereader.andr;

enum ListType
{
	PAIS,
	ESTADO,
	CIDADE;
}
