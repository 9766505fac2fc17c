/*
 * Abstract reader activity that the paged and flow readers extend. It keeps three PageViews loaded
 * with the previous, current and next page around currentBookmark. Navigation sets
 * currentBookmark, shows the loading dialog and posts message 3 to handler after 500 ms.
 * loadBookmark does a full load itself: it asks BookmarkCache for the neighbouring bookmarks,
 * loads the three views, updates the progress slider and saves the position to the database. Most
 * NativeLib calls run inside blocks synchronized on its shared instance. Font, colour and
 * configuration changes clear BookmarkBitmapCache and BookmarkCache before re-rendering.
 * Annotations, highlights and bookmarks move between dialogs and the DatabaseHelper DAOs through
 * listener classes that hold this activity.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.gesture.GestureLibrary;
import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.Bookmark;
import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.srv.ComplementoServiceRest;
import br.com.evridor.ereader.andr.view.HorizontalSlider;
import br.com.evridor.ereader.sync.AnnotationSyncBean;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base class for the reader. The phone and tablet
 * readers (flow vs. normal) extend this.
 */
public abstract class Pagina extends FragmentActivity implements PaginaCallback, Runnable {

	public static final int DIALOG_INDEX = 1;

	public static final int DIALOG_ANNOTATION = 2;

	final static int TOUCH_MODE_NONE = 0;

	final static int TOUCH_MODE_DRAG = 1;

	final static int TOUCH_MODE_ZOOM = 2;

	private static final String touchTag = "Touch";

	// Distance between the first two pointers
	protected float getPointerDistance(MotionEventWrapper event) {
		// Euclidean distance between pointers 0 and 1, so the event must carry at least two
		// pointers; pointers at (0,0) and (3,4) give 5.
		float xDistance = event.getX(0) - event.getX(1);
		float yDistance = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(xDistance * xDistance + yDistance * yDistance);
	}

	public static GestureLibrary gestureLibrary = null;

	ArrayList overlayImages;

	/**
	 * loadBookmark loads startBookmark into normalTheme, the requested bookmark into sepiaTheme
	 * and endBookmark into nightTheme, so sepiaTheme is the page being read and the one that font,
	 * colour and bookmark changes reload.
	 */
	PageView normalTheme;
	PageView sepiaTheme;
	PageView nightTheme;

	float pinchDistance;
	public Handler handler;

	// currently displayed page number
	int currentPage = 1;

	int pageCount = 0;

	// total number of pages, used to compute the percentage read
	int totalPages = 0;
	private static final float minScale = 1.0f;
	private static final float maxScale = 5.0f;

	/**
	 * Set by loadBookmark to the requested bookmark and its previous and next neighbours;
	 * toggleBookmark stores currentBookmark and endBookmark as a bookmark's range.
	 */
	public String currentBookmark;
	public String startBookmark;
	public String endBookmark;

	// fragment for changing font
	FontChooserFragment fontFragment;

	// is the font panel hidden?
	boolean fontPanelHidden = true;

	boolean motionEnabledFlag = false;

	boolean searchPending = false;

	boolean showBars = true;

	boolean dialogShown = false;

	int pageStart;
	int pageEnd;
	int pageLeft;
	int pageTop;
	int pageRight;
	int pageBottom;
	int pageWidth;
	int pageHeight;

	Animation fadeInAnimation;

	Animation fadeOutAnimation;

	int lastPage = 0;

	public LivroCliente clientBook;

	// client socket
	public Socket socket;

	boolean motionSupported = true;

	/**
	 * Passed straight to the motion dialog's seek bar as its progress.
	 */
	int motionDelay = 20000;

	// is motion sensor active?
	boolean motionActive = false;

	private SensorManager sensorManager;

	private HorizontalSlider horizontalSlider;

	// current reading mode, "NORMAL" or "FLOW"
	protected String readingMode = "NORMAL";

	NativeLib pageRenderer;

	String pageText;

	// path of the book file being read (intent extra "path")
	String searchText;

	// current font size
	int fontSize;

	// current brightness level
	int brightness;

	// font size dialog
	AlertDialog optionsDialog;

	// id of the book being read
	String bookId;

	protected SeekBar slider2;

	View pageView;

	// are we ready to handle intents yet?
	boolean intentReady = false;

	boolean touchActive = false;

	float touchDownX = 0.0f;
	float touchDownY = 0.0f;

	float touchLastX = 0.0f;
	float touchLastY = 0.0f;

	float touchStartDistance = 0.0f;
	float touchCurrentDistance = 0.0f;

	float touchMoveX = 0.0f;
	float touchMoveY = 0.0f;

	float touchUpX = 0.0f;
	float touchUpY = 0.0f;

	// index list
	protected ArrayList indexList;
	int tapCount = 0;
	boolean pageRendered = false;
	PointF firstTouchPoint = new PointF();
	PointF secondTouchPoint = new PointF();
	int viewWidth = 0;
	int viewHeight = 0;
	int lastTouchX = 0;
	int lastTouchY = 0;
	float zoomScale = minScale;

	double lastTimestamp = 1;
	double pageProgress = 1;
	int pageOffsetX = 0;
	int pageOffsetY = 0;
	String pendingText = null;

	// x position of the last tap
	int lastTapX = 0;
	// y position of the last tap
	int lastTapY = 0;
	int selectedIndex = 0;

	void onReadingReady() {

	}

	/**
	 * Open the index of items screen.
	 */
	public void openItemsList(double pagina) {
		// Opens ListaItems with the book id and the given position as extras.
		Intent i = new Intent(Pagina.this, ListaItems.class);
		i.putExtra("bookId", this.bookId);
		i.putExtra("position", pagina);
		startActivity(i);
	}

	/**
	 * Set the brightness
	 * 
	 * @param level
	 */
	public void setBrightness(int level) {

		// Dims the page through an overlay view, not the window: level becomes the overlay's black
		// alpha as 255 - level. For example, 255 gives alpha 0 (no dimming) and 55 gives alpha
		// 200.
		View brightnessLayout = this.findViewById(R.id.brilhoLayout);

		int argb = Color.argb(255 - level, 0, 0, 0);

		brightnessLayout.setBackgroundColor(argb);

		brightness = level;

		GoogleAnalytics analitycs = new GoogleAnalytics(this);
		analitycs.send("READER", "LIGHT_CHANGE");

	}

