/*
 * Loads classpath resources relative to ImageResources, either decoded as a BufferedImage or read
 * fully into an ImageIcon. Both report a missing resource with IllegalArgumentException.
 */
package br.com.evridor.gui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

class ResourceLoader {

	public static BufferedImage loadImage(String fileName) {

		try {
			Class<ImageResources> clazz = ImageResources.class;
			// A leading slash resolves from the classpath root. A missing resource gives a null
			// URL, which ImageIO.read rejects with IllegalArgumentException.
			URL url = clazz.getResource(fileName);
			// Can return null when no registered reader understands the data.
			return ImageIO.read(url);
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}

		throw new IllegalArgumentException("Verifique o recurso ausente: "
				+ fileName);
	}

	public static ImageIcon loadImageIcon(String fileName) {
		ImageIcon imageIcon = null;
		try {
			Class<ImageResources> clazz = ImageResources.class;
			InputStream in = clazz.getResourceAsStream(fileName);
			if (in == null) {
				throw new IllegalArgumentException("Verifique o recurso ausente: "
						+ fileName);
			}
			try {
				// Reads the whole stream into memory in 4 KB chunks. The finally block closes the
				// stream even if reading fails.
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				imageIcon = new ImageIcon(out.toByteArray());
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
		// Reached with null after a printed IOException, turning it into the same missing-resource
		// error.
		if (imageIcon == null) {
			throw new IllegalArgumentException("Verifique o recurso ausente: "
					+ fileName);
		}
		return imageIcon;
	}

}
