/*
 * Empty public interface; it declares no methods or constants.
 */
package br.com.evridor.ereader.andr;

public interface ReaderCallback {
}
