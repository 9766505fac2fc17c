/*
 * Empty public class with no fields or methods.
 */
package br.com.evridor.ereader.andr;

public class ReaderPlaceholder {
}