	/**
	 * Compute the midpoint.
	 * 
	 * @param point
	 *            The point.
	 * @param event
	 *            The event.
	 */
	protected void computeMidpoint(PointF point, MotionEventWrapper event) {
		// Fills the caller's point with the average of pointers 0 and 1; (0,0) and (10,20) give
		// (5,10).
		float middleX = (event.getX(0) + event.getX(1)) / 2;
		float middleY = (event.getY(0) + event.getY(1)) / 2;
		point.set(middleX, middleY);
	}

	void showAnnotationDialog(final Annotation aAnnotation) {

		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout;

		// Tablets get the annotation_tab layout and phones the annotation layout; both must define
		// textComment, buttonGravar, buttonRemover and gotopage.
		if (Configuration.isTablet()) {
			layout = inflater.inflate(R.layout.annotation_tab,
					(ViewGroup) findViewById(R.id.layout_root));

		} else {
			layout = inflater.inflate(R.layout.annotation,
					(ViewGroup) findViewById(R.id.layout_root));

		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		// The dialog is shown before its views are wired, and each button listener receives it so
		// that it can dismiss it after acting on the annotation.
		final AlertDialog d = builder.create();

		d.setCanceledOnTouchOutside(true);
		d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		d.show();

		final EditText oEditText = (EditText) layout.findViewById(R.id.textComment);

		((Button) layout.findViewById(R.id.buttonGravar))
				.setOnClickListener(new AnnotationSaveListener(this, aAnnotation, oEditText, d));

		((Button) layout.findViewById(R.id.buttonRemover)).setOnClickListener(new AnnotationDeleteListener(
				this, aAnnotation, d));

		((ImageView) layout.findViewById(R.id.gotopage)).setOnClickListener(new AnnotationGotoListener(this,
				aAnnotation, d));

		// The field is filled with the stored text last, after the listeners hold a reference to
		// the same EditText.
		oEditText.setText(aAnnotation.getText());

	}

	void showHighlightDialog(final Highlight highlight) {

		// Same dialog as showAnnotationDialog, but its listeners save, remove or jump to a
		// Highlight instead.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		final View layout;

		if (Configuration.isTablet()) {
			layout = inflater.inflate(R.layout.annotation_tab,
					(ViewGroup) findViewById(R.id.layout_root));

		} else {
			layout = inflater.inflate(R.layout.annotation,
					(ViewGroup) findViewById(R.id.layout_root));

		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		final AlertDialog d = builder.create();

		d.setCanceledOnTouchOutside(true);
		d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		d.show();

		final EditText oEditText = (EditText) layout.findViewById(R.id.textComment);

		((Button) layout.findViewById(R.id.buttonGravar))
				.setOnClickListener(new HighlightSaveListener(this, highlight, oEditText, d));

		((Button) layout.findViewById(R.id.buttonRemover))
				.setOnClickListener(new HighlightRemoveListener(this, highlight, d));

		((ImageView) layout.findViewById(R.id.gotopage)).setOnClickListener(new HighlightGotoListener(this,
				highlight, d));

		// A new selection's dialog cancelled unsaved drops its highlight, as Remover does.
		if (highlight.getId() == 0)
			d.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
				public void onCancel(android.content.DialogInterface dialog) {
					new HighlightRemoveListener(Pagina.this, highlight, d).onClick(null);
				}
			});

		oEditText.setText(highlight.getText());
	}

	public abstract void applyTheme(PageView view, int startBookmarkPosition, int endBookmarkPosition);

	/**
	 * Register to receive an intent
	 */
	public void registerAction(String action) {
		// Each call registers the same actionReceiver with a one-action filter; onCreate makes six
		// such calls, and the single unregisterReceiver call in unregisterActionReceiver removes
		// them all.
		IntentFilter i = new IntentFilter();
		i.addAction(action);
		registerReceiver(this.actionReceiver, i);

	}

	public void refreshFontPanel(boolean showLoading) {
		((ImageView) findViewById(R.id.buttonFont)).setImageResource(R.drawable.type_normal);
		if (fontFragment != null) {
			hideFontPanel();
			if (showLoading) {
				this.showLoading();
			}
			this.handler.sendEmptyMessageDelayed(3, 0x1f4);
		}
	}

	public boolean isNearPoint(final int x, final int y) {
		// The box is square, 20 pixels on each axis from the last tap. With the last tap at
		// (100,100), (115,80) counts as near and (121,100) does not.
		int assumeClose = 20;

		return (Math.abs(lastTapX - x) <= assumeClose && Math.abs(lastTapY - y) <= assumeClose);
	}

