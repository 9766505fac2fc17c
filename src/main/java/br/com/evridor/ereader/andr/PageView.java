/*
 * Shows one rendered book page in an absolute layout, with text selection, highlights, a bookmark
 * flag and annotation markers on top of it. The load and reload methods record pagePath, bump the
 * reader's pending-render counter under the reader lock and start run() on a new thread;
 * loadPageSync runs it inline instead. run() holds the NativeLib lock while it either takes a
 * bitmap from BookmarkBitmapCache or renders through NativeLib, then frames, scales, recolours and
 * caches the result into pendingBitmap and posts message 1 to renderHandler. applyPageBitmap moves
 * pendingBitmap into pageImage and re-layers the edge bar and selection layer. Selection places a
 * start pin and an end pin, hit-tests them into startBookmark and stopBookmark, and registers a
 * native highlight whose id stays in highlightId until it is saved, handed to a dialog or
 * cancelled.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PageView extends AbsoluteLayout implements MarkOptionsListener, Runnable {
   private static final int SCROLL_THRESHOLD = 300;
   private static final int PIN_MARGIN = 5;
   public static final int COLOR_SEPIA = 1;
   public static final int COLOR_NIGHT = 2;
   public static final int COLOR_DEFAULT = 0;
   BlackView edgeBar;
   public final int stateIdle = 1;
   public final int statePinning = 2;
   public final int stateDragging = 3;
   public Pagina reader;
   public ImageView pageImage;
   /**
    * Static holder used only as a temporary white placeholder: each user creates it, hands it to
    * pageImage and sets it back to null.
    */
   static Bitmap pageBitmap = null;
   /**
    * Result of the latest render, written by run() and moved into pageImage by applyPageBitmap,
    * which then clears it.
    */
   Bitmap pendingBitmap;
   ImageView bookmarkFlag;
   /**
    * 1 renders a normal page that is post-processed and cached; 2 renders at twice the scale and
    * skips post-processing and the cache.
    */
   public int renderMode;
   ArrayList annotationIcons;
   LivroCliente book;
   public double pageScale;
   int panOffsetX;
   int panOffsetY;
   static final int MODE_NONE = 0;
   static final int MODE_SINGLE = 1;
   static final int MODE_DOUBLE = 2;
   boolean menuShown;
   float pinchScale;
   float pinchDistance;
   double zoomScale;
   double pageLocation;
   boolean zoomLocked;
   double zoomBase;
   boolean markerShown;
   boolean fitToWidth;
   boolean fitToHeight;
   boolean fitPageEnabled;
   boolean firstRender;
   DelayedTouchImageView startPin;
   DelayedTouchImageView endPin;
   MarkOptionsView selectionMenu;
   AbsoluteLayout selectionLayer;
   boolean selecting;
   boolean spreadRendered;
   boolean textPinsPlaced;
   boolean doubleTapActive;
   int previousRenders;
   /**
    * Size of the last rendered bitmap; the selection code centers against the screen with (screen
    * - rendered) / 2, and clearPage sets both to 0.
    */
   int renderedWidth;
   int pageTop;
   int renderedHeight;
   float fitScale;
   String pagePath;
   String pageName;
   String previousBookmark;
   String nextBookmark;
   /**
    * Bookmarks for the selection's two ends, taken from native hit tests of the pins and used to
    * build the saved Highlight.
    */
   String startBookmark;
   String stopBookmark;
   int pageIndex;
   Handler renderHandler;
   boolean pageSwiped;
   private ArrayList cachedViews;
   int pageCenterX;
   int spreadWidth;
   int spreadHeight;
   int pageRotation;
   float pageShift;
   int touchDownX;
   int viewOffsetX;
   int touchDownY;
   int touchMoveCount;
   int touchUpCount;
   String lastBookmark;
   boolean pinsVisible;
   boolean highlightActive;
   /**
    * Native id of the live selection highlight; -1 means none is registered.
    */
   int highlightId;
   int viewOffsetY;
   int pageCenterY;
   int pageLayoutMode;
   int pinStartX;
   Matrix baseMatrix;
   Matrix savedMatrix;
   Matrix zoomMatrix;
   int bitmapWidth;
   long lastTapTime;
   PointF pinchStart;
   PointF pinchEnd;
   GestureDetector gestureDetector;
   boolean renderFailed;
   int bitmapHeight;
   Object loadLock;

   public PageView(Context context) {
      super(context);
      this.pageSwiped = false;
      this.pinchScale = 1.0F;
      this.zoomLocked = false;
      this.markerShown = false;
      this.fitToWidth = false;
      this.fitToHeight = false;
      this.firstRender = true;
      this.fitPageEnabled = true;
      this.selecting = false;
      this.spreadRendered = false;
      this.doubleTapActive = false;
      this.previousRenders = 0;
      this.pinsVisible = false;
      this.highlightActive = false;
      this.highlightId = -1;
      this.lastTapTime = 0L;
      this.touchMoveCount = 0;
      this.touchUpCount = 0;
      this.pinchStart = new PointF();
      this.pinchEnd = new PointF();
      this.baseMatrix = new Matrix();
      this.savedMatrix = new Matrix();
      this.pageIndex = 0;
      this.zoomScale = 1.0D;
      this.menuShown = false;
      this.zoomMatrix = new Matrix();
      this.zoomBase = 1.0D;
      this.renderFailed = false;
      this.renderHandler = new ReaderHandler(this);
      this.gestureDetector = new GestureDetector(new FlingGestureListener(this));
      this.pageImage = new ImageView(context);
      // The image matrix starts shifted by one pixel on each axis.
      this.zoomMatrix.setTranslate(1.0F, 1.0F);
      this.pageImage.setImageMatrix(this.zoomMatrix);
      this.pageImage.setScaleType(ImageView.ScaleType.MATRIX);
      this.addView(this.pageImage);
      this.bookmarkFlag = new ImageView(context);
      this.bookmarkFlag.setImageResource(R.drawable.flasg_normal);
      // A 43x61 flag placed 100 px left of the right screen edge at the top;
      // refreshAnnotationMarkers later swaps its image and alpha.
      this.bookmarkFlag.setLayoutParams(new LayoutParams(43, 61, Configuration.screenWidth - 100, 0));
      this.bookmarkFlag.setAlpha(180);
      this.bookmarkFlag.setOnClickListener(new BookmarkButtonListener(this));
      this.edgeBar = new BlackView(context);
      this.addView(this.edgeBar);
      this.setOnTouchListener(new ReaderTouchListener(this));
      // Added after pageImage and edgeBar, so the flag is drawn above both.
      this.addView(this.bookmarkFlag);
   }

   // Scale that fits a bitmap of the given size inside the given area
   public float computeFitScale(int areaWidth, int areaHeight, int contentWidth, int contentHeight) {
      float heightScale = (float)areaHeight / (float)contentHeight;
      float widthScale = (float)areaWidth / (float)contentWidth;
      // Returns the smaller ratio so the whole content fits: area 480x800 and content 300x1000
      // give width 1.6 and height 0.8, so 0.8. The 1.0 fallback is reached only when a ratio is
      // NaN, such as 0/0.
      if(!(widthScale < heightScale)) {
         if(heightScale <= widthScale) {
            widthScale = heightScale;
         } else {
            widthScale = 1.0F;
         }
      }

      return widthScale;
   }

   protected float touchDistance(MotionEventWrapper event) {
      float dx = event.getX(0) - event.getX(1);
      float dy = event.getY(0) - event.getY(1);
      // Distance between pointer 0 and pointer 1.
      return FloatMath.sqrt(dx * dx + dy * dy);
   }

   String createSelectionPin(int which, int x, int y) {
      // Offsets that center the rendered page on the screen. The pin is laid out in selectionLayer
      // coordinates, so with a 480 px screen and a 400 px page, a touch at x 100 puts the pin's
      // left edge at 60.
      int offsetX = (Configuration.screenWidth - this.renderedWidth) / 2;
      int offsetY = (Configuration.screenHeight - this.renderedHeight) / 2;
      // The hit test uses the raw screen point, not the layer-relative one.
      String bookmark = NativeLib.getInstance().hitTest(this.pagePath, x, y, 0);
      DelayedTouchImageView pin = new DelayedTouchImageView(this.reader, x, y, this);
      pin.setLayoutParams(new LayoutParams(30, 30, x - offsetX, y - offsetY));
      this.selectionLayer.addView(pin);
      // Index 0 makes the start pin and, with it, a new selection menu; 1 makes the end pin; any
      // other value only adds an untracked pin.
      if(which == 0) {
         this.startPin = pin;
         pin.setImageResource(R.drawable.pinoselecttext);
         this.reader.fontPanelHidden = false;
         this.selectionMenu = new MarkOptionsView(this.reader, x - offsetX - 50, y - offsetY - 70, this);
         // The menu spans the screen width, 50 dp tall, along the bottom edge; the position passed
         // to its constructor is derived from the pin.
         this.selectionMenu.setLayoutParams(new LayoutParams(Configuration.screenWidth, (int)((double)50 * Configuration.density), 0, Configuration.screenHeight - (int)((double)50 * Configuration.density)));
         this.selectionMenu.setBackgroundColor(Color.BLACK);
         this.addView(this.selectionMenu);
      }

      if(which == 1) {
         this.endPin = pin;
         pin.setImageResource(R.drawable.pinoselecttextupside);
      }

      return bookmark;
   }

   public void clearSelection() {
      // Drops the pins and the selection layer and resets the flags. Unlike cancelSelection, it
      // does not remove selectionMenu, touch the native highlight or reload.
      this.selectionLayer.removeAllViews();
      this.startPin = null;
      this.endPin = null;
      this.highlightActive = false;
      this.removeView(this.selectionLayer);
      this.selecting = false;
      this.markerShown = false;
      this.menuShown = false;
   }

   public void setColorMethodAndRender(int colorMethod) {
      // Only the global setting changes here; run() reads Configuration.color_method while
      // post-processing a fresh render.
      Configuration.color_method = colorMethod;
      this.reloadPage(this.pagePath);
   }

   protected void touchMidpoint(PointF point, MotionEventWrapper event) {
      // Midpoint of pointer 0 and pointer 1, written into the given point.
      point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
   }

   @Override
   public void startSelection(DelayedTouchImageView pin, int x, int y) {
   }

   public void loadPage(String path) {
      // Recorded first so run() renders this path; null clears the view to a blank page instead.
      this.pagePath = path;
      if(path == null) {
         this.clearPage();
      } else {
         Canvas canvas;
         synchronized(this.reader) {
            // Counts a queued render; run() decrements it once it starts.
            ++this.reader.pageOffsetY;
         }

         // Shows a blank white screen while the background render runs, so the previous page is
         // not left visible.
         pageBitmap = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
         canvas = new Canvas(pageBitmap);
         canvas.drawColor(Color.WHITE);
         canvas.save();
         this.pageImage.setImageBitmap(pageBitmap);
         pageBitmap = null;
         this.refreshAnnotationMarkers();
         this.renderMode = 1;
         (new Thread(this)).start();
      }
   }

   public void loadSpread(String path, double scale, int width, int height) {
      this.pagePath = path;
      if(path == null) {
         this.clearPage();
      } else {
         synchronized(this.reader) {
            ++this.reader.pageOffsetY;
         }

         this.pageScale = scale;
         // Zoomed variant: stores the requested scale and size and starts a mode-2 render, with no
         // placeholder and no marker refresh.
         this.renderMode = 2;
         this.spreadWidth = width;
         this.spreadHeight = height;
         (new Thread(this)).start();
      }
   }

   @Override
   public void createHighlight(String title, String text) {
      System.currentTimeMillis();

      try {
         Highlight highlight = new Highlight();
         double pageStart;
         double pageEnd;
         synchronized(DatabaseHelper.getInstance()) {
            // Page positions of both selection ends, stored as floats in the highlight.
            pageStart = NativeLib.getInstance().getPageLocationFromBookmark(this.startBookmark);
            pageEnd = NativeLib.getInstance().getPageLocationFromBookmark(this.stopBookmark);
         }

         highlight.setBookmarkStart(this.startBookmark);
         highlight.setBookmarkStop(this.stopBookmark);
         highlight.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
         highlight.setBookId(this.book.getId());
         highlight.setTitle(title);
         highlight.setText(text);
         highlight.setPageStart((float)pageStart);
         highlight.setPageEnd((float)pageEnd);
         // After the insert, the selection UI is torn down and the page re-rendered.
         DatabaseHelper.getInstance().eventDao.insert(highlight);
         this.removeView(this.selectionMenu);
         this.reader.fontPanelHidden = true;
         this.selectionLayer.removeAllViews();
         this.startPin = null;
         this.endPin = null;
         this.highlightActive = false;
         this.highlightId = -1;
         this.removeView(this.selectionLayer);
         this.selecting = false;
         this.markerShown = false;
         this.menuShown = false;
         this.reload();
      } catch (Exception e) {
         // Any exception is printed and swallowed; the steps after the failing one are skipped, so
         // the selection can stay on screen.
         e.printStackTrace();
      }

   }

   public boolean isNearTouch(int x, int y) {
      // True when the point lies inside a 41x41 square around the touch-down point: (115,85)
      // passes against a touch at (100,100), while (121,100) fails.
      return Math.abs(this.touchDownX - x) <= 20 && Math.abs(this.touchDownY - y) <= 20;
   }

   @Override
   public void cancelSelection() {
      this.selecting = false;
      this.highlightActive = false;
      this.removeView(this.selectionMenu);
      if(this.selectionLayer != null) {
         this.selectionLayer.removeAllViews();
      }

      this.startPin = null;
      this.endPin = null;
      this.reader.fontPanelHidden = true;
      synchronized(NativeLib.getInstance()) {
         // The highlight registered while the pins moved is removed from the native page before
         // the re-render.
         NativeLib.getInstance().removeHighlight(Highlight.RMHighlightAnnotation, this.highlightId);
      }

      this.highlightId = -1;
      // run() reuses the bitmap BookmarkBitmapCache holds for this path, so it is cleared before
      // reload to get a fresh render.
      BookmarkBitmapCache.ensureInstance().clear();
      this.reload();
   }

   public void setColorMethod(int colorMethod) {
      Configuration.color_method = colorMethod;
   }

   @Override
   public void endSelection(DelayedTouchImageView pin, int x, int y) {
      // Converts to selection-layer coordinates with the same centering offset that
      // createSelectionPin subtracts.
      x -= (Configuration.screenWidth - this.renderedWidth) / 2;
      y -= (Configuration.screenHeight - this.renderedHeight) / 2;
      this.selectionMenu.setVisibility(View.VISIBLE);
      if(pin == this.startPin) {
         float density = this.reader.getResources().getDisplayMetrics().density;
      }

   }

   public void loadPageSync(String path) {
      this.pagePath = path;
      if(path == null) {
         this.clearPage();
      } else {
         Canvas canvas;
         synchronized(this.reader) {
            ++this.reader.pageOffsetY;
         }

         pageBitmap = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
         canvas = new Canvas(pageBitmap);
         canvas.drawColor(Color.WHITE);
         canvas.save();
         this.pageImage.setImageBitmap(pageBitmap);
         pageBitmap = null;
         this.renderMode = 1;
         // Renders on the calling thread and blocks until the NativeLib lock is free; unlike
         // loadPage, it does not refresh annotation markers.
         this.run();
      }
   }

   public boolean hasHighlightAt(int x, int y) {
      // Always false; no hit test is done.
      return false;
   }

   public void clearPage() {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPurgeable = true;
      // A zero size makes the centering offsets in the selection code equal half the screen.
      this.renderedHeight = 0;
      this.renderedWidth = 0;
      pageBitmap = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(pageBitmap);
      canvas.drawColor(Color.WHITE);
      canvas.save();
      this.pageImage.setImageBitmap(pageBitmap);
      pageBitmap = null;
      // Discards any finished render, so a later applyPageBitmap finds nothing to show.
      this.pendingBitmap = null;
   }

   public void startSelectionAt(int x, int y) {
      int left;
      // The layer is created only when no selection is active, so a second call adds its pins to
      // the current layer.
      if(!this.highlightActive) {
         this.selectionLayer = new AbsoluteLayout(this.reader);
         left = (Configuration.screenWidth - this.renderedWidth) / 2;
         int top = (Configuration.screenHeight - this.renderedHeight) / 2;
         // Sized and placed like the centered page, so layer coordinates match page coordinates.
         this.selectionLayer.setLayoutParams(new LayoutParams(this.renderedWidth, this.renderedHeight, left, top));
         this.addView(this.selectionLayer);
      }

      this.startBookmark = this.createSelectionPin(0, x, y);
      // The end pin starts 100 px right of and 20 px below the start pin.
      this.stopBookmark = this.createSelectionPin(1, x + 100, y + 20);
      // Hit-tests both pins and registers the native highlight; it reads startPin and endPin, so
      // both pins must exist first.
      this.updateHighlightFromPins();
      this.selecting = true;
      this.highlightActive = true;
   }

   public void onPinTapped(DelayedTouchImageView pin, int x, int y) {
   }

   public void reloadPage(String path) {
      this.pagePath = path;
      if(path == null) {
         this.clearPage();
      } else {
         synchronized(this.reader) {
            ++this.reader.pageOffsetY;
         }

         // Unlike loadPage, the current image stays on screen until the new render is applied.
         this.refreshAnnotationMarkers();
         this.renderMode = 1;
         (new Thread(this)).start();
      }
   }

   public void reload() {
      this.reloadPage(this.pagePath);
   }

   void clearAnnotationMarkers() {
      AbsoluteLayout layout = (AbsoluteLayout)this.findViewById(R.id.paginaLayout);
      if(this.annotationIcons != null) {
         for(int index = 0; index < this.annotationIcons.size(); ++index) {
            // Removes each icon added by the last refresh; annotationIcons is null before the
            // first refresh.
            this.removeView((ImageView)this.annotationIcons.get(index));
         }
      }

   }

   public void refreshAnnotationMarkers() {
      this.clearAnnotationMarkers();
      // A fresh list for each refresh, made after the old icons have been removed.
      this.annotationIcons = new ArrayList();
      synchronized(NativeLib.getInstance()) {
         // pagePath is passed as a bookmark to get the page location used to match annotations and
         // bookmarks.
         this.pageLocation = NativeLib.getInstance().getPageLocationFromBookmark(this.pagePath);
      }

      List annotations = DatabaseHelper.getInstance().accountDao.filterByPage(this.book.getAnnotations(), (float)this.pageLocation);
      // A bookmark on this page shows the pressed flag fully opaque; otherwise the normal flag is
      // shown at alpha 100.
      if(DatabaseHelper.getInstance().downloadDao.hasBookmarkAt(this.book.getBookmarks(), (float)this.pageLocation)) {
         this.bookmarkFlag.setImageResource(R.drawable.flasg_press);
         this.bookmarkFlag.setAlpha(255);
      } else {
         this.bookmarkFlag.setAlpha(100);
         this.bookmarkFlag.setImageResource(R.drawable.flasg_normal);
      }

      float density = this.getResources().getDisplayMetrics().density;
      // At most one icon is shown, whatever the number of annotations: a 30 dp square at the right
      // edge, 100 px down. At density 1.5 that is 45 px, with its left edge at screenWidth - 45.
      if(annotations.size() > 0) {
         ImageView icon = new ImageView(this.reader);
         icon.setLayoutParams(new LayoutParams((int)(30.0F * density), (int)(30.0F * density), Configuration.screenWidth - (int)(30.0F * density), 100));
         icon.setImageResource(R.drawable.anotacoes_normal);
         this.addView(icon);
         icon.setAlpha(180);
         icon.setOnClickListener(new ActionClickListener(this));
         this.annotationIcons.add(icon);
      }

   }

   public void applyPageBitmap() {
      // Software rendering, applied to PDFs on API 11 and later.
      if(this.book != null && this.book.isPDF() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint)null);
      }

      if(this.reader != null) {
         if(this.pendingBitmap != null) {
            // The size is read before the bitmap is handed off, since pendingBitmap is cleared
            // below.
            this.bitmapWidth = this.pendingBitmap.getWidth();
            this.bitmapHeight = this.pendingBitmap.getHeight();
            this.reader.onPageLoaded();
            this.pageImage.setImageBitmap(this.pendingBitmap);
            this.reader.applyTheme(this, this.pendingBitmap.getWidth(), this.pendingBitmap.getHeight());
            this.pendingBitmap = null;
            // Counts the bitmaps applied to pageImage.
            ++this.previousRenders;
         } else {
            // With no new bitmap the size drops to 0, so the edge bar gets zero width.
            this.bitmapHeight = 0;
            this.bitmapWidth = 0;
         }

         // A 1 px line along the bottom row of the bitmap, raised above the page image.
         this.edgeBar.setLayoutParams(new LayoutParams(this.bitmapWidth, 1, 0, this.bitmapHeight - 1));
         this.bringChildToFront(this.edgeBar);
         if(this.highlightActive) {
            // Keeps the selection pins above the page after the new image is set.
            this.bringChildToFront(this.selectionLayer);
         }
      }

   }

   @Override
   public void addComment() {
      double pageStart;
      synchronized(NativeLib.getInstance()) {
         // Page positions of both ends, each read under its own NativeLib lock.
         pageStart = NativeLib.getInstance().getPageLocationFromBookmark(this.startBookmark);
      }

      double pageEnd;
      synchronized(NativeLib.getInstance()) {
         pageEnd = NativeLib.getInstance().getPageLocationFromBookmark(this.stopBookmark);
      }

      // Built with an empty title and text and passed to the reader's dialog; nothing is inserted
      // into the database here.
      Highlight highlight = new Highlight();
      highlight.setBookmarkStart(this.startBookmark);
      highlight.setBookmarkStop(this.stopBookmark);
      highlight.setPageStart((float)pageStart);
      highlight.setPageEnd((float)pageEnd);
      highlight.setTitle("");
      highlight.setText("");
      highlight.setBookId(this.book.getId());
      highlight.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
      this.reader.showHighlightDialog(highlight);
      this.reader.fontPanelHidden = true;
      // The selection UI is torn down as in createHighlight, but without a reload.
      this.removeView(this.selectionMenu);
      this.selectionLayer.removeAllViews();
      this.startPin = null;
      this.endPin = null;
      this.highlightActive = false;
      this.highlightId = -1;
      this.removeView(this.selectionLayer);
      this.selecting = false;
      this.markerShown = false;
      this.menuShown = false;
   }

   public void updateHighlightFromPins() {
      int offsetY = 0;
      // Does nothing until both pins exist.
      if(this.startPin != null && this.endPin != null) {
         int offsetX;
         if(this.book.isPDF()) {
            // For a PDF, pin x is shifted back by the page's horizontal centering offset: a 480 px
            // screen and a 400 px page give -40. Pin y is shifted only when pageLayoutMode is 1.
            // Epub pages are shifted by half the border.
            offsetX = -(Configuration.screenWidth / 2 - this.renderedWidth / 2);
            if(this.pageLayoutMode == 1) {
               offsetY = -(Configuration.screenHeight / 2 - this.renderedHeight / 2);
            }
         } else {
            offsetX = -(Configuration.epubBorderWidth / 2);
            offsetY = -(Configuration.epubBorderHeight / 2);
         }

         synchronized(NativeLib.getInstance()) {
            // Each pin's pageIndex and slot serve as its x and y, and the +15 is half the 30 px
            // pin width. A pin at x 100 with offset -40 is hit-tested at x 75.
            this.startBookmark = NativeLib.getInstance().hitTest(this.pagePath, this.startPin.pageIndex + offsetX + 15, this.startPin.slot + offsetY, 0);
            this.stopBookmark = NativeLib.getInstance().hitTest(this.pagePath, offsetX + this.endPin.pageIndex + 15, offsetY + this.endPin.slot, 0);
            // If either end hits no text, the current highlight stays as it is.
            if(this.startBookmark != null && this.stopBookmark != null) {
               if(this.highlightId != -1) {
                  // The previous highlight is removed before the new one is added, so this method
                  // leaves one selection highlight at a time.
                  NativeLib.getInstance().removeHighlight(Highlight.RMHighlightAnnotation, this.highlightId);
               }

               this.highlightId = NativeLib.getInstance().addHighlight(Highlight.RMHighlightAnnotation, this.startBookmark, this.stopBookmark);
               // Cached bitmaps are cleared so the reload renders the new highlight instead of
               // reusing a page image.
               BookmarkBitmapCache.ensureInstance().clear();
               // reload runs inside this NativeLib lock. The re-entrant monitor lets
               // refreshAnnotationMarkers take the lock again, while the new render thread waits
               // until this block exits.
               this.reload();
            }
         }
      }

   }

   public void resetZoom() {
      this.panOffsetY = this.panOffsetX = 0;
      this.zoomBase = 1.0D;
      this.zoomLocked = false;
      this.zoomMatrix.set(this.baseMatrix);
      // The matrix ends as the identity, whatever baseMatrix holds.
      this.zoomMatrix.reset();
      this.fitToWidth = false;
      this.reader.searchPending = false;
      // Re-renders the current page without a placeholder.
      this.reloadPage(this.pagePath);
   }

   @Override
   public void run() {
      // The whole render holds the NativeLib lock, so renders run one at a time and never overlap
      // other NativeLib calls made under that lock.
      synchronized(NativeLib.getInstance()) {
         double scale = 1.0D;
         // one pending render request is now being handled
         synchronized(this.reader) {
            --this.reader.pageOffsetY;
         }

         this.previousBookmark = NativeLib.getInstance().getPreviousScreenBookmark(this.pagePath);
         // A non-zero status after either bookmark lookup ends the reader activity and sends no
         // message to renderHandler.
         if(NativeLib.getInstance().getLastStatusMessage() != 0) {
            this.reader.finish();
         } else {
            this.nextBookmark = NativeLib.getInstance().getNextScreenBookmark(this.pagePath);
            if(NativeLib.getInstance().getLastStatusMessage() != 0) {
               this.reader.finish();
            } else {
               double naturalHeight;
               double naturalWidth;
               // PDF scale uses computeFitScale in fit mode and a width fit otherwise: a 300x1000
               // page on a 480x800 screen gives 0.8 in fit mode and 1.6 otherwise. Epub pages keep
               // scale 1.0 and a zero natural size.
               if(this.book.isPDF()) {
                  naturalWidth = NativeLib.getInstance().getNaturalSizeWidth(this.pagePath);
                  naturalHeight = NativeLib.getInstance().getNaturalSizeHeight(this.pagePath);
                  if(this.fitPageEnabled) {
                     scale = this.computeFitScale(Configuration.screenWidth, Configuration.screenHeight, (int)naturalWidth, (int)naturalHeight);
                  } else {
                     scale = Configuration.screenWidth / naturalWidth;
                  }
               } else {
                  naturalHeight = 0.0D;
                  naturalWidth = 0.0D;
               }

               BitmapFactory.Options options = new BitmapFactory.Options();
               options.inPurgeable = true;
               boolean needsPostProcessing = false;
               if(this.renderMode == 1) {
                  // A mode-1 render first takes the bitmap cached for this path. On a hit, the
                  // native render and all post-processing below are skipped, since they run only
                  // while pendingBitmap is null.
                  this.pendingBitmap = BookmarkBitmapCache.ensureInstance().getBitmap(this.pagePath);
                  needsPostProcessing = true;
               } else {
                  this.pendingBitmap = null;
               }

               String username = DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
               // The user id comes from a preferences file named after the logged-in user, key
               // userID, empty if unset; it is passed to every renderPage call.
               String userId = Configuration.getContext().getSharedPreferences(username, 0).getString("userID", "");
               if(this.pendingBitmap == null) {
                  if(this.renderMode == 1) {
                     if(this.book.isPDF()) {
                        if(this.fitPageEnabled) {
                           // Fit mode renders into a screen-sized target; otherwise the page's
                           // natural size is used.
                           NativeLib.getInstance().renderPage(this.pageName, this.pagePath, Configuration.screenWidth, Configuration.screenHeight, this.reader.fontSize, scale, this.reader.selectedIndex, userId);
                        } else {
                           NativeLib.getInstance().renderPage(this.pageName, this.pagePath, (int)naturalWidth, (int)naturalHeight, this.reader.fontSize, scale, this.reader.selectedIndex, userId);
                        }
                     } else {
                        // Epub pages render into the screen minus the side, top and bottom
                        // borders, with the font size scaled by scaledDensity.
                        NativeLib.getInstance().renderPage(this.pageName, this.pagePath, Configuration.screenWidth - Configuration.epubBorderWidth, Configuration.screenHeight - Configuration.epubBorderHeight - Configuration.bottonBorderHeight, (int)(this.reader.fontSize * Configuration.dm.scaledDensity), scale, this.reader.selectedIndex, userId);
                     }

                     NativeLib.getInstance().getRenderedPageWidth();
                     this.renderFailed = false;
                     // The buffer is sized by the native render size and filled from the native
                     // render data.
                     byte[] pixels = new byte[NativeLib.getInstance().getRenderSize()];
                     NativeLib.getInstance().getRenderData(pixels);

                     try {
                        // On OutOfMemoryError, a blank screen-sized bitmap replaces the render and
                        // run() returns early, so no message is sent and nothing is cached.
                        this.pendingBitmap = Bitmap.createBitmap(NativeLib.getInstance().getRenderedPageWidth(), NativeLib.getInstance().getRenderedPageHeight(), Bitmap.Config.RGB_565);
                     } catch (OutOfMemoryError e) {
                        this.pendingBitmap = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
                        return;
                     }

                     ByteBuffer buffer = ByteBuffer.wrap(pixels);
                     // copyPixelsFromBuffer reads the bytes as RGB_565, two bytes per pixel.
                     this.pendingBitmap.copyPixelsFromBuffer(buffer);
                     this.renderedWidth = this.pendingBitmap.getWidth();
                     this.renderedHeight = this.pendingBitmap.getHeight();
                     // fitScale is the scale that would fit this render on the screen.
                     this.fitScale = this.computeFitScale(Configuration.screenWidth, Configuration.screenHeight, this.pendingBitmap.getWidth(), this.pendingBitmap.getHeight());
                     this.spreadRendered = false;
                     needsPostProcessing = true;
                  }

                  // zoomed rendering at twice the page scale
                  if(this.renderMode == 2) {
                     // Mode 2 renders at the page's natural size; needsPostProcessing stays false,
                     // so the result gets no framing, recolouring or caching.
                     NativeLib.getInstance().renderPage(this.pageName, this.pagePath, (int)naturalWidth, (int)naturalHeight, this.reader.fontSize, scale * 2.0D, this.reader.selectedIndex, userId);
                     // Two bytes per RGB_565 pixel: a 600x900 render needs 1,080,000 bytes.
                     byte[] pixels = new byte[NativeLib.getInstance().getRenderedPageWidth() * NativeLib.getInstance().getRenderedPageHeight() * 2];
                     NativeLib.getInstance().getRenderData(pixels);
                     this.pendingBitmap = Bitmap.createBitmap(NativeLib.getInstance().getRenderedPageWidth(), NativeLib.getInstance().getRenderedPageHeight(), Bitmap.Config.RGB_565);
                     ByteBuffer buffer = ByteBuffer.wrap(pixels);
                     this.pendingBitmap.copyPixelsFromBuffer(buffer);
                     this.spreadRendered = true;
                     this.renderedWidth = this.pendingBitmap.getWidth();
                     this.renderedHeight = this.pendingBitmap.getHeight();
                     this.zoomMatrix.reset();
                  }

                  if(needsPostProcessing) {
                     System.gc();
                     if(!this.book.isPDF()) {
                        // place the epub page inside its border, filled with the page background colour
                        try {
                           // Any failure while framing is swallowed, and pendingBitmap then keeps
                           // the unframed render.
                           Bitmap framed = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
                           Canvas canvas = new Canvas(framed);
                           // The border colour is sampled from pixel (2,2) of the rendered page.
                           canvas.drawColor(this.pendingBitmap.getPixel(2, 2));
                           canvas.drawBitmap(this.pendingBitmap, (float)(Configuration.epubBorderWidth / 2), (float)(Configuration.epubBorderHeight / 2), (Paint)null);
                           this.pendingBitmap.recycle();
                           this.pendingBitmap = framed;
                           System.gc();
                        } catch (Exception e) {
                        } catch (Throwable e) {
                        }
                     } else if(this.renderMode == 1) {
                        if(this.fitPageEnabled) {
                           // scale the pdf page to fit and center it on the screen
                           Bitmap scaled = null;
                           try {
                              float fit = this.computeFitScale(Configuration.screenWidth, Configuration.screenHeight, this.pendingBitmap.getWidth(), this.pendingBitmap.getHeight());
                              // Example: 600x900 on a 480x800 screen gives fit 0.8, so a 480x720
                              // page is drawn at left 0, top 40.
                              scaled = Bitmap.createScaledBitmap(this.pendingBitmap, (int)(this.pendingBitmap.getWidth() * fit), (int)(fit * this.pendingBitmap.getHeight()), false);
                              this.pendingBitmap.recycle();
                              this.pendingBitmap = null;
                              System.gc();
                              Bitmap centered = Bitmap.createBitmap(Configuration.screenWidth, Configuration.screenHeight, Bitmap.Config.RGB_565);
                              (new Canvas(centered)).drawBitmap(scaled, (float)(Configuration.screenWidth / 2 - scaled.getWidth() / 2), (float)(Configuration.screenHeight / 2 - scaled.getHeight() / 2), (Paint)null);
                              // pageTop records the vertical offset of the centered page.
                              this.pageTop = Configuration.screenHeight / 2 - scaled.getHeight() / 2;
                              scaled.recycle();
                              this.pendingBitmap = centered;
                              System.gc();
                           } catch (Exception e) {
                           } catch (Throwable e) {
                              // If the original was already recycled when the error hit, the
                              // scaled bitmap is used instead.
                              e.printStackTrace();
                              if(this.pendingBitmap == null) {
                                 this.pendingBitmap = scaled;
                              }
                           }
                        }

                        // Only PDFs reach here, so the test reduces to width or height exceeding
                        // the screen by more than 10 px. A successful centering above yields
                        // exactly screen size and skips this step.
                        if((this.book.isPDF() && this.pendingBitmap.getWidth() > Configuration.screenWidth + 10 || this.pendingBitmap.getHeight() > Configuration.screenHeight + 10) && this.fitPageEnabled) {
                           float fit = this.computeFitScale(Configuration.screenWidth, Configuration.screenHeight, this.pendingBitmap.getWidth(), this.pendingBitmap.getHeight());
                           // This scaling uses filtering (last argument true), unlike the fit step
                           // above.
                           Bitmap scaled = Bitmap.createScaledBitmap(this.pendingBitmap, (int)(this.pendingBitmap.getWidth() * fit), (int)(fit * this.pendingBitmap.getHeight()), true);
                           this.pendingBitmap.recycle();
                           this.pendingBitmap = scaled;
                           System.gc();
                        }
                     }

                     // Recolouring draws the bitmap onto itself through a colour filter;
                     // COLOR_DEFAULT leaves it unchanged.
                     switch(Configuration.color_method) {
                        case COLOR_SEPIA: {
                           Paint paint = new Paint(-16777216);
                           paint.setColorFilter(new LightingColorFilter(16181973, 1));
                           (new Canvas(this.pendingBitmap)).drawBitmap(this.pendingBitmap, new Matrix(), paint);
                           break;
                        }
                        case COLOR_NIGHT: {
                           // invert the colours
                           Paint paint = new Paint();
                           ColorMatrix matrix = new ColorMatrix(new float[]{-1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F});
                           paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                           (new Canvas(this.pendingBitmap)).drawBitmap(this.pendingBitmap, new Matrix(), paint);
                           break;
                        }
                        default:
                           break;
                     }

                     if(this.renderMode == 1) {
                        // Only mode-1 results are cached, after recolouring, under the page path.
                        BookmarkBitmapCache.ensureInstance().putBitmap(this.pagePath, this.pendingBitmap);
                     }
                  }
               }

               // Sent after a cache hit or a finished render; not reached after a status failure
               // or an out-of-memory return.
               this.renderHandler.sendEmptyMessage(1);
            }
         }
      }
   }
}
