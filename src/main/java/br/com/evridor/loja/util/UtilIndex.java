/*
 * A final class that declares no fields or methods.
 */
package br.com.evridor.loja.util;

public final class UtilIndex {
}
