/*
 * Serializable item whose string id keys sync change matching.
 */
package br.com.evridor.ereader.sync;

import java.io.Serializable;

public interface SyncItem extends Serializable {

	String getId();

}
