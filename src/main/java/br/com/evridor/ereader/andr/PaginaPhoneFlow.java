/*
 * Reading screen for flow mode built on PaginaFlow, which runs the shared setup once onCreate has
 * inflated pagina_flow and attached the toolbar listeners. The motionSupported flag is true
 * exactly while the upper and bottom bars are visible: showControls sets it, hideControls clears
 * it, and toggleControls reads it to pick between them. Both the annotation tags and the bookmark
 * flag look up the current page location from the NativeLib singleton while holding its lock. They
 * then match that location against the book's annotations or bookmarks through the DAOs in
 * DatabaseHelper.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;
import java.util.List;

public class PaginaPhoneFlow extends PaginaFlow {

	@Override
	public void showControls() {
		
		// Cleared here and set again in hideControls, so the font panel state follows the bars.
		fontPanelHidden = false;
		
		SaraivaVerticalScroll hscr = (SaraivaVerticalScroll)findViewById(R.id.hSV);
		hscr.scrollTo(Configuration.screenWidth , 0);
		
		RelativeLayout barraInferior = (RelativeLayout)findViewById(R.id.barraInferior);
		barraInferior.setVisibility(View.VISIBLE);
		LinearLayout upperBar = (LinearLayout)findViewById(R.id.upperBar);
		upperBar.setVisibility(View.VISIBLE);
		
		// A new PhoneFlowTouchBlocker replaces the bottom bar's touch listener on every show.
		barraInferior.setOnTouchListener(new PhoneFlowTouchBlocker(this));
		
		// Re-reads the bookmark state each time the bars reappear, so the flag matches the page
		// now displayed.
		updateBookmarkButton();
		
		// Set only after the bars are visible, so the next toggleControls call hides them.
		motionSupported = true;
	}

	@Override
	public void hideControls() {
		
		fontPanelHidden = true;
		// With no fontFragment the panel refresh is skipped.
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
		if (motionSupported) {
			hideControls();
		}
		else {
			showControls();
		}

	}

	public void loadAnnotationTags() {

		// Runs before overlayImages is replaced, while it still holds the previous page's tags.
		clearPageImages();
		
		overlayImages = new ArrayList<ImageView>();
		AbsoluteLayout paginaLayout = (AbsoluteLayout) findViewById(R.id.paginaLayout);

		float iniPage;
		// Locking the singleton serializes this native lookup with every other block here that
		// locks the same instance.
		synchronized (NativeLib.getInstance()) {
			iniPage = (float) NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
		}
		
		// Keeps the annotations filed at iniPage; an empty result adds no tags.
		List annotations = DatabaseHelper.getInstance().annotationDao
				.filterByPage(clientBook.getAnnotations(), iniPage);
		
		for (int i = 0; i < annotations.size(); i++) {
			ImageView imageview = new ImageView(this);
			// Each tag is 28 by 25 pixels, 50 pixels in from the right edge, stacked 40 pixels
			// apart from y = 20; with screenWidth 480 the third tag (i = 2) sits at x 430, y 100.
			AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(28, 25,
					Configuration.screenWidth - 50, 20 + (i * 40));

			imageview.setLayoutParams(layoutparams);

			imageview.setImageResource(R.drawable.tag_anotacao);
			
			paginaLayout.addView(imageview);
			// 180 on the 0 to 255 scale leaves the tag partly transparent over the text.
			imageview.setAlpha(180);
			// The listener gets the whole list plus index i, so a tap resolves to that tag's
			// annotation.
			imageview.setOnClickListener(new PhoneFlowAnnotationClickListener(this, annotations, i));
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
		}
		
		// The location is narrowed to float, as iniPage is, before the check; the flag shows
		// flag_press when a bookmark matches.
		boolean marked = DatabaseHelper.getInstance().bookmarkDao.hasBookmarkAt(clientBook.getBookmarks(), (float) locationFromBookmark);
		if (marked)
			button.setBackgroundResource(R.drawable.flag_press);
		else 
			button.setBackgroundResource(R.drawable.flag_normal);
	}
		
	/**
	 * Inflates annotation_tab with layout_root as parent, shows it in an AlertDialog, then hides
	 * buttonCancel in the inflated view.
	 */
	public void showAnnotationDialog() {
		LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(R.layout.annotation_tab, (ViewGroup) findViewById(R.id.layout_root));

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(textEntryView);

		AlertDialog dialog = alert.create();
		dialog.setTitle("Anotação");
		dialog.show();

		Button del = (Button) textEntryView.findViewById(R.id.buttonCancel);
		del.setVisibility(View.GONE);
		
		final EditText valueEdit = (EditText) textEntryView.findViewById(R.id.textComment);
	}
	
	@Override
	public void onPageUpdated() {
		
		// Border parameters for this book are reset with the "PHONE" and "FLOW" labels before the
		// superclass handles the update.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "FLOW");
		
		super.onPageUpdated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android rejects window features requested after content is set, so this must precede
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pagina_flow);

		// Assigned before super.onCreate, so it already holds "FLOW" during the superclass setup.
		readingMode = "FLOW";

		// Events dos botões
		((ImageView) findViewById(R.id.ButtonAnterior)).setOnClickListener(new PhoneFlowCloseListener(this));
		((ImageButton) findViewById(R.id.bookmarkOnPage)).setOnClickListener(new PhoneFlowReloadListener(this));
		ImageView buttonFont;
		buttonFont = (ImageView) findViewById(R.id.buttonFont);
		buttonFont.setOnClickListener(new PhoneFlowFontToggleListener(this, buttonFont));
		((ImageView) findViewById(R.id.buttonCreateAnnotation)).setOnClickListener(new PhoneFlowMenuListener(this));
		((ImageView) findViewById(R.id.buttonConfig)).setOnClickListener(new PhoneFlowAnnotationsOpenListener(this));
		((ImageView) findViewById(R.id.buttonBusca)).setOnTouchListener(new PhoneFlowSearchTouchListener(this));
		// Listeners can be attached before super.onCreate because setContentView has already run.
		// clientBook is read only after this call.
		super.onCreate(savedInstanceState);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);

		// Runs after super.onCreate has provided clientBook, with the labels onPageUpdated uses.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "FLOW");

		showLoading();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
