/*
 * Reading screen for normal mode built on PaginaNormal, using the pagina layout and a horizontal
 * scroller. onCreate attaches the toolbar listeners, calls super.onCreate, and only then sets
 * border parameters, skipping them if clientBook is still null. motionSupported tracks whether the
 * bars are shown and drives toggleControls. showControls refreshes the bookmark flag through
 * updateBookmarkButton, which also sends an analytics event on each call. hideControls
 * additionally switches the window to fullscreen.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class PaginaPhoneNormal extends PaginaNormal {

	public void loadAnnotationTags() {

		// Runs before overlayImages is replaced, while it still holds the previous page's tags.
		clearPageImages();
		
		overlayImages = new ArrayList<ImageView>();
		AbsoluteLayout paginaLayout = (AbsoluteLayout) findViewById(R.id.paginaLayout);

		float iniPage;
		synchronized (NativeLib.getInstance()) {
			// The native lookup runs under the NativeLib singleton's lock, as in every other
			// location read here.
			iniPage = (float) NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
		}
		
		// Only annotations filed at iniPage get a tag; an empty list leaves the page bare.
		List annotations = DatabaseHelper.getInstance().annotationDao
				.filterByPage(clientBook.getAnnotations(), iniPage);
		
		for (int i = 0; i < annotations.size(); i++) {
			ImageView imageview = new ImageView(this);
			// Tags sit 50 pixels in from the right edge, 40 pixels apart from y = 20; with
			// screenWidth 720 the second tag (i = 1) lands at x 670, y 60.
			AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(28, 25,
					Configuration.screenWidth - 50, 20 + (i * 40));

			imageview.setLayoutParams(layoutparams);

			imageview.setImageResource(R.drawable.tag_anotacao);
			
			paginaLayout.addView(imageview);
			imageview.setAlpha(180);
			// The list and index are passed together, so a tap opens the annotation behind that
			// tag.
			imageview.setOnClickListener(new PhoneNormalAnnotationClickListener(this, annotations, i));
			overlayImages.add(imageview);
			
		}
	}

	public void updateBookmarkButton() {

		ImageButton button = (ImageButton) findViewById(R.id.bookmarkOnPage);

		double locationFromBookmark;
		synchronized (NativeLib.getInstance()) {
			locationFromBookmark = NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
			if (endBookmark != null) {
				NativeLib.getInstance().getPageLocationFromBookmark(endBookmark);
			}
			else {
				double nextLocation = locationFromBookmark + 1;
			}
			
			// Sent while the lock is still held, so every bookmark-flag refresh, including each
			// showControls call, records a READER/INDEX event.
			new GoogleAnalytics(this).send("READER", "INDEX");
		}
		
		// Compared at float precision, the same precision used for iniPage in loadAnnotationTags.
		boolean marked = DatabaseHelper.getInstance().bookmarkDao.hasBookmarkAt(clientBook.getBookmarks(), (float) locationFromBookmark);
		if (marked)
			button.setBackgroundResource(R.drawable.flag_press);
		else 
			button.setBackgroundResource(R.drawable.flag_normal);
	}
		
	@Override
	public void showControls() {
		
		SaraivaHorizontalScroll hscr = (SaraivaHorizontalScroll)findViewById(R.id.hSV);
		hscr.scrollTo(Configuration.screenWidth , 0);
		
		RelativeLayout barraInferior = (RelativeLayout)findViewById(R.id.barraInferior);
		barraInferior.setVisibility(View.VISIBLE);
		LinearLayout upperBar = (LinearLayout)findViewById(R.id.upperBar);
		upperBar.setVisibility(View.VISIBLE);
		
		// The bottom bar's touch listener is replaced with a fresh PhoneNormalTouchBlocker on
		// every show.
		barraInferior.setOnTouchListener(new PhoneNormalTouchBlocker(this));
		
		updateBookmarkButton();
		
		// Set last, so toggleControls hides the bars on its next call.
		motionSupported = true;

	}

	@Override
	public void hideControls() {

		// FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared alongside adding
		// the fullscreen flag.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// Skipped when no fontFragment exists.
		if (fontFragment != null)
			refreshFontPanel(true);

		RelativeLayout barraInferior = (RelativeLayout)findViewById(R.id.barraInferior);
		barraInferior.setVisibility(View.GONE);
		LinearLayout upperBar = (LinearLayout)findViewById(R.id.upperBar);
		upperBar.setVisibility(View.GONE);

		motionSupported = false;
	}

	@Override
	public void toggleControls() {
		// motionSupported is true only between a showControls and the next hideControls, so this
		// flips the bars.
		if (motionSupported) {
			hideControls();
		}
		else {
			showControls();
		}

	}
	
	@Override
	public void onPageUpdated() {
		
		// Labels "PHONE" and "NORMAL" select this screen's border setup before the superclass
		// update runs.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "NORMAL");
		
		super.onPageUpdated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.pagina);

		// Events dos botões
		ImageView buttonFont;
		buttonFont = (ImageView) findViewById(R.id.buttonFont);
		buttonFont.setOnClickListener(new PhoneNormalFontToggleListener(this, buttonFont));
		((ImageButton) findViewById(R.id.bookmarkOnPage))
				.setOnClickListener(new PhoneNormalReloadListener(this));
		((ImageView) findViewById(R.id.buttonCreateAnnotation))
				.setOnClickListener(new PhoneNormalMenuToggleListener(this));
		((ImageView) findViewById(R.id.buttonConfig))
				.setOnClickListener(new PhoneNormalAnnotationsOpenListener(this));
		((ImageView) findViewById(R.id.buttonBusca))
				.setOnTouchListener(new PhoneNormalSearchTouchListener(this));
		// The listeners above only need the inflated layout, so they can be attached before the
		// superclass setup.
		super.onCreate(savedInstanceState);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);

		// Guarded because super.onCreate may leave clientBook null; onPageUpdated dereferences it
		// without this check.
		if (clientBook != null)
			Configuration.setBorderParms(clientBook.getId(), "PHONE", "NORMAL");

		showLoading();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
