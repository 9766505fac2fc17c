/*
 * An empty class in the data-access package, with no fields or methods.
 */
package br.com.evridor.ereader.andr.dao;

public class Placeholder {
}
