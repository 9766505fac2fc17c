/*
 * Declares an empty public class that can be subclassed and instantiated.
 */
package br.com.evridor.ereader.andr;

public class ReaderStub {

}
