/*
 * Lists the two screen orientations that the configuration helper reports for the current
 * activity.
 */
package br.com.evridor.ereader.andr.helper;

public enum Configuration$Orientation {
	Portrait, Landscape
}
