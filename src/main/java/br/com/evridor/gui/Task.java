/*
 * Serializable unit of work: execute returns success, and getKey gives its queue key.
 */
package br.com.evridor.gui;

import java.io.Serializable;

public interface Task extends Serializable {
	boolean execute();

	String getKey();
}
