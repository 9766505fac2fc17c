package br.com.evridor.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Display an image in a JPanel
 */
class ImagePanel extends JPanel {
	
	private static final long serialVersionUID = 1L;
	private final BufferedImage image;
	/**
	 * Create the ImagePanel.
	 */
	ImagePanel(BufferedImage image) {
		this.image = image;
	}

	/**
	 * The preferred size follows the image so that pack fits the frame to it.
	 */
	public Dimension getPreferredSize() {
		final Dimension preferredSize = super.getPreferredSize();
		preferredSize.width = image.getWidth();
		preferredSize.height = image.getHeight();
		return preferredSize;
	}

	/**
	 * Draw the image on the panel, over its background.
	 */
	public void paint(Graphics g) {
		super.paint( g );
		Graphics2D g2 = (Graphics2D)g.create();
		g2.drawImage(image, 0, 0, null);
		g2.dispose();
	}
}
