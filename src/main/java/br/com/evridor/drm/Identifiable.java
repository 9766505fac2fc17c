/*
 * Declares a package-private interface that has no members.
 */
package br.com.evridor.drm;

interface Identifiable {
}
