/*
 * Builds Swing windows and file-drop handlers. main wires a drop handler to a panel that lists
 * dropped file names, opening the window on the event thread.
 */
package br.com.evridor.gui;

import java.awt.Dimension;
import java.io.File;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Factory class for creating swing GUI.
 */
public class WindowFactory {

	public static FileDropHandler createTransferHandler(FileListener importer) {
		return new FileDropHandler(importer);
	}

	public static JFrame createFrame(JPanel panel, Dimension size) {
		final JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.getContentPane().add(panel);
		// A null size packs the frame to its content; otherwise the given size is used. Either way
		// it is centred afterwards.
		if (size != null) {
			frame.setSize(size);
		} else {
			frame.pack();
		}
		frame.setLocationRelativeTo(null);
		return frame;
	}

	public static void main(String[] args) {
		final JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setTransferHandler(createTransferHandler(new FileListener() {
			public void onFiles(final List<File> fileList) {
				// The listener runs on the drop handler's background thread, so Swing changes are
				// queued onto the event thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						for (File file : fileList) {
							panel.add(new JLabel(file.getName()));
						}
						// revalidate lays out the newly added labels and repaint shows them.
						panel.revalidate();
						panel.repaint();
					}
				});
			}
		}));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createFrame(panel, new Dimension(400, 300)).setVisible(true);
			}
		});
	}
}
