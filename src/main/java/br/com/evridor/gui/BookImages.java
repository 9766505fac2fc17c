/*
 * Renders book artwork with Java2D. It makes solid random placeholder images, generated cover and
 * poster images with HTML text, and decorated copies of a cover carrying gift, new, sample and
 * pre-sale overlays taken from ImageResources. The drawing methods share applyRenderingHints and
 * applyAlpha. The two text renderers reuse the static topLabel and bottomLabel, painting them
 * straight onto the image. The remaining helpers build a centred frame whose Escape key disposes
 * it, as main shows with a grayscale copy of an image file.
 */
package br.com.evridor.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class BookImages {

	private static final Font titleFont = new Font("Arial", Font.PLAIN,
			18);
	private static final Color backgroundColor = new Color(0x457CD0);
	private static final Color accentColor = new Color(0x1E4177);
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm");
	public static final Font smallFont = new Font("Tahoma", Font.PLAIN, 11);
	private static final Random random = new Random();
	/**
	 * Shared by createCoverImage and createPosterImage, and each call resets text, font, size and
	 * alignment before painting. The labels are never added to a container, so the explicit
	 * setSize is what gives them a layout area.
	 */
	private static JLabel topLabel = new JLabel();
	/**
	 * Its foreground is set only by createPosterImage, so the colour last set there carries into
	 * later cover calls.
	 */
	private static JLabel bottomLabel = new JLabel();

	public static int randomInt(int i) {
		return random.nextInt(i);
	}

	/**
	 * Switches g to SRC_OVER blending at the given opacity and returns the previous composite so
	 * the caller can restore it. Alpha must lie in 0..1 or AlphaComposite.getInstance throws
	 * IllegalArgumentException.
	 */
	public static Composite applyAlpha(final Graphics2D g, final float alpha) {
		final Composite originalComposite = g.getComposite();
		g.setComposite(AlphaComposite
				.getInstance(AlphaComposite.SRC_OVER, alpha));
		return originalComposite;
	}

	public static BufferedImage createRandomImage(int widthfrom,
			int heightfrom, int widthTo, int heightTo) {

		// Width falls in widthfrom..widthTo-1, so 100 and 150 give 100 to 149. widthTo must exceed
		// widthfrom, since nextInt rejects a bound of zero or less. Height follows the same rule.
		final int randomWidth = randomInt(widthTo - widthfrom) + widthfrom;
		final int randomHeight = randomInt(heightTo - heightfrom) + heightfrom;

		final BufferedImage bufferedImage = new BufferedImage(randomWidth,
				randomHeight, BufferedImage.TYPE_INT_RGB);

		final Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();
		graphics.setColor(new Color(randomInt(255), randomInt(255), randomInt(255)));
		graphics.fillRect(0, 0, bufferedImage.getWidth(),
				bufferedImage.getHeight());
		graphics.dispose();

		return bufferedImage;
	}

	/**
	 * Returns a new ARGB image the size of coverImage. isGift 2 replaces the whole picture with
	 * the closed gift icon, 1 adds the open gift strip on top of the other overlays, and any other
	 * value adds neither.
	 */
	public static BufferedImage decorate(int isGift, boolean isNew,
			boolean isSample, Date releaseDate, BufferedImage coverImage) {
		int width = coverImage.getWidth();
		int height = coverImage.getHeight();
		BufferedImage buffImage = new BufferedImage(width, height,
				BufferedImage.TYPE_INT_ARGB);
		final Graphics2D baseGraphics = (Graphics2D) buffImage.getGraphics();
		// Drawing goes through a child context so the hints and composites set below stay on it;
		// both contexts are disposed at the end.
		Graphics2D graphics = (Graphics2D) baseGraphics.create();

		applyRenderingHints(graphics);

		final Rectangle r = new Rectangle(0, 0, coverImage.getWidth(),
				coverImage.getHeight());
		// This order sets the stacking: cover first, then corner tags, the pre-sale block and last
		// the open gift strip. Overlays placed at negative offsets are clipped at the image edge.
		if (!drawGiftIcon(graphics, isGift, r)) {
			drawCover(graphics, coverImage, r);
			drawNewTag(graphics, isNew, r);
			drawSampleTag(graphics, isSample, r);
			drawReleaseDate(graphics, releaseDate, r);
			drawOpenGiftBadge(graphics, isGift, r);
		}
		graphics.dispose();
		baseGraphics.dispose();
		return buffImage;
	}

	/**
	 * Copia a imagem para uma nova imagem em tons de cinza.
	 */
	public static BufferedImage copyImage(BufferedImage bi) {
		// Drawing into a TYPE_BYTE_GRAY target converts colours to gray levels and drops any alpha
		// channel.
		BufferedImage biCopy = new BufferedImage(bi.getWidth(), bi.getHeight(),
				BufferedImage.TYPE_BYTE_GRAY);
		Graphics g = biCopy.getGraphics();
		g.drawImage(bi, 0, 0, null);
		g.dispose();
		return biCopy;
	}

	/**
	 * Produces a fixed 140 x 200 image: a black top band of 80 px, the background colour below, an
	 * accent frame inset 10 px, and a 5 px gradient at 20% opacity across the seam.
	 */
	private static BufferedImage createCoverImage(String author, String name) {

		final String dwnName = "<html><body><center>" + author
				+ "</center></body></html>";
		final String dwnAuthor = "<html><body><center>" + name
				+ "</center></body></html>";

		final BufferedImage buffImage = new BufferedImage(140, 200,
				BufferedImage.TYPE_INT_ARGB);

		final Graphics2D graphics = buffImage.createGraphics();
		applyRenderingHints(graphics);

		graphics.setColor(Color.black);
		graphics.fillRect(0, 0, buffImage.getWidth(), 80);
		graphics.setColor(backgroundColor);
		graphics.fillRect(0, 80, buffImage.getWidth(), buffImage.getHeight() - 80);
		graphics.setColor(accentColor);
		graphics.drawRect(10, 10, buffImage.getWidth() - 20, buffImage.getHeight() - 20);
		graphics.setPaint(new GradientPaint(0, 80, Color.black, 0, 85,
				accentColor));
		final Composite originalCompose = applyAlpha(graphics, 0.2f);
		graphics.fillRect(0, 80, buffImage.getWidth(), 5);

		graphics.setComposite(originalCompose);

		topLabel.setText(dwnName);
		topLabel.setForeground(backgroundColor);
		topLabel.setFont(titleFont);
		topLabel.setHorizontalAlignment(SwingConstants.CENTER);
		topLabel.setSize(buffImage.getWidth() - 20, 105);
		// Moves the origin to (10, -25) for the 120 x 105 top label. The next translate by 50 puts
		// it at (10, 25), where the 120 x 160 bottom label is painted.
		graphics.translate(10, -25);
		topLabel.paint(graphics);

		bottomLabel.setText(dwnAuthor);
		bottomLabel.setFont(titleFont);
		bottomLabel
				.setSize(buffImage.getWidth() - 20, buffImage.getHeight() - 40);
		bottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
		graphics.translate(0, 50);
		bottomLabel.paint(graphics);

		graphics.dispose();
		return buffImage;
	}

	/**
	 * Scales the cover layout to w x h; with h = 500, span is 50, the seam sits at 200 and the
	 * font is 25 pt.
	 */
	public static BufferedImage createPosterImage(String author, String name,
			int w, int h) {
		final String dwnName = "<html><body><center>" + author
				+ "</center></body></html>";
		final String dwnAuthor = "<html><body><center>" + name
				+ "</center></body></html>";

		final BufferedImage buffImage = new BufferedImage(w, h,
				BufferedImage.TYPE_INT_RGB);

		final Graphics2D graphics = buffImage.createGraphics();
		applyRenderingHints(graphics);

		final int span = (int) (h * 0.1);
		final int middleLine = (int) (h * 0.4);
		graphics.setColor(backgroundColor);
		graphics.fillRect(0, 0, buffImage.getWidth(), middleLine);
		graphics.setColor(Color.black);
		graphics.fillRect(0, middleLine, buffImage.getWidth(),
				buffImage.getHeight() - middleLine);
		graphics.setColor(accentColor);
		graphics.drawRect(span, span, buffImage.getWidth() - span * 2,
				buffImage.getHeight() - span * 2);
		graphics.setPaint(new GradientPaint(0, middleLine, Color.black, 0,
				middleLine + 5, accentColor));
		final Composite originalCompose = applyAlpha(graphics, 0.2f);
		graphics.fillRect(0, middleLine, buffImage.getWidth(), 5);

		graphics.setComposite(originalCompose);

		topLabel.setText(dwnName);
		topLabel.setForeground(Color.white);
		final Font tinyTitleFont = new Font("Arial", Font.PLAIN, (int) (0.05 * h));
		topLabel.setFont(tinyTitleFont);
		topLabel.setHorizontalAlignment(SwingConstants.CENTER);
		topLabel.setSize(buffImage.getWidth() - span * 2, middleLine + 25);

		// For h = 500 the top label covers w-100 x 225 from (50, -25). Translating by h*0.25 = 125
		// then puts the 400 px bottom label at (50, 100).
		graphics.translate(span, -25);
		topLabel.paint(graphics);

		bottomLabel.setText(dwnAuthor);
		bottomLabel.setFont(tinyTitleFont);
		bottomLabel.setForeground(Color.white);
		bottomLabel.setSize(buffImage.getWidth() - span * 2,
				(int) (buffImage.getHeight() - h * 0.2));
		bottomLabel.setHorizontalAlignment(SwingConstants.CENTER);
		graphics.translate(0, h * 0.25);
		bottomLabel.paint(graphics);

		graphics.dispose();
		return buffImage;

	}

	/**
	 * EXIT_ON_CLOSE ends the program when the window is closed. pack runs before centring so
	 * setLocationRelativeTo(null) uses the final size.
	 */
	public static JFrame createFrame(JComponent component) {
		final JFrame frame = new JFrame();
		frame.getContentPane().add(component);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		bindEscapeToClose(frame);
		frame.pack();
		frame.setLocationRelativeTo(null);
		return frame;
	}

	/**
	 * Configura o ambiente grafico para melhor qualidade de renderizacao e
	 * antialias
	 * 
	 * @param g
	 *            Contexto gráfico para ser alterado
	 */
	public static void applyRenderingHints(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
				RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
				RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	private static void drawCover(Graphics2D g, BufferedImage coverImage,
			final Rectangle r) {
		g.drawImage(coverImage, r.x, r.y, null);
	}

	private static void drawReleaseDate(Graphics2D g, Date releaseDate,
			final Rectangle r) {
		// Only a date at or after the current time gets the pre-sale overlay; a null or past date
		// draws nothing.
		if (releaseDate != null
				&& releaseDate.getTime() >= System.currentTimeMillis()) {
			Point position = new Point();
			// Centres the tag horizontally and lifts it 6 px above the top, so a 140 px cover with
			// a 60 px tag gives x = 40.
			position.x = (int) (r.x + (r.width - ImageResources.preSaleTag
					.getWidth()) / 2.0f);
			position.y = r.y - 6;
			g.drawImage(ImageResources.preSaleTag, position.x, position.y, null);
			final Composite composite = applyAlpha(g, 0.8f);
			g.setColor(Color.black);
			// A black strip at 80% opacity over the bottom 55 px backs the two text lines. The
			// composite is restored first so the text stays opaque.
			g.fillRect(r.x, r.y + r.height - 55, r.width, 55);
			g.setComposite(composite);
			g.setColor(new Color(0xA2A1A1));
			g.setFont(smallFont);
			g.drawString("Disponível a partir de:", r.x + 12, r.y + r.height - 30);
			g.setColor(Color.white);
			g.drawString(dateFormat.format(releaseDate), r.x + 20, r.y
					+ r.height - 17);
		}
	}

	private static void drawNewTag(Graphics2D g, boolean isNew,
			final Rectangle r) {
		if (isNew) {
			// Places the tag 8 px past the right edge and 4 px above the top. The sample tag uses
			// the same spot and is drawn after it.
			g
					.drawImage(ImageResources.newTag, r.x + r.width
							- ImageResources.newTag.getWidth() + 8, r.y - 4,
							null);
		}
	}

	/**
	 * A negative width or height leaves that dimension unchanged, while x and y are always set.
	 */
	public static void setBounds(Rectangle r, int x, int y, int width,
			int height) {
		r.x = x;
		r.y = y;
		if (width >= 0)
			r.width = width;
		if (height >= 0)
			r.height = height;
	}

	/**
	 * Vincula a tecla escape para que esta feche a janela.
	 * 
	 * @param frame
	 *            Janela para vincular
	 */
	public static void bindEscapeToClose(JFrame frame) {
		// Pressing Escape with no modifiers fires this binding. WHEN_IN_FOCUSED_WINDOW makes it
		// work whichever component in the frame has focus, and the "ESCAPE" key links the input
		// map to the action map.
		final KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		final CloseFrameAction action = new CloseFrameAction(frame);
		frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(keyStroke, "ESCAPE");
		frame.getRootPane().getActionMap().put("ESCAPE", action);
	}

	public static void main(String[] args) throws IOException {
		// Reads an image file, shows its grayscale copy in a packed frame, and lets the
		// IOException from a failed read propagate.
		final BufferedImage image = ImageIO.read(new File(
				"/Users/usuario/Downloads/ferrary.jpg"));
		final BufferedImage copyImage = copyImage(image);
		final ImagePanel panel = new ImagePanel(copyImage);
		panel.setOpaque(false);
		createFrame(panel).setVisible(true);
	}

	private static void drawOpenGiftBadge(Graphics2D g, int tipo,
			final Rectangle r) {
		// tipo 1: presente aberto, faixa desenhada sobre a capa
		if (tipo == 1) {
			final Rectangle presenteRect = new Rectangle();
			// Builds a strip as wide as the icon, stretched from 2 px above the top to 1 px below
			// the bottom, so a 200 px cover gives height 203.
			setBounds(presenteRect, r.x, r.y - 2, ImageResources.openGiftIcon
					.getWidth(), r.height + 3);
			g.drawImage(ImageResources.openGiftIcon, presenteRect.x,
					presenteRect.y, presenteRect.width, presenteRect.height,
					null);
		}
	}

	private static boolean drawGiftIcon(Graphics2D g, int tipo,
			final Rectangle r) {
		boolean isGift = false;
		// tipo 2: presente fechado, cobre toda a capa
		if (tipo == 2) {
			// Stretches the icon over the whole cover, shifted up 2 px, and returns true so
			// decorate skips every other overlay.
			g.drawImage(ImageResources.giftIcon, r.x, r.y - 2, r.width,
					r.height, null);
			isGift = true;
		}
		return isGift;
	}

	private static void drawSampleTag(Graphics2D g, final boolean isSample,
			final Rectangle r) {
		if (isSample) {
			g.drawImage(ImageResources.sampleTag, r.x + r.width
					- ImageResources.sampleTag.getWidth() + 8, r.y - 4, null);
		}
	}
}
