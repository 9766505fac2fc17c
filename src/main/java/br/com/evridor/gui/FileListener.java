/*
 * Callback interface that receives a list of files in one call.
 */
package br.com.evridor.gui;

import java.io.File;
import java.util.List;

public interface FileListener {
	void onFiles(List<File> fileList);
}
