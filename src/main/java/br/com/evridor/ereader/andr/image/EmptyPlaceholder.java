/*
 * Declares an empty package-private class with no fields or methods.
 */
package br.com.evridor.ereader.andr.image;

class EmptyPlaceholder {
}