	/**
	 * Show the font panel, creating it if it is not shown.
	 */
	public void addFont(View v) {
		// Does nothing while a panel exists; invertFont decides whether to add or refresh it.
		if (fontFragment == null) {

			RelativeLayout oRelativeLayout = (RelativeLayout) findViewById(R.id.fontView);
			RelativeLayout actionBottom = (RelativeLayout) findViewById(R.id.barraInferior);

			android.support.v4.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
			fontFragment = new br.com.evridor.ereader.andr.FontChooserFragment();
			// The fragment gets the book before the transaction commits.
			fontFragment.clientBook = clientBook;

			fm.add(R.id.fontView, fontFragment, "Font");
			fm.commit();
			fontPanelHidden = false;

			if (Configuration.isTablet()) {

				// Tablet panel: 620 scaled pixels wide with a 20-pixel right margin, pinned to the
				// right above the bottom bar. At scaledDensity 1.5 that is 930 px wide with a
				// 45... correction, a 30 px margin.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						(int) (620 * Configuration.dm.scaledDensity), RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.rightMargin = (int) (20 * Configuration.dm.scaledDensity);
				lp.addRule(RelativeLayout.ABOVE, actionBottom.getId());
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
				oRelativeLayout.setLayoutParams(lp);
			} else {

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ABOVE, actionBottom.getId());
				oRelativeLayout.setLayoutParams(lp);

			}
		}
	}

	public abstract void onPageLoaded();

	/**
	 * Display the annotations list.
	 */
	public void showAnnotations(double position) {

		// Check if book contains annotations
		if (clientBook.getAnnotations() != null) {

			// A null annotation list shows nothing, and an empty one shows a message. Otherwise
			// filterByPage keeps the annotations related to the given position, and the chooser
			// receives that filtered list so that its indexes match the labels.
			if (clientBook.getAnnotations().size() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Este livro não contem anotações");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);

				builder.create().show();

			} else {
				final long startTime = System.currentTimeMillis();

				try {
					// Make a optimized list of associated annotations

					DatabaseHelper oDatabase = DatabaseHelper.getInstance();
					List<Annotation> linotation = oDatabase.accountDao.filterByPage(clientBook.getAnnotations(),
							(float) position);

					String[] values = new String[linotation.size()];

					for (int i = 0; i < linotation.size(); i++) {

						String text = ((Annotation) linotation.get(i)).getText();

						// Labels use the integer page start and at most the first 80 characters of
						// the text; a null text appears as "null".
						if (text != null && text.length() > 80) {
							text = text.substring(0, 80);
						}

						values[i] = "P\u00e1gina "
								+ (int) ((Annotation) linotation.get(i)).getPageStart() + " - "
								+ text;

					}

					AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
					oDialog.setTitle("Anotações");
					oDialog.setItems(values, new AnnotationListChoiceListener(this, linotation));
					AlertDialog dlg = oDialog.create();
					dlg.setCanceledOnTouchOutside(true);

					dlg.show();

				} catch (Exception E) {
					E.printStackTrace();
				}

			}
		}
	}

	/**
	 * Change font size.
	 * 
	 * @param newSize
	 *            The new font size.
	 */
	public void changeFontSize(int newSize) {
		// there is a minimum size
		if (newSize <= 9) {
			newSize = 9;
		}

		fontSize = newSize;

		// clear out bookmarks that are
		// based on prior settings
		BookmarkBitmapCache bookmarkManager = BookmarkBitmapCache.ensureInstance();
		bookmarkManager.clear();

		BookmarkCache libraryBookmarks = BookmarkCache.getSharedInstance();
		libraryBookmarks.clear();

		showLoading();
		// The loading dialog is shown before the current view reloads, and the new size is then
		// saved with the book for the logged-in user.
		sepiaTheme.reload();

		clientBook.setFontSize(fontSize);

		GoogleAnalytics analitycs = new GoogleAnalytics(this);
		analitycs.send("READER", "FONT", Integer.toString(fontSize));

		DatabaseHelper oDatabase = DatabaseHelper.getInstance();

		oDatabase.bookDao.updateBook(oDatabase.shelfDao.getLoggedUser(), clientBook);

	}

	/**
	 * Search for the next occurrence of the text.
	 */
	public void searchText(String text) {

		// The lock on NativeLib is held for the whole search, including building the not-found
		// dialog.
		synchronized (NativeLib.getInstance()) {
			final long startTime = System.currentTimeMillis();

			try {
				System.out.println("Handle Intent");
				// The search runs forward from currentBookmark, so repeated calls step through
				// successive matches.
				String bookmarkFound = NativeLib.getInstance().searchNext(text, currentBookmark);
				// if a page was found to have the text
				if (bookmarkFound != null) {
					// clear the cache and render at the matched
					// text
					BookmarkBitmapCache.ensureInstance().clear();

					// The native search result holds two bookmarks joined by '|'. The part before
					// it is passed to addHighlight and the part after it becomes the new reading
					// position. A result without '|' makes index [1] throw, and the catch below
					// then logs it and drops the search.
					String bookmarkResult = bookmarkFound.split("\\|")[0];
					String bookmarkHighlight = bookmarkFound.split("\\|")[1];

					// Add the new highlight
					NativeLib.getInstance().removeAllHighlights(1);
					NativeLib.getInstance().addHighlight(1, bookmarkResult,
							bookmarkHighlight);

					currentBookmark = bookmarkHighlight.trim();
					showLoading();
					// Moves the reading position to the match and posts the same page request used
					// by index jumps.
					this.handler.sendEmptyMessageDelayed(3, 0x1f4);

				} else {

					CharSequence[] values = { "Procurar pelo comeco do livro", "Sair" };

					// create a dialog to ask if search should start
					// from beginning.

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					// "Sim" hands the same text to SearchDialogClickListener, which is given the
					// text to search again.
					builder.setMessage("Texto não encontrado, deseja procurar no inicio do livro?")
							.setPositiveButton("Sim", new SearchDialogClickListener(this, text))
							.setNegativeButton("Não", new CancelDialogClickListener(this));
					AlertDialog dlg = builder.create();

					dlg.setCanceledOnTouchOutside(true);

					dlg.show();

				}

			} catch (Exception E) {
				E.printStackTrace();
			}

		}
	}

	public void showAnnotationEditor(boolean selectionMode) {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The tablet layout is used on every device here, unlike showAnnotationDialog.
		final View layout = inflater.inflate(R.layout.annotation_tab,
				(ViewGroup) findViewById(R.id.layout_root));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		final AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("Anotação");
		alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// A failing show() is swallowed, and the views below are still wired.
		try {
			alertDialog.show();

		} catch (Exception E) {

		}

		LinearLayout bottonLayout = (LinearLayout) layout.findViewById(R.id.bottonLayout);
		RelativeLayout actionLayout = (RelativeLayout) layout.findViewById(R.id.actionLayout);

		// Selection mode hides the bottom layout, pins the action layout to the bottom and
		// relabels the remove button "Cancelar"; in both modes that button only dismisses the
		// dialog.
		if (selectionMode) {

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);

			bottonLayout.setVisibility(View.GONE);
			actionLayout.setLayoutParams(lp);

		}

		Button buttonRemover = (Button) layout.findViewById(R.id.buttonRemover);

		if (selectionMode) {
			buttonRemover.setText("Cancelar");
		}

		buttonRemover.setOnClickListener(new DialogDismissListener(this, alertDialog));

		final EditText oEditText = (EditText) layout.findViewById(R.id.textComment);

		((Button) layout.findViewById(R.id.buttonGravar)).setOnClickListener(new AnnotationAddListener(
				this, oEditText, alertDialog));

	}

	/**
	 * Parse index entries from the string form.
	 * 
	 * @param p
	 *            The entries to parse
	 */
	ArrayList parseIndexEntries(String p) {

		ArrayList resultado = new ArrayList();

		if (p != null) {
			// The string is read as repeating level|name|bookmark triples, and a triple is kept
			// only if its bookmark part is non-empty. Because split drops trailing empty strings,
			// "0|Cap 1|bm1|1|Sec|" yields ["0","Cap 1","bm1","1","Sec"]: the first triple is kept
			// and the second is dropped because index 5 is missing. A null string gives an empty
			// list.
			String[] entries = p.split("\\|");

			for (int i = 0; i < entries.length; i += 3) {

				if (i + 2 < entries.length && entries[i + 2].length() > 0) {
					if (i + 1 < entries.length) {
						HashMap map = new HashMap(3);
						map.put("level", entries[i]);
						map.put("nome", entries[i + 1]);
						map.put("bookmark", entries[i + 2]);

						resultado.add(map);
					}

				}
			}
		}
		return resultado;
	}

	public abstract void onPageUpdated();

	// next and previous page (edge taps and flings), done by each reading mode
	public abstract void onEventF();

	public abstract void onEventG();

	// the top and bottom bars, done by each layout
	public abstract void showControls();

	public abstract void hideControls();

	public abstract void toggleControls();

	// paged mode shows the loading dialog; the flow reader overrides this with its top strip
	void showLoadingTop() {
		showLoading();
	}

	// PaginaCallback: open reloads the current page, close ends the reader, show/hide are the bars
	public void onOpen() {
		loadBookmark(currentBookmark);
	}

	public void onClose() {
		finish();
	}

	public void onShow() {
		showControls();
	}

	public void onHide() {
		hideControls();
	}

	public void onUpdate() {
		onPageUpdated();
	}

	/**
	 * Change the background color.
	 * 
	 * @param position
	 *            The new background color.
	 */
	public void changeBackground(int position) {

		// Positions 0, 1 and 2 select the default, sepia and night colour methods. Any other value
		// changes no colours and sends no event, but the caches below are still cleared and the
		// view reloaded.
		String[] nomeTHEMES = { "Normal", "Sepia", "Noturno" };
		// clear the profile and cache
		BookmarkBitmapCache.ensureInstance().clear();

		switch (position) {
		case 0:
			normalTheme.setColorMethod(PageView.COLOR_DEFAULT);
			// Only the current view re-renders now; the other two just take the method for their
			// next load.
			sepiaTheme.setColorMethodAndRender(PageView.COLOR_DEFAULT);
			nightTheme.setColorMethod(PageView.COLOR_DEFAULT);

			GoogleAnalytics analitycs = new GoogleAnalytics(this);
			analitycs.send("READER", "BACKGROUND_CHANGE", nomeTHEMES[0]);
			break;

		case 1:
			normalTheme.setColorMethod(PageView.COLOR_SEPIA);
			sepiaTheme.setColorMethodAndRender(PageView.COLOR_SEPIA);
			nightTheme.setColorMethod(PageView.COLOR_SEPIA);

			analitycs = new GoogleAnalytics(this);
			analitycs.send("READER", "BACKGROUND_CHANGE", nomeTHEMES[1]);
			break;

		case 2:
			normalTheme.setColorMethod(PageView.COLOR_NIGHT);
			sepiaTheme.setColorMethodAndRender(PageView.COLOR_NIGHT);
			nightTheme.setColorMethod(PageView.COLOR_NIGHT);

			analitycs = new GoogleAnalytics(this);
			analitycs.send("READER", "BACKGROUND_CHANGE", nomeTHEMES[2]);
			break;
		}

		// Both caches are cleared again after the colour change so that no bitmap or bookmark from
		// the old colours survives the reload.
		BookmarkBitmapCache.ensureInstance().clear();

		BookmarkCache libraryBookmarks = BookmarkCache.getSharedInstance();
		libraryBookmarks.clear();

		sepiaTheme.reload();
	}

	public void hideFontPanel() {
		((ImageView) findViewById(R.id.buttonFont)).setImageResource(R.drawable.type_normal);
		// hide the font panel
		if (fontFragment != null) {

			android.support.v4.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

			fm.remove(fontFragment);
			// commitAllowingStateLoss lets the removal run even after the activity state has been
			// saved, for example when it is called from onResume.
			fm.commitAllowingStateLoss();

			// Nulling the reference lets addFont create a fresh panel next time.
			fontFragment = null;

			fontPanelHidden = true;

		}

	}

	/**
	 * Process a index entry, request a page jump.
	 */
	void goToIndexEntry(int index) {
		// The index is used to read indexList before the try block, and the analytics event is
		// sent even when the entry has no bookmark.
		HashMap map = (HashMap) this.indexList.get(index);
		GoogleAnalytics analitycs = new GoogleAnalytics(this);
		analitycs.send("READER", "INDEX_SELECTED");
		if (map.get("bookmark") != null) {
			final long startTime = System.currentTimeMillis();

			try {
				this.showLoading();
				// The bookmark is trimmed before it becomes the reading position; the page request
				// then follows after 500 ms.
				currentBookmark = map.get("bookmark").toString().trim();

				this.handler.sendEmptyMessageDelayed(3, 0x1f4);

			} catch (Exception E) {
				E.printStackTrace();
			}
		}
	}

	/**
	 * Load a bookmark.
	 * 
	 * @param newBookmark
	 *            The bookmark to load.
	 */
	void loadBookmark(String newBookmark) {

		// Null bookmarks and bookmarks shorter than two characters are ignored, and no state
		// changes.
		if (newBookmark == null || newBookmark.length() < 2) {
			return;
		}

		// render three views, normal
		// forward page and back page
		currentBookmark = newBookmark.toString();
		synchronized (NativeLib.getInstance()) {

			// The next and previous bookmarks come from the shared BookmarkCache. A non-zero
			// native status after either lookup finishes the activity before any view is loaded.
			endBookmark = BookmarkCache.getSharedInstance().getNextBookmark(newBookmark);

			if (NativeLib.getInstance().getLastStatusMessage() != 0) {
				// catastrophic, book is damaged
				this.finish();

				return;
			}

			startBookmark = BookmarkCache.getSharedInstance().getPreviousBookmark(newBookmark);

			if (NativeLib.getInstance().getLastStatusMessage() != 0) {
				// catastrophic, book is damaged
				this.finish();
				return;
			}
		}

		// The three views are loaded outside the lock, in previous, current, next order.
		normalTheme.loadPage(startBookmark);
		sepiaTheme.loadPage(newBookmark);
		nightTheme.loadPage(endBookmark);

		synchronized (NativeLib.getInstance()) {
			double paginaAtual = NativeLib.getInstance().getPageLocationFromBookmark(
					newBookmark);

			// The percentage read is floating-point and truncated; page 50 of 200 gives 25. The
			// same value goes to the book and to slider2.
			int porcentagem = (int) (paginaAtual / this.totalPages * 100);

			((TextView) findViewById(R.id.sliderTextMiddle)).setText("Página atual: " + (int) paginaAtual);

			clientBook.setPercLido(porcentagem);
			this.slider2.setProgress(porcentagem);
		}

		// store bookmark in book info
		if (newBookmark != null) {
			clientBook.setCurrentBookmark(newBookmark);
		}

		// Every successful load saves the book, with its new position and percentage, for the
		// logged-in user.
		DatabaseHelper oDatabase = DatabaseHelper.getInstance();
		oDatabase.bookDao.updateBook(oDatabase.shelfDao.getLoggedUser(), clientBook);

	}

	Highlight findHighlightAtLoop(String bookmarkPosition) {

		DatabaseHelper oDatabase = DatabaseHelper.getInstance();

		// The highlights are reread from the database on each call, and the first one whose native
		// range contains the position is returned; null means none matched.
		List<Highlight> listHighlight = oDatabase.eventDao.listForBook(clientBook);
		// check whether the position lies within
		// the bounds of any of the highlights
		Highlight currentTapEvent = null;

		for (int i = 0; i < listHighlight.size(); i++) {
			currentTapEvent = ((Highlight)listHighlight.get(i));

			// The lock is taken once per highlight rather than around the whole loop.
			synchronized(NativeLib.getInstance()){
				int isContain = NativeLib.getInstance().contains(bookmarkPosition,
						currentTapEvent.getBookmarkStart(), currentTapEvent.getBookmarkStop());
					if(isContain == 1){
						return currentTapEvent;	
					}
			}
		}
		
		return null;
	}

	/**
	 * Show the options panel, if one does not exist. Create it.
	 */
	public void showOptionsPanel() {
		LinearLayout oFOptions = (LinearLayout) findViewById(R.id.foptions);
		RelativeLayout oRelativeLayout = (RelativeLayout) findViewById(R.id.main);

		// The options fragment is added to foptions only once; hideOptionsPanel removes it and
		// clears this reference.
		if (optionsFragment == null) {

			android.support.v4.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
			optionsFragment = new br.com.evridor.ereader.andr.OptionsPageFragment();

			fm.add(R.id.foptions, optionsFragment, "FOptions");
			fm.commit();

		}

	}

	OptionsPageFragment optionsFragment;

	/**
	 * Hide the options panel, if one exists. Destroy it.
	 */
	public void hideOptionsPanel() {
		if (optionsFragment != null) {

			android.support.v4.app.FragmentTransaction fm = getSupportFragmentManager().beginTransaction();

			fm.remove(optionsFragment);
			// Unlike hideFontPanel, this uses a plain commit.
			fm.commit();

			optionsFragment = null;

		}

	}

	/**
	 * Sends the book's ComplementoEbook to the server when finishing.
	 */
	@Override
	public void finish() {

		// The complement is sent on every finish, including the ones triggered by a damaged book,
		// a mode switch or a status-bar toggle.
		ComplementoServiceRest.sendComplementoAsync(this.clientBook);
		// and logs it for the shelf's incremental sync (sent again there if this send fails)
		if (Shelf.syncManager != null) {
			Shelf.syncManager.update(new AnnotationSyncBean(this.clientBook.getCd()));
		}

		super.finish();
	}

	/**
	 * Field initializers run at construction, so the receiver exists before onCreate registers it.
	 */
	private BroadcastReceiver actionReceiver = new NavigationReceiver(this);

	public void unregisterActionReceiver() {
		try {
			unregisterReceiver(this.actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Start motion sensor.
	 */
	public void startMotionSensor() {
		// The listener is registered for the first accelerometer the SensorManager lists, at game
		// rate.
		this.motionActive = true;

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		Sensor accelerometer = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);

		sensorManager.registerListener(motionListener, accelerometer,
				SensorManager.SENSOR_DELAY_GAME);

	}

	public void stopMotionSensor() {
		this.motionActive = false;

		// sensorManager is set only by startMotionSensor, so this must follow a start.
		sensorManager.unregisterListener(motionListener);

	}

	/**
	 * Toggle the font panel.
	 */
	public void invertFont(View v) {
		// When a panel is open, refreshFontPanel(true) closes it, shows loading and posts a page
		// request.
		if (fontFragment == null) {

			this.addFont(v);
		} else {
			this.refreshFontPanel(true);

		}
	}

	public void toggleBookmark() {
		double currentPosition;
		double siguientePage;

		synchronized (NativeLib.getInstance()) {
			// The page numbers for the current page and its end both come from NativeLib; without
			// endBookmark the end is the current page plus one, so page 12.0 gives an end of 13.0.
			currentPosition = NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
			if (endBookmark != null) {

				siguientePage = NativeLib.getInstance().getPageLocationFromBookmark(endBookmark);

			} else {
				siguientePage = currentPosition + 1;
			}
		}

		DatabaseHelper oDatabase;
		final long startTime = System.currentTimeMillis();
		oDatabase = DatabaseHelper.getInstance();

		// The check runs against the in-memory bookmark list, but the delete and insert go to the
		// database. The list is then reloaded from the database, so the two agree again.
		if (oDatabase.downloadDao.hasBookmarkAt(clientBook.getBookmarks(), (float) currentPosition) == true) {
			// remove the marcador
			try {
				oDatabase.downloadDao.deleteAtPage(clientBook, (float) currentPosition);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// add the marcador
			try {
				Bookmark newBookmark = new Bookmark();
				newBookmark.setBookmarkStart(currentBookmark);
				newBookmark.setBookmarkStop(endBookmark);
				newBookmark.setUsername(oDatabase.shelfDao.getLoggedUser().getUsername());
				newBookmark.setBookId(clientBook.getId());
				newBookmark.setPageStart((float) currentPosition);
				newBookmark.setPageEnd((float) siguientePage);

				oDatabase.downloadDao.insert(newBookmark);

				GoogleAnalytics analitycs = new GoogleAnalytics(Configuration.getContext());
				analitycs.send("READER", "BOOKMARK_ADD",
						Float.toString((float) currentPosition));

			} catch (Exception E) {

			}
		}

		clientBook.setBookmarks(oDatabase.downloadDao.listForBook(clientBook));

		sepiaTheme.reload();

	}

	/**
	 * Show the font size change dialog.
	 */
	public void showFontSizeDialog() {
		// With index fontSize / 4 - 2, sizes 9, 12, 16, 20, 24, 28 and 32 map to 0 through 6; for
		// example, 16 / 4 - 2 = 2 selects "16".
		String[] sizes = { "9", "12", "16", "20", "24", "28", "32" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Fonte");

		builder.setNegativeButton("Fechar", new ConfirmNoOpListener(this));
		// build a list
		builder.setSingleChoiceItems(sizes, (fontSize / 4) - 2, new FontSizeChangeListener(this));
		optionsDialog = builder.create();
		optionsDialog.setCanceledOnTouchOutside(true);

		// BookmarkRestoreListener runs on every dismissal, whether the dialog was closed by its
		// button, by a list choice or by a touch outside.
		optionsDialog.setOnDismissListener(new BookmarkRestoreListener(this));

		// show the dialog
		optionsDialog.show();

		AlertDialog.Builder b = new AlertDialog.Builder(this);

		b.setNegativeButton("Fechar", new CancelNoOpListener(this));

	}

	public void showMotionDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		final View layout = inflater.inflate(R.layout.motioncompensation,
				(ViewGroup) findViewById(R.id.layout_root));

		// The toggle starts from motionActive and the seek bar from motionDelay; their listeners
		// receive this activity.
		final ToggleButton button = (ToggleButton) layout.findViewById(R.id.motiontogle);
		button.setChecked(this.motionActive);
		button.setOnClickListener(new ToggleClickListener(this));

		final SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seekMotion);
		seekBar.setProgress(this.motionDelay);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		builder.setNegativeButton("Fechar", new InfoNoOpListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("Compensação de movimento");
		alertDialog.setCanceledOnTouchOutside(true);

		alertDialog.show();

	}

	public void showMarginDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		final View layout = inflater.inflate(R.layout.modalmargem,
				(ViewGroup) findViewById(R.id.layout_root));

		final SeekBar seekMargenH = (SeekBar) layout.findViewById(R.id.seekMargenH);
		// Each margin can be set up to half the screen dimension and starts at the current border.
		seekMargenH.setMax(Configuration.screenWidth / 2);
		seekMargenH.setProgress(Configuration.epubBorderWidth);
		seekMargenH.setOnSeekBarChangeListener(new BorderWidthSeekListener(this));

		final SeekBar seekMargenV = (SeekBar) layout.findViewById(R.id.seekMargenV);
		seekMargenV.setMax(Configuration.screenHeight / 2);
		seekMargenV.setProgress(Configuration.epubBorderHeight);
		seekMargenV.setOnSeekBarChangeListener(new BorderHeightSeekListener(this));

		// The vertical margin is locked in flow mode.
		if (this.readingMode.equals("FLOW")) {
			seekMargenV.setEnabled(false);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		builder.setNegativeButton("Fechar", new ErrorNoOpListener(this));

		AlertDialog alertDialog = builder.create();
		alertDialog.setTitle("Margem");
		alertDialog.setCanceledOnTouchOutside(true);

		try {
			alertDialog.show();
		} catch (Exception E) {

		}

	}

	/**
	 * Show bookmarks.
	 */
	public void showBookmarks() {

		// Check if book contains bookmarks
		if (clientBook.getBookmarks() != null) {

			// As with annotations, a null list shows nothing and an empty list shows a message;
			// the labels follow the list's order and use the integer page start.
			if (clientBook.getBookmarks().size() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Nenhuma página marcada");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);

				builder.create().show();

			} else {
				final long startTime = System.currentTimeMillis();

				try {
					String[] values = new String[clientBook.getBookmarks().size()];

					for (int i = 0; i < clientBook.getBookmarks().size(); i++) {
						values[i] = "Página "
								+ (int) ((Bookmark) clientBook.getBookmarks().get(i)).getPageStart();
					}

					AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
					oDialog.setTitle("Páginas Marcadas");
					oDialog.setItems(values, new BookmarkChoiceListener(this));
					AlertDialog dlg = oDialog.create();
					dlg.setCanceledOnTouchOutside(true);

					dlg.show();

				} catch (Exception E) {

				}

			}

		}

	}

	public void clearListSelection() {

		// Passing index -1 to setItemChecked leaves the font list with no item checked.
		optionsDialog.getListView().setItemChecked(-1, true);
	}

	/**
	 * Called when an activity returns.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Only the result code is read: 1 reopens the index, and the request code and data are
		// ignored.
		if (arg1 == 1) {
			this.showIndex();
		}
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration arg0) {

		@SuppressWarnings("unused")
		final long startTime = System.currentTimeMillis();

		try {
			super.onConfigurationChanged(arg0);

			if (this.motionSupported) {
				this.showLoadingTop();
			}

			AbsoluteLayout oAbsoluteLayout = (AbsoluteLayout) this.findViewById(R.id.paginaLayout);

			// Every view in the page layout is dropped, and then, under the NativeLib lock, both
			// caches are cleared and the native state is reset, so that no render call sees a
			// half-reset library.
			oAbsoluteLayout.removeAllViewsInLayout();

			pageRendered = false;
			synchronized (NativeLib.getInstance()) {
				// clear the profile and cache
				BookmarkBitmapCache.ensureInstance().clear();

				BookmarkCache.getSharedInstance().clear();

				NativeLib.getInstance().reset();

			}

			// The view size and lastTimestamp are zeroed together with pageRendered, so that every
			// piece of layout state starts over after the change.
			viewHeight = 0;
			viewWidth = 0;
			lastTimestamp = 0;

		} catch (Exception E) {

		}

	}

	@Override
	protected void onCreate(Bundle arg0) {

		// register for build in-actions
		this.registerAction("SHOW_ANNOTATION");
		this.registerAction("SHOW_HIGHLIGHT");
		this.registerAction("GOTO_BOOKMARK");
		this.registerAction("READING_NORMAL");
		this.registerAction("READING_FLOW");
		this.registerAction("SHOW_MARGEM");

		if (!Configuration.initalized) {
			Configuration.initDeviceConfiguration(this);
		}

		// The preferences file is named after the logged-in user, and its PAGE_COLOR value becomes
		// the global colour method, 0 when unset.
		SharedPreferences shared = getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser()
				.getUsername(), 0);

		Configuration.color_method = shared.getInt("PAGE_COLOR", 0);

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		RelativeLayout v = (RelativeLayout) findViewById(R.id.top);

		v.setOnClickListener(new PaginaNoopClickListener(this));

		ImageView buttonBackToList = (ImageView) findViewById(R.id.ButtonAnterior);

		buttonBackToList.setOnClickListener(new PaginaFinishClickListener(this));

		this.brightness = 255;

		super.onCreate(arg0);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The receiver registrations and any sensor listener are released before the close event
		// is sent.
		this.unregisterActionReceiver();

		if (sensorManager != null)
			sensorManager.unregisterListener(motionListener);

		GoogleAnalytics analitycs = new GoogleAnalytics(this);
		analitycs.send("BOOK", "CLOSE", this.clientBook.getId());

	}

	@Override
	public void onLowMemory() {
		// Only the page cache is dropped on low memory. The shared BookmarkCache is kept.
		BookmarkBitmapCache libraryBookmarks = BookmarkBitmapCache.ensureInstance();
		libraryBookmarks.clear();
	}

	/**
	 * When a intent is received by the activity.
	 * 
	 * @param intent
	 *            The new intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (this.intentReady) {
			handleSearchIntent(intent);
		}
	}

	/**
	 * Called when the activity is paused.
	 */
	@Override
	public void onPause() {

		try {

			// Any exception, including one from a socket that was never set, is swallowed so that
			// the pause always reaches super.onPause.
			this.socket.close();

		} catch (Exception E) {

		}

		super.onPause();

	}

	@Override
	protected void onResume() {

		showLoadingTop();

		// Looking the panel up by its "Font" tag recovers a fragment that the fragment manager
		// kept across recreation, so that it can be closed.
		fontFragment = (FontChooserFragment) getSupportFragmentManager().findFragmentByTag("Font");
		this.refreshFontPanel(true);

		this.hideFontPanel();

		// In the base class this dismisses the loading dialog that showLoadingTop and
		// refreshFontPanel just opened; a request posted by refreshFontPanel still reaches the
		// handler 500 ms later.
		if (loadingDialog != null)
			loadingDialog.dismiss();
		loadingDialog = null;

		DeviceRegistrationThread oDeviceRegistrationThread = new DeviceRegistrationThread(this);
		oDeviceRegistrationThread.start();

		super.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public void onPageChanged() {

	}

	ProgressDialog loadingDialog;

	/**
	 * The motion sensor.
	 */
	public SensorEventListener motionListener = new PaginaSensorListener(this);

	public void toggleStatusBar() {

		// The global flag is flipped, and the reader restarts with its own intent so that the new
		// setting applies from creation.
		Configuration.statusBarVisible = !Configuration.statusBarVisible;

		Intent i = getIntent();
		i.addFlags(0x10000);
		this.finish();
		startActivity(i);

	}

	/**
	 * Switch to the normal reading mode.
	 */
	public void switchToNormal() {

		// not already in normal mode
		if (!((Object) this instanceof br.com.evridor.ereader.andr.PaginaNormal)) {
			// save our extras and switch
			Intent self = getIntent();
			Bundle map = self.getExtras();

			BookmarkBitmapCache.ensureInstance().clear();

			Intent m;
			if (!Configuration.isTablet()) {
				m = new Intent(this, PaginaPhoneNormal.class);
			} else {
				m = new Intent(this, PaginaTabNormal.class);
			}

			if (map.getString("path") != null) {
				m.putExtra("path", map.getString("path"));
			}

			if (map.getString("id") != null) {
				m.putExtra("id", map.getString("id"));
			}
			m.addFlags(0x10000);
			startActivity(m);
			finish();
		}

	}

	/**
	 * Looks up the bookmark of the current page and asks the handler to
	 * display it.
	 */
	@Override
	public void run() {

		synchronized (NativeLib.getInstance()) {

			// Page numbers are one-based here and zero-based in NativeLib: currentPage 1 asks for
			// page 0. A non-zero status afterwards finishes the activity and posts nothing.
			currentBookmark = NativeLib.getInstance().getBookmarkFromPage(currentPage - 1).trim();

			if (NativeLib.getInstance().getLastStatusMessage() != 0) {
				// catastrophic, book is damaged
				this.finish();

				return;
			}

		}

		// Message 5 is posted only after a successful lookup.
		this.handler.sendEmptyMessageDelayed(5, 500);
	}

	/**
	 * Switch to the flow reading mode.
	 */
	public void switchToFlow() {

		// not already in flow mode
		if (!((Object) this instanceof br.com.evridor.ereader.andr.PaginaFlow)) {
			// save our extras and switch
			Intent self = getIntent();
			Bundle map = self.getExtras();

			BookmarkBitmapCache.ensureInstance().clear();

			Intent m;

			if (!Configuration.isTablet()) {
				m = new Intent(this, PaginaPhoneFlow.class);
			} else {
				m = new Intent(this, PaginaTabFlow.class);
			}

			if (map.getString("path") != null) {
				m.putExtra("path", map.getString("path"));
			}

			if (map.getString("id") != null) {
				m.putExtra("id", map.getString("id"));
			}
			m.addFlags(0x10000);
			startActivity(m);
			finish();

		}

	}

	/**
	 * Show the annotation list.
	 */
	public void showAnnotationList() {
		// Check if book contains annotations
		if (clientBook.getAnnotations() != null) {

			// Unlike showAnnotations, this lists every annotation of the book, unfiltered.
			if (clientBook.getAnnotations().size() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Este livro não contem anotações");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);

				builder.create().show();

			} else {
				final long startTime = System.currentTimeMillis();

				try {
					String[] values = new String[clientBook.getAnnotations().size()];

					for (int i = 0; i < clientBook.getAnnotations().size(); i++) {

						String text = ((Annotation) clientBook.getAnnotations().get(i)).getText();

						if (text != null && text.length() > 80) {
							text = text.substring(0, 80);
						}

						values[i] = "Página "
								+ (int) ((Annotation) clientBook.getAnnotations().get(i)).getPageStart() + " - "
								+ text;
					}

					AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
					oDialog.setTitle("Anotações");
					oDialog.setItems(values, new AnnotationChoiceListener(this));
					AlertDialog dlg = oDialog.create();
					dlg.setCanceledOnTouchOutside(true);
					dlg.show();

				} catch (Exception E) {

				}

			}

		}
	}

	/**
	 * Show the highlight list.
	 */
	public void showHighlightList() {

		DatabaseHelper oDatabase = DatabaseHelper.getInstance();

		// Highlights come from the database, not from clientBook, and the chooser receives this
		// same list so that its indexes match the labels.
		List<Highlight> highlighting = oDatabase.eventDao.listForBook(clientBook);

		// Check if book contains highlight
		if (highlighting != null) {

			if (highlighting.size() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Este livro não contem marcações");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);

				builder.create().show();

			} else {
				final long startTime = System.currentTimeMillis();

				try {
					String[] values = new String[highlighting.size()];

					for (int i = 0; i < highlighting.size(); i++) {

						// A highlight without text is labelled with its page only.
						if (((Highlight) highlighting.get(i)).getText() != null
								&& ((Highlight) highlighting.get(i)).getText().length() > 0) {
							String text = ((Highlight) highlighting.get(i)).getText();

							if (text != null && text.length() > 80) {
								text = text.substring(0, 80);
							}
							values[i] = "Página "
									+ (int) ((Highlight) highlighting.get(i)).getPageStart() + " - "
									+ text;

						} else {
							values[i] = "Página "
									+ (int) ((Highlight) highlighting.get(i)).getPageStart();

						}
					}

					AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
					oDialog.setTitle("Marcações");
					oDialog.setItems(values, new HighlightListChoiceListener(this, highlighting));
					AlertDialog dlg = oDialog.create();
					dlg.setCanceledOnTouchOutside(true);
					dlg.show();

				} catch (Exception E) {

				}

			}

		}
	}

	/**
	 * Display the index list to the user.
	 */
	public void showIndex() {
		if (indexList.size() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Este livro não contem Índice");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);

			builder.create().show();
		}

		else {

			synchronized (NativeLib.getInstance()) {
				final long startTime = System.currentTimeMillis();

				try {
					String[] values = new String[indexList.size()];

					for (int i = 0; i < indexList.size(); i++) {
						// Each entry starts with " - " followed by four spaces per level, so level
						// 2 gives " - " plus 8 spaces. A non-numeric level throws here, and the
						// silent catch then skips the dialog.
						int level = Integer.parseInt((String) ((HashMap) indexList.get(i)).get("level"));

						StringBuilder prefixBuilder = new StringBuilder();
						prefixBuilder.append(" - ");

						for (int ii = 0; ii < level; ii++) {
							prefixBuilder.append("    ");
						}

						// Below 400 pages, every entry also costs one native page lookup, made
						// while the lock is held.
						if (this.totalPages < 400) {
							String indexEntryBookmark;
							indexEntryBookmark = ((String) ((HashMap) indexList.get(i)).get("bookmark"))
									.trim();
							double paginaAtual = NativeLib.getInstance().getPageLocationFromBookmark(
									indexEntryBookmark);
							values[i] = "Página: " + (int) paginaAtual + prefixBuilder.toString()
									+ (String) ((HashMap) indexList.get(i)).get("nome");
						} else {
							values[i] = prefixBuilder.toString()
									+ (String) ((HashMap) indexList.get(i)).get("nome");
						}
					}

					AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
					oDialog.setTitle("Índice");
					oDialog.setItems(values, new ChapterChoiceListener(this));
					AlertDialog dlg = oDialog.create();
					dlg.setCanceledOnTouchOutside(true);
					dlg.show();

				} catch (Exception E) {

				}

			}

		}
	}

	void onPageRefresh() {
	}

	/**
	 * Show the loading dialog, replacing any one already shown.
	 */
	public void showLoading() {
		// Any earlier dialog is dismissed first, so at most one is tracked. The new one cannot be
		// cancelled by the user, and DialogClearListener runs when it is dismissed.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setCancelable(false);
		loadingDialog.setMessage("Carregando...");
		loadingDialog.setOnDismissListener(new DialogClearListener(this));
		loadingDialog.show();

	}

	void clearPageImages() {
		AbsoluteLayout oAbsoluteLayout = (AbsoluteLayout) this.findViewById(R.id.paginaLayout);

		// The overlay views are removed from the page layout, but the overlayImages list itself is
		// left as it is.
		if (this.overlayImages != null) {

			for (int i = 0; i < this.overlayImages.size(); i++) {
				oAbsoluteLayout.removeView(((ImageView) this.overlayImages.get(i)));
			}
		}

	}

	public void restoreHighlights() {
		DatabaseHelper oDatabase = DatabaseHelper.getInstance();

		List<Highlight> taps = oDatabase.eventDao.listForBook(clientBook);
		// Every stored highlight is re-added to NativeLib as an annotation highlight, without
		// taking the lock; then each view's highlightId is reset to -1.
		for (int i = 0; i < taps.size(); i++) {
			Highlight currentTapEvent = ((Highlight) taps.get(i));
			NativeLib.getInstance().addHighlight(Highlight.RMHighlightAnnotation,
					currentTapEvent.getBookmarkStart(), currentTapEvent.getBookmarkStop());
		}

		this.normalTheme.highlightId = -1;
		this.sepiaTheme.highlightId = -1;
		this.nightTheme.highlightId = -1;
	}

	private void handleSearchIntent(Intent intent) {
		// Only ACTION_SEARCH intents are handled, and their query extra is passed to searchText.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			final String intentSearchText = intent.getStringExtra(SearchManager.QUERY);

			this.searchText(intentSearchText);
		}
	}

	/**
	 * Set the screen brightness.
	 * 
	 * @param brightness
	 *            The screen brightness.
	 */
	private void applyScreenBrightness(int brightness) {

		Window window = getWindow();

		WindowManager.LayoutParams layoutParams = window.getAttributes();

		// keep a minimum brightness
		if (brightness < 5) {
			brightness = 5;
		}

		// Integer division runs before the float conversion, so the result moves in 0.01 steps:
		// 128 gives 12800 / 255 = 50, hence 0.5; the minimum, 5, gives 0.01; and 255 gives 1.0.
		float realBrightness = (float) (brightness * 100 / 255) / 100;

		layoutParams.screenBrightness = realBrightness;

		window.setAttributes(layoutParams);
	}
}
