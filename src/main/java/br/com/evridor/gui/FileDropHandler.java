/*
 * Transfer handler that accepts drops carrying a Java file list and forwards that list to a
 * FileListener on a separate daemon thread through ImportTask. The listener therefore runs off the
 * thread that delivered the drop.
 */
package br.com.evridor.gui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class FileDropHandler extends TransferHandler {

	private static final long serialVersionUID = 1L;
	FileListener importer = null;

	public FileDropHandler(FileListener importer) {
		super();
		this.importer = importer;
	}

	/**
	 * The first file-list flavour starts the thread and returns true. Any failure is printed and
	 * the loop tries the next flavour, returning false if none succeeds.
	 */
	public boolean importData(JComponent comp, Transferable t) {

		boolean isSuccess = false;

		DataFlavor[] flavors = t.getTransferDataFlavors();
		for (int i = 0; i < flavors.length; i++) {
			DataFlavor f = flavors[i];
			try {
				if (f.equals(DataFlavor.javaFileListFlavor)) {

					List files = (List) t
							.getTransferData(DataFlavor.javaFileListFlavor);
					
					Thread thread = new Thread(new ImportTask(this, files));
					thread.setName("importData");
					// Daemon, so a running import never keeps the JVM alive.
					thread.setDaemon(true);
					thread.start();

					isSuccess = true;
					break;
				}

			} catch (Throwable e) {

				e.printStackTrace();

			}
		}

		return isSuccess;
	}

	/**
	 * Accepts only if at least one offered flavour is a file list.
	 */
	public boolean canImport(JComponent c, DataFlavor[] flavors) {
		boolean ret = false;
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(DataFlavor.javaFileListFlavor)) {
				ret = true;
				break;
			}
		}
		return ret;
	}

}
