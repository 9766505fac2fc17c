/*
 * Declares an empty package-private class with no members.
 */
package br.com.evridor.ereader.andr;

class EmptyHolder {
}
