package br.com.evridor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import org.junit.Test;

/** Files dropped on the window reach the FileListener, other drops are refused. */
public class FileDropHandlerTest {

	@Test
	public void droppedFilesReachTheListener() throws Exception {
		final CompletableFuture<List<File>> received = new CompletableFuture<>();
		FileDropHandler handler = WindowFactory.createTransferHandler(received::complete);
		final List<File> files = Arrays.asList(new File("a.epub"), new File("b.pdf"));
		Transferable fileDrop = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return Arrays.asList(getTransferDataFlavors()).contains(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return flavor.equals(DataFlavor.javaFileListFlavor) ? files : "a.epub\nb.pdf";
			}
		};
		JPanel target = new JPanel();

		assertTrue(handler.canImport(target, fileDrop.getTransferDataFlavors()));
		assertTrue(handler.importData(target, fileDrop));
		assertEquals(files, received.get(5, TimeUnit.SECONDS));

		Transferable text = new StringSelection("not a file");
		assertFalse(handler.canImport(target, text.getTransferDataFlavors()));
		assertFalse(handler.importData(target, text));
	}
}
