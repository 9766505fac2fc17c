/*
 * Captures the window's root view, makes a grayscale pixel copy and splits it into 8 by 8 pixel
 * blocks classed as empty, full or mixed, so hasInkAt can tell whether a screen point lies on
 * drawn content. capture has to run before hasInkAt, because only capture builds the block table,
 * and each capture replaces it.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

/**
 * Analisador de blocos de pixels de uma captura da tela.
 */
public class PageSnapshotAnalyzer {

	/**
	 * Holds one row per block: left x, top y and the block's class.
	 */
	private int[][] blockTable;
	private final int blockWidth = 8;
	private final int blockHeight = 8;
	/**
	 * Full means no pixel in the block is opaque white (-1), empty means every pixel is, and mixed
	 * means both occur.
	 */
	private final static int BLOCK_FULL = 0;
	private final static int BLOCK_EMPTY = -1;
	private static final int BLOCK_MIXED = 2;
	private int imageWidth;
	private int imageHeight;
	public int mode = 0;

	public PageSnapshotAnalyzer() {
	}

	private void buildBlockTable(int[] pixels) {
		long before = System.currentTimeMillis();

		// Block counts use integer division, so edge pixels beyond a multiple of 8 in either
		// direction belong to no block. For example, a 20 by 17 image yields 2 by 2 blocks.
		this.blockTable = new int[(this.imageWidth / this.blockWidth)
				* (this.imageHeight / this.blockHeight)][3];

		int vBlock = 0;
		int hBlock = 0;

		for (int a = 0; a < this.blockTable.length; a++) {

			// Blocks are walked row by row: hBlock counts columns and wraps to 0 when a row is
			// full, which bumps vBlock. With an image width of 16, a = 0, 1, 2 map to column and
			// row (0,0), (1,0), (0,1).
			if ((this.imageWidth / this.blockWidth) == (hBlock + 1)) {
				hBlock = 0;
				vBlock++;
			} else {
				if (a != 0) {
					hBlock++;
				}
			}

			boolean hasEmpty = false, hasFull = false;

			this.blockTable[a][0] = (hBlock * this.blockHeight);
			this.blockTable[a][1] = (vBlock * this.blockWidth);

			for (int blockX = 0; blockX < this.blockHeight; blockX++) {
				for (int blockY = 0; blockY < this.blockWidth; blockY++) {
					// blockY is the x offset and blockX the y offset inside the block. For image
					// width 16, block (1,1), blockX 2 and blockY 5 read index 8+5 + (8+2)*16 =
					// 173.
					int posPixel = ((hBlock * this.blockHeight) + blockY + (((vBlock * this.blockWidth) + blockX) * this.imageWidth));
					if (pixels[posPixel] == -1) {
						hasEmpty = true;
					} else {
						hasFull = true;
						// Pixels that aren't white are zeroed in the caller's array as they are
						// counted.
						pixels[posPixel] = 0;
					}
				}
			}

			if (hasEmpty && !hasFull) {
				this.blockTable[a][2] = BLOCK_EMPTY;
			} else if (hasFull && !hasEmpty) {
				this.blockTable[a][2] = BLOCK_FULL;
			} else {
				this.blockTable[a][2] = BLOCK_MIXED;
			}
		}
	}

	private boolean isPointInRect(int pixelX, int pixelY, Rect r) {
		boolean inRect = false;
		if (r != null) {
			// Edges are inclusive, so a point on a shared block border matches whichever block
			// comes first in the table.
			if (r.top <= pixelY && r.bottom >= pixelY && r.left <= pixelX && r.right >= pixelX) {
				inRect = true;
			}
		}
		return inRect;
	}

	public Bitmap toGrayscale(Bitmap bitmapOriginal) {

		ColorMatrix m = new ColorMatrix();
		m.setSaturation(0);

		ColorMatrixColorFilter f = new ColorMatrixColorFilter(m);

		// Returns a mutable RGB_565 copy painted through a zero-saturation colour filter, leaving
		// the input bitmap as it was.
		Bitmap bitmapGrayscale = bitmapOriginal.copy(Bitmap.Config.RGB_565,true);

		Paint p = new Paint();
		p.setColorFilter(f);

		Canvas c = new Canvas(bitmapGrayscale);
		c.drawBitmap(bitmapGrayscale, 0, 0, p);

		return bitmapGrayscale;
	}

	public void capture(ImageView v, int mode) {
		this.mode = mode;

		View rootView = v.getRootView();
		rootView.setDrawingCacheEnabled(true);
		Bitmap image = rootView.getDrawingCache();
		this.imageWidth = image.getWidth();
		this.imageHeight = image.getHeight();
		
		long before = System.currentTimeMillis();
		int size = image.getHeight() * image.getWidth();
		Bitmap gray = this.toGrayscale(image);
		int[] pixels = new int[size];
		gray.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		// Drawing cache stays enabled until the pixels have been read out of the grayscale copy.
		rootView.setDrawingCacheEnabled(false);
		
		this.buildBlockTable(pixels);
	}

	public boolean hasInkAt(int x, int y) {
		boolean ink = false;
		// A linear scan over all blocks. It returns true for a full or mixed block, and false for
		// an empty block or a point outside every block.
		for (int a = 0; a < this.blockTable.length; a++) {
			Rect r = new Rect(this.blockTable[a][0], this.blockTable[a][1], this.blockTable[a][0] + this.blockWidth, this.blockTable[a][1] + this.blockHeight);
			if (isPointInRect(x, y, r)) {
				if (this.blockTable[a][2] != PageSnapshotAnalyzer.BLOCK_EMPTY) {
					ink = true;
				}
				break;
			}
		}
		return ink;
	}
}
