/*
 * Declares a public class with no fields or methods of its own.
 */
package br.com.evridor.drm;

public class EmptyHolder {
}
