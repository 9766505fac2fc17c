/*
 * Reading screen for normal mode built on PaginaNormal, inflating pagina_tab and attaching its
 * toolbar listeners before super.onCreate. Border parameters are applied afterwards, but only if
 * clientBook was set. motionSupported follows bar visibility and lets toggleControls alternate
 * between showControls and hideControls; hiding also makes the window fullscreen. Annotation tags
 * and the bookmark flag both take the page location from the NativeLib singleton under its lock
 * and check it against the book's data through the DatabaseHelper DAOs.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class PaginaTabNormal extends PaginaNormal {
	
	SearchView slider;

	public void loadAnnotationTags() {

		// Runs before overlayImages is replaced, while it still holds the previous page's tags.
		clearPageImages();
		
		overlayImages = new ArrayList<ImageView>();
		AbsoluteLayout paginaLayout = (AbsoluteLayout) findViewById(R.id.paginaLayout);

		float iniPage;
		synchronized (NativeLib.getInstance()) {
			iniPage = (float) NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
		}
		
		// filterByPage narrows the book's annotations to those at iniPage; an empty result adds no
		// tags.
		List annotations = DatabaseHelper.getInstance().annotationDao
				.filterByPage(clientBook.getAnnotations(), iniPage);
		
		for (int i = 0; i < annotations.size(); i++) {
			ImageView imageview = new ImageView(this);
			// Tags stack down the right edge, 40 pixels apart from y = 20; with screenWidth 600
			// the fourth tag (i = 3) sits at x 550, y 140.
			AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(28, 25,
					Configuration.screenWidth - 50, 20 + (i * 40));

			imageview.setLayoutParams(layoutparams);

			imageview.setImageResource(R.drawable.tag_anotacao);
			
			paginaLayout.addView(imageview);
			// 180 of 255 keeps the tag semi-transparent.
			imageview.setAlpha(180);
			// The listener gets the whole list and index i to find the tapped annotation.
			imageview.setOnClickListener(new TabNormalAnnotationClickListener(this, annotations, i));
			overlayImages.add(imageview);
			
		}
	}

	public void updateBookmarkButton() {

		ImageButton button = (ImageButton) findViewById(R.id.bookmarkOnPage);

		double locationFromBookmark;
		synchronized (NativeLib.getInstance()) {
			// Only the currentBookmark location read here feeds the bookmark check below.
			locationFromBookmark = NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
			if (endBookmark != null) {
				NativeLib.getInstance().getPageLocationFromBookmark(endBookmark);
			}
			else {
				double nextLocation = locationFromBookmark + 1;
			}
			
			// Posted while the NativeLib lock is held, on every call to this method.
			new GoogleAnalytics(
					this)
					.send("READER",
							"INDEX");
		}
		
		// The float-narrowed location is checked against the book's bookmarks; a match shows
		// flag_press, otherwise flag_normal.
		boolean marked = DatabaseHelper.getInstance().bookmarkDao.hasBookmarkAt(clientBook.getBookmarks(), (float) locationFromBookmark);
		if (marked)
			button.setBackgroundResource(R.drawable.flag_press);
		else 
			button.setBackgroundResource(R.drawable.flag_normal);
	}
		
	@Override
	public void showControls() {
		
		// Cleared on show and set again by hideControls.
		fontPanelHidden = false;
		
		SaraivaHorizontalScroll hscr = (SaraivaHorizontalScroll)findViewById(R.id.hSV);
		hscr.scrollTo(Configuration.screenWidth , 0);
		
		RelativeLayout barraInferior = (RelativeLayout)findViewById(R.id.barraInferior);
		barraInferior.setVisibility(View.VISIBLE);
		LinearLayout upperBar = (LinearLayout)findViewById(R.id.upperBar);
		upperBar.setVisibility(View.VISIBLE);
		
		// A new ConsumeTouchListener replaces the bottom bar's touch listener on every show.
		barraInferior.setOnTouchListener(new ConsumeTouchListener(this));
		
		motionSupported = true;
	}

	@Override
	public void hideControls() {
		
		// Clearing FLAG_FORCE_NOT_FULLSCREEN is needed because it overrides FLAG_FULLSCREEN.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		fontPanelHidden = true;
		// A null fontFragment skips the panel refresh.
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
		// motionSupported true means the bars are up, so they are hidden; otherwise they are
		// shown.
		if (motionSupported) {
			hideControls();
		}
		else {
			showControls();
		}

	}

	@Override
	public void onPageUpdated() {
		
		// Border labels "PHONE" and "NORMAL" are applied before the superclass update.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "NORMAL");
		
		super.onPageUpdated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must come before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.pagina_tab);

		// Events dos botões
		((ImageView) findViewById(R.id.ButtonAnterior)).setOnClickListener(new PaginaTabNormalFinishListener(this));
		ImageView buttonFont;
		buttonFont = (ImageView) findViewById(R.id.buttonFont);
		buttonFont.setOnClickListener(new FontToggleClickListener(this, buttonFont));
		((ImageView) findViewById(R.id.buttonCreateAnnotation)).setOnClickListener(new SetOptionClickListener(this));
		((ImageView) findViewById(R.id.buttonConfig)).setOnClickListener(new OpenNotesClickListener(this));
		((ImageView) findViewById(R.id.buttonBusca)).setOnTouchListener(new SearchTouchListener(this));
		((ImageButton) findViewById(R.id.bookmarkOnPage)).setOnClickListener(new RefreshClickListener(this));
		// Runs after setContentView and the listener wiring, so clientBook is only used from here
		// on.
		super.onCreate(savedInstanceState);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);

		// Skipped when super.onCreate left clientBook null.
		if (clientBook != null)
			Configuration.setBorderParms(clientBook.getId(), "PHONE", "NORMAL");

		// The loading indicator is shown last, once layout, listeners and border setup are done.
		showLoading();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}
}
