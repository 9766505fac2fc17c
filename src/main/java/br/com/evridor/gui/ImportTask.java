/*
 * Runnable that hands the dropped file list to the handler's listener, executed on the thread
 * FileDropHandler starts.
 */
package br.com.evridor.gui;

import java.util.List;

class ImportTask implements Runnable {

	final FileDropHandler handler;
	private final List files;

	ImportTask(FileDropHandler handler, List files) {
		this.handler = handler;
		this.files = files;
	}

	public void run() {
		handler.importer.onFiles(files);
	}

}
