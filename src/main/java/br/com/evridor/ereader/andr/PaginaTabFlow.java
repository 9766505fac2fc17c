/*
 * Reading screen for flow mode built on PaginaFlow, inflating pagina_tab_flow and attaching its
 * toolbar listeners before super.onCreate. The motionSupported flag mirrors bar visibility:
 * showControls sets it, hideControls clears it and also makes the window fullscreen, and
 * toggleControls picks between the two. loadAnnotationTags reads the page location from the
 * NativeLib singleton under its lock. It then places one tappable tag per annotation found at that
 * location.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;
import java.util.List;

public class PaginaTabFlow extends PaginaFlow {


	@Override
	public void showControls() {
		
		// Reset to false on show; hideControls sets it back to true.
		fontPanelHidden = false;
		
		SaraivaVerticalScroll hscr = (SaraivaVerticalScroll)findViewById(R.id.hSV);
		// Scrolls the hSV view to x = screenWidth, y = 0 each time the bars appear.
		hscr.scrollTo(Configuration.screenWidth , 0);
		
		RelativeLayout barraInferior = (RelativeLayout)findViewById(R.id.barraInferior);
		barraInferior.setVisibility(View.VISIBLE);
		LinearLayout upperBar = (LinearLayout)findViewById(R.id.upperBar);
		upperBar.setVisibility(View.VISIBLE);
		
		// The bottom bar's touch listener is replaced with a new TabFlowTouchBlocker on every
		// show.
		barraInferior.setOnTouchListener(new TabFlowTouchBlocker(this));
		
		motionSupported = true;
	}

	@Override
	public void hideControls() {
		// Adding FLAG_FULLSCREEN alone would not hide the status bar while
		// FLAG_FORCE_NOT_FULLSCREEN is set, so both flags change together.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		fontPanelHidden = true;
		// The font panel refresh runs only when a fontFragment exists.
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
		// Relies on motionSupported matching the bars' actual visibility.
		if (motionSupported) {
			hideControls();
		}
		else {
			showControls();
		}

	}

	public void loadAnnotationTags() {

		clearPageImages();
		
		overlayImages = new ArrayList<ImageView>();
		AbsoluteLayout paginaLayout = (AbsoluteLayout) findViewById(R.id.paginaLayout);

		float iniPage;
		synchronized (NativeLib.getInstance()) {
			iniPage = (float) NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
		}
		
		// Keeps the annotations filed at iniPage; with none, the loop adds nothing.
		List annotations = DatabaseHelper.getInstance().annotationDao
				.filterByPage(clientBook.getAnnotations(), iniPage);
		
		for (int i = 0; i < annotations.size(); i++) {
			ImageView imageview = new ImageView(this);
			// Fixed 28 by 25 tags 50 pixels from the right edge; with screenWidth 800 the first
			// tag is at x 750, y 20, the next at y 60.
			AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(28, 25,
					Configuration.screenWidth - 50, 20 + (i * 40));

			imageview.setLayoutParams(layoutparams);

			imageview.setImageResource(R.drawable.tag_anotacao);
			
			paginaLayout.addView(imageview);
			imageview.setAlpha(180);
			// Each listener gets the list and its own index i.
			imageview.setOnClickListener(new TabFlowAnnotationClickListener(this, annotations, i));
			overlayImages.add(imageview);
			
		}
	}

	@Override
	public void onPageUpdated() {
		
		// The border labels are reset for this book before the superclass handles the page update.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "FLOW");
		
		super.onPageUpdated();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.pagina_tab_flow);

		readingMode = "FLOW";

		// Events dos botões
		((ImageView) findViewById(R.id.ButtonAnterior)).setOnClickListener(new TabFlowCloseListener(this));
		ImageView buttonFont;
		buttonFont = (ImageView) findViewById(R.id.buttonFont);
		buttonFont.setOnClickListener(new TabFlowFontToggleListener(this, buttonFont));
		((ImageView) findViewById(R.id.buttonCreateAnnotation)).setOnClickListener(new TabFlowMenuToggleListener(this));
		((ImageView) findViewById(R.id.buttonConfig)).setOnClickListener(new TabFlowAnnotationsOpenListener(this));
		((ImageView) findViewById(R.id.buttonBusca)).setOnTouchListener(new TabFlowSearchTouchListener(this));
		// clientBook is used only after this call.
		super.onCreate(savedInstanceState);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.top);

		// clientBook is read here only after super.onCreate has run.
		Configuration.setBorderParms(clientBook.getId(), "PHONE", "FLOW");

		showLoading();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
