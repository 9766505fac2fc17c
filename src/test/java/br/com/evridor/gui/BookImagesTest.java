package br.com.evridor.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.Test;

/** Badges are drawn over the cover as the flags ask; the panel sizes to the image. */
public class BookImagesTest {

	private static final int COVER = 0xFF336699;

	private static BufferedImage cover() {
		BufferedImage img = new BufferedImage(140, 200, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 140; x++)
				img.setRGB(x, y, COVER);
		return img;
	}

	@Test
	public void decorateDrawsTheRequestedBadges() {
		BufferedImage plain = BookImages.decorate(0, false, false, null, cover());
		assertEquals(140, plain.getWidth());
		assertEquals(COVER, plain.getRGB(130, 10));
		assertEquals(COVER, plain.getRGB(5, 100));

		// "new" tag sits in the top-right corner
		BufferedImage isNew = BookImages.decorate(0, true, false, null, cover());
		// tag drawn at x = 140 - width + 8, y = -4
		int tagX = 140 - ImageResources.newTag.getWidth() + 8;
		assertNotEquals(COVER, isNew.getRGB(121, 10));
		assertEquals(ImageResources.newTag.getRGB(121 - tagX, 14), isNew.getRGB(121, 10));
		assertEquals(COVER, isNew.getRGB(5, 100));

		// open gift: strip along the left edge
		BufferedImage openGift = BookImages.decorate(1, false, false, null, cover());
		assertEquals(ImageResources.openGiftIcon.getRGB(2, 50), openGift.getRGB(2, 100));

		// closed gift covers everything: the cover colour is gone from the middle
		BufferedImage gift = BookImages.decorate(2, true, true, null, cover());
		assertNotEquals(COVER, gift.getRGB(70, 100));
		assertEquals(ImageResources.giftIcon.getRGB(35, 50), gift.getRGB(70, 100));

		// a future release date darkens the bottom band; a past one changes nothing
		Date future = new Date(System.currentTimeMillis() + 86400000L);
		assertNotEquals(COVER, BookImages.decorate(0, false, false, future, cover()).getRGB(2, 190));
		Date past = new Date(System.currentTimeMillis() - 86400000L);
		assertEquals(COVER, BookImages.decorate(0, false, false, past, cover()).getRGB(2, 190));
	}

	@Test
	public void greyCopyAndPanelSize() {
		BufferedImage grey = BookImages.copyImage(cover());
		assertEquals(BufferedImage.TYPE_BYTE_GRAY, grey.getType());
		int rgb = grey.getRGB(10, 10);
		assertEquals((rgb >> 16) & 0xff, rgb & 0xff);
		assertEquals(new Dimension(140, 200), new ImagePanel(grey).getPreferredSize());
		// painted opaque, the panel shows the image over its background
		ImagePanel panel = new ImagePanel(grey);
		panel.setSize(140, 200);
		panel.setBackground(java.awt.Color.RED);
		BufferedImage shown = new BufferedImage(140, 200, BufferedImage.TYPE_INT_RGB);
		panel.paint(shown.getGraphics());
		int px = shown.getRGB(10, 10);
		assertEquals((px >> 16) & 0xff, px & 0xff);
	}
}
