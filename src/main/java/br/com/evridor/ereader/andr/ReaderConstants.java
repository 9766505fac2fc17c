/*
 * Declares a final class with no fields, methods or subclasses.
 */
package br.com.evridor.ereader.andr;

public final class ReaderConstants {
    
}
