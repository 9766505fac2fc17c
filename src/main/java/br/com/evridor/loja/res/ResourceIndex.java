/*
 * Declares an empty final class with no members.
 */
package br.com.evridor.loja.res;

public final class ResourceIndex {
}
