/*
 * Places a book cover bitmap inside an absolute layout and overlays badge images and an optional
 * download progress bar on it. setCover fits the bitmap into a box derived from size and records
 * the fitted rectangle in coverLeft, coverTop, coverRight and coverBottom. It then adds the cover
 * view and the badge views. setProgressBar reads that rectangle to place the bar along the cover's
 * lower edge, so it must run after setCover, and removeProgressBar detaches the bar again. size
 * and book must be set before setCover, because the badge choice reads the book's id, type code
 * and open count.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

public class BookCoverView2 extends AbsoluteLayout
{
	public ImageView coverView;
	LivroCliente book;
	Bitmap cover;
	public ImageView badgeView;
	/**
	 * Cell width in pixels; setCover derives the cover box from it as size-5 wide and size*1.44-3
	 * tall.
	 */
	public int size;
	/**
	 * Factor that fits the bitmap into the cover box, taken from computeScale.
	 */
	float scale;
	/**
	 * Edges of the centred, scaled cover within the box, computed in setCover and read for badge
	 * and progress bar placement.
	 */
	float coverTop;
	float coverLeft;
	float coverRight;
	float coverBottom;
	/**
	 * When true, setCover adds the download badge, and the novo badge is never chosen.
	 */
	boolean downloadable;
	ProgressBar progressBar;
	Context context;

	public BookCoverView2(Context context)
	{
		super(context);
		this.context = context;
		coverView = new ImageView(context);
	}

	// Returns the smaller of the two fit ratios
	public float computeScale(int containerWidth, int containerHeight,
			int width, int height)
	{
		// s stays 1 only when a ratio is NaN, because otherwise one of the two comparisons holds.
		float s = 1;
		// w holds the height ratio and h the width ratio; a 95x141 box and a 190x300 bitmap give
		// w=0.47 and h=0.5, so s=0.47 and the scaled image, about 89x141, fits both ways.
		float w = containerHeight / (float) height;
		float h = containerWidth / (float) width;
		
		if(h < w)
			s = h;
		else if(w <= h)
			s = w;

		return s;
	}

	/**
	 * The field keeps pointing at the recycled bitmap, and Android throws if a recycled bitmap is
	 * drawn, so the cover view must get a new bitmap before it draws again.
	 */
	public void recycleCover()
	{
		if (cover != null)
			cover.recycle();
	}

	public void setCover(Bitmap cover)
	{
		this.cover = cover;

		coverView.setImageBitmap(cover);
		coverView.setScaleType(ImageView.ScaleType.FIT_XY);

		float width = cover.getWidth();
		float height = (float) cover.getHeight();

		// With size 100 the box is 95 wide and (int)144.0-3=141 tall.
		int cw = size - 5;
		int ch = (int) (size * 1.44) - 3;

		scale = this.computeScale(cw, ch, (int) width, (int) height);

		// Each far edge is the centring margin plus the scaled extent; for the example above, left
		// is 2.85, right 92.15, top 0 and bottom 141.
		coverRight = (cw - (width * scale)) / 2;
		coverRight = coverRight + (width * scale);
		coverBottom = (ch - (height * scale)) / 2;
		coverBottom = coverBottom + (height * scale);
		coverTop = ((ch - (height * scale)) / 2);
		coverLeft = (cw - (width * scale)) / 2;

		// addView throws for a child that already has a parent, so detaching first lets setCover
		// be called again.
		if (coverView.getParent() != null)
			this.removeView(coverView);

		// The view spans the full box from x 0, offset down by coverTop, and FIT_XY stretches the
		// bitmap to it, so coverLeft and coverRight only steer badge and bar placement.
		this.addView(coverView, new AbsoluteLayout.LayoutParams(cw,
				ch, 0, (int) coverTop));

		if (this.downloadable)
		{
			// The download badge sits near the box's lower right, with its size and inset scaled
			// by scaledDensity.
			badgeView = new ImageView(context);

			badgeView.setImageResource(R.drawable.bt_download_normal);

			this.addView(
					badgeView,
					new AbsoluteLayout.LayoutParams((int) (44 * Configuration.dm.scaledDensity), (int) (45 * Configuration.dm.scaledDensity),
							cw - (int) (65 * Configuration.dm.scaledDensity),
							ch - (int) (65 * Configuration.dm.scaledDensity)));

		}

		// novo appears only for non-downloadable books that were never opened and whose id has
		// neither the VITRINE nor the SAMPLE prefix. Otherwise amostra is shown for the SAM type
		// code or a SAMPLE id, and that branch also runs for downloadable books, which adds a
		// second badge.
		if (!this.downloadable
				&& !book.getId().startsWith("VITRINE") &&
				!book.getId().startsWith("SAMPLE") &&
				book.getOpenCount() == 0)
		{

			badgeView = new ImageView(context);
			badgeView.setImageResource(R.drawable.novo);

			// The badge sits at the top, with its right edge 3 scaled pixels past coverRight.
			this.addView(
					badgeView,
					new AbsoluteLayout.LayoutParams((int) (57 * Configuration.dm.scaledDensity), (int) (59 * Configuration.dm.scaledDensity),
					(int) ((coverRight) - (int) (57 * Configuration.dm.scaledDensity))
							+ (int) (3 * Configuration.dm.scaledDensity), 0));
		}
		else if ((book.getTipoLivroSigla() != null && book.getTipoLivroSigla().equals("SAM"))
					|| book.getId().startsWith("SAMPLE"))
		{
			badgeView = new ImageView(context);
			badgeView.setImageResource(R.drawable.amostra);

			this.addView(
					badgeView,
					new AbsoluteLayout.LayoutParams((int) (83 * Configuration.dm.scaledDensity), (int) (85 * Configuration.dm.scaledDensity),
							(int) (coverRight - (int) (75 * Configuration.dm.scaledDensity)), 0));
		}

		// Raising the bar keeps it above the cover and badges added in this call.
		if(this.progressBar != null)
		{
			this.bringChildToFront(this.progressBar);
		}

	}
	
	public void setProgressBar(ProgressBar progressBar) 
	{
		// Any earlier bar is detached first, and exceptions from that removal are ignored.
		if(this.progressBar != null)
		{
			try
			{
			this.removeView(this.progressBar);
			}catch(Exception ex)
			{
				
			}
		}
		
		float[] cornerRadius =new float[]{
		    5, 5, 5, 5, 5, 5, 5, 5,    
		};

		// When null is passed, a determinate horizontal bar with range 0 to 100 is built. Its
		// progress layer is a rounded rectangle clipped from the left, so the fill grows
		// rightwards as progress rises.
		if (progressBar == null)
		{
			this.progressBar = new ProgressBar(this.context,null,android.R.attr.progressBarStyleHorizontal);
			
	        this.progressBar.setIndeterminate(false);
	        this.progressBar.setMax(100);
	        
	        
	        ShapeDrawable pgd = new ShapeDrawable(new RoundRectShape(cornerRadius, null,null));
	        pgd.getPaint().setColor(Color.parseColor("#FFFF9000"));
	        
	        ClipDrawable clipDrawable = new ClipDrawable(pgd,
	        	Gravity.LEFT, ClipDrawable.HORIZONTAL);
	        
	        this.progressBar.setProgressDrawable(clipDrawable);
	        
	        this.progressBar.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
		}
		else
		{
			this.progressBar = progressBar;
		}

		// The bar is 10*density tall and as wide as the fitted cover less 20*density. It starts
		// 10*density in from coverLeft, with its top 20*density above coverBottom. With density 2
		// and the cover spanning 2.85 to 92.15, that is 89-40=49 wide at x 22.
		this.addView(
				this.progressBar,
				new AbsoluteLayout.LayoutParams (
				(int) (coverRight - coverLeft)
						- (int) (10 * Configuration.density * 2),
				(int) (10 * Configuration.density), (int) coverLeft
						+ (int) (10 * Configuration.density), (int) coverBottom
						- (int) (10 * Configuration.density * 2)));

		Configuration.setDownloadView(this.book, this.progressBar);
	}

	/**
	 * Clearing the field stops setCover from raising a detached bar and lets setProgressBar skip
	 * its removal step.
	 */
	public void removeProgressBar()
	{
		this.removeView(progressBar);
		progressBar = null;
	}
}
