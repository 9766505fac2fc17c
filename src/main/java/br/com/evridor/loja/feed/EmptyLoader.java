/*
 * Declares a package-private class with only an empty constructor.
 */
package br.com.evridor.loja.feed;

class EmptyLoader {

    EmptyLoader() {
    }
}
