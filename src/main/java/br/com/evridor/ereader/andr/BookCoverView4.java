/*
 * Builds one shelf cell around a BookCoverView3 sized from the column width, choosing its cover by
 * the book id prefix. LOCAL- books use a cached image file, decoded with downsampling, or a
 * generated bitmap showing the title. Other books request a URL through the ImageLoader, whose
 * callbacks set the cover and call refresh. Listeners are attached last: the long-click one
 * always, the click one only when diposnivelParaCompra returns true.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.ereader.andr.srv.ParametroServiceRest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class BookCoverView4 extends BookDownloadView {

	public BookCoverView4(Context context, ImageLoader il, LivroCliente book, boolean downloadable, final int columnWidth) {
		super(context);
		// book and coverView are set before any callback or listener is created, because those
		// read view.coverView and the book later.
		this.book = book;
		
		coverView = new BookCoverView3(context);
		coverView.cellWidth = columnWidth;
		coverView.book = book;
		coverView.downloadable = downloadable;
			
		if (book.getId().startsWith("LOCAL-")) {
			// The cache file name is Configuration.md5 of the book's full name, so two books with
			// the same name share one file.
			File file = new File(Environment.getDataDirectory() + "/data/" + "br.com.evridor.ereader.andr" + "/cache/" + Configuration.md5(book.getNomeExtenso()));
			
			if (file.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;
				
				try {
					// An IOException while reading leaves the cover unset and the cell still gets
					// added below.
					Bitmap bitmap = decodeSampledBitmap(file);
			
					coverView.setCover(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// No cached cover: draw the book title on a plain bitmap
				Bitmap tempBitmap = Bitmap.createBitmap(140, 200, Bitmap.Config.RGB_565);
				
				Canvas tempCanvas = new Canvas(tempBitmap);
				tempCanvas.drawColor(Color.TRANSPARENT);
				
				TextPaint textPaint = new TextPaint();
				textPaint.setColor(Color.WHITE);
				textPaint.setTextSize(14);
				textPaint.setTypeface(Typeface.DEFAULT);
				textPaint.setAntiAlias(true);
				
				// Text wraps to the bitmap width minus 10 with 1.3 line spacing; with the
				// translate below, this gives a 5 px margin on each side, and the text starts 20
				// px from the top.
				StaticLayout textLayout = new StaticLayout(book.getNomeExtenso(), textPaint, tempBitmap.getWidth()-10, Layout.Alignment.ALIGN_CENTER, 1.3f, 0.0f, false);
	
				tempCanvas.translate(5, 20);
				textLayout.draw(tempCanvas);
				coverView.setCover(tempBitmap);
			}
		} else {
			try {
				Log.i("ID", ""+book.getId());
				if (book.getId().startsWith("SAMPLE-") || book.getId().startsWith("VITRINE-")) {
					String url = ParametroServiceRest.genImageURL(null, book.getProdutoId(), book.getAcervoCd());
					// A null or empty URL from genImageURL falls back to a fixed image address
					// built from the product id.
					if (url == null || url.length() == 0)
						url = "http://images.bookstore.example/imagemnet/imagem.aspx?pro_id=" + book.getProdutoId() + "&qld=85&l=240&a=-1";
					
					il.enqueue(url, new CoverLoadCallback(this));
				} else if (!book.getId().startsWith("LOCAL-")) {
					il.enqueue(ParametroServiceRest.genImageURL(book.getCd(), book.getProdutoId(), book.getAcervoCd()), new ThumbnailLoadCallback(this));
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		
		// The cell is 22 dp wider than the column and 1.44 times the column tall; for columnWidth
		// 100 at density 2.0 that is 144 by 144 px.
		addView(coverView, new AbsoluteLayout.LayoutParams((int) (22.0 * Configuration.density) + columnWidth, (int) (columnWidth * 1.44), 0, 0));
		coverView.setOnLongClickListener(new CoverLongClickListener(this, book, context));
		if (book.diposnivelParaCompra()) coverView.setOnClickListener(new CoverClickListener(this, book, context));
	}
	
	// Decodes the file with a power-of-two sample size so that the larger side stays near 500 px
	private Bitmap decodeSampledBitmap(File file) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into outWidth and outHeight, so the file is
		// opened a second time for the real decode.
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		FileInputStream fis = new FileInputStream(file);
		BitmapFactory.decodeStream(fis, null, options);
		fis.close();

		// Example: a 1200 by 1800 image gives 500/1800 ≈ 0.278, whose log base 0.5 ≈ 1.85 rounds
		// to 2, so scale is 4 and the bitmap is 300 by 450. A 600 px side gives a log of about
		// 0.26, which rounds to 0, so scale is 1 and the image decodes at full size.
		int scale = 1;
		if (options.outHeight > 500 || options.outWidth > 500) {
		    scale = (int) Math.pow(2, (int) Math.round(Math.log(500 / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
		}

		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = scale;
		FileInputStream fis2 = new FileInputStream(file);
		Bitmap bitmap = BitmapFactory.decodeStream(fis2, null, options2);
		fis2.close();
		return bitmap;
	}
		
	public void refresh() {
		// While the book is downloading, the cover's progress bar is cleared before the redraw.
		if (Configuration.isDownloading(book))
			coverView.setProgressBar((ProgressBar) null);

		// invalidate redraws the new cover and requestLayout lets any size change take effect.
		coverView.invalidate();
		coverView.requestLayout();
	}
	
	/**
	 * Fits the wrapped cover to a grid cell of the given size, keeping the 22 dp extra width the
	 * constructor gives it.
	 */
	public void resize(int width, int height) {
		coverView.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (22.0 * Configuration.density) + width, height, 0, 0));
	}

	public void recycle() {
		// The null check skips recycleCover when no cover view is set.
		if (coverView != null)
			coverView.recycleCover();
	}
}
