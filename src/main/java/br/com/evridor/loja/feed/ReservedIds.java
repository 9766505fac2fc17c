/*
 * Declares an empty final class that has no members at all.
 */
package br.com.evridor.loja.feed;

public final class ReservedIds {
}
