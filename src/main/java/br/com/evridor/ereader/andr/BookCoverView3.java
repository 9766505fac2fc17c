/*
 * Lays out one book cover in a grid cell: the scaled cover image, badges for download, basket, new
 * and sample state, and an optional progress bar. The book and cellWidth must be set before
 * setCover. setCover works out where the scaled image sits, and setProgressBar and the badges are
 * placed from those bounds. The progress bar is also handed to Configuration together with the
 * book.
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
import br.com.evridor.loja.Basket;

public class BookCoverView3 extends AbsoluteLayout {

	
	ProgressBar progressBar;

	Bitmap cover;

	public int cellWidth;

	public ImageView coverView;

	Context context;

	public ImageView badge;
	/**
	 * Bounds of the scaled cover inside the cell. setCover fills them and setProgressBar reads
	 * them. They stay 0 until setCover runs.
	 */
	float imageLeft;
	float imageTop;
	float imageRight;
	float imageBottom;
	LivroCliente book;

	boolean downloadable;

	float scale;

	public BookCoverView3(Context context) {
		super(context);
		this.context = context;
		coverView = new ImageView( context );
	}

	/**
	 * Returns the smaller of the two ratios so the image fits both sides of the container. For a
	 * 95x141 container and a 200x300 image, wRatio is 0.475 and hRatio is 0.47, so the result is
	 * 0.47. It returns 1 only when a ratio is NaN, for example 0/0, because then both comparisons
	 * are false.
	 */
	public float computeScale( int containerWidth, int containerHeight, int imageWidth, int imageHeight ){
		float hRatio = (float) containerHeight / imageHeight;
		float wRatio = (float) containerWidth / imageWidth;
		float ret = 1.0f;
		if ( wRatio < hRatio ) return wRatio;
		if ( hRatio <= wRatio ) return hRatio;
		return ret; 
	}

	@SuppressWarnings( "deprecation" )
	public void recycleCover(){
		if ( this.cover != null )
			this.cover.recycle();
	}

	@SuppressWarnings( "deprecation" )
	public void setCover(Bitmap bitmap) {
		this.cover = bitmap;
		coverView.setImageBitmap( this.cover );
		coverView.setScaleType( ImageView.ScaleType.FIT_CENTER );

		int imageWidth = this.cover.getWidth();
		int imageHeight = this.cover.getHeight();
		// The cell is 5 px narrower than cellWidth and has a 1.44 aspect. With cellWidth 100 it is
		// 95x141, and a 200x300 image scales by 0.47 to 94x141. That gives imageLeft 0.5,
		// imageRight 94.5, imageTop 0 and imageBottom 141.
		int cellWidth = ( int )( this.cellWidth - 5);
		int cellHeight = ( int ) ( this.cellWidth  * 1.44 ) - 3;
		
		this.scale = computeScale( cellWidth, cellHeight, imageWidth, imageHeight );		
		this.imageRight = ( ( cellWidth - imageWidth * scale ) / 2 ) + imageWidth * scale;
		this.imageBottom = ( ( cellHeight - imageHeight * scale ) / 2 ) + imageHeight * scale;
		this.imageTop = ( ( cellHeight - imageHeight * scale ) / 2);
		this.imageLeft = ( ( cellWidth - imageWidth * scale ) / 2);

		// addView throws if the view already has a parent, so a repeated call must detach
		// coverView first.
		if ( coverView.getParent() != null )
			removeView( coverView	);

		// The ImageView spans the whole cell and FIT_CENTER centres the picture in it. The image
		// bounds computed above are needed only to place the overlays.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams( cellWidth, cellHeight, 0, ( int )this.imageTop );
		this.addView( coverView, lp );
		
		if ( downloadable) {
			badge = new ImageView( context );
			badge.setImageResource( R.drawable.bt_download_normal );
			// The download badge is a 44x45 scaled-density icon placed 65 units in from the cell's
			// right and bottom edges.
			lp = new AbsoluteLayout.LayoutParams( ( int )( Configuration.dm.scaledDensity * 44 ), ( int )( Configuration.dm.scaledDensity * 45 ), ( int )( cellWidth - ( int )( Configuration.dm.scaledDensity * 65 ) ), ( int )( cellHeight - ( int )( Configuration.dm.scaledDensity * 65 ) ) ); 
			addView( badge, lp );
		}
		
		// The basket badge appears only for showcase books (ids starting "VITRINE") whose product
		// id is already in the Basket.
		if ( this.book.getId().startsWith( "VITRINE" ) && Basket.ensureInstance().findItem( "" + this.book.getProdutoId() ) != null ){
			badge = new ImageView( context );
			badge.setImageResource( R.drawable.carrinho_active );
			lp = new AbsoluteLayout.LayoutParams( ( int )( Configuration.dm.scaledDensity * 65 ), ( int )( Configuration.dm.scaledDensity * 75 ), ( int ) imageLeft - ( int )( Configuration.dm.scaledDensity * 3 ), 0 ); 						
			addView( badge, lp );
		}

		// The "new" badge marks an owned, downloaded-state book that has never been opened.
		// Because of the else, the sample badge is checked only when that test fails, which is
		// always the case for "SAMPLE" ids.
		if (!this.downloadable && !this.book.getId().startsWith( "VITRINE" ) && !this.book.getId().startsWith( "SAMPLE" ) && book.getOpenCount() == 0) {
			badge = new ImageView( context );
			badge.setImageResource( R.drawable.novo );
			lp = new AbsoluteLayout.LayoutParams( ( int )( Configuration.dm.scaledDensity * 57 ), ( int )( Configuration.dm.scaledDensity * 59 ), ( int ) ( imageRight - ( int )( Configuration.dm.scaledDensity * 57 ) ) +( int )( Configuration.dm.scaledDensity * 3 ), 0 ); 			
			addView( badge, lp );
		}
		else if ( ( book.getTipoLivroSigla() != null && book.getTipoLivroSigla().equals( "SAM" ) ) || ( book.getId().startsWith( "SAMPLE" ) ) ) {
			badge = new ImageView( context );
			badge.setImageResource( R.drawable.amostra );
			lp = new AbsoluteLayout.LayoutParams( ( int )( Configuration.dm.scaledDensity * 83 ), ( int )( Configuration.dm.scaledDensity * 85 ), ( int ) ( imageRight - ( int )( Configuration.dm.scaledDensity * 75 ) ), 0 ); 			
			addView( badge, lp );
		}

		// Done last so the badges added above don't cover the progress bar.
		if ( this.progressBar != null ) this.bringChildToFront( this.progressBar );
	}

	/**
	 * A null argument builds a default bar. Any earlier bar is removed first, and a failure while
	 * removing it is only printed.
	 */
	public void setProgressBar( ProgressBar progressBar ){
		if ( this.progressBar != null ){
			try{
				this.removeView( this.progressBar );
			}catch( Exception e){
				e.printStackTrace();
			}
		}

		// Corner radii of 5 for all four corners (x and y pairs) of the rounded progress fill.
		float[] outerR = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };

		if ( progressBar == null ){
			this.progressBar = new ProgressBar( context, null, android.R.attr.progressBarStyleHorizontal );
			this.progressBar.setIndeterminate( false );
			this.progressBar.setMax( 100 );

			RoundRectShape rr = new RoundRectShape( outerR, null, null );
			ShapeDrawable pgDrawable = new ShapeDrawable( rr );
			pgDrawable.getPaint().setColor( Color.parseColor( "#FFFF9000" ) );
			// Horizontal clipping from the left means the progress level shows as a growing orange
			// fill.
			ClipDrawable progress = new ClipDrawable( pgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL );
			this.progressBar.setProgressDrawable( progress );
			this.progressBar.setBackgroundDrawable( getResources().getDrawable( android.R.drawable.progress_horizontal ) );
		}else{
			this.progressBar = progressBar;
		}

		// The bar sits inside the image: it is the image width minus 20 density units wide and 10
		// high, inset 10 from imageLeft and 20 above imageBottom. For this reason setCover must
		// run first.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams( ( int )( ( this.imageRight - this.imageLeft ) ) - ( int )( Configuration.density * 20.0 ) , ( int )( Configuration.density * 10.0 ), ( int ) ( this.imageLeft ) + ( int )( Configuration.density * 10.0 ), ( int ) ( this.imageBottom ) - ( int )( Configuration.density * 20.0 ) );
		this.addView( this.progressBar, lp );

		Configuration.setDownloadView( this.book, this.progressBar );
	}

	public void removeProgressBar() {		
		// Nulling the field keeps setCover from bringing a removed bar to the front.
		this.removeView( this.progressBar	);
		this.progressBar = null;		
	}
}
