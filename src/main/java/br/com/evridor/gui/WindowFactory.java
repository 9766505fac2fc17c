package br.com.evridor.gui;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Factory class for creating swing GUI.
 */
public class WindowFactory {

	public static FileDropHandler createTransferHandler(FileListener importer) {
		return new FileDropHandler(importer);
	}

	/**
	 * A null size packs the frame to its preferred size; otherwise the given size is used.
	 */
	public static JFrame createFrame(JPanel panel, Dimension size) {
		final JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel);
		if (size != null) {
			frame.setSize(size);
		} else {
			frame.pack();
		}
		frame.setLocationRelativeTo(null);
		return frame;
	}

	public static void main(String[] args) {

	}
}
