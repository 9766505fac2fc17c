/*
 * Declares the final class Attr, which has no members.
 */
package br.com.evridor.loja.smartphone.res;

public final class Attr {
}
